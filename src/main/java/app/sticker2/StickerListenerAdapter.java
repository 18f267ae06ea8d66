package app.sticker2;

import android.view.MotionEvent;

import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;

/**
 * Sticker事件适配器
 * <p>
 * 用于控制 Sticker
 */
public abstract class StickerListenerAdapter implements StickerListener {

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
        // Only touch-up acts: it flips the current sticker using the subclass's action type.
        stickerView.flipCurrentSticker(stickerView, getActionType());
    }

    /**
     * Passed to flipCurrentSticker. The question callbacks are left to subclasses.
     */
    protected abstract int getActionType();
}
