/*
 * Shows scanned devices in item_buletooth_list rows, each drawn by a DevItemView that receives the
 * entity and its current connect status. A tap on a row first reports the item, its view and the
 * adapter position to the OnBluetoothDeviceListener. It then stores the item's address in
 * selectedAddress and rebinds every row.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.DevItemView;

import java.util.List;

import callback.OnBluetoothDeviceListener;

public class DiscoveryAdapter extends BaseQuickAdapter<DevInfoEntity, BaseViewHolder> {
    private String selectedAddress = "";
    private OnBluetoothDeviceListener clickListener;
    private boolean selectable;

    public DiscoveryAdapter(List<DevInfoEntity> data) {
        super(R.layout.item_buletooth_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevInfoEntity item) {
        DevItemView devItemView = helper.getView(R.id.item_dev_view);
        // Adapter position is read at bind time and captured for the click callback.
        int pos = helper.getAdapterPosition();
        devItemView.setDevInfo(item);
        devItemView.setConnectResult(item.isCurrentConnectStatus());
        devItemView.setOnDevItemClickListener(new DevItemView.DevItemClickListener() {
            @Override
            public void onDevItemClick(DevItemView view) {
                if (clickListener != null) {
                    clickListener.onDeviceClick(item, view, pos);
                }
                // Stored after the listener runs, and the full redraw rebinds every row.
                selectedAddress = item.getAddress();
                notifyDataSetChanged();
            }
        });
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setClickListener(OnBluetoothDeviceListener clickListener) {
        this.clickListener = clickListener;
    }
}
