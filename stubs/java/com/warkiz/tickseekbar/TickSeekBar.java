// Stand-in for TickSeekBar (com.warkiz.tickseekbar): only what this app calls.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar whose thumb stops on ticks (layout attributes tsb_min, tsb_max, tsb_ticks_count and
 * tsb_r2l; defaults 0, 100, no ticks). Without ticks it stops on whole numbers.
 */
public class TickSeekBar extends View {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMin;
    private final float mMax;
    private final int mTicksCount;
    private float mProgress;
    private boolean mR2L;
    private OnSeekChangeListener mListener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMin = attrs == null ? 0 : attrs.getAttributeFloatValue(APP_NS, "tsb_min", 0);
        mMax = attrs == null ? 100 : attrs.getAttributeFloatValue(APP_NS, "tsb_max", 100);
        mTicksCount = attrs == null ? 0 : attrs.getAttributeIntValue(APP_NS, "tsb_ticks_count", 0);
        mR2L = attrs != null && attrs.getAttributeBooleanValue(APP_NS, "tsb_r2l", false);
        mProgress = mMin;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    /** Moves the thumb to the nearest stop; a change reaches the listener's onSeeking. */
    public void setProgress(float progress) {
        updateProgress(progress);
    }

    /** Right to left: the minimum is at the right end. */
    public void setR2L(boolean isR2L) {
        mR2L = isR2L;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        float y = getPaddingTop() + thumbRadius();
        mPaint.setStrokeWidth(thumbRadius() / 2);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, mPaint);
        for (int i = 0; i < mTicksCount; i++) {
            canvas.drawCircle(left + i * (right - left) / Math.max(1, mTicksCount - 1), y, thumbRadius() / 2, mPaint);
        }
        float fraction = mMax > mMin ? (mProgress - mMin) / (mMax - mMin) : 0;
        float thumbX = mR2L ? right - fraction * (right - left) : left + fraction * (right - left);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawLine(mR2L ? right : left, y, thumbX, y, mPaint);
        canvas.drawCircle(thumbX, y, thumbRadius(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        float fraction = width > 0 ? Math.max(0, Math.min(1, (event.getX() - left) / width)) : 0;
        float progress = mMin + (mR2L ? 1 - fraction : fraction) * (mMax - mMin);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                updateProgress(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float thumbRadius() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    private void updateProgress(float progress) {
        float clamped = Math.max(mMin, Math.min(mMax, progress));
        float step = mTicksCount > 1 ? (mMax - mMin) / (mTicksCount - 1) : 1;
        float snapped = mMin + Math.round((clamped - mMin) / step) * step;
        if (snapped == mProgress) {
            return;
        }
        mProgress = snapped;
        invalidate();
        if (mListener != null) {
            // Only seekBar and progress are filled in, whereas the library's SeekParams also
            // reports fields such as fromUser and progressFloat.
            SeekParams params = new SeekParams(this);
            params.progress = Math.round(mProgress);
            mListener.onSeeking(params);
        }
    }
}
