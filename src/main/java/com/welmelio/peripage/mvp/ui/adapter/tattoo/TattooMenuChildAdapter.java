/*
 * Binds child menu rows with an icon and a name, colours the label by opera code and current icon,
 * and passes the tapped entity to an ItemClickListener after a fast-click check.
 */
package com.welmelio.peripage.mvp.ui.adapter.tattoo;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooMenuChildEntity;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class TattooMenuChildAdapter extends BaseQuickAdapter<TattooMenuChildEntity, BaseViewHolder> {
    public TattooMenuChildAdapter(List data) {
        super(R.layout.item_business_label_menu_child, data);
    }

    private ItemClickListener listener;

    @Override
    protected void convert(BaseViewHolder holder, TattooMenuChildEntity item) {
        holder.setImageResource(R.id.imgItem, item.getRes());
        holder.setText(R.id.tvItem, item.getName());
        // For opera 18 the text is black only while the icon is ic_outline_adjust, and for opera
        // 19 only while it is ic_outline_beautify; otherwise it is grey. Every other opera code is
        // always black. The colour is set on every bind, so recycled rows never keep a previous
        // row's colour.
        if (item.getOpera() == 18) {
            holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(item.getRes() == R.mipmap.ic_outline_adjust ? R.color.color000000 : R.color.colorB2B2B2));
        } else if (item.getOpera() == 19) {
            holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(item.getRes() == R.mipmap.ic_outline_beautify ? R.color.color000000 : R.color.colorB2B2B2));
        } else {
            holder.setTextColor(R.id.tvItem, getContext().getResources().getColor(R.color.color000000));
        }
        ((LinearLayout) holder.getView(R.id.llItem)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that ClickUtils flags as too fast are dropped.
                if(ClickUtils.isFastClick(v)){
                    return;
                }
                if (listener != null) {
                    listener.onCustomItemClick(item);
                }
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
