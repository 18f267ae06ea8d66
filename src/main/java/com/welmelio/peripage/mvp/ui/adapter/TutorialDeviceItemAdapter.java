/*
 * Lists devices by icon and plain name, without the series suffix the other device lists add.
 */
package com.welmelio.peripage.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.SelectDeviceEntity;

import java.util.List;

public class TutorialDeviceItemAdapter extends BaseQuickAdapter<SelectDeviceEntity, BaseViewHolder> {

    public TutorialDeviceItemAdapter(List data) {
        // Uses its own first-tutorial row layout rather than the shared device row.
        super(R.layout.item_tutorial_first, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDeviceEntity item) {
        helper.setText(R.id.tvItem, item.getName());
        helper.setImageResource(R.id.imgItem, item.getImageIcon());
    }
}
