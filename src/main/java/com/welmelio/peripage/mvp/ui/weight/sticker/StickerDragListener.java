/*
 * Rotates a sticker by touch: each move event goes to the view to turn its current sticker, and on
 * release the view's operation listener, if one is set, is notified. Down events are ignored for
 * both view kinds.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.view.MotionEvent;

import app.sticker2.StickerListener;

public class StickerDragListener implements StickerListener {
    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        stickerView.rotateCurrentStickerByTouch(event);
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        // The operation listener is optional; with none registered, lifting the finger does
        // nothing more.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerDragEnd(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onQuestionTouchDown(QuestionStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onQuestionTouchMove(QuestionStickerView stickerView, MotionEvent event) {
        stickerView.rotateCurrentSticker(event);
    }

    @Override
    public void onQuestionTouchUp(QuestionStickerView stickerView, MotionEvent event) {
        // Question stickers report the end of the gesture as onStickerUpdated rather than
        // onStickerDragEnd.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerUpdated(stickerView.getCurrentSticker());
        }
    }
}
