/*
 * Control icon drawn beside a sticker. It is itself a drawable sticker and also a StickerListener,
 * forwarding each of the six touch callbacks to an optional delegate set with setListener, so
 * listeners such as DeleteHandler or MirrorAction can be plugged in. With no delegate every
 * callback does nothing. Its position is the centerX and centerY fields, which callers set before
 * drawControl.
 */
package app.sticker2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import app.sticker.DrawableSticker;

import com.welmelio.peripage.mvp.ui.weight.sticker.QuestionStickerView;
import com.welmelio.peripage.mvp.ui.weight.sticker.StickerView;

public class StickerIcon extends DrawableSticker implements StickerListener {
    private float circleRadius = 30;
    private float touchRadius = 10;
    private float centerX;
    private float centerY;
    /**
     * Opaque kind code from the constructor, returned by getType and not read inside this class.
     */
    private int type;
    private StickerListener listener;

    public StickerIcon(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    public void drawControl(Canvas canvas, Paint paint) {
        // Draws a circle of radius getWidth() centred on the stored center, filled or stroked as
        // paint says, then draws the icon drawable on top through the inherited draw.
        canvas.drawCircle(centerX, centerY, getWidth(), paint);
        super.draw(canvas);
    }

    public StickerListener getListener() {
        return listener;
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
        // The null check makes an icon without a delegate inert rather than throwing.
        if (listener != null) {
            listener.onTouchDown(stickerView, event);
        }
    }

    public int getType() {
        return type;
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onTouchMove(stickerView, event);
        }
    }

    public float getCenterX() {
        return centerX;
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onTouchUp(stickerView, event);
        }
    }

    public float getCenterY() {
        return centerY;
    }

    @Override
    public void onQuestionTouchDown(QuestionStickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onQuestionTouchDown(stickerView, event);
        }
    }

    @Override
    public void onQuestionTouchMove(QuestionStickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onQuestionTouchMove(stickerView, event);
        }
    }

    @Override
    public void onQuestionTouchUp(QuestionStickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onQuestionTouchUp(stickerView, event);
        }
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }
}
