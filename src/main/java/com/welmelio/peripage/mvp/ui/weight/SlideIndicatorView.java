/*
 * Draws a two-dot indicator with a rounded bar that slides between the dots according to a
 * position from 0 to 1. initView picks colours and converts sizes from dp to pixels, using grey
 * tones and wider spacing when the context is a DeviceActivity. onDraw centres the dot pair
 * horizontally, colours each dot active only when the position sits at that end, and clamps the
 * bar between fixed left and right limits.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;

import log.Logger;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SlideIndicatorView extends View {
    private Paint paint;
    /**
     * These pixel defaults are replaced by dp conversions in initView.
     */
    private int dotRadius = 4;
    private int barWidth = 10;
    private int barHeight = 4;
    private int dotSpacing = 20;
    private int activeColor = 0xFF3FAC33; // Color for the bar and the dot at the reached end
    private int inactiveColor = 0xFF9DD397; // Color for a dot not yet reached
    private float indicatorPosition = 0f; // Current position of the indicator (0 to 1)

    public SlideIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public SlideIndicatorView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        boolean replaceColor = context instanceof DeviceActivity;
        activeColor = replaceColor ? 0xFF666666 : 0xFF3FAC33;
        inactiveColor = replaceColor ? 0xFFD8D8D8 : 0xFF9DD397;

        dotRadius = AutoSizeUtils.dp2px(context, 2);
        barWidth = AutoSizeUtils.dp2px(context, replaceColor ? 16 : 10);
        barHeight = AutoSizeUtils.dp2px(context, 4);
        dotSpacing = AutoSizeUtils.dp2px(context, replaceColor ? 21 : 15);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerY = getHeight() / 2f;
        // startX is the centre of the left dot. The two dots sit dotSpacing apart, centred on the
        // view.
        float startX = getWidth() / 2f - dotSpacing / 2f;

        // Draw left static dot
        paint.setColor(indicatorPosition <= 0 ? activeColor : inactiveColor);
        canvas.drawCircle(startX, centerY, dotRadius, paint);

        // Draw right static dot
        paint.setColor(indicatorPosition >= 1 ? activeColor : inactiveColor);
        canvas.drawCircle(startX + dotSpacing, centerY, dotRadius, paint);

        // Draw the rounded rectangle bar
        paint.setColor(activeColor);
        // Take startX = 100, dotRadius 2, dotSpacing 15 and barWidth 10 as an example. Position 0
        // gives barX 98, left is 98, and right is 100 + 15 − 10 + 1 = 106. Position 1 gives 113,
        // which is clamped to 106, so the bar moves between 98 and 106.
        float barX = startX + Math.min(Math.max(indicatorPosition, 0f), 1f) * dotSpacing - dotRadius;
        Logger.log("SlideIndicatorView：barX = " + barX);
        float left = startX - dotRadius;
        Logger.log("SlideIndicatorView：left = " + left);
        barX = Math.max(barX,left);
        float right = startX + dotSpacing - barWidth + dotRadius / 2f;
        Logger.log("SlideIndicatorView：right = " + right);
        barX = Math.min(barX, right);
        canvas.drawRoundRect(barX, centerY - barHeight / 2f, barX + barWidth, centerY + barHeight / 2f, barHeight / 2f, barHeight / 2f, paint);
    }

    public void setIndicatorPosition(float position) {
        // Out-of-range positions are clamped to the ends, and invalidate schedules a redraw with
        // the new value.
        indicatorPosition = Math.min(Math.max(position, 0f), 1f);
        invalidate();
    }
}
