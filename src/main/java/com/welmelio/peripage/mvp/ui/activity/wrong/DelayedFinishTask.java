/*
 * Runs once the one-second delayed dismissal of the status popup ends. It drops the popup
 * reference held by DeviceActivity, then reports the connect type as the dismiss listeners do (2
 * posts 10175, 3 posts 10254, others except -1 set result -1) and finishes the activity.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

class DelayedFinishTask implements Runnable {

    final ConnectStatusListener statusListener;

    DelayedFinishTask(ConnectStatusListener connectStatusListener) {
        this.statusListener = connectStatusListener;
    }


    @Override
    public void run() {
        DeviceActivity.setPopupView(statusListener.activity,null);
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
