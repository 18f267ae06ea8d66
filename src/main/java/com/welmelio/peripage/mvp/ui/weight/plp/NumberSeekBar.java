/*
 * Seek bar that paints its progress number in a band above the track, centred over the thumb. The
 * constructor sets up the paint and widens the top padding to make the band; onDraw draws the text
 * after the bar itself.
 */
package com.welmelio.peripage.mvp.ui.weight.plp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that writes its current value above the thumb.
 */
public class NumberSeekBar extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberSeekBar(Context context) {
        this(context, null);
    }

    public NumberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        // 12 sp turned into pixels, so the number follows the user's font scale.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Room above the track for the number.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) textPaint.getTextSize(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect thumb = getThumb() != null ? getThumb().getBounds() : new Rect();
        // The thumb's bounds are relative to the track, which is drawn shifted by the left padding
        // less the thumb offset; adding that shift gives the thumb's centre in view coordinates.
        float x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        canvas.drawText(String.valueOf(getProgress()), x, textPaint.getTextSize(), textPaint);
    }
}
