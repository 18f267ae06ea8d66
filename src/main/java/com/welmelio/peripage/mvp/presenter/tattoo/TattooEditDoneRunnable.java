package com.welmelio.peripage.mvp.presenter.tattoo;

import a3.td_2;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Finish step used when loading an item's image fails; it resets the view just as
 * TattooEditFinishRunnable does.
 */
class TattooEditDoneRunnable implements Runnable {
    final TattooEditLoadCallback callback;

    TattooEditDoneRunnable(TattooEditLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        ((td_2) callback.presenter.view).m().setCursorVisible(false);
        ((td_2) callback.presenter.view).m().W();
        ((td_2) callback.presenter.view).m().X(false);
        ((td_2) callback.presenter.view).K(false);
        ((td_2) callback.presenter.view).D(false);
        ((td_2) callback.presenter.view).u1();
    }
}
