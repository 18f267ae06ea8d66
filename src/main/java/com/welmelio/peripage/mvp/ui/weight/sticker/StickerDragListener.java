package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.view.MotionEvent;

import o6.StickerTouchHandler;

/**
 * Drag handler: a touch-down on a StickerView, or a move on a QuestionStickerView, drags the
 * sticker; the tap or up event reports the transform.
 */
public class StickerDragListener implements StickerTouchHandler {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
        // The drag starts on touch-down for StickerView, but on move for the question variant.
        stickerView.dragSticker(event);
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onSingleTap(StickerView stickerView, MotionEvent event) {
        // A single tap ends the interaction, so it is reported as a transform, not as a tap.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerTransformed(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onQuestionDown(QuestionStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onQuestionMove(QuestionStickerView stickerView, MotionEvent event) {
        stickerView.dragSticker(event);
    }

    @Override
    public void onQuestionUp(QuestionStickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerTransformed(stickerView.getCurrentSticker());
        }
    }
}
