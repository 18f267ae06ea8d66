/*
 * Draws a circular progress indicator: a full grey ring, a green arc starting at twelve o'clock
 * that sweeps clockwise in proportion to a 0 to 100 value, and the value as a bold percentage in
 * the centre. onMeasure caches the view size, onDraw derives the radius from it, and setProgress
 * clamps the value and requests a redraw.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.welmelio.peripage.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CircleProgressView extends View {
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private int viewWidth;
    private int viewHeight;
    /**
     * Kept within 0..100 by setProgress.
     */
    private float progress; // Progress value (default: 0)

    public CircleProgressView(Context context) {
        super(context);
        initPaints();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // Initialize paints for the background track
        trackPaint = new Paint();
        trackPaint.setColor(getContext().getResources().getColor(R.color.colorF2F3F5)); // Gray color
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(AutoSizeUtils.dp2px(getContext(), 12));
        trackPaint.setAntiAlias(true);

        // Initialize paints for the progress
        progressPaint = new Paint();
        progressPaint.setColor(getContext().getResources().getColor(R.color.color3FAC33)); // Color for progress
        progressPaint.setStyle(Paint.Style.STROKE);
        // Both strokes are 12 dp, so the arc exactly covers the ring beneath it.
        progressPaint.setStrokeWidth(AutoSizeUtils.dp2px(getContext(), 12));
        // Round caps extend each end of the arc by half the stroke width beyond the swept angle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        // Initialize paints for the text
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // Bold text
        textPaint.setTextSize(AutoSizeUtils.dp2px(getContext(), 24));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        progress = 0.0f; // Set default progress value
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Calculate the radius for the circle
        float radius = Math.min(viewWidth, viewHeight) / 2f - AutoSizeUtils.dp2px(getContext(), 10);

        float centerX = viewWidth / 2f;
        float centerY = viewHeight / 2f;

        // Draw the background track
        canvas.drawCircle(centerX, centerY, radius, trackPaint);

        // Draw the progress
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Converts percent to degrees: 25 gives 90 degrees.
        float sweepAngle = progress * 360 / 100f;
        // -90 degrees is the top of the circle, and a positive sweep runs clockwise.
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);



        // Calculate text position
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // top is negative and bottom positive relative to the baseline. With top -30 and bottom 8,
        // the baseline goes 11 px below the centre, which centres the glyphs vertically.
        float textCenterY = centerY - (fontMetrics.top + fontMetrics.bottom) / 2;

        // Draw the text
        String progressText = (int) progress + "%";
        // The int cast truncates, so 99.9 shows as "99%".
        canvas.drawText(progressText, centerX, textCenterY, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    // Set the progress value and redraw the view
    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        invalidate();
    }
}
