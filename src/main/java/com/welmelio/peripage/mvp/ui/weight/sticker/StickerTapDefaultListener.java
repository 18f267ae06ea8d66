package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.view.MotionEvent;

import o6.StickerTouchHandler;

/**
 * Same behaviour as StickerTapListener: ignores all touches and reports only single taps as
 * sticker taps.
 */
public class StickerTapDefaultListener implements StickerTouchHandler {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onSingleTap(StickerView stickerView, MotionEvent event) {
        // Taps are ignored if no operation listener is registered.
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
