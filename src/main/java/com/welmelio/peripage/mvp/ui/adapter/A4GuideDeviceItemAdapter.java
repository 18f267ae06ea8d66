/*
 * Binds HomeDeviceItemEntity rows into a list of cards. The selected card is the one whose machine
 * type equals the type held by CommonUtil, so the selection is not kept in this adapter. Each bind
 * sets the spacers and the connection, business and new-product badges, reading the new-product
 * flags from objects stored in preferences. A click on an unselected card only refreshes the list
 * and notifies customListener, so updating the selection in CommonUtil is left to whoever handles
 * that call.
 */
package com.welmelio.peripage.mvp.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.tattoo.TattooBasicEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class A4GuideDeviceItemAdapter extends BaseQuickAdapter<HomeDeviceItemEntity, BaseViewHolder> {
    /**
     * Receives the clicked entity; while it is null, clicks still refresh the list but notify no
     * one.
     */
    private ItemClickListener customListener;

    public A4GuideDeviceItemAdapter(List<HomeDeviceItemEntity> mData) {
        super(R.layout.item_a4_guide_devices, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDeviceItemEntity item) {
        // Row index within the data, not counting header views. It shows topSpace only on the
        // first row and bottomSpace only on the last, so with three items row 0 shows only
        // topSpace and row 2 only bottomSpace.
        int position = getItemPosition(item) - getHeaderLayoutCount();
        int selectedMachineType = CommonUtil.getInstance().getSelectedMachineType();
        helper.setText(R.id.tvItem, item.getName());
        helper.setImageResource(R.id.imgItem, item.getItemIcon());
        helper.setGone(R.id.topSpace, position != 0);
        helper.setGone(R.id.bottomSpace, position != getData().size() - 1);
        helper.setGone(R.id.imgConnectStatus, !item.isConnected());
        // Hidden first because views are recycled, so a badge from an earlier row cannot stay
        // visible on a type that sets no flag.
        helper.setGone(R.id.imgIsNewProduct, true);
        helper.setGone(R.id.imgTattoo, item.getMachineType() != 6);
        if (item.getMachineType() == 3) {
            // Types 3 and 4 read the same stored entity but different flags. A nonzero flag shows
            // the badge, and a missing entity keeps it hidden.
            ElectronBasicEntity electronBasicEntity = (ElectronBasicEntity) PreferencesUtils.getObject("electronBasic", ElectronBasicEntity.class);
            if (electronBasicEntity != null) {
                helper.setGone(R.id.imgIsNewProduct, electronBasicEntity.getElectron_new_icon() == 0);
            }
        } else if (item.getMachineType() == 4) {
            ElectronBasicEntity electronBasicEntity = (ElectronBasicEntity) PreferencesUtils.getObject("electronBasic", ElectronBasicEntity.class);
            if (electronBasicEntity != null) {
                helper.setGone(R.id.imgIsNewProduct, electronBasicEntity.getC1_new_icon() == 0);
            }
        } else if (item.getMachineType() == 6) {
            TattooBasicEntity tattooBasicEntity = (TattooBasicEntity) PreferencesUtils.getObject("KEY_TATTOO_BASIC", TattooBasicEntity.class);
            if (tattooBasicEntity != null) {
                helper.setGone(R.id.imgIsNewProduct, tattooBasicEntity.getTattoo_new_icon() == 0);
            }
        }
        helper.setGone(R.id.imgIsBusiness, item.getMachineType() != 5);
        FrameLayout ycvItem = helper.getView(R.id.ycvItem);
        ycvItem.setSelected(item.getMachineType() == selectedMachineType);
        ycvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick(v)) {
                    // Read again at click time, because the value captured during binding may be
                    // stale once another card has been chosen.
                    int selectedMachineType = CommonUtil.getInstance().getSelectedMachineType();
                    if (item.getMachineType() != selectedMachineType) {
                        notifyDataSetChanged();
                        if (customListener != null) {
                            customListener.onCustomItemClick(item);
                        }
                    }
                }
            }
        });
    }
}
