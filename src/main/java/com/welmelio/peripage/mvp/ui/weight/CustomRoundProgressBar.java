/*
 * A horizontal progress bar that fills a rounded background and then draws the filled part as
 * alternating stripes. The fill width is progress / maxProgress of the view width. From the left
 * it is covered by a progress-colour segment of greenWidth, a background-colour gap of grayWidth,
 * and so on, with the last segment clipped at the fill edge. Every setter stores its value,
 * updates the matching paint where there is one, and calls invalidate.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomRoundProgressBar extends View {
    private int maxProgress = 100;  // 最大进度值
    private int progress = 0;       // 当前进度值
    private int bgColor = Color.parseColor("#F2F2F2");    // 背景颜色
    private int progressColor = Color.parseColor("#3FAC33"); // 进度颜色
    /**
     * The radius shapes only the background; the stripes are plain rectangles.
     */
    private float cornerRadius = 40; // 四个角的弧度
    private int greenWidth = 15;    // 每段绿色宽度
    private int grayWidth = 6;      // 每段灰色宽度

    private Paint bgPaint;
    private Paint progressPaint;

    public CustomRoundProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public CustomRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // 背景画笔
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        // 进度画笔
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
    }

    /**
     * 获取当前进度
     */
    public int getCurrentProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // ASCII 图形：
        // -------------------------
        // | 绿 | 灰 | 绿 | 灰 | ... |
        // -------------------------

        RectF bgRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);

        // 计算进度条宽度
        float progressWidth = (float) progress / maxProgress * getWidth();

        // 绘制进度段
        if (progressWidth > 0) {
            float currentX = 0;
            boolean drawGreenNext = true;

            // With the default widths the pattern repeats every 21px, so a 150px fill holds seven
            // green/gap pairs (147px) and a final green segment clipped to 3px. Each pass advances
            // by greenWidth or grayWidth, so both need to be positive for the loop to end.
            while (currentX < progressWidth) {
                float nextX = currentX + (drawGreenNext ? greenWidth : grayWidth);

                // 最后一段不超过 progressWidth
                if (nextX > progressWidth) {
                    nextX = progressWidth;
                }

                // Gaps use bgPaint so they match the background behind them.
                canvas.drawRect(new RectF(currentX, 0, nextX, getHeight()), drawGreenNext ? progressPaint : bgPaint);

                currentX = nextX;
                drawGreenNext = !drawGreenNext;
            }
        }
    }

    /**
     * 设置最大进度值
     */
    public void setMaxProgress(int max) {
        this.maxProgress = max;
        invalidate();
    }

    /**
     * 设置当前进度值
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // Only the upper bound is clamped. A negative value gives a negative fill width, so no
        // stripes are drawn.
        if (progress > maxProgress) {
            this.progress = maxProgress;
        }
        invalidate();
    }

    /**
     * 设置背景颜色
     */
    public void setBgColor(int color) {
        this.bgColor = color;
        bgPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置进度颜色
     */
    public void setProgressColor(int color) {
        this.progressColor = color;
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * 设置圆角半径
     */
    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    /**
     * 设置每段绿色宽度
     */
    public void setGreenWidth(int width) {
        this.greenWidth = width;
        invalidate();
    }

    /**
     * 设置每段灰色宽度
     */
    public void setGrayWidth(int width) {
        this.grayWidth = width;
        invalidate();
    }
}
