/*
 * Draws a bitmap through imageMatrix, which maps bitmap pixels to view coordinates. fitImage
 * builds the frame and resets the matrix so the image just covers the frame at minScale. Panning
 * and pinching then post-modify the matrix, and keepFrameCovered pulls the image back over the
 * frame after each step. getCroppedBitmap inverts the matrix to map the frame back into bitmap
 * pixels. fitImage runs on every change of size, ratio, image or rotation, so any zoom and pan are
 * lost then.
 */
package com.welmelio.peripage.mvp.ui.weight.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * The crop area of the crop screen: a fixed crop frame in the middle (with the target aspect
 * ratio, optionally round) over an image that the user moves with one finger and zooms with two.
 * The image always covers the frame; getCroppedBitmap returns the part inside it.
 */
public class UCropView extends FrameLayout {
    /**
     * Holds only uniform scale and translation, because rotation is applied to the bitmap itself,
     * so the matrix always stays invertible.
     */
    private final Matrix imageMatrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * The bitmap as given, kept so reset can undo rotations; bitmap is the possibly rotated copy
     * that is drawn and cropped.
     */
    private Bitmap source;
    private Bitmap bitmap;
    private float aspectRatio;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private float maxScaleMultiplier = 10f;
    /**
     * The scale at which the image just covers the frame; pinch limits are measured from it.
     */
    private float minScale = 1f;
    private float lastX;
    private float lastY;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // This paint fills the area outside the frame.
        dimPaint.setColor(Color.parseColor("#8C000000"));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so the new scale stays between minScale and minScale times
                // maxScaleMultiplier. For example, with minScale 0.5, a multiplier of 10, a
                // current scale of 4.8 and a gesture factor of 1.2, the upper bound is 5 / 4.8,
                // about 1.042, so the scale ends at 5.
                float current = currentScale();
                float factor = Math.max(minScale / current,
                        Math.min(minScale * maxScaleMultiplier / current, detector.getScaleFactor()));
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Scaling about a focus point near an edge can pull the image off the frame, hence
                // the recheck.
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        this.bitmap = bitmap;
        fitImage();
    }

    /**
     * Width / height of the crop frame; 0 or less uses the image's own proportions.
     */
    public void setTargetAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        fitImage();
    }

    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    public void setMaxScaleMultiplier(float multiplier) {
        // No redraw is needed; the new limit applies from the next pinch.
        maxScaleMultiplier = Math.max(1f, multiplier);
    }

    /**
     * Turns the image by degrees and fits it to the frame again.
     */
    public void rotate(float degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Each rotation makes a new bitmap from the current one, so turns add up and width and
        // height swap for 90 degrees; crop coordinates then refer to the rotated pixels.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Refitting discards any zoom and pan.
        fitImage();
    }

    /**
     * Back to the image as it was given, unzoomed and centred.
     */
    public void reset() {
        bitmap = source;
        fitImage();
    }

    /**
     * The part of the image inside the crop frame, at the image's resolution; null without an
     * image.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF crop = new RectF(frame);
        // This maps the frame from view coordinates to bitmap pixels. For example, with minScale
        // 0.5 and translation (100, 200), a frame left edge at 100 maps to x 0, and a frame 400
        // wide covers 800 pixels.
        inverse.mapRect(crop);
        // Rounding can step one pixel outside the bitmap at an edge, so each side is clamped to
        // the bitmap bounds.
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        int right = Math.min(bitmap.getWidth(), Math.round(crop.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(crop.bottom));
        // Nothing is left after clamping, so null is returned rather than letting createBitmap
        // throw.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size refits the frame and image, dropping the user's zoom and pan.
        fitImage();
    }

    // Places the frame in the middle of the view and scales the image to just cover it.
    private void fitImage() {
        imageMatrix.reset();
        // With no image or no size, the frame is emptied, which makes getCroppedBitmap return
        // null.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            frame.setEmpty();
            invalidate();
            return;
        }
        float ratio = aspectRatio > 0 ? aspectRatio : (float) bitmap.getWidth() / bitmap.getHeight();
        float margin = 16 * getResources().getDisplayMetrics().density;
        float maxWidth = getWidth() - 2 * margin;
        float maxHeight = getHeight() - 2 * margin;
        // This is the largest frame with the given ratio inside the margins. For example, in a
        // 1080 by 1600 view at density 3 the margin is 48, and a ratio of 1 gives min(984, 1504),
        // so the frame is 984 square.
        float width = Math.min(maxWidth, maxHeight * ratio);
        float height = width / ratio;
        frame.set((getWidth() - width) / 2f, (getHeight() - height) / 2f, (getWidth() + width) / 2f,
                (getHeight() + height) / 2f);
        // Taking the larger ratio makes the image cover the frame in both directions. For example,
        // a 2000 by 1000 bitmap in a 984 square frame gives max(0.492, 0.984) = 0.984, so the
        // image is about 1968 wide and overhangs the frame sideways.
        minScale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
        imageMatrix.postScale(minScale, minScale);
        // This centres the scaled image on the frame, so any overhang is split evenly on both
        // sides.
        imageMatrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2f,
                frame.centerY() - bitmap.getHeight() * minScale / 2f);
        invalidate();
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // The hypotenuse of scale X and skew Y gives the scale even for a rotated matrix; here
        // skew is 0, so it equals scale X.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    // Moves the image back so that it covers the whole frame.
    private void keepFrameCovered() {
        // Called only from the pinch and move paths, which onTouchEvent reaches only when bitmap
        // is non-null.
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        // Only one side per axis needs a correction, because the scale never drops below minScale
        // and so the image is never smaller than the frame. For example, an image left edge at 110
        // with the frame at 100 gives dx = -10.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and not during a pinch; the last position still
                // updates, so the image does not jump when a pinch ends.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the other of the first two pointers becomes the reference,
                // so the next move gives no jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            default:
                break;
        }
        // Consumes every event while an image is shown, so the later move events arrive.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, null);
        Path outside = new Path();
        // With EVEN_ODD the frame shape becomes a hole in the full-view rectangle, so only the
        // outside is dimmed; the drawn border stays rectangular even when the hole is round.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circleDimmedLayer) {
            outside.addOval(frame, Path.Direction.CW);
        } else {
            outside.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(outside, dimPaint);
        if (showCropFrame) {
            canvas.drawRect(frame, linePaint);
        }
        if (showCropGrid) {
            // i takes the values 1 and 2, which draws two vertical and two horizontal lines at the
            // thirds of the frame.
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3f;
                float y = frame.top + frame.height() * i / 3f;
                canvas.drawLine(x, frame.top, x, frame.bottom, linePaint);
                canvas.drawLine(frame.left, y, frame.right, y, linePaint);
            }
        }
    }
}
