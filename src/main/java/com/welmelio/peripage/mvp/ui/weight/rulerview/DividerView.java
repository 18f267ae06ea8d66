/*
 * Draws one dashed line through the middle of the view: horizontal when the orientation attribute
 * is 0, vertical for any other value. The constructor reads the dash, gap, thickness, color and
 * orientation once into a single Paint that onDraw reuses, and only the color can change
 * afterwards.
 */
package com.welmelio.peripage.mvp.ui.weight.rulerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

public class DividerView extends View {
    public static int ORIENTATION_HORIZONTAL = 0;
    private Paint paint;
    private int orientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);


        int lineWidth, lineHeight, gapWidth;
        int bgColor;

        // Attributes are read by position in the styleable array, so the order of its declaration
        // must match the five reads below.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.DividerView, 0, 0);
        try {
            lineWidth = a.getDimensionPixelSize(0, 5);
            lineHeight = a.getDimensionPixelSize(1, 5);
            gapWidth = a.getDimensionPixelSize(2, 3);
            bgColor = a.getColor(3, 0xff000000);
            orientation = a.getInt(4, ORIENTATION_HORIZONTAL);
        } finally {
            a.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(gapWidth);
        // The interval array is on-length then off-length. With the defaults, 5 px dashes
        // alternate with 5 px gaps and are stroked 3 px thick.
        paint.setPathEffect(new DashPathEffect(new float[]{lineWidth, lineHeight}, 0));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            //绘制一条横线
            float cY = getHeight() * 0.5f;
            canvas.drawLine(0, cY, getWidth(), cY, paint);
        } else {
            //绘制一条竖线
            float cX = getWidth() * 0.5f;
            canvas.drawLine(cX, 0, cX, getHeight(), paint);
        }
    }

    //设置背景颜色
    public void setBgColor(@NonNull int color) {
        // Only the paint color changes, and invalidate makes the next onDraw use it.
        paint.setColor(color);
        invalidate();
    }
}
