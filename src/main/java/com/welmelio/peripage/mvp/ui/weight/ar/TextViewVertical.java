/*
 * Draws its text one character at a time with a centred paint. Characters go down a column, and a
 * new column starts to the left on a newline or when the bottom padding is reached. The setters
 * change the paint and redraw, and the paint's text size sets both the row and the column spacing.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text written in columns from top to bottom, the columns running from right to left, as in
 * vertical Chinese. Columns break when the view's height is full.
 */
public class TextViewVertical extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TextViewVertical(Context context) {
        this(context, null);
    }

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTextSize(float px) {
        paint.setTextSize(px);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float charSize = paint.getTextSize();
        // The first column is centred half a character in from the right padding; y is a baseline,
        // so the first one sits one character below the top padding.
        float x = getWidth() - getPaddingRight() - charSize / 2f;
        float y = getPaddingTop() + charSize;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The check runs on the position of the next character before it is drawn. With a 32px
            // size in a 200px view, baselines fall at 32, 67.2, 102.4, 137.6 and 172.8, and the
            // sixth at 208 starts a new column.
            if (c == '\n' || y > getHeight() - getPaddingBottom()) {
                // Columns are 1.2 character sizes apart and rows 1.1 apart. Text that goes past
                // the left edge is still drawn and is clipped.
                x -= charSize * 1.2f;
                y = getPaddingTop() + charSize;
                if (c == '\n') {
                    continue;
                }
            }
            canvas.drawText(String.valueOf(c), x, y, paint);
            y += charSize * 1.1f;
        }
    }
}
