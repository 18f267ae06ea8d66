/*
 * Closes DeviceActivity when the encouragement dialog opened by ConnectResultListener is
 * dismissed, reaching the activity through resultListener.statusListener. Before finishing it
 * reports how the device was connected: connect type 2 posts event 10175, type 3 posts 10254, and
 * any other type except -1 sets result -1, which equals Activity.RESULT_OK. Type -1 only finishes.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.DialogInterface;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

class ConnectResultDismissListener implements DialogInterface.OnDismissListener {

    final ConnectResultListener resultListener;

    ConnectResultDismissListener(ConnectResultListener connectResultListener) {
        this.resultListener = connectResultListener;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
            if(DeviceActivity.getConnectType(resultListener.statusListener.activity) == 2){
                EventBus.getDefault().post(new MessageEvent(10175,true));
            }else if(DeviceActivity.getConnectType(resultListener.statusListener.activity) == 3){
                EventBus.getDefault().post(new MessageEvent(10254,true));
            }else if(DeviceActivity.getConnectType(resultListener.statusListener.activity) != -1){
                resultListener.statusListener.activity.setResult(-1);
            }
            resultListener.statusListener.activity.finish();
    }
}
