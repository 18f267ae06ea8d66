/*
 * Flip listener whose only behavior comes from StickerListenerAdapter: on touch up the adapter
 * calls flipCurrentSticker with the action type returned here. The question-sticker callbacks do
 * nothing.
 */
package app.sticker2;

import android.view.MotionEvent;

import com.welmelio.peripage.mvp.ui.weight.sticker.QuestionStickerView;

public class MirrorAction extends StickerListenerAdapter {

    @Override
    protected int getActionType() {
        return 1;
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
