/*
 * On release over a plain StickerView, passes the current sticker to the view's operation
 * listener, when one is set, for editing. It behaves like StickerTapDefaultListener and ignores
 * every other event, including all QuestionStickerView events.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.view.MotionEvent;

import app.sticker2.StickerListener;

public class StickerTapListener implements StickerListener {
    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        // Without a listener the tap has no effect.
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

    @Override
    public void onQuestionTouchUp(QuestionStickerView stickerView, MotionEvent event) {

    }
}
