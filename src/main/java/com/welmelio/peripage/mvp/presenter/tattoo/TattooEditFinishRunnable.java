package com.welmelio.peripage.mvp.presenter.tattoo;

import a3.td_2;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs once the last sticker of a draft has had its rotation and flips applied, restoring the view
 * to its idle editing state.
 */
class TattooEditFinishRunnable implements Runnable {
    final TattooEditStickerRunnable stickerRunnable;

    TattooEditFinishRunnable(TattooEditStickerRunnable stickerRunnable) {
        this.stickerRunnable = stickerRunnable;
    }

    @Override
    public void run() {
        // Broadcasts event 10222 before resetting the view; the same sequence runs in
        // TattooEditDoneRunnable.
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        ((td_2) stickerRunnable.callback.presenter.view).m().setCursorVisible(false);
        ((td_2) stickerRunnable.callback.presenter.view).m().W();
        ((td_2) stickerRunnable.callback.presenter.view).m().X(false);
        ((td_2) stickerRunnable.callback.presenter.view).K(false);
        ((td_2) stickerRunnable.callback.presenter.view).D(false);
        ((td_2) stickerRunnable.callback.presenter.view).u1();
    }
}
