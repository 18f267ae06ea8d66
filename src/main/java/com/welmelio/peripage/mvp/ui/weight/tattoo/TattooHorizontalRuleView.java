/*
 * Draws a 50mm ruler strip in millimetres, using the same 203-dpi pixel size per mm as
 * TattooCanvasView multiplied by a scale that the caller sets. Tick spacing matches the canvas
 * when the ruler is given that view's canvasScale through setScale or setCanvasScale.
 */
package com.welmelio.peripage.mvp.ui.weight.tattoo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 与 TattooCanvasView 配套的水平刻度尺视图（单位 mm）
 */
public class TattooHorizontalRuleView extends View {
    private Paint backgroundPaint;
    private Paint linePaint;
    private Paint textPaint;

    /**
     * 20dp converted to pixels; it sets both the strip's height and the position of the zero mark.
     */
    private float rulerHeight;
    private float scale = 1f;
    private float originX, originY;

    public TattooHorizontalRuleView(Context context) {
        super(context);
        initPaints();
    }

    public TattooHorizontalRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TattooHorizontalRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        float density = getResources().getDisplayMetrics().density; // 屏幕密度比例，用于 dp 转像素

        rulerHeight = 20 * density;
        // The zero mark sits one ruler height in from the left edge.
        originX = rulerHeight;
        originY = rulerHeight;

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#F5F9FA"));
        backgroundPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#4C000000")); // 30%
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#4C000000"));
        textPaint.setTextSize(8f * density); // 设置为 8dp 大小
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCanvasWidthMm() {
        return 50;
    }

    public int getDpi() {
        return 203;
    }

    /**
     * The height is fixed at rulerHeight whatever the height spec says; the width is taken from
     * the spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) rulerHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        drawRuler(canvas, width, height);
    }

    /**
     * With scale 2.7 and density 3 the origin is at 60px, so the 10mm tick lands at 60 + 10 ×
     * 7.992 × 2.7 ≈ 275.8px. Ticks past the view's width are drawn but clipped.
     */
    private void drawRuler(Canvas canvas, int w, int h) {
        // 从 0 到 50mm，每 1mm 画一次刻度
        for (int i = 0; i <= 50; i++) {
            float xmm = i;
            // 7.992126 为 203dpi 下每毫米的像素数
            float x = originX + xmm * 7.992126f * scale;

            // Every 10mm gets a full-height line and a label, every 5mm a line starting 40% down,
            // and every other millimetre a line starting 60% down.
            if (i % 10 == 0) {
                // 长刻线 + 数值
                canvas.drawLine(x, 0, x, h, linePaint);
                String label = String.valueOf(i);
                float textWidth = textPaint.measureText(label);
                // With center alignment, drawing at x plus half the text width puts the label's
                // left edge on the tick. The baseline sits one text size below the top.
                canvas.drawText(label, x + textWidth / 2, textPaint.getTextSize(), textPaint);
            } else if (i % 5 == 0) {
                // 中刻线
                canvas.drawLine(x, h * 0.4f, x, h, linePaint);
            } else {
                // 短刻线
                canvas.drawLine(x, h * 0.6f, x, h, linePaint);
            }
        }
    }

    /**
     * setScale and setCanvasScale both set the scale and trigger a redraw.
     */
    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    public void setCanvasScale(float scale) {
        this.scale = scale;
        invalidate();
    }
}
