/*
 * Draws a horizontal seek bar whose filled segment runs from a center value to the current
 * progress, with a round thumb on top, and lets touch move the thumb in whole steps. onMeasure
 * sizes the view from the step count, the per-step width, the thumb diameter and the padding; when
 * the parent fixes the width, it derives the per-step width instead. positionOf turns a progress
 * value into an x offset and is shared by onDraw and onTouchEvent, so both depend on the fields
 * that measuring sets. Touch moves are clamped to the min and max progress, and the setters store
 * values and then redraw or relayout.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/** 从中心进度向两侧绘制的seekbar
 *
 */
public class AutoSeekBar extends View {

    /**
     * 上下左右padding
     */
    private float paddingTop, paddingBottom, paddingLeft, paddingRight;
    /**
     * 当前的总进度/当前进度/最大进度
     */
    private int totalProgress, progress, maxProgress, centerProgress,minProgress;
    /**
     * 圆角背景圆角大小
     */
    private int progressRadius;
    /**
     * 绘制进度条时每单位进度对应的宽度
     */
    private float progressWidth;
    /**
     * Track thickness in px; onDraw uses only two thirds of it, from a third above to a third
     * below the center line.
     */
    private int progressHeight;
    /**
     * 滑块半径
     */
    private int thumbRadius;
    /**
     * 滑块圆环宽度 ,是否是空心画笔,圆环颜色
     */
    private int thumbStrokeWidth = 2, thumbColor = 0XFF000000;
    /**
     * Paint style for the thumb ring, applied after the white fill in onDraw; STROKE leaves a
     * white disc with a colored ring.
     */
    private Style thumbStyle = Style.STROKE;
    /**
     * 提示文字与进度条的距离,文字大小,文字颜色
     */
    private float textMargin;
    /**
     * textSize is in px and also serves as the horizontal padding that measureWidth reserves on
     * each side.
     */
    private int textSize, textColor = 0XFF000000;
    private Context context;
    private Paint progressPaint, textPaint;
    private Paint.FontMetrics fontMetrics;
    /**
     * Sizes cached by the measure helpers and read by onDraw for the track's right end and its
     * vertical center.
     */
    private int measuredWidth, measuredHeight;
    private int progressBackgroundColor = 0XFF888888;
    private int progressColor = 0XFF000000;
    private boolean enabled = false;
    /**
     * Set on ACTION_DOWN; ACTION_MOVE only moves the thumb while it is true.
     */
    private boolean touching = false;
    private float touchX, touchY;
    private boolean inCenter=true;

    public AutoSeekBar(Context context) {
        super(context);
        initView(context);
    }

    public AutoSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Maps a progress value to an x offset from paddingLeft: the thumb radius plus one step width
     * per value above minProgress. With minProgress -50, 10 px steps and a 14 px radius, value 0
     * gives 14 + 50 * 10 = 514.
     */
    private float positionOf(int weizhi) {
        return thumbRadius + (weizhi - minProgress) * progressWidth;
    }

    /**
     * The defaults give 101 steps, one per value from -50 to 50 inclusive, with the thumb starting
     * at -25. Sizes are converted from dp and sp to px for the current display, and the side
     * padding is recomputed on each measure pass.
     */
    private void initView(Context context) {
        this.context = context;

        progressHeight = dpToPx(context, 2);
        progressWidth = dpToPx(context, 10);
        thumbRadius = dpToPx(context, 14);
        textSize = spToPx(context, 14);
        paddingTop = paddingBottom = 0;
        paddingLeft = paddingRight = textSize;
        progressRadius = progressHeight / 2;
        textMargin = 0;
        totalProgress = 101;
        maxProgress = 50;
        minProgress = -50;
        centerProgress = 0;
        progress=-25;

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(0XFF000000);
        progressPaint.setStyle(Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFF000000);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int height;
        // Padding is reset from the view's padding on every measure pass.
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        // The natural height is the thumb diameter plus the view's padding; for example, a 14 px
        // radius and no padding give 28.
        height = (int) (thumbRadius * 2 + paddingTop + paddingBottom);
        // With an exact height, the space beyond the thumb diameter is split evenly into the top
        // and bottom padding: 60 px tall with a 28 px thumb adds 16 to each.
        if (mode == MeasureSpec.EXACTLY) {
            height = size;
            float progressSpace;
            progressSpace = (height - thumbRadius * 2) / 2f;
            paddingTop += progressSpace;
            paddingBottom += progressSpace;
        }
        measuredHeight = height;
        return height;
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int width;
        // The side padding is the text size plus the view's own padding, recomputed on every pass.
        paddingLeft = textSize + getPaddingLeft();
        paddingRight = textSize + getPaddingRight();
        // The natural width is every step at the current step width plus both side paddings; 101
        // steps at 10 px with 14 px on each side gives 1038.
        width = (int) (totalProgress * progressWidth + paddingLeft + paddingRight);
        // An AT_MOST limit only takes over when the natural width does not fit; otherwise, and for
        // UNSPECIFIED, the natural width and step width are kept.
        if (mode == MeasureSpec.EXACTLY || (mode == MeasureSpec.AT_MOST && width > size)) {
            width = size;
            // With an exact or limiting width, each step's width is derived from the space left after padding
            // and both thumb radii, e.g. 1010 px free over 101 steps gives 10 px per step.
            progressWidth = (width - paddingLeft - paddingRight - thumbRadius * 2) * 1f / totalProgress;
        }
        measuredWidth = width;
        return width;
    }

    /**
     * dp 2 px
     */
    public int dpToPx(Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * sp 2 px
     */
    public int spToPx(Context context, int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }


    public int getCenterProgress() {
        return centerProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public int getProgressRadius() {
        return progressRadius;
    }

    public int getProgressThumbRadius() {
        return thumbRadius;
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextMargin() {
        return textMargin;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getThumbColor() {
        return thumbColor;
    }

    public int getThumbStrokeWidth() {
        return thumbStrokeWidth;
    }

    public Style getThumbStyle() {
        return thumbStyle;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextUtils.isEmpty("");
        // The track and thumb are centered on half the measured height, not on the padded area.
        final float progressY = measuredHeight * 1f / 2;
        progressPaint.setColor(progressBackgroundColor);
        progressPaint.setStyle(Style.FILL);
        /**
         * 绘制进度条
         */
        RectF rectF = new RectF(paddingLeft + thumbRadius, progressY - progressHeight * 1f / 3, measuredWidth - paddingRight - thumbRadius,
                progressY + progressHeight * 1f / 3);
        // The gray track runs from one thumb radius inside the left padding to one thumb radius
        // inside the right padding.
        canvas.drawRoundRect(rectF, progressRadius, progressRadius, progressPaint);

        progressPaint.setColor(progressColor);
        // The filled segment's left edge is the center value's x and its right edge is the thumb's
        // x. positionOf(centerProgress) is zero only if the thumb radius plus the center's offset
        // from minProgress is zero; the first branch draws square ends and the second rounded
        // ends.
        if(positionOf(centerProgress)!=0)
        {
            RectF rectBlock =new RectF( paddingLeft + positionOf(centerProgress),  progressY - progressHeight * 1f / 3,  paddingLeft + positionOf(progress),
                    progressY + progressHeight * 1f / 3);
            canvas.drawRoundRect(rectBlock, 0, 0, progressPaint);
        }else{
            RectF rectF_in_center =new RectF( paddingLeft + positionOf(centerProgress),  progressY - progressHeight * 1f / 3,  paddingLeft + positionOf(progress),
                    progressY + progressHeight * 1f / 3);
            canvas.drawRoundRect(rectF_in_center, progressRadius, progressRadius, progressPaint);
        }

        /**
         * 绘制滑块
         */
        progressPaint.setColor(0XFFFFFFFF);
        progressPaint.setStyle(Style.FILL);
        // A white filled disc is drawn first so the track does not show through the thumb, and
        // then the ring is drawn over it.
        canvas.drawCircle(paddingLeft + positionOf(progress), progressY, thumbRadius,
                progressPaint);

        progressPaint.setColor(thumbColor);
        progressPaint.setStyle(thumbStyle);
        progressPaint.setStrokeWidth(thumbStrokeWidth);
        // The ring's radius is reduced by half the stroke width so the stroke's outer edge lands
        // on thumbRadius: radius 14 with stroke 2 draws at 13, covering 12 to 14.
        canvas.drawCircle(paddingLeft + positionOf(progress), progressY, thumbRadius - thumbStrokeWidth / 2,
                progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setMeasuredDimension replaces the result of super.onMeasure. The helpers must run before
        // drawing because they set progressWidth, the paddings and the cached sizes that onDraw
        // reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                touching = true;
                // The touch's distance from the thumb's x, in whole steps truncated toward zero:
                // with the thumb at 514 past paddingLeft, a touch 35 px to its right with 10 px
                // steps gives 3.
                int temp = (int) ((touchX - paddingLeft - positionOf(progress)) / progressWidth);
                if (temp != progress) {
                    // The step count is added to progress and the sum is clamped to
                    // minProgress..maxProgress: progress 48 plus 5 becomes 50, and -49 minus 4
                    // becomes -50.
                    progress = progress + temp >= minProgress ? (progress + temp > maxProgress ? maxProgress : progress + temp) : minProgress;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    // Each move is measured from the thumb's current position, so the thumb
                    // follows the finger in step increments rather than accumulating from the down
                    // point.
                    int temp2 = (int) ((event.getX() - paddingLeft - positionOf(progress)) / progressWidth);

                    if (temp2 != progress) {
                        progress = temp2 + progress>= minProgress ? (temp2 + progress > maxProgress ? maxProgress : temp2 + progress) : minProgress;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * Also puts the thumb on the new center, leaving an empty filled segment; neither assignment
     * redraws, so the change shows on the next draw.
     */
    public void setCenterProgress(int centerProgress) {
        this.centerProgress = centerProgress;
        this.progress=centerProgress;
    }

    public void setInCenter(boolean inCenter) {
        this.inCenter = inCenter;
        invalidate();
    }

    public void setListener(AutoSeekBar.OnSeekListener l) {
    }

    /**
     * Neither this nor setMinProgress moves the current progress into the new range; only touch
     * handling clamps. Because positionOf measures from minProgress, a new minimum shifts every x.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    /**
     * The value is stored as given, without clamping, and then redrawn.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressHeight(int progressHeight) {
        this.progressHeight = progressHeight;
        // The corner radius follows as half the height; for example, 4 px gives 2.
        setProgressRadius(progressHeight / 2);
        requestLayout();
    }

    public void setProgressRadius(int progressRadius) {
        this.progressRadius = progressRadius;
        requestLayout();
    }

    public void setShowProgressChangedListener(AutoSeekBar.OnProgressShowListener showProgressChangedListener) {
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextMargin(float textMargin) {
        this.textMargin = textMargin;
        invalidate();
    }

    public void setTextSize(int textSize) {
        // The argument is in sp and is converted to px; measureWidth adds this size to the side
        // padding on its next pass.
        this.textSize = spToPx(context, textSize);
        textPaint.setTextSize(this.textSize);
        fontMetrics = textPaint.getFontMetrics();
        invalidate();
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    /**
     * A new radius changes the measured height and, with a fixed width, the derived step width, so
     * a layout pass is requested.
     */
    public void setThumbRadius(int thumbRadius) {
        this.thumbRadius = thumbRadius;
        requestLayout();
    }

    public void setThumbStrokeWidth(int thumbStrokeWidth) {
        this.thumbStrokeWidth = thumbStrokeWidth;
    }

    public void setThumbStyle(Style thumbStyle) {
        this.thumbStyle = thumbStyle;
    }

    public void setTotalProgress(int totalProgress) {
        // Read by measureWidth on the next measure pass to size the width or derive the step
        // width.
        this.totalProgress = totalProgress;
    }

    public interface OnProgressShowListener {

    }

    public interface OnSeekListener {

    }
}
