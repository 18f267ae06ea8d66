/*
 * Extends GPUImageView to preview how a filtered image will be cut into strips. setDivider stores
 * the strip count and redraws, and dispatchDraw draws the dashed lines over the rendered image.
 * getCutBitmap and renderBitmap hand out filtered results. setImage keeps the last source bitmap,
 * which getCutBitmap returns when the capture gives nothing.
 */
package com.welmelio.peripage.mvp.ui.weight.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * GPUImageView that shows where the image will be cut into strips for printing: with a divider of
 * n it draws n - 1 dashed vertical lines over the filtered image.
 */
public class GPUImageCutView extends GPUImageView {

    /**
     * Dashes of 10 px with gaps of 6 px, 2 px wide, in red.
     */
    private final Paint cutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 切割份数, 1 draws no line
    private int divider = 1;
    private Bitmap image;

    public GPUImageCutView(Context context) {
        this(context, null);
    }

    public GPUImageCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cutPaint.setColor(Color.RED);
        cutPaint.setStyle(Paint.Style.STROKE);
        cutPaint.setStrokeWidth(2f);
        cutPaint.setPathEffect(new DashPathEffect(new float[]{10f, 6f}, 0f));
        setWillNotDraw(false);
    }

    @Override
    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
        // Kept before the image goes to the filter, so the fallback is always the latest source.
        super.setImage(bitmap);
    }

    public void setDivider(int divider) {
        // Values below 1 become 1, so dispatchDraw never divides by zero or a negative count.
        this.divider = Math.max(1, divider);
        invalidate();
    }

    public int getDivider() {
        return divider;
    }

    /**
     * The filtered image as shown. When the GL capture is interrupted or fails, the bitmap last
     * given to setImage is returned.
     */
    public Bitmap getCutBitmap() {
        try {
            // capture() reads back the frame being shown and throws InterruptedException if its
            // wait is interrupted.
            Bitmap captured = capture();
            if (captured != null) {
                return captured;
            }
        } catch (InterruptedException | RuntimeException e) {
            // Only logged; the caller then gets the unfiltered source from setImage.
            e.printStackTrace();
        }
        return image;
    }

    /**
     * The given bitmap with the view's current filter applied off screen; recycle drops the source.
     */
    public Bitmap renderBitmap(Bitmap bitmap, boolean recycle) {
        // Filters the given bitmap in a separate pass, leaving what the view shows unchanged.
        return getGPUImage().getBitmapWithFilterApplied(bitmap, recycle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after the children, so they sit above the image.
        super.dispatchDraw(canvas);
        // With width 900 and divider 3, the lines fall at x 300 and 600; the edges get none.
        float step = (float) getWidth() / divider;
        for (int i = 1; i < divider; i++) {
            canvas.drawLine(step * i, 0, step * i, getHeight(), cutPaint);
        }
    }
}
