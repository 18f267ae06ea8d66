/*
 * Shows each home entry's name, hint and icon, and passes taps on the row to the HomeItemListener
 * given through setListener. Taps are dropped when they come too fast after an earlier one or when
 * no listener is set.
 */
package com.welmelio.peripage.mvp.ui.adapter.a4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.A4HomeEntity;

import java.util.List;

import callback.HomeItemListener;

import click.ClickUtils;

public class A4HomeAdapter extends BaseQuickAdapter<A4HomeEntity, BaseViewHolder> {

    private HomeItemListener listener;

    public A4HomeAdapter(List<A4HomeEntity> data) {
        super(R.layout.item_a4_home,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final A4HomeEntity item) {
        helper.setText(R.id.itemName,item.getItemName());
        helper.setText(R.id.itemHint,item.getItemHint());
        helper.setImageResource(R.id.itemIcon,item.getIconRes());
        // The listener is attached again on every bind, so a reused row always reports the entry
        // it shows now.
        helper.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quick repeat tap returns here and never reaches the listener.
                if(ClickUtils.isFastClick(v.getId())){
                    return;
                }
                if(listener!=null){
                    listener.onHomeItemClick(item);
                }
            }
        });
    }

    public void setListener(HomeItemListener listener) {
        this.listener = listener;
    }
}
