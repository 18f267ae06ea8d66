/*
 * Applies a placed sticker's saved rotation and flips. Then, for the item at the last index, it
 * schedules TattooEditFinishRunnable on the UI thread after 500 ms.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.graphics.PointF;

import com.welmelio.peripage.util.ThreadUtils;

import app.sticker.ImageStickerItem;

class TattooEditStickerRunnable implements Runnable {
    final TattooEditLoadCallback callback;
    final ImageStickerItem sticker;

    TattooEditStickerRunnable(TattooEditLoadCallback callback, ImageStickerItem sticker) {
        this.callback = callback;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        try {
            PointF center = callback.sticker.getStickerView().getStickerCenterPoint(sticker);
            // Rotating about the sticker's current center turns it by rotation degrees without
            // moving that center.
            sticker.getMatrix().postRotate(callback.rotation, center.x, center.y);
            boolean flippedVertically = callback.location.isFlippedVertically();
            // The flip setters run only when the stored flag is true; a false flag leaves the
            // sticker's flip state untouched.
            if (flippedVertically) {
                sticker.setFlippedY(flippedVertically);
            }
            boolean flippedHorizontally = callback.location.isFlippedHorizontally();
            if (flippedHorizontally) {
                sticker.setFlippedX(flippedHorizontally);
            }
        } catch (Exception e) {
            // Failures in the transform are only printed, so the last-item check below still runs.
            e.printStackTrace();
        }

        TattooEditLoadCallback loadCallback = callback;
        if (loadCallback.index == loadCallback.items.size() - 1) {
            ThreadUtils.runOnUiThreadDelayed(new TattooEditFinishRunnable(this), 500L);
        }
    }
}
