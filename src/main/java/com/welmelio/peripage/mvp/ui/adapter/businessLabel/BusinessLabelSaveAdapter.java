/*
 * Lists saved string entries, each with a delete icon, and hides the divider on the last row;
 * tapping delete hands that entry's string to the listener set through setListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class BusinessLabelSaveAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    private ItemClickListener listener;
    public BusinessLabelSaveAdapter(List<String> data) {
        super(R.layout.item_business_label_save, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The divider shows on every row but the last: with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        helper.setVisible(R.id.vDriver,helper.getAdapterPosition() != getData().size() -1);
        helper.getView(R.id.ivDel).setOnClickListener(v->onDeleteClick(item,v));
    }
    private void onDeleteClick(String item, View view) {
        if (ClickUtils.isFastClick(view.getId())) return;
        if (listener != null)listener.onCustomItemClick(item);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
