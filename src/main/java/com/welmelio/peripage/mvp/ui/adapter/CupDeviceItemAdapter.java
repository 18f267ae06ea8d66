/*
 * Binds SelectDeviceEntity rows into the item_tutorial_devices layout, showing each entry's icon
 * next to a label built from its name and a localized series string.
 */
package com.welmelio.peripage.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.SelectDeviceEntity;

import java.util.List;

public class CupDeviceItemAdapter extends BaseQuickAdapter<SelectDeviceEntity, BaseViewHolder> {

    public CupDeviceItemAdapter(List<SelectDeviceEntity> mData) {
        super(R.layout.item_tutorial_devices, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDeviceEntity item) {
        // The label is the name, one space, then the string resource, so a null name prints as the
        // text null.
        helper.setText(R.id.tvItem, String.format("%s %s", item.getName(), getContext().getResources().getString(R.string.bluetooth_device_Series)));
        helper.setImageResource(R.id.imgItem, item.getImageIcon());
    }
}
