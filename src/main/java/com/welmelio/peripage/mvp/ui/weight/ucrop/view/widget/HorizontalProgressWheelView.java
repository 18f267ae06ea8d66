/*
 * Turns horizontal finger movement into scroll deltas: each move's change in x is negated, added
 * into totalDistance and passed to the listener. The same total shifts the tick lines in onDraw,
 * so the wheel appears to slide under a fixed middle line. totalDistance is never reset, so the
 * position carries over from one gesture to the next.
 */
package com.welmelio.peripage.mvp.ui.weight.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of tick lines that scrolls with the finger, used as the rotate and scale wheels of the
 * crop controls; the listener gets each horizontal move in pixels.
 */
public class HorizontalProgressWheelView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineSpacing;
    private ScrollingListener scrollingListener;
    /**
     * The sum of all moves with the sign flipped, so dragging left makes it grow.
     */
    private float totalDistance;
    private float lastX;

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineSpacing = 10 * density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * density);
        middlePaint.setColor(Color.WHITE);
        middlePaint.setStrokeWidth(3 * density);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    public void setMiddleLineColor(int color) {
        middlePaint.setColor(color);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastX;
                lastX = event.getX();
                // For example, dragging right by 15 px gives a delta of 15; totalDistance drops by
                // 15 and the listener gets -15.
                totalDistance -= delta;
                invalidate();
                if (scrollingListener != null) {
                    scrollingListener.onScroll(-delta, totalDistance);
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture ends the scroll the same way as lifting the finger.
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                break;
            default:
                break;
        }
        // The down event is consumed too; without that, no move events would arrive.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The remainder keeps the first tick within one spacing of the left edge. For example, a
        // spacing of 30 px and a totalDistance of 75 give 15, so ticks fall at -15, 15, 45 and so
        // on; a negative total keeps its sign under %, giving an offset of 15.
        float offset = -(totalDistance % lineSpacing);
        float top = getHeight() / 4f;
        float bottom = getHeight() * 3 / 4f;
        for (float x = offset; x < getWidth(); x += lineSpacing) {
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
        // Drawn last so the fixed centre line sits over the moving ticks.
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), middlePaint);
    }
}
