/*
 * Draws a 4-pixel strip along the right edge of whatever area the canvas currently clips to, so
 * the strip follows the visible region rather than the drawable's own bounds. Alpha and colour
 * filter go straight to the single paint, which every draw uses.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Overlay drawable for a scroll view: a thin scroll track along the right edge of the visible
 * area, drawn above the content.
 */
public class ScrollOverlay extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect visible = new Rect();

    public ScrollOverlay() {
        paint.setColor(Color.parseColor("#1A000000"));
    }

    @Override
    public void draw(Canvas canvas) {
        // The clip bounds are read again on each draw, so the strip lands on the visible area
        // after the host scrolls or resizes.
        canvas.getClipBounds(visible);
        float width = 4f;
        canvas.drawRect(visible.right - width, visible.top, visible.right, visible.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the paint's colour is partly transparent, so the canvas must blend
        // it with what lies beneath.
        return PixelFormat.TRANSLUCENT;
    }
}
