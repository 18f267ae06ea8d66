/*
 * Handles the reply from the config-tips popup that ConnectStatusListener opens when the device
 * has no Wi-Fi name. On true it reports the connect type, opens PC20NewWifiConfigActivity for the
 * device and finishes DeviceActivity. On false it either shows the encouragement dialog stored on
 * DeviceActivity, whose dismissal finishes through ConnectResultDismissListener, or reports and
 * finishes at once when the tip preference is off. All its state comes from the
 * ConnectStatusListener it wraps.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.weight.dialog.EncouragePopupDialog;
import com.welmelio.peripage.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import callback.ItemClickListener;

class ConnectResultListener implements ItemClickListener {

    final ConnectStatusListener statusListener;


    ConnectResultListener(ConnectStatusListener connectStatusListener) {
        this.statusListener = connectStatusListener;
    }

    public void onConnectResult(boolean result, String content) {
        try {
            // Event 10198 is skipped only when the flow did not start from home, the change-device
            // hint is on and the printer type is 3; any other combination posts it.
            if (statusListener.result.isFromHome() || !DeviceActivity.isShowChgDeviceHint(statusListener.activity) ||
                    DeviceActivity.getPrinterType(statusListener.activity)!=3) {
                EventBus.getDefault().post(new MessageEvent(10198));
            }
            if (result) {
                if(DeviceActivity.getConnectType(statusListener.activity) == 2){
                    EventBus.getDefault().post(new MessageEvent(10175,true));
                }else if(DeviceActivity.getConnectType(statusListener.activity) == 3){
                    EventBus.getDefault().post(new MessageEvent(10254,true));
                }else if(DeviceActivity.getConnectType(statusListener.activity) != -1){
                    statusListener.activity.setResult(-1);
                }
                PC20NewWifiConfigActivity.launch(statusListener.activity, statusListener.devInfo);
                statusListener.activity.finish();
            } else {
                if(PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_CONNECTED_DEVICE_TIP", true)){
                    // The dialog is created once and kept on DeviceActivity. Its dismiss listener
                    // is replaced on each call so the latest flow handles the close, and the
                    // isShowing check prevents a second show.
                    if(DeviceActivity.getConnectedDialog(statusListener.activity) == null){
                        DeviceActivity.setConnectedDialog(statusListener.activity,new EncouragePopupDialog(statusListener.activity));
                    }
                    DeviceActivity.getConnectedDialog(statusListener.activity).setOnDismissListener(new ConnectResultDismissListener(this));
                    if(!DeviceActivity.getConnectedDialog(statusListener.activity).isShowing()){
                        DeviceActivity.getConnectedDialog(statusListener.activity).show();
                    }
                }else {
                    if(DeviceActivity.getConnectType(statusListener.activity) == 2){
                        EventBus.getDefault().post(new MessageEvent(10175,true));
                    }else if(DeviceActivity.getConnectType(statusListener.activity) == 3){
                        EventBus.getDefault().post(new MessageEvent(10254,true));
                    }else if(DeviceActivity.getConnectType(statusListener.activity) != -1){
                        statusListener.activity.setResult(-1);
                    }
                    statusListener.activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCustomItemClick(boolean result, Object content) {
        // A content that is not a String throws ClassCastException here, before the try block in
        // onConnectResult can catch it.
        onConnectResult(result, (String) content);
    }
}
