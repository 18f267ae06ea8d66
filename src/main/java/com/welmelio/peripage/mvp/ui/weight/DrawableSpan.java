/*
 * An ImageSpan that overrides only draw, shifting the drawable so that its vertical centre meets
 * the middle of the text between ascent and descent. Sizing still comes from the ImageSpan itself,
 * so the drawable's bounds decide both the space taken and the shape drawn.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a line of text (e.g. the device icon in a tip), centred on the text line instead of
 * sitting on the baseline. The drawable's bounds must be set by the caller.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Centre of the text line relative to the baseline y.
        int transY = y + (metrics.descent + metrics.ascent) / 2 - drawable.getBounds().height() / 2;
        // Save and restore keep the translation from leaking into text drawn later on the same
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
