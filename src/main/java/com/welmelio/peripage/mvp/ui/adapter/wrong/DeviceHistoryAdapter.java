/*
 * Binds a list of DevInfoEntity records to item_buletooth rows, each with a model label and
 * picture, a status dot, a battery icon and an action icon carrying an integer tag. A row's look
 * depends on the selectedDevice given to the constructor. Only the row whose address equals that
 * device's address gets status and battery images. Within that row, DeviceManager's connection
 * check on the selected device decides between the settings icon with tag 9 and the delete icon
 * with tag 8. Taps on the whole row are debounced with ClickUtils and passed to the
 * ItemClickListener set through setItemClickListener.
 */
package com.welmelio.peripage.mvp.ui.adapter.wrong;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.util.CommonUtil;

import java.util.List;

import click.ClickUtils;
import app.printer2.DeviceManager;
import callback.ItemClickListener;

public class DeviceHistoryAdapter extends BaseQuickAdapter<DevInfoEntity, BaseViewHolder> {
    /**
     * Device whose address decides which row shows live status; fixed at construction and may be
     * null, in which case every row gets the default delete layout.
     */
    private DevInfoEntity selectedDevice;
    private ItemClickListener itemClickListener;

    public DeviceHistoryAdapter(List<DevInfoEntity> data, DevInfoEntity selectedDevice) {
        super(R.layout.item_buletooth, data);
        this.selectedDevice = selectedDevice;
    }

    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DevInfoEntity item) {
        // Chosen in the chain below and applied to imgLogo in every branch of the selection check
        // further down.
        int devPictureRes;
        helper.setText(R.id.tvDeviceName, item.getNameTwo());
        // Power icon starts hidden on every bind and is shown again only for the matching row,
        // because recycled rows keep the previous row's visibility.
        helper.setVisible(R.id.imgPower, false);
        ImageView deviceLogo = helper.getView(R.id.imgLogo);
        // Checks run in order and the first match wins: the first five take the whole entity, the
        // rest only its name, and Q10 and A9 share the same picture.
        if (DeviceManager.getInstance().isA3(item)) {
            helper.setText(R.id.tvDeviceType, "A3");
            devPictureRes = R.drawable.ic_dev_a3_icon;
        } else if (DeviceManager.getInstance().isA3X(item)) {
            helper.setText(R.id.tvDeviceType, "A3X");
            devPictureRes = R.drawable.ic_dev_a3x_icon;
        } else if (DeviceManager.getInstance().isA8(item)) {
            helper.setText(R.id.tvDeviceType, "A8");
            devPictureRes = R.drawable.ic_dev_a8_icon;
        } else if (DeviceManager.getInstance().isA40(item)) {
            helper.setText(R.id.tvDeviceType, "A40");
            devPictureRes = R.drawable.ic_dev_a4_icon;
        } else if (DeviceManager.getInstance().isQ10(item)) {
            helper.setText(R.id.tvDeviceType, "Q10");
            devPictureRes = R.drawable.ic_dev_a9_icon;
        } else if (DeviceManager.getInstance().isA9(item)) {
            helper.setText(R.id.tvDeviceType, "A9");
            devPictureRes = R.drawable.ic_dev_a9_icon;
        } else if (DeviceManager.getInstance().isP11(item.getName())) {
            helper.setText(R.id.tvDeviceType, "P11");
            devPictureRes = R.drawable.ic_dev_p11_icon;
        } else if (DeviceManager.getInstance().isP10(item.getName())) {
            helper.setText(R.id.tvDeviceType, "P10");
            devPictureRes = R.drawable.ic_dev_p10_icon;
        } else if (DeviceManager.getInstance().isL1(item.getName())) {
            helper.setText(R.id.tvDeviceType, "L1");
            devPictureRes = R.drawable.ic_dev_plp_icon;
        } else if (DeviceManager.getInstance().isA2(item.getName())) {
            helper.setText(R.id.tvDeviceType, "A2");
            devPictureRes = R.drawable.ic_dev_a2_icon;
        } else if (DeviceManager.getInstance().isH2(item.getName())) {
            helper.setText(R.id.tvDeviceType, "H2");
            devPictureRes = R.drawable.ic_dev_h2_icon;
        } else {
            helper.setText(R.id.tvDeviceType, "A6");
            devPictureRes = R.drawable.ic_dev_a6_icon;
        }
        // Background, info icon and logo selection are reset on each bind so a recycled row does
        // not keep the selected row's look.
        helper.setVisible(R.id.imgInfo, true);
        helper.setBackgroundColor(R.id.itemView, getContext().getResources().getColor(R.color.colorF5F5F5));
        deviceLogo.setSelected(false);
        // The imgOperate tag marks the action: 9 opens settings, 8 deletes the entry
        if (selectedDevice != null) {
            String address = selectedDevice.getAddress();
            // Rows are matched by address, so item.getAddress() has to be non-null here or equals
            // throws.
            if (item.getAddress().equals(address)) {
                helper.setImageResource(R.id.imgLogo, devPictureRes);
                // Connection is checked on selectedDevice rather than item; both have the same
                // address at this point.
                if (DeviceManager.getInstance().isConnected(selectedDevice)) {
                    deviceLogo.setSelected(true);
                    // Both boot states set the same info icon; only the status dot differs, with 1
                    // choosing the 00c853 circle and any other value the 3fac33 one.
                    int isBoot = CommonUtil.getInstance().getBootStatus();
                    if (isBoot == 1) {
                        helper.setImageResource(R.id.imgInfo, R.mipmap.plp_editor_ic_info_nor);
                        helper.setImageResource(R.id.imgStatus, R.drawable.shape_circle_00c853_4);
                    } else {
                        helper.setImageResource(R.id.imgInfo, R.mipmap.plp_editor_ic_info_nor);
                        helper.setImageResource(R.id.imgStatus, R.drawable.shape_circle_3fac33_5);
                    }
                    helper.setImageResource(R.id.imgOperate, R.mipmap.bluetooth_ic_set_nor);
                    helper.getView(R.id.imgOperate).setTag(9);
                } else {
                    helper.setImageResource(R.id.imgInfo, R.mipmap.plp_editor_ic_info_nor);
                    helper.setImageResource(R.id.imgStatus, R.drawable.shape_circle_c7c7c7_4);
                    helper.setImageResource(R.id.imgOperate, R.mipmap.bluetooth_ic_delete_def);
                    helper.getView(R.id.imgOperate).setTag(8);
                }

                helper.setVisible(R.id.imgPower, true);
                // Battery is bucketed by upper bound: for example 35 fails < 20, passes < 40 and
                // shows the 40 icon, 80 and above shows the 100 icon, and negative values land in
                // the 20 bucket.
                int battery = item.getBattery();
                if (battery < 20) {
                    helper.setImageResource(R.id.imgPower, R.mipmap.bluetooth_pic_electric_20);
                } else if (battery < 40) {
                    helper.setImageResource(R.id.imgPower, R.mipmap.bluetooth_pic_electric_40);
                } else if (battery < 60) {
                    helper.setImageResource(R.id.imgPower, R.mipmap.bluetooth_pic_electric_60);
                } else if (battery < 80) {
                    helper.setImageResource(R.id.imgPower, R.mipmap.bluetooth_pic_electric_80);
                } else {
                    helper.setImageResource(R.id.imgPower, R.mipmap.bluetooth_pic_electric_100);
                }
            } else {
                // Non-matching rows keep imgPower hidden but still get its default image, so it is
                // correct if the row is later rebound as the match.
                helper.setImageResource(R.id.imgLogo, devPictureRes);
                helper.setImageResource(R.id.imgInfo, R.mipmap.plp_editor_ic_info_nor);
                helper.setImageResource(R.id.imgOperate, R.mipmap.bluetooth_ic_delete_def);
                helper.setImageResource(R.id.imgPower, R.mipmap.bluetooth_pic_electric_def);
                helper.getView(R.id.imgOperate).setTag(8);
            }
        } else {
            // With no selected device every row gets the same default look as a non-matching row.
            helper.setImageResource(R.id.imgInfo, R.mipmap.plp_editor_ic_info_nor);

            helper.setImageResource(R.id.imgLogo, devPictureRes);
            helper.setImageResource(R.id.imgOperate, R.mipmap.bluetooth_ic_delete_def);
            helper.setImageResource(R.id.imgPower, R.mipmap.bluetooth_pic_electric_def);
            helper.getView(R.id.imgOperate).setTag(8);
        }
        // Position is captured at bind time and passed to the listener together with the item.
        int position = getItemPosition(item);
        helper.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that ClickUtils judges too fast for this view id are dropped.
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onCustomItemClick(position, R.id.itemView, item);
                }
            }
        });
    }

    /**
     * The click handler reads the field at tap time, so rows bound earlier also use a listener set
     * later.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
