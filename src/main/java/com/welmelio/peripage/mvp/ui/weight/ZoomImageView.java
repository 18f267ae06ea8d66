/*
 * Shows its drawable through a matrix made of two parts. baseMatrix fits the whole image centred
 * in the view, and zoomMatrix holds the user's pinch and drag in view coordinates. applyMatrix
 * combines them and corrects zoomMatrix so the image cannot drift off the view. resetZoom rebuilds
 * the fit and clears the gesture whenever the drawable or the view size changes. Touch events feed
 * a ScaleGestureDetector for pinch and a one-finger path for dragging.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image and lets the user zoom it with two fingers (1x to 5x) and
 * drag it with one; the image never leaves the view while it is larger than the view.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 5f;

    /**
     * Fit-centre transform from the drawable's intrinsic size to the view size; it stays the
     * identity when either size is unknown.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Pinch and drag applied after the base fit, so their pivots and offsets are in view pixels.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    /**
     * The total scale held in zoomMatrix, tracked separately so the pinch can be clamped without
     * decomposing the matrix.
     */
    private float zoom = 1f;
    private float lastX;
    private float lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the new total, then rescales the step to match. Example: zoom 4.5 and
                // factor 1.2 would give 5.4, so newZoom is 5 and the factor applied becomes 5 /
                // 4.5, about 1.11.
                float newZoom = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
                factor = newZoom / zoom;
                zoom = newZoom;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    /**
     * Back to the whole image fitted and centred in the view.
     */
    public void resetZoom() {
        if (baseMatrix == null) {
            // Called by the ImageView constructor, before this view's fields exist.
            return;
        }
        Drawable drawable = getDrawable();
        zoom = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Keeps a parent such as a pager from taking the gesture, so drags pan the image
                // instead.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch, but last is still updated below, so the image
                // does not jump when the pinch ends.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen continues the drag from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            default:
                break;
        }
        return true;
    }

    // Keeps the zoomed image covering the view (or centred where it is smaller) and shows it.
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // A first pass maps the image bounds through the current matrices to measure the
            // overshoot. The correction is added to zoomMatrix, and the combined matrix is rebuilt
            // with it.
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(imageRect);
            zoomMatrix.postTranslate(fix(imageRect.left, imageRect.right, getWidth()),
                    fix(imageRect.top, imageRect.bottom, getHeight()));
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
        } else {
            drawMatrix.reset();
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift for one axis. An image no wider than the view is centred: size 300, view
     * 500, start 50 gives 100 - 50 = 50. A larger image is pulled back to the edge: start 20 gives
     * -20, or end 450 in a 500 view gives +50.
     */
    private static float fix(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
