/*
 * A View drawing a ring plus a clockwise wedge from the top whose angle is the stored percentage
 * of 360 degrees. A single Paint switches between stroke and fill inside onDraw, and the ring's
 * stroke width scales with the smaller side of the view.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress as a pie: a ring, and a sector filled clockwise from the top in proportion to
 * the progress (0 to 100).
 */
public class PieProgressView extends View {

    /**
     * Shared by the ring and the wedge; onDraw sets its style before each shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public PieProgressView(Context context) {
        this(context, null);
    }

    public PieProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both the ring and the wedge use this one colour.
        paint.setColor(Color.parseColor("#00564B"));
    }

    /**
     * Progress in percent; values outside 0 to 100 are clamped.
     */
    public void setInputData(int progress) {
        // For example, 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One twelfth of the smaller side, but at least 2 px. For example, a 48 px view gets a 4
        // px stroke.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        // Insets by the full stroke on each side, so the ring's outer edge stays inside the view.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawOval(bounds, paint);
        paint.setStyle(Paint.Style.FILL);
        // -90 degrees is the top. Progress 25 sweeps 90 degrees, and useCenter true closes the arc
        // to the centre as a wedge.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, true, paint);
    }
}
