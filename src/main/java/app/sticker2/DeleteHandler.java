/*
 * Sticker touch listener that deletes on release: onTouchUp removes the StickerView's current
 * sticker. The press and move callbacks and every question-sticker callback do nothing.
 */
package app.sticker2;

import android.view.MotionEvent;

import com.welmelio.peripage.mvp.ui.weight.sticker.QuestionStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;

public class DeleteHandler implements StickerListener {

    /**
     * Sticker按下事件
     *
     * @param stickerView sticker视图容器
     * @param event       事件描述对象
     */
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
    }

    /**
     * Sticker移动事件
     *
     * @param stickerView sticker视图容器
     * @param event       事件描述对象
     */
    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
    }

    /**
     * Sticker抬起事件
     *
     * @param stickerView sticker视图容器
     * @param event       事件描述对象
     */
    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        // Acts on the StickerView passed in, and that view decides which sticker is current.
        stickerView.removeCurrentSticker();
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
