package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.view.MotionEvent;

import o6.StickerTouchHandler;

/**
 * Tap-only handler: touches and question-sticker events do nothing; a single tap reports the
 * current sticker as tapped.
 */
public class StickerTapListener implements StickerTouchHandler {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onSingleTap(StickerView stickerView, MotionEvent event) {
        // The listener is optional; taps are dropped when none is set.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerTapped(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onQuestionDown(QuestionStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onQuestionMove(QuestionStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onQuestionUp(QuestionStickerView stickerView, MotionEvent event) {

    }
}
