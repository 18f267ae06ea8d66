package app.sticker2;

import android.view.MotionEvent;

import com.welmelio.peripage.mvp.ui.weight.sticker.QuestionStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;

/**
 * Sticker事件接口
 * <p>
 * 用于控制 Sticker
 */
public interface StickerListener {

    /**
     * Sticker按下事件
     *
     * @param stickerView sticker视图容器
     * @param event       事件描述对象
     */
    void onTouchDown(StickerView stickerView, MotionEvent event);

    /**
     * Sticker移动事件
     *
     * @param stickerView sticker视图容器
     * @param event       事件描述对象
     */
    void onTouchMove(StickerView stickerView, MotionEvent event);

    /**
     * Sticker抬起事件
     *
     * @param stickerView sticker视图容器
     * @param event       事件描述对象
     */
    void onTouchUp(StickerView stickerView, MotionEvent event);

    /**
     * These mirror the three callbacks above for a QuestionStickerView: down, then move, then up.
     */
    void onQuestionTouchDown(QuestionStickerView stickerView, MotionEvent event);

    void onQuestionTouchMove(QuestionStickerView stickerView, MotionEvent event);

    void onQuestionTouchUp(QuestionStickerView stickerView, MotionEvent event);
}
