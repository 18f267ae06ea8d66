/*
 * Draws a white stroked circle inscribed in the view, hidden until startFocus shows it at 1.3x
 * scale and animates it down to normal size over 300 ms. endFocus hides it again.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring shown where the user tapped the camera preview to focus: startFocus shows it and
 * shrinks it onto the spot, endFocus hides it.
 */
public class FocusIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    public void startFocus() {
        // Cancelling first lets a new tap restart the shrink from 1.3x instead of blending with a
        // running animation.
        animate().cancel();
        setVisibility(VISIBLE);
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    public void endFocus() {
        animate().cancel();
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke width is subtracted so the outer half of the line stays inside the view.
        // Example: a 60px view at density 2 has a 4px stroke and a radius of 26.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
