/*
 * Lists Bluetooth devices, each drawn by a DevItemView that shows the device info and its current
 * connection state. A tap on a row forwards the device, its view and its index to the registered
 * listener. It then records the device address and redraws the whole list.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.ui.weight.DevItemView;

import java.util.List;

import callback.OnBluetoothDeviceListener;

public class BluetoothListAdapter extends BaseQuickAdapter<DevInfoEntity, BaseViewHolder> {

    private OnBluetoothDeviceListener listener;

    private String selectedAddress = "";

    private boolean hasSelection;

    public BluetoothListAdapter(List<DevInfoEntity> data) {
        super(R.layout.item_buletooth_list, data);
    }

    /**
     * Empties the backing list in place. If the list cannot be modified, the exception is printed
     * and the list is left as it was, but the view is still refreshed.
     */
    public void clearData() {
        try {
            getData().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DevInfoEntity item) {
        DevItemView devItemView = helper.getView(R.id.item_dev_view);
        // Index of this item in the data list, captured by the click handler.
        final int position = getItemPosition(item);
        devItemView.setDevInfo(item);
        devItemView.setConnectResult(item.isCurrentConnectStatus());
        devItemView.setOnDevItemClickListener(new DevItemView.DevItemClickListener() {
            @Override
            public void onDevItemClick(DevItemView itemView) {
                if (listener != null) {
                    listener.onDeviceClick(item, itemView, position);
                }
                // Stored after the listener has run; every row is then rebound.
                selectedAddress = item.getAddress();
                notifyDataSetChanged();
            }
        });
    }

    public void setListener(OnBluetoothDeviceListener l) {
        listener = l;
    }

    public void setHasSelection(boolean has) {
        hasSelection = has;
    }
}
