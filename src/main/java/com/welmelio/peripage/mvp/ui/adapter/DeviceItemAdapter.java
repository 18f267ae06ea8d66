/*
 * Binds HomeDeviceItemEntity rows into cards and keeps the selected machine type in its own field,
 * highlighting the card that has that type. A click on another card stores its type, rebinds every
 * row so the old highlight clears, and then calls customListener. setSelectedMachineType sets the
 * selection from outside without calling the listener.
 */
package com.welmelio.peripage.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class DeviceItemAdapter extends BaseQuickAdapter<HomeDeviceItemEntity, BaseViewHolder> {
    /**
     * Starts at 0 until it is set, so before any call a card whose machine type is 0 shows as
     * selected.
     */
    private int selectedMachineType;
    private ItemClickListener customListener;

    public DeviceItemAdapter(List<HomeDeviceItemEntity> mData) {
        super(R.layout.item_device_devices, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDeviceItemEntity item) {
        // Row index without headers, used only to show topSpace on the first row and bottomSpace
        // on the last.
        int position = getItemPosition(item) - getHeaderLayoutCount();
        helper.setText(R.id.tvItem, item.getName());
        helper.setImageResource(R.id.imgItem, item.getItemIcon());
        helper.setGone(R.id.topSpace, position != 0);
        helper.setGone(R.id.bottomSpace, position != getData().size() - 1);
        CustomCardView ycvItem = helper.getView(R.id.ycvItem);
        // Selected cards get the color3FAC33 background and all others colorFFFFFF. Both colors
        // are set on every bind so recycled cards don't keep an old color.
        ycvItem.setCardBackgroundColor(getContext().getResources().getColor(item.getMachineType() == selectedMachineType ? R.color.color3FAC33 : R.color.colorFFFFFF));
        ycvItem.setSelected(item.getMachineType() == selectedMachineType);
        ycvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick(v)) {
                    if (item.getMachineType() != selectedMachineType) {
                        // Updated before notifyDataSetChanged so the rebind already sees the new
                        // selection when it moves the highlight.
                        selectedMachineType = item.getMachineType();
                        notifyDataSetChanged();
                        if (customListener != null) {
                            customListener.onCustomItemClick(item);
                        }
                    }
                }
            }
        });
    }

    public void setSelectedMachineType(int selectedMachineType) {
        this.selectedMachineType = selectedMachineType;
        notifyDataSetChanged();
    }

    public void setCustomListener(ItemClickListener listener) {
        this.customListener = listener;
    }
}
