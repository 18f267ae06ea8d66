/*
 * Draws only the cut lines and leaves everything under the view visible. setDivider stores the
 * strip count and redraws, and onDraw spaces divider - 1 dashed red lines evenly across the width.
 * A divider of 4 on a 400-wide view marks x 100, 200 and 300.
 */
package com.welmelio.peripage.mvp.ui.weight.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent overlay on a page thumbnail that marks where the page will be cut into strips: with
 * a divider of n it draws n - 1 dashed vertical lines.
 */
public class RomanticCutLineView extends View {

    private final Paint cutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 切割份数, 1 draws no line
    private int divider = 1;

    public RomanticCutLineView(Context context) {
        this(context, null);
    }

    public RomanticCutLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cutPaint.setColor(Color.RED);
        cutPaint.setStyle(Paint.Style.STROKE);
        cutPaint.setStrokeWidth(2f);
        cutPaint.setPathEffect(new DashPathEffect(new float[]{10f, 6f}, 0f));
    }

    public void setDivider(int divider) {
        // Clamped to at least 1, so onDraw never divides by zero.
        this.divider = Math.max(1, divider);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = (float) getWidth() / divider;
        // i starts at 1 and stops before divider, so neither edge gets a line; each line runs the
        // full height.
        for (int i = 1; i < divider; i++) {
            canvas.drawLine(step * i, 0, step * i, getHeight(), cutPaint);
        }
    }
}
