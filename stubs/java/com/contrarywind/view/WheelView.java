// Stand-in for WheelView (com.contrarywind): only what this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.WheelFlingTask;
import app.wheel.WheelHandler;
import app.wheel.WheelSmoothScrollTask;

/**
 * A vertical wheel of adapter items; the item on the middle row is the selected one. A fling runs
 * WheelFlingTask, a drag or tap ends with WheelSmoothScrollTask lining an item up with the middle
 * row, and WheelHandler redraws and reports the selection when the wheel stops.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    private final Handler handler = new WheelHandler(this);
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final GestureDetector gestureDetector;
    private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private ScheduledFuture<?> future;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean isLoop;
    private boolean alphaGradient;
    private int itemsVisible = 11;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int gravity = Gravity.CENTER;
    private float itemHeight;
    private float totalScrollY;
    private int initPosition;
    private float previousY;
    private long touchDownTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics()));
        paintDivider.setColor(0xFFD5D5D5);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = executor.scheduleWithFixedDelay(new WheelFlingTask(WheelView.this, velocityY),
                        0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** The index of the item on the middle row. */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight());
        return isLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setTypeface(Typeface font) {
        paintText.setTypeface(font);
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Number of rows shown; an even count is rounded up to keep a middle row. */
    public void setItemsVisibleCount(int visibleCount) {
        // The library's WheelView stores two more than this, for the rows partly shown at the
        // edges; this stub keeps the count as given, and onDraw draws one extra row past each side
        // instead.
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** Row height as a multiple of the text height, kept between 1 and 4. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1.0f, Math.min(4.0f, lineSpacingMultiplier));
        requestLayout();
    }

    /** Text drawn after the middle item, such as a unit. */
    public void setLabel(String label) {
        this.label = label;
    }

    /** Rows fade out towards the top and bottom edges. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public float getItemHeight() {
        return itemHeight();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Lines the nearest item up with the middle row. */
    public void smoothScroll(ACTION action) {
        float height = itemHeight();
        int offset = (int) (((totalScrollY % height) + height) % height);
        startSmoothScroll(offset > height / 2 ? (int) (height - offset) : -offset);
    }

    /** Reports the middle item to the listener, a moment after the wheel stops. */
    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }, 200L);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float height = itemHeight();
        float centerY = getHeight() / 2f;
        int change = (int) Math.floor(totalScrollY / height);
        float offset = totalScrollY - change * height;
        int middle = initPosition + change;
        Paint.FontMetrics metrics = paintText.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int row = -itemsVisible / 2 - 1; row <= itemsVisible / 2 + 1; row++) {
            int index = middle + row;
            if (isLoop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Rows are laid out flat, one row height apart; the library's WheelView bends them
            // around a drum, squeezing rows more the nearer they are to the edges.
            float y = centerY + row * height - offset;
            boolean centered = Math.abs(y - centerY) < height / 2;
            String text = contentText(adapter.getItem(index));
            if (centered && label != null) {
                text = text + label;
            }
            paintText.setColor(centered ? textColorCenter : textColorOut);
            if (alphaGradient && !centered) {
                float distance = Math.min(1f, Math.abs(y - centerY) / centerY);
                paintText.setAlpha((int) (255 * (1f - distance)));
            }
            canvas.drawText(text, textX(text), y + baseline, paintText);
        }
        canvas.drawLine(0, centerY - height / 2, getWidth(), centerY - height / 2, paintDivider);
        canvas.drawLine(0, centerY + height / 2, getWidth(), centerY + height / 2, paintDivider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0 || gestureDetector.onTouchEvent(event)) {
            return true;
        }
        float height = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                touchDownTime = System.currentTimeMillis();
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += previousY - event.getRawY();
                previousY = event.getRawY();
                if (!isLoop) {
                    // Dragging may pass an end by a quarter row before it stops.
                    float top = -initPosition * height - height * 0.25f;
                    float bottom = (getItemsCount() - 1 - initPosition) * height + height * 0.25f;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (System.currentTimeMillis() - touchDownTime < 120) {
                    // A tap brings the tapped row to the middle.
                    float offset = ((totalScrollY % height) + height) % height;
                    int rows = Math.round((event.getY() - getHeight() / 2f + offset) / height);
                    startSmoothScroll((int) (rows * height - offset));
                } else {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
    }

    private void startSmoothScroll(int offset) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new WheelSmoothScrollTask(this, offset), 0, 10,
                TimeUnit.MILLISECONDS);
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = paintText.getFontMetrics();
        return (metrics.descent - metrics.ascent) * lineSpacingMultiplier;
    }

    private float textX(String text) {
        float width = paintText.measureText(text);
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                return getPaddingLeft();
            case Gravity.RIGHT:
                return getWidth() - getPaddingRight() - width;
            default:
                return (getWidth() - width) / 2;
        }
    }

    /** Integers show with two digits, like the time picker's numbers. */
    private static String contentText(Object item) {
        if (item == null) {
            return "";
        }
        return item instanceof Integer ? String.format("%02d", (Integer) item) : item.toString();
    }
}
