/*
 * Shows each matched search string as a title, with a flow layout of tags under it.
 */
package com.welmelio.peripage.mvp.ui.adapter.businessLabel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.library.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import tagflow.TagAdapter;

public class BusinessLabelSearchMateAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public BusinessLabelSearchMateAdapter(List<String> data) {
        super(R.layout.item_business_label_search_mate, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // The tag list is rebuilt from the same three fixed strings on every bind, so all rows
        // show identical tags whatever the item is.
        List<String> labelTags =new ArrayList();
        labelTags.add("平面");
        labelTags.add("价格标识");
        labelTags.add("包装标识");
        // A new TagAdapter is set on each bind, replacing the one a recycled row had.
        TagAdapter tagAdapter = new TagAdapter(getContext(),labelTags);
        flowLayout.setAdapter(tagAdapter);
    }
}
