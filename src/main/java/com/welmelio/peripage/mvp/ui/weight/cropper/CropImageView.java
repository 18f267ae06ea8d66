/*
 * Displays a bitmap scaled to fit and centred through an image matrix, with an overlay that draws
 * and drags a crop window kept in view coordinates. layoutImage is the one place that computes
 * where the image sits (imageRect) and resets the window (cropRect) to cover it; it runs on every
 * new image, rotation and size change. Saving maps cropRect back to bitmap pixels, writes on a new
 * thread, and calls the listener back through the main-thread handler.
 */
package com.welmelio.peripage.mvp.ui.weight.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.OutputStream;

/**
 * Shows an image fitted into the view with a crop window over it. The window's corners, edges
 * and centre can be dragged; the image can be rotated in steps. Saving writes the part of the
 * image under the window to a Uri on a background thread and reports it to the
 * OnCropCompleteListener on the main thread (with a null uri when nothing could be saved).
 */
public class CropImageView extends FrameLayout {

    public enum CropShape {
        RECTANGLE, OVAL
    }

    public interface OnCropCompleteListener {
        void onCropComplete(CropImageTypes.CropResult result);
    }

    public interface OnCropChangeListener {
        // The user moved the crop window or the image was rotated.
        void onCropChanged();
    }

    public interface OnImageTouchListener {
        void onImageTouchDown();

        void onImageTouchUp();
    }

    private final ImageView imageView;
    private final CropOverlay overlay;
    private final ProgressBar progressBar;
    private final CropWindowHelper windowHelper = new CropWindowHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Where the fitted image is drawn, in view pixels; it is empty while there is no image or no
     * size.
     */
    private final RectF imageRect = new RectF();
    /**
     * The crop window in view pixels; layoutImage resets it to imageRect, and drags keep it inside
     * imageRect.
     */
    private final RectF cropRect = new RectF();
    /**
     * The bitmap as given, which resetImage goes back to; bitmap below is the one on screen,
     * replaced on each rotation and read when cropping.
     */
    private Bitmap srcBitmap;
    private Bitmap bitmap;
    private boolean showProgressBar;
    private OnCropCompleteListener onCropCompleteListener;
    private OnCropChangeListener onCropChangeListener;
    private OnImageTouchListener onImageTouchListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The limits are handed to the helper once, scaled for this screen's density.
        windowHelper.applyOptions(new CropImageOptions(getResources().getDisplayMetrics().density));
        imageView = new ImageView(context);
        // MATRIX scaling leaves placement to the matrix that layoutImage sets, so imageRect and
        // the drawn pixels agree.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the image, so it draws on top and receives touches first across the whole
        // view.
        overlay = new CropOverlay(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnCropImageCompleteListener(OnCropCompleteListener listener) {
        onCropCompleteListener = listener;
    }

    public void setOnCropChangeListener(OnCropChangeListener listener) {
        onCropChangeListener = listener;
    }

    public void setOnImageTouchListener(OnImageTouchListener listener) {
        onImageTouchListener = listener;
    }

    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
    }

    /**
     * Shows a new image, unrotated, with the crop window over all of it.
     */
    public void setImageBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        layoutImage();
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public void clearImage() {
        srcBitmap = null;
        bitmap = null;
        imageView.setImageBitmap(null);
        layoutImage();
    }

    /**
     * Back to the image as it was given, with the crop window over all of it.
     */
    public void resetImage() {
        // If no image was ever set, srcBitmap is null and this clears the view.
        setImageBitmap(srcBitmap);
    }

    public void rotateImage() {
        rotateImage(90);
    }

    /**
     * Turns the image clockwise by the given degrees (negative turns it anticlockwise); the crop
     * window is reset to the whole turned image.
     */
    public void rotateImage(int degrees) {
        // With no image there is nothing to rotate, and no change is reported.
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotates the current bitmap, not the original, so turns add up: two calls of
        // rotateImage() give 180 degrees, and a 90-degree turn of 400x300 yields 300x400.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
        // Relayout refits the turned image and puts the crop window back over all of it.
        layoutImage();
        if (onCropChangeListener != null) {
            onCropChangeListener.onCropChanged();
        }
    }

    public void startCrop(Uri uri) {
        saveCroppedImageAsync(uri);
    }

    public void saveCroppedImageAsync(Uri uri) {
        // Chooses the format from the uri's extension and uses quality 90; the work runs in the
        // background.
        saveCroppedImage(uri, formatFor(uri), 90);
    }

    public void saveCroppedImage(Uri uri) {
        // Goes through the same background save as saveCroppedImageAsync; the result arrives only
        // through the listener.
        saveCroppedImage(uri, formatFor(uri), 90);
    }

    public void saveCroppedImage(Uri uri, Bitmap.CompressFormat format, int quality) {
        // Zero for both sizes turns off downscaling, because the check requires both to be
        // positive.
        saveCroppedImageWithSize(uri, format, quality, 0, 0);
    }

    /**
     * Like saveCroppedImage, but a crop larger than reqWidth x reqHeight is scaled down to fit in
     * it, keeping its proportions.
     */
    public void saveCroppedImageWithSize(final Uri uri, final Bitmap.CompressFormat format, final int quality,
                                         final int reqWidth, final int reqHeight) {
        // The crop is cut on the calling thread before the worker starts, so the saved area is the
        // window as it was at the time of the call.
        final Bitmap cropped = getCroppedBitmap();
        if (showProgressBar) {
            progressBar.setVisibility(VISIBLE);
        }
        new Thread(() -> {
            // This result is reported when there is no crop, no uri, or the write throws.
            CropImageTypes.CropResult result = new CropImageTypes.CropResult(null, 0);
            if (cropped != null && uri != null) {
                Bitmap out = cropped;
                if (reqWidth > 0 && reqHeight > 0 && (cropped.getWidth() > reqWidth || cropped.getHeight() > reqHeight)) {
                    // Fits the crop inside the box and keeps its proportions: a 1000x500 crop with
                    // a 400x400 limit gives min(0.4, 0.8) = 0.4 and a 400x200 output, and each
                    // side stays at least 1 pixel.
                    float scale = Math.min((float) reqWidth / cropped.getWidth(), (float) reqHeight / cropped.getHeight());
                    out = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                            Math.max(1, Math.round(cropped.getHeight() * scale)), true);
                }
                try (OutputStream stream = getContext().getContentResolver().openOutputStream(uri)) {
                    out.compress(format, quality, stream);
                    result = new CropImageTypes.CropResult(uri, out.getWidth());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final CropImageTypes.CropResult done = result;
            // Returns to the main thread for the view and the listener; the progress bar is hidden
            // even if it was never shown.
            mainHandler.post(() -> {
                progressBar.setVisibility(GONE);
                if (onCropCompleteListener != null) {
                    onCropCompleteListener.onCropComplete(done);
                }
            });
        }).start();
    }

    /**
     * The part of the shown image under the crop window, or null without an image.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageRect.isEmpty()) {
            return null;
        }
        // Bitmap pixels per view pixel. One factor serves both axes because layoutImage scales
        // uniformly: a 2000-wide bitmap in a 500-wide imageRect gives 4, so a window starting 50
        // view pixels in starts at bitmap x 200.
        float scale = bitmap.getWidth() / imageRect.width();
        // Clamping keeps the origin inside the bitmap and each far edge at least one pixel beyond
        // it, so createBitmap always gets a width and height of at least 1.
        int left = clamp(Math.round((cropRect.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((cropRect.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round((cropRect.right - imageRect.left) * scale), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round((cropRect.bottom - imageRect.top) * scale), top + 1, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size refits the image and resets the crop window, discarding any dragging.
        layoutImage();
    }

    // Fits the image into the view, centred, and puts the crop window over all of it.
    private void layoutImage() {
        // Before the first layout or without an image, both rectangles are emptied, so the overlay
        // draws nothing and cropping returns null.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            cropRect.setEmpty();
        } else {
            // Uses the largest uniform scale that fits: a 2000x1000 bitmap in a 1000x800 view
            // scales by min(0.5, 0.8) = 0.5 to 1000x500, placed at (0, 150, 1000, 650).
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float width = bitmap.getWidth() * scale;
            float height = bitmap.getHeight() * scale;
            imageRect.set((getWidth() - width) / 2f, (getHeight() - height) / 2f,
                    (getWidth() + width) / 2f, (getHeight() + height) / 2f);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postTranslate(imageRect.left, imageRect.top);
            imageView.setImageMatrix(matrix);
            cropRect.set(imageRect);
            // Passes the drawn size, plus the inverse scale (image pixels per view pixel) for both
            // axes.
            windowHelper.setBoundsAndScale(width, height, 1f / scale, 1f / scale);
        }
        // Runs in both branches, so the helper also sees an empty window after the image is
        // cleared.
        windowHelper.setCropRect(cropRect);
        overlay.invalidate();
    }

    private static Bitmap.CompressFormat formatFor(Uri uri) {
        String path = uri == null ? null : uri.getPath();
        // A path ending in .png, in any letter case, gives PNG; everything else, including a null
        // uri or path, gives JPEG.
        return path != null && path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Dims the image outside the crop window, outlines the window and moves it by touch.
     */
    private class CropOverlay extends View {
        private final Paint dimPaint = new Paint();
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float touchRadius;
        private final float cornerLength;
        /**
         * Set on touch down when the gesture grabs the window and cleared on up or cancel; while
         * it is null, moves are ignored.
         */
        private CropWindowMoveHandler moveHandler;

        CropOverlay(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            dimPaint.setColor(Color.parseColor("#99000000"));
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(density);
            cornerPaint.setColor(Color.WHITE);
            cornerPaint.setStyle(Paint.Style.STROKE);
            cornerPaint.setStrokeWidth(3 * density);
            // Touch tolerance around the window, given to the helper when a drag starts: 24 dp,
            // e.g. 72 px at density 3.
            touchRadius = 24 * density;
            cornerLength = 16 * density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (cropRect.isEmpty()) {
                return;
            }
            // Four strips dim the image around the window: full-width bands above and below it,
            // and side pieces only as tall as the window, so no area is darkened twice.
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
            canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
            canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
            canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
            canvas.drawRect(cropRect, borderPaint);
            float l = cropRect.left;
            float t = cropRect.top;
            float r = cropRect.right;
            float b = cropRect.bottom;
            // Corner marks are at most half the shorter side, so opposite marks never cross; a
            // window 20 pixels high with 48-pixel marks gets 10.
            float c = Math.min(cornerLength, Math.min(cropRect.width(), cropRect.height()) / 2f);
            canvas.drawLine(l, t, l + c, t, cornerPaint);
            canvas.drawLine(l, t, l, t + c, cornerPaint);
            canvas.drawLine(r, t, r - c, t, cornerPaint);
            canvas.drawLine(r, t, r, t + c, cornerPaint);
            canvas.drawLine(l, b, l + c, b, cornerPaint);
            canvas.drawLine(l, b, l, b - c, cornerPaint);
            canvas.drawLine(r, b, r - c, b, cornerPaint);
            canvas.drawLine(r, b, r, b - c, cornerPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (onImageTouchListener != null) {
                        onImageTouchListener.onImageTouchDown();
                    }
                    // With no window there is no handler, and the gesture only notifies the touch
                    // listener.
                    moveHandler = cropRect.isEmpty() ? null
                            : windowHelper.createMoveHandler(event.getX(), event.getY(), touchRadius, CropShape.RECTANGLE);
                    if (moveHandler != null) {
                        // Keeps a scrolling parent from taking over the drag once the window has
                        // been grabbed.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Consuming the down event is what delivers the following moves and the up
                    // event to this view.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (moveHandler != null) {
                        moveHandler.move(cropRect, event.getX(), event.getY(), imageRect);
                        // The helper gets the moved window after every step, so it stays in step
                        // with cropRect.
                        windowHelper.setCropRect(cropRect);
                        invalidate();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (onImageTouchListener != null) {
                        onImageTouchListener.onImageTouchUp();
                    }
                    // A change is reported for any gesture that grabbed the window, even one that
                    // did not move it.
                    if (moveHandler != null && onCropChangeListener != null) {
                        onCropChangeListener.onCropChanged();
                    }
                    moveHandler = null;
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
