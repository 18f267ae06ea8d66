/*
 * Shows each search result string as a row title, next to a status text that is the same for every
 * row.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;

import java.util.List;

public class BusinessLabelSearchDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BusinessLabelSearchDataAdapter(List<String> data) {
        super(R.layout.item_business_label_search_data, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
        // The status text is a literal and is not taken from the item.
        helper.setText(R.id.tv_status,"云模板");

    }
}
