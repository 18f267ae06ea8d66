/*
 * Tap handler that acts only when a finger lifts off a plain StickerView: it asks the view's
 * operation listener, if one is set, to open the current sticker for editing. Down and move
 * events, and all events from a QuestionStickerView, are ignored.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.view.MotionEvent;

import app.sticker2.StickerListener;

public class StickerTapDefaultListener implements StickerListener {
    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerEdit(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onQuestionTouchDown(QuestionStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onQuestionTouchMove(QuestionStickerView stickerView, MotionEvent event) {

    }

    /**
     * Question stickers get no edit callback from a tap.
     */
    @Override
    public void onQuestionTouchUp(QuestionStickerView stickerView, MotionEvent event) {

    }
}
