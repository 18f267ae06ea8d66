/*
 * Runs the same end-of-load steps as TattooEditDoneRunnable, but after the last item was placed
 * and transformed. It reaches the presenter through the sticker runnable's load callback, which is
 * why it keeps that runnable instead of the presenter itself.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

class TattooEditFinishRunnable implements Runnable {
    final TattooEditStickerRunnable stickerRunnable;

    TattooEditFinishRunnable(TattooEditStickerRunnable stickerRunnable) {
        this.stickerRunnable = stickerRunnable;
    }

    @Override
    public void run() {
        // Same event code and argument as the error path, so the end of a load is signalled
        // identically on both paths.
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        stickerRunnable.callback.presenter.view.getSticker().setCursorVisible(false);
        stickerRunnable.callback.presenter.view.getSticker().refreshStickerView();
        stickerRunnable.callback.presenter.view.getSticker().enableStickerEditing(false);
        stickerRunnable.callback.presenter.view.setUndoEnabled(false);
        stickerRunnable.callback.presenter.view.setRedoEnabled(false);
        stickerRunnable.callback.presenter.view.getTattooEditActivity().refreshStickers();
        stickerRunnable.callback.presenter.resetHistory();
    }
}
