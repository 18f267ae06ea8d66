/*
 * Reacts to a PC20 device status passed to onCustomItemClick. It holds the activity, connect
 * result and device info that ConnectResultListener, StatusDismissListener and DelayedFinishTask
 * read back. A non-null status with an empty Wi-Fi name opens a config-tips popup that back and
 * outside taps cannot close. Otherwise it may post event 10198, then shows the shared
 * encouragement dialog or, when that tip is off, a DevicePresenter popup closed after one second;
 * both routes end by finishing the activity.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PC20DeviceStatus;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.DevicePresenter;
import com.welmelio.peripage.mvp.ui.weight.dialog.EncouragePopupDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPc20ConfigTipsPopup;
import com.welmelio.peripage.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;
import com.lxj.xpopup.XPopup;

class ConnectStatusListener implements ItemClickListener {

    final DeviceActivity activity;
    final ConnectResultEntity result;
    final DevInfoEntity devInfo;

    ConnectStatusListener(DeviceActivity activity, ConnectResultEntity result, DevInfoEntity devInfo) {
        this.activity = activity;
        this.result = result;
        this.devInfo = devInfo;
    }

    public void onDeviceStatus(PC20DeviceStatus deviceStatus) {
        try {
            // A null status skips the popup and goes to the else branch; a null Wi-Fi name throws
            // and is only printed by the catch.
            if (deviceStatus != null && deviceStatus.getWifi_name().isEmpty()) {
                CustomPc20ConfigTipsPopup pc20ConfigTipsPopup = new CustomPc20ConfigTipsPopup(activity, new ConnectResultListener(this));
                new XPopup.Builder(activity).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).asCustom(pc20ConfigTipsPopup).show();
            } else {
                if (result.isFromHome() || !DeviceActivity.isShowChgDeviceHint(activity) ||
                        DeviceActivity.getPrinterType(activity)!=3) {
                    EventBus.getDefault().post(new MessageEvent(10198));
                }
                if(PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_CONNECTED_DEVICE_TIP", true)){
                    if(DeviceActivity.getConnectedDialog(activity) == null){
                        DeviceActivity.setConnectedDialog(activity,new EncouragePopupDialog(activity));
                    }
                    DeviceActivity.getConnectedDialog(activity).setOnDismissListener(new StatusDismissListener(this));
                    if(!DeviceActivity.getConnectedDialog(activity).isShowing()){
                        DeviceActivity.getConnectedDialog(activity).show();
                    }
                }else {
                    // The popup is stored on DeviceActivity so DelayedFinishTask can clear it
                    // after the 1000 ms delay.
                    DeviceActivity.setPopupView(activity,DeviceActivity.getDevicePresenter(activity).showPopup(activity, 0, false));
                    DeviceActivity.getPopupView(activity).delayDismissWith(1000L, new DelayedFinishTask(this));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCustomItemClick(Object object) {
        onDeviceStatus((PC20DeviceStatus) object);
    }
}
