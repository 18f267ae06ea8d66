/*
 * Shows popular search terms as tappable titles; a tap on a title sends that term's string to the
 * listener registered through setListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class BusinessLabelSearchHotAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    private ItemClickListener listener;
    public BusinessLabelSearchHotAdapter(List<String> data) {
        super(R.layout.item_business_label_search_hot, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
        // The handler is set on the title view rather than on the whole row, so only taps on the
        // text reach onItemClick.
        helper.getView(R.id.title).setOnClickListener(v -> onItemClick(item,v));
    }

    private void onItemClick(String item, View view) {
        // Rapid repeat taps, as judged by ClickUtils for this view's id, are ignored.
        if (ClickUtils.isFastClick(view.getId())) return;
        if (listener != null)listener.onCustomItemClick(item);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
