/*
 * Lists tattoo tags as selectable labels, marking each by its entity's selected flag and passing
 * taps to an ItemClickListener without changing the selection itself.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.tattoo.TattooTagEntity;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class TattooTagAdapter extends BaseQuickAdapter<TattooTagEntity, BaseViewHolder> {

    private ItemClickListener listener;


    public TattooTagAdapter(List data) {
        super(R.layout.item_tattoo_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TattooTagEntity item) {
        holder.setText(R.id.itemName, item.getTattooTagName());
        // The label's selected state mirrors the entity, so rows show whatever the caller set on
        // the entities at the last bind.
        holder.getView(R.id.itemName).setSelected(item.isSelected());
        holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the fast click check is given the view id rather than the view, and a
                // rejected tap never reaches the listener.
                if (ClickUtils.isFastClick(v.getId()))return;
                if (listener != null) {
                    listener.onCustomItemClick( item);
                }
            }
        });
    }


    public void setListener(ItemClickListener itemListener) {
        this.listener = itemListener;
    }



}
