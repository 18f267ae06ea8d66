/*
 * Shows past search strings as tappable text items, built with layout id 0 through a protected
 * constructor. A tap is debounced per view id and, if a listener is held, hands the tapped string
 * to ItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import callback.ItemClickListener;
import click.ClickUtils;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ItemClickListener clickListener;
    protected SearchHistoryAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tvSearchItem,item);
        helper.getView(R.id.tvSearchItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps on the same view id are dropped before the listener check.
                if (ClickUtils.isFastClick(v.getId())) return;
                if (clickListener != null) {
                    clickListener.onCustomItemClick(item);
                }
            }
        });
    }
}
