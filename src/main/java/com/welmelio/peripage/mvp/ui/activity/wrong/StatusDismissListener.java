/*
 * Finishes DeviceActivity when the encouragement dialog opened by ConnectStatusListener is
 * dismissed. First it reports the connect type: 2 posts event 10175, 3 posts 10254, and any other
 * value except -1 sets result -1; type -1 only finishes.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.DialogInterface;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

class StatusDismissListener implements DialogInterface.OnDismissListener {

    final ConnectStatusListener statusListener;

    StatusDismissListener(ConnectStatusListener connectStatusListener) {
        this.statusListener = connectStatusListener;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if(DeviceActivity.getConnectType(statusListener.activity) == 2){
            EventBus.getDefault().post(new MessageEvent(10175,true));
        }else if(DeviceActivity.getConnectType(statusListener.activity) == 3){
            EventBus.getDefault().post(new MessageEvent(10254,true));
        }else if(DeviceActivity.getConnectType(statusListener.activity) != -1){
            statusListener.activity.setResult(-1);
        }
        // Runs for every connect type, so the screen closes however the dialog was dismissed.
        statusListener.activity.finish();
    }
}
