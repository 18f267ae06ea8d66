/*
 * Binds each search history string to a row title; a listener can be stored through setListener,
 * and convert sets only the title text.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

import callback.ItemClickListener;

public class BusinessLabelSearchHistoryAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    private ItemClickListener listener;
    public BusinessLabelSearchHistoryAdapter(List<String> data) {

        super(R.layout.item_business_label_search_history, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
