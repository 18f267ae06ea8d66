/*
 * Scales a sticker by touch: each move event is handed to the view to resize its current sticker,
 * and on release the view's operation listener, if one is set, is notified. Down events do
 * nothing.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.view.MotionEvent;

import app.sticker2.StickerListener;

public class StickerScaleListener implements StickerListener {
    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        stickerView.startScale(event);


    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            // With no operation listener registered, the release is silent.
            stickerView.getOnStickerOperationListener().onStickerScaleEnd(stickerView.getCurrentSticker());
        }

    }

    @Override
    public void onQuestionTouchDown(QuestionStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onQuestionTouchMove(QuestionStickerView stickerView, MotionEvent event) {

        stickerView.scaleCurrentSticker(event);


    }

    @Override
    public void onQuestionTouchUp(QuestionStickerView stickerView, MotionEvent event) {
        // Question stickers report release as onStickerUpdated, the same callback the drag handler
        // uses, not onStickerScaleEnd.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerUpdated(stickerView.getCurrentSticker());
        }
    }
}
