/*
 * Shows devices found by a cup search, each with its name, a search animation and a bind button
 * whose label and status line depend on the device's is_cancelled flag and power LED text. Tapping
 * the button passes the device to the ItemClickListener, with rapid repeat taps ignored.
 */
package com.welmelio.peripage.mvp.ui.adapter.cup;

import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;

import java.util.List;

import callback.ItemClickListener;

import click.ClickUtils;

public class CupNewDeviceAdapter extends BaseQuickAdapter<DevInfoEntity, BaseViewHolder> {

    private ItemClickListener itemClickListener;

    public CupNewDeviceAdapter(List data) {
        super(R.layout.item_cup_devices_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevInfoEntity item) {
        helper.setText(R.id.tvDeviceName, item.getName());
        boolean is_cancelled = (item.getIs_cancelled() == 1);

        // Label precedence: is_cancelled equal to 1 gives the factory-reset text; else non-empty
        // power LED text gives reconnect; else one found device gets the found-device bind text
        // and more get plain bind. E.g. two devices, not cancelled, empty LED text gives
        // str_go_bind.
        helper.setText(R.id.tvGo2Bind, is_cancelled ? getContext().getString(R.string.str_restore_factory) : !TextUtils.isEmpty(item.getPowerLedLightUp()) ? getContext().getString(R.string.str_reconnect) : getData().size() == 1 ? getContext().getString(R.string.str_found_device_go_bind) : getContext().getString(R.string.str_go_bind));

        // Cancelled devices show the need-factory-reset text; otherwise the LED text itself is
        // shown, or the found-new-device text when it is empty.
        helper.setText(R.id.tvFoundNewDevice, is_cancelled ? getContext().getString(R.string.str_need_factory_reset) : (TextUtils.isEmpty(item.getPowerLedLightUp()) ? getContext().getString(R.string.str_found_new_device) : item.getPowerLedLightUp()));
        // Colour depends only on the LED text, so a cancelled device with empty LED text still
        // gets color7F000000.
        helper.setTextColor(R.id.tvFoundNewDevice, TextUtils.isEmpty(item.getPowerLedLightUp()) ? getContext().getResources().getColor(R.color.color7F000000) : getContext().getResources().getColor(R.color.colorFC3F2A));

        LottieAnimationView lottieView = helper.getView(R.id.lottieDevice);
        //设置动画文件名称
        lottieView.setAnimation("lottie/icon_cup_device_search.json");
        //开始播放动画
        lottieView.playAnimation();

        helper.getView(R.id.tvGo2Bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                if (itemClickListener != null)
                    itemClickListener.onCustomItemClick(item);
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
