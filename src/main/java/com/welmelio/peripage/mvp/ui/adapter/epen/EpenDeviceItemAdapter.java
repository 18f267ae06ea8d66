/*
 * Lists pen devices with a selection icon, hiding the divider under the last row. The chosen
 * device is stored by IMEI in preferences under KEY_NAME_EPEN_IMEI; while nothing is stored, the
 * row at selectedPosition counts as selected. Tapping the icon of a row that is not selected
 * stores its IMEI, redraws all rows and then tells the listener.
 */
package com.welmelio.peripage.mvp.ui.adapter.epen;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.EpenDevicesEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class EpenDeviceItemAdapter extends BaseQuickAdapter<EpenDevicesEntity, BaseViewHolder> {

    private ItemClickListener itemClickListener;
    /**
     * Defaults to 0, so the first data row shows as selected until an IMEI is saved.
     */
    private int selectedPosition;

    public EpenDeviceItemAdapter(List data) {
        super(R.layout.item_tools_epen_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EpenDevicesEntity device) {
        int itemPosition = helper.getAdapterPosition();
        // Headers are subtracted so position indexes getData() directly.
        int position = itemPosition - getHeaderLayoutCount();
        helper.setText(R.id.tvItem, device.getDevice_name());
        helper.setGone(R.id.line, position == getData().size() - 1);
        ImageView imgStatus = helper.getView(R.id.imgStatus);
        String selectedImei = PreferencesUtils.getString("KEY_NAME_EPEN_IMEI", "");
        String imei = device.getImei();
        // IMEI comparison ignores case.
        boolean select = TextUtils.isEmpty(selectedImei) ? (position == selectedPosition) : selectedImei.equalsIgnoreCase(imei);
        imgStatus.setSelected(select);

        imgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }

                // Re-read at tap time because the stored IMEI may have changed since this row was
                // bound.
                String selectedImei = PreferencesUtils.getString("KEY_NAME_EPEN_IMEI", "");
                boolean select = TextUtils.isEmpty(selectedImei) ? (position != selectedPosition) : !selectedImei.equalsIgnoreCase(imei);
                // Tapping the selected row does nothing; there is no deselect.
                if (select) {
                    PreferencesUtils.putString("KEY_NAME_EPEN_IMEI", device.getImei());
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (itemClickListener != null) {
                        itemClickListener.onCustomItemClick(device);
                    }
                }
            }
        });

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
