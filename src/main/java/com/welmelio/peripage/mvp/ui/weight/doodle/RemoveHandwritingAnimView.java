/*
 * Animates a before/after reveal of handwriting removal inside one view. Each draw, the caller's
 * LayoutCalculator gives a shared target rectangle; the original bitmap fills it, and the
 * processed bitmap is drawn over it, clipped from the top down to the fraction held in progress. A
 * green line marks the boundary while the reveal is partial. startAnimation drives progress from 0
 * to 1 and reports the end to the listener, and release drops every reference so later draws
 * return early.
 */
package com.welmelio.peripage.mvp.ui.weight.doodle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 去手写动画视图：通过裁剪和绘制实现从上到下逐渐显示效果
 */
public class RemoveHandwritingAnimView extends View {
    private Bitmap beforeBitmap;
    private Bitmap afterBitmap;
    private LayoutCalculator layoutCalculator;
    private AnimationEndListener listener;
    private ValueAnimator animator;
    private Paint linePaint;
    private Paint bitmapPaint;

    /**
     * Fraction of the bounds height already revealed, from 0 to 1; only the animator writes it.
     */
    private float progress = 0f;
    /**
     * Reused as the calculator's output on every draw, so no rectangle is allocated for it per
     * frame.
     */
    private Rect bounds = new Rect();

    public RemoveHandwritingAnimView(Context context, Bitmap beforeBitmap, Bitmap afterBitmap,
                                     LayoutCalculator layoutCalculator, AnimationEndListener listener) {
        super(context);
        this.beforeBitmap = beforeBitmap;
        this.afterBitmap = afterBitmap;
        this.layoutCalculator = layoutCalculator;
        this.listener = listener;

        // 使用软件图层绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // 初始化画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#3FAC33"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After release nulls these fields, or once a bitmap is recycled, the view draws nothing.
        if (beforeBitmap == null || beforeBitmap.isRecycled() ||
                afterBitmap == null || afterBitmap.isRecycled() ||
                layoutCalculator == null) {
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        // 计算布局
        layoutCalculator.calculate(viewWidth, viewHeight,
                beforeBitmap.getWidth(), beforeBitmap.getHeight(),
                afterBitmap.getWidth(), afterBitmap.getHeight(),
                bounds);

        // The calculator may produce an empty rectangle, for example for a zero-sized image, and
        // then nothing is drawn.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }

        // 计算裁剪区域：从顶部开始逐渐显示
        float clipHeight = bounds.height() * progress;
        // Example: bounds top 100 and height 400 at progress 0.25 give clipHeight 100 and
        // clipBottom 200, so rows 100 to 200 show the processed image.
        float clipBottom = bounds.top + clipHeight;

        // 先绘制原始图片（底层）
        Rect beforeSrc = new Rect(0, 0, beforeBitmap.getWidth(), beforeBitmap.getHeight());
        // Both bitmaps are scaled into the same bounds whatever their own sizes, so they line up
        // even when their dimensions differ.
        canvas.drawBitmap(beforeBitmap, beforeSrc, bounds, null);

        // 裁剪并绘制去手写后的图片（上层）
        if (clipBottom > bounds.top) {
            // Save and restore limit the clip to the overlay, so the divider line below is not
            // clipped.
            canvas.save();
            // 裁剪矩形：只显示从顶部到当前进度的区域
            canvas.clipRect(bounds.left, bounds.top, bounds.right, clipBottom);

            // 绘制去手写后的图片
            Rect afterSrc = new Rect(0, 0, afterBitmap.getWidth(), afterBitmap.getHeight());
            canvas.drawBitmap(afterBitmap, afterSrc, bounds, bitmapPaint);

            canvas.restore();
        }

        // 绘制分界线
        if (progress > 0 && progress < 1) {
            canvas.drawLine(bounds.left, clipBottom, bounds.right, clipBottom, linePaint);
        }
    }

    /**
     * 开始动画
     *
     * @param duration 动画时长（毫秒）
     */
    public void startAnimation(long duration) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so cancelAnimation, and
                // release, which cancels before clearing the listener, report finished too.
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
        animator.start();
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        // Before start or after the end there is nothing running, and the call does nothing.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        cancelAnimation();
        beforeBitmap = null;
        afterBitmap = null;
        layoutCalculator = null;
        listener = null;
    }

    /**
     * 布局计算器接口
     */
    public interface LayoutCalculator {
        /**
         * 计算图片在View中的显示边界
         *
         * @param viewWidth    View宽度
         * @param viewHeight   View高度
         * @param beforeWidth  原始图片宽度
         * @param beforeHeight 原始图片高度
         * @param afterWidth   去手写后图片宽度
         * @param afterHeight  去手写后图片高度
         * @param outBounds    输出参数：图片在View中的边界矩形
         */
        void calculate(int viewWidth, int viewHeight,
                       int beforeWidth, int beforeHeight,
                       int afterWidth, int afterHeight,
                       Rect outBounds);
    }

    /**
     * 动画结束监听器
     */
    public interface AnimationEndListener {
        void onFinished();
    }
}
