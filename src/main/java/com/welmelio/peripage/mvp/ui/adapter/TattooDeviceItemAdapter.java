/*
 * Lists devices as an icon and a label made of the name, a space, and the localized series text,
 * using the shared tutorial device row layout.
 */
package com.welmelio.peripage.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.SelectDeviceEntity;

import java.util.List;

public class TattooDeviceItemAdapter extends BaseQuickAdapter<SelectDeviceEntity, BaseViewHolder> {

    public TattooDeviceItemAdapter(List data) {
        super(R.layout.item_tutorial_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectDeviceEntity item) {
        // Example: the name "A1" gives "A1 " followed by the series string.
        helper.setText(R.id.tvItem, String.format("%s %s", item.getName(), getContext().getResources().getString(R.string.bluetooth_device_Series)));
        helper.setImageResource(R.id.imgItem, item.getImageIcon());
    }
}
