/*
 * Shows a list of title strings as cards and forwards a tapped card's string to the
 * ItemClickListener set through setListener. Taps that ClickUtils flags as too fast are ignored.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class BusinessLabelCloudRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ItemClickListener listener;

    public BusinessLabelCloudRightAdapter(List<String> data) {
        super(R.layout.item_business_label_cloud_right, data);
    }

    private boolean isClick = false;

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvTitle, item);
        View cardView = holder.getView(R.id.cardView);
        cardView.setOnClickListener(v -> {
            handleCardClick(item, v);
        });
    }

    /**
     * The string passed on is the one bound with the card when it was drawn, not re-read from the
     * data list. Nothing is sent when no listener is set.
     */
    private void handleCardClick(String item, View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (listener != null) {
            listener.onCustomItemClick(item);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
