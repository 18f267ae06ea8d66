/*
 * Finishes a tattoo load whose last bitmap failed to arrive. It posts a MessageEvent on the
 * default EventBus, hides the cursor, redraws and locks the sticker view, and switches off undo
 * and redo. It then refreshes the activity's stickers and clears the presenter's history.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

class TattooEditDoneRunnable implements Runnable {
    final TattooEditLoadCallback callback;

    TattooEditDoneRunnable(TattooEditLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new MessageEvent(10222, -1));
        callback.presenter.view.getSticker().setCursorVisible(false);
        callback.presenter.view.getSticker().refreshStickerView();
        callback.presenter.view.getSticker().enableStickerEditing(false);
        callback.presenter.view.setUndoEnabled(false);
        callback.presenter.view.setRedoEnabled(false);
        callback.presenter.view.getTattooEditActivity().refreshStickers();
        callback.presenter.resetHistory();
    }
}
