/*
 * Draws a vertical millimetre ruler beside the label canvas, with one tick per millimetre of paper
 * length and a rotated number every 10 mm. The paper length and the zoom scale set both the
 * measured height and the tick positions, so each setter requests a new layout and a redraw. At
 * scale 1 one printer dot at 203 dpi takes one screen pixel.
 */
package com.welmelio.peripage.mvp.ui.weight.tattoo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TattooVerticalRuleView extends View {

    // 203 dpi expressed in pixels per millimetre
    private static final float PIXELS_PER_MM = 7.992126f;

    /**
     * Also the number on the last tick drawn; setCanvasHeightMm keeps it between 60 and 200.
     */
    private int canvasHeightMm = 60; // 纸张长度 mm
    private float topPadding;
    private float bottomPadding;
    /**
     * Fixed view width, 20 dp in pixels; onMeasure reports it whatever width the parent offers.
     */
    private float ruleWidth;

    private Paint backgroundPaint;
    private Paint rulerPaint;
    private Paint textPaint;

    /**
     * Multiplies the pixels per millimetre in both onMeasure and drawScale, so ticks and height
     * grow together; at 2.0 the ticks are about 16 px apart.
     */
    private float scale = 1.0f; // 缩放比例

    private int screenHeight;

    public TattooVerticalRuleView(Context context) {
        super(context);
        initPaints();
    }

    public TattooVerticalRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TattooVerticalRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Each constructor calls this before any measure or draw, because onMeasure and onDraw read
     * the sizes and paints set here. Both paddings are zero, so the 0 mm tick lies on the top
     * edge.
     */
    private void initPaints() {
        float density = getResources().getDisplayMetrics().density;
        ruleWidth = 20 * density;
        topPadding = 0 * density;
        bottomPadding = 0 * density;

        screenHeight = getResources().getDisplayMetrics().heightPixels;

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#F5F9FA"));
        backgroundPaint.setStyle(Paint.Style.FILL);

        rulerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rulerPaint.setColor(Color.parseColor("#4C000000"));
        rulerPaint.setStyle(Paint.Style.STROKE);
        rulerPaint.setStrokeWidth(1f);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#4C000000"));
        textPaint.setTextSize(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCanvasHeightMm() {
        return canvasHeightMm;
    }

    private static final int MAX_CANVAS_HEIGHT_MM = 200;

    public void setCanvasHeightMm(int heightMm) {
        // The value is clamped before the comparison, so 250 becomes 200 and 30 becomes 60, and a
        // request that clamps to the current length changes nothing.
        int mHeight = Math.max(60, Math.min(heightMm, MAX_CANVAS_HEIGHT_MM));
        // The editor calls this on every layout pass: an unchanged length must not ask for another
        // pass, or layout never settles.
        if (mHeight == this.canvasHeightMm) {
            return;
        }
        this.canvasHeightMm = mHeight;
        // A layout pass is needed because onMeasure derives the height from this length;
        // invalidate alone would keep the old height.
        requestLayout();
        invalidate();
    }

    public void setCanvasScale(float scale) {
        // Returns early on an unchanged zoom, as setCanvasHeightMm does for an unchanged length,
        // so repeated calls do not start a layout pass.
        if (scale == this.scale) {
            return;
        }
        this.scale = scale;
        requestLayout();
        invalidate();
    }

    /**
     * Unlike setCanvasScale, this requests layout and redraw even when the value is unchanged.
     */
    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Fill background
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        drawScale(canvas, width, height);
    }

    /**
     * The same 203 dpi from which PIXELS_PER_MM is derived (203 / 25.4).
     */
    public int getDpi() {
        return 203;
    }

    private void drawScale(Canvas canvas, int width, int height) {
        // The bound is inclusive, so 60 mm of paper draws 61 ticks, numbered 0 to 60.
        for (int yMm = 0; yMm <= canvasHeightMm; yMm++) {
            // At scale 1 the 10 mm tick sits 10 × 7.992126 ≈ 79.9 px below the top.
            float y = topPadding + yMm * PIXELS_PER_MM * scale;

            // Every tenth millimetre gets a full-width line and a label, every fifth a line from
            // the right edge to 60% of the width, and the rest a line from the right edge to 40%.
            if (yMm % 10 == 0) {
                canvas.drawLine(width, y, 0f, y, rulerPaint);
                // Number
                String mmTxt = String.valueOf(yMm);
                // save and restore confine the rotation to this label, so later ticks are drawn
                // unrotated.
                canvas.save();
                float centerX = width * 0.25f;
                // Rotating −90° about the point at a quarter of the width on the tick's line makes
                // the label read bottom to top in the left part of the strip.
                canvas.rotate(-90f, centerX, y);
                // Keep text centered vertically relative to the line
                float textWidth = textPaint.measureText(mmTxt);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // ascent is negative: with ascent −10 and descent 3 the sum is −7, so the baseline
                // goes to y + 3.5 and the glyphs span y − 6.5 to y + 6.5 in the rotated frame.
                float textHeight = fm.descent + fm.ascent;
                canvas.drawText(mmTxt, centerX - textWidth / 2, y - textHeight / 2, textPaint);
                canvas.restore();
            } else if (yMm % 5 == 0) {
                canvas.drawLine(width, y, width * 0.6f, y, rulerPaint);
            } else {
                canvas.drawLine(width, y, width * 0.4f, y, rulerPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored. With 60 mm, scale 1 and density 2 the height is 479.5 +
        // 0 + 0 + 20 = 499.5, truncated to 499 px, which leaves 10 dp below the last tick.
        int totalHeight = (int) (canvasHeightMm * PIXELS_PER_MM * scale + topPadding + bottomPadding +  10 * getResources().getDisplayMetrics().density);
        setMeasuredDimension((int) ruleWidth, totalHeight);

    }

}
