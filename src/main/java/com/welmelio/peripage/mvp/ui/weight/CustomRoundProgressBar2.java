/*
 * A rounded progress bar whose fill is a rounded rectangle painted with a horizontal gradient and
 * outlined with a white stroke. init builds the paints and reusable rectangles, with sizes
 * converted from dp. onSizeChanged fits the background rectangle to the view and rebuilds the
 * gradient for the new width, and onDraw derives the fill width from progress and max. Both
 * setters keep progress within 0..max and request a redraw.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CustomRoundProgressBar2 extends View {
    private Paint bgPaint;          // 灰色背景画笔
    private Paint progressPaint;    // 渐变进度画笔
    private Paint borderPaint;      // 边框画笔
    /**
     * Empty until onSizeChanged runs, so nothing visible is drawn before the first layout.
     */
    private RectF bgRect;           // 背景矩形
    private RectF progressRect;     // 进度矩形
    private int max = 100;          // 最大进度
    private int progress = 0;       // 当前进度
    private float cornerRadius;     // 圆角半径
    private float strokeWidth;      // 边框宽度

    public CustomRoundProgressBar2(Context context) {
        this(context, null);
    }

    public CustomRoundProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // dp 转 px 工具方法
    private float dpToPx(Context context, float dp) {
        // E.g. 6dp on a screen with density 2 becomes 12px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        cornerRadius = dpToPx(context, 6f); // 6dp 转 px
        strokeWidth = dpToPx(context, 1f);  // 1dp 转 px

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#FFD8F0DE"));
        bgPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Once onSizeChanged sets a shader, the gradient supplies the fill colours instead of this
        // one.
        progressPaint.setColor(Color.parseColor("#FF7FE574"));
        progressPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);

        bgRect = new RectF();
        progressRect = new RectF();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A non-positive max is ignored, which keeps max above zero for the division in onDraw.
        if (max <= 0) return;
        this.max = max;
        if (progress > max) {
            progress = max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        // Clamped to 0..max, e.g. 150 with max 100 stores 100, and -5 stores 0.
        this.progress = progress > max ? max : progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制圆角矩形背景
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);

        // 绘制渐变进度
        if (progress > 0) {
            // E.g. a 200px view at progress 30 of 100 gives 200 * 30 / 100 = 60px, and the fill
            // always starts at the left edge.
            float progressWidth = (bgRect.width() * progress) / max;

            // 绘制进度填充
            progressRect.set(0, 0, progressWidth, bgRect.height());
            // Fill and outline share progressRect and radius, so the white stroke traces the
            // fill's edge.
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
            // 绘制白色进度条边框
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgRect.set(0, 0, w, h);

        // The gradient spans the whole view width rather than the fill, so a short fill shows only
        // its start region and the end colour is reached at full progress.
        LinearGradient gradient = new LinearGradient(
                0, 0,
                w, 0,
                new int[]{
                        Color.parseColor("#FFC7F043"),
                        Color.parseColor("#FF7FE574")
                },
                null,
                Shader.TileMode.CLAMP
        );
        progressPaint.setShader(gradient);
    }
}
