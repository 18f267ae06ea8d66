// Stand-in for IndicatorSeekBar (com.warkiz.widget): only what this app calls.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with float progress between min and max (layout attributes isb_min, isb_max,
 * isb_progress and isb_r2l; defaults 0, 100, 0). While it is touched, the progress is drawn
 * above the thumb through the indicator text format, where ${PROGRESS} stands for the value.
 */
public class IndicatorSeekBar extends View {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMin;
    private float mMax;
    private float mProgress;
    private boolean mR2L;
    private boolean mTouching;
    private String mIndicatorTextFormat = "${PROGRESS}";
    private OnSeekChangeListener mListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these four isb_ attributes are read, straight from the raw AttributeSet; the
        // library reads its attributes through styled attributes and also honours colours, sizes,
        // ticks and indicator settings, all ignored here.
        mMin = attrs == null ? 0 : attrs.getAttributeFloatValue(APP_NS, "isb_min", 0);
        mMax = attrs == null ? 100 : attrs.getAttributeFloatValue(APP_NS, "isb_max", 100);
        mProgress = clamp(attrs == null ? mMin : attrs.getAttributeFloatValue(APP_NS, "isb_progress", mMin));
        mR2L = attrs != null && attrs.getAttributeBooleanValue(APP_NS, "isb_r2l", false);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    /** Moves the thumb; a change reaches the listener's onSeeking with fromUser false. */
    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    /** The progress rounded to one decimal place. */
    public float getProgressFloat() {
        return Math.round(mProgress * 10) / 10f;
    }

    public float getMax() {
        return mMax;
    }

    public float getMin() {
        return mMin;
    }

    /** Right to left: the minimum is at the right end. */
    public void setR2L(boolean isR2L) {
        mR2L = isR2L;
        invalidate();
    }

    public void setIndicatorTextFormat(String format) {
        mIndicatorTextFormat = format;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mPaint.getTextSize() * 2 + thumbRadius() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        float y = getHeight() - getPaddingBottom() - thumbRadius();
        float fraction = mMax > mMin ? (mProgress - mMin) / (mMax - mMin) : 0;
        float thumbX = mR2L ? right - fraction * (right - left) : left + fraction * (right - left);
        mPaint.setStrokeWidth(thumbRadius() / 2);
        // Track and thumb colours are fixed greys here, where the library takes them from
        // attributes such as isb_thumb_color.
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, mPaint);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawLine(mR2L ? right : left, y, thumbX, y, mPaint);
        canvas.drawCircle(thumbX, y, thumbRadius(), mPaint);
        // Plain text on the canvas replaces the library's indicator bubble.
        if (mTouching) {
            String text = mIndicatorTextFormat.replace("${PROGRESS}", String.valueOf(getProgress()));
            canvas.drawText(text, thumbX - mPaint.measureText(text) / 2, y - thumbRadius() * 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mTouching = true;
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                updateProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                invalidate();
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

    private float progressAt(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        float fraction = width > 0 ? Math.max(0, Math.min(1, (x - left) / width)) : 0;
        return mMin + (mR2L ? 1 - fraction : fraction) * (mMax - mMin);
    }

    private float clamp(float progress) {
        return Math.max(mMin, Math.min(mMax, progress));
    }

    /** The listener hears only real changes. */
    private void updateProgress(float progress, boolean fromUser) {
        float previous = mProgress;
        mProgress = clamp(progress);
        invalidate();
        if (mListener != null && mProgress != previous) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = getProgressFloat();
            params.fromUser = fromUser;
            mListener.onSeeking(params);
        }
    }
}
