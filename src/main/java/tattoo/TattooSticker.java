/*
 * A placed image sticker on a TattooCanvasView. A Matrix maps the bitmap's local rectangle (0, 0,
 * width, height) onto the canvas, and center, scale and rotation fields are kept alongside it.
 * One-finger input goes through onTouchDown, onTouchMove and clearTouchState, which move the
 * sticker or resize it by dragging the corner zoom icon. Two-finger input goes through
 * beginGesture, updateGesture and endGesture, which scale by pinch distance. Hit tests map points
 * back through the inverse matrix, and drawing applies an extra uniform zoom on top of the matrix.
 * Locking blocks gestures, icon hits and icon drawing.
 */
package tattoo;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;

public class TattooSticker {

    private Bitmap bitmap;
    private float width, height;
    private float rotation;
    private float centerX, centerY;
    private float scale = 1;
    private boolean locked = false;
    private String label;
    /**
     * Scratch buffer that updateBounds fills with the current matrix values.
     */
    private float[] matrixValues = new float[9];

    /**
     * Local-to-canvas transform. Moves and resizes are folded into it, and centerX/centerY are
     * derived from it again by updateCenter.
     */
    private Matrix matrix;
    private boolean selected = false;

    /**
     * Holds the unscaled local rectangle, which containsPoint tests against inverse-mapped points.
     */
    private RectF bounds;

    private Bitmap removeIcon;
    private Bitmap zoomIcon;
    private float iconSize;
    private float gap;
    private float lastTouchX, lastTouchY;
    private boolean moving = false, scaling = false, rotating = false;


    /**
     * Shared by both resize paths: it is the finger spacing during a pinch, and the distance from
     * the finger to the center during a zoom-icon drag.
     */
    private float lastDistance;
    private float lastAngle;
    private float[] pointerX = new float[2];
    private float[] pointerY = new float[2];
    /**
     * Extra touch slop around each icon, 16 dp in pixels. It is divided by the canvas scale when
     * tested.
     */
    private float touchMargin;

    /**
     * True between beginGesture and endGesture. updateGesture ignores input otherwise.
     */
    private boolean active = false;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Paint borderPaint;
    private Paint highlightPaint;

    private TattooCanvasView canvasView;

    /**
     * Resets bounds to the local size and snapshots the matrix. It is called after changes to
     * size, matrix or center.
     */
    private void updateBounds() {
        bounds.set(0, 0, width, height);
        matrix.getValues(matrixValues);
    }

    /**
     * Angle in degrees, from -180 to 180, of the vector from the center to (x, y). A point
     * directly right of the center gives 0, and one directly below gives 90, since screen y grows
     * downward.
     */
    private float angleFromCenter(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    private float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    private float distanceToCenter(float x, float y) {
        return distance(x, y, centerX, centerY);
    }

    private float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Smallest allowed total scale: the one that makes the bitmap's larger side 10 mm at the
     * canvas dpi (10 * dpi / 25.4 px). At 300 dpi the target is about 118.1 px, so a 1000 x 500
     * bitmap gives min(0.118, 0.236) = 0.118. Without a usable bitmap it returns 0.1.
     */
    private float minScale() {
        float dpi = canvasView.getDpi();
        float targetWidth = 10 * dpi / 25.4f;
        float targetHeight = 10 * dpi / 25.4f;
        if (bitmap != null && !bitmap.isRecycled()) {
            float scaleW = targetWidth / (float) bitmap.getWidth();
            float scaleH = targetHeight / (float) bitmap.getHeight();
            return Math.min(scaleW, scaleH);
        }
        return 0.1f;
    }

    /**
     * The upper bound is Float.MAX_VALUE, so in practice only minScale limits scaling.
     */
    private float maxScale() {
        return Float.MAX_VALUE;
    }

    /**
     * The bitmap's size is read right away; a null bitmap gives a size of zero.
     */
    public TattooSticker(Bitmap bitmap, float centerX, float centerY, TattooCanvasView activity) {
        this.bitmap = bitmap;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = bitmap != null ? (float) bitmap.getWidth() : 0f;
        this.height = bitmap != null ? (float) bitmap.getHeight() : 0f;
        this.canvasView = activity;
        matrix = new Matrix();

        // Puts the bitmap's middle on the given center. For example, a 200 x 100 bitmap at (500,
        // 300) gets its top-left corner at (400, 250).
        matrix.postTranslate(this.centerX - this.width / 2f, this.centerY - this.height / 2f);

        this.bounds = new RectF();
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.parseColor("#FC3F2A"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(2f);

        // The view's context supplies icons and density, so activity must be non-null here. Sizes
        // are converted from dp to pixels.
        Resources res = activity.getContext().getResources();
        removeIcon = BitmapFactory.decodeResource(res, R.mipmap.ic_sticker_remove_nor);
        zoomIcon = BitmapFactory.decodeResource(res, R.mipmap.ic_sticker_zoom_nor);
        float density = res.getDisplayMetrics().density;
        iconSize = 24 * density;
        gap = 4 * density;
        touchMargin = 16 * density;

        updateBounds();
    }

    /**
     * Starts a two-finger pinch. It stores both pointers and their distance and angle as the
     * baseline for updateGesture. Clearing moving stops onTouchMove from translating. While locked
     * it returns early and active stays as it was.
     */
    public void beginGesture(float p0x, float p0y, float p1x, float p1y) {
        if (locked) {
            return;
        }
        active = true;
        moving = false;

        pointerX[0] = p0x;
        pointerY[0] = p0y;
        pointerX[1] = p1x;
        pointerY[1] = p1y;

        lastDistance = distance(p0x, p0y, p1x, p1y);
        lastAngle = angleBetween(p0x, p0y, p1x, p1y);
    }

    public void updateGesture(float p0x, float p0y, float p1x, float p1y) {
        if (!active) {
            return;
        }
        if (locked) {
            return;
        }

        float newDistance = distance(p0x, p0y, p1x, p1y);
        float newAngle = angleBetween(p0x, p0y, p1x, p1y);

        // Refreshes the center first so that postScale pivots on the current mapped center.
        updateCenter();

        // lastDistance is 0 after endGesture or when both fingers began on one point, and skipping
        // then avoids a division by zero. For example, fingers going from 100 px to 150 px apart
        // at scale 1 give deltaScale 1.5 and scale 1.5, provided that is at least minScale.
        if (lastDistance > 0) {
            float deltaScale = newDistance / lastDistance;
            float tempScale = scale * deltaScale;
            float minScale = minScale();
            float maxScale = maxScale();
            // A step that would leave the range is dropped whole rather than clamped. The baseline
            // still advances below, so the next step is measured from the new spacing.
            if (tempScale >= minScale && tempScale <= maxScale) {
                scale = tempScale;
                matrix.postScale(deltaScale, deltaScale, centerX, centerY);
            }
        }
        // 更新新的中心
        updateCenter();

        pointerX[0] = p0x;
        pointerY[0] = p0y;
        pointerX[1] = p1x;
        pointerY[1] = p1y;

        lastDistance = newDistance;
        lastAngle = newAngle;

        updateBounds();
    }

    /**
     * Clears the pinch baseline. updateGesture ignores input until the next beginGesture.
     */
    public void endGesture() {
        active = false;
        lastDistance = 0;
    }

    /**
     * Translates by the gap between the target and the current mapped center, so scale and
     * rotation are kept. For example, moving the center from (400, 300) to (450, 280) posts a
     * translate of (50, -20).
     */
    public void moveCenterTo(float targetCenterX, float targetCenterY) {
        float deltaX = targetCenterX - centerX;
        float deltaY = targetCenterY - centerY;
        matrix.postTranslate(deltaX, deltaY);
        updateCenter();
    }

    /**
     * The touch is recorded first so that onTouchMove measures from here. A hit on the remove icon
     * removes the sticker through the view at once. A hit on the zoom icon starts a corner resize
     * with the finger's distance to the center as the baseline, and any other touch starts a move.
     */
    public void onTouchDown(float x, float y) {
        lastTouchX = x;
        lastTouchY = y;
        if (hitRemoveIcon(x, y)) {
            if (canvasView != null) {
                canvasView.removeSticker(this);
            }
            return;
        }

        // A locked sticker records the touch but starts neither a move nor a resize.
        if(locked){
            return;
        }
        if (hitZoomIcon(x, y)) {
            scaling = true;
            lastDistance = distanceToCenter(x, y);
        } else {
            moving = true;
        }
    }

    /**
     * Each call applies only the change since the previous call and then stores the new position,
     * so a drag builds up step by step.
     */
    public void onTouchMove(float x, float y) {

        if (locked) {
            // The position is still tracked, so a later delta is measured from where the finger is
            // now.
            lastTouchX = x;
            lastTouchY = y;
            return;
        }

        float deltaX = x - lastTouchX;
        float deltaY = y - lastTouchY;
        if (moving) {
            matrix.postTranslate(deltaX, deltaY);
            updateCenter();
        } else if (scaling) {
            // The factor is the new distance over the old distance from the finger to the center.
            // Dragging from 100 px to 120 px away gives 1.2.
            float newDistance = distanceToCenter(x, y);
            float scaleFactor = newDistance / lastDistance;
            float tempScale = scale * scaleFactor;
            float minScale = minScale();
            float maxScale = maxScale();
            if (tempScale >= minScale && tempScale <= maxScale) {
                scale = tempScale;
                matrix.postScale(scaleFactor, scaleFactor, centerX, centerY);
                updateCenter();
            }
            // The baseline advances even when the step is rejected, as in the pinch path.
            lastDistance = newDistance;
        } else if (rotating) {
            float newAngle = angleFromCenter(x, y);
            float deltaAngle = newAngle - lastAngle;
            rotation += deltaAngle;
            matrix.postRotate(deltaAngle, centerX, centerY);
            updateCenter();
            lastAngle = newAngle;
        }

        lastTouchX = x;
        lastTouchY = y;

        updateBounds();
    }

    /**
     * Ends any one-finger move or resize started by onTouchDown.
     */
    public void clearTouchState() {
        moving = false;
        scaling = false;
        rotating = false;
    }

    public void onSizeChanged(float w, float h) {
        updateBounds();
    }

    /**
     * When the sticker is selected, the icon areas count as inside even beyond the image.
     * Otherwise the point is mapped into local coordinates by the inverse matrix, which handles
     * rotation and scale exactly. A matrix that can't be inverted, such as one with zero scale,
     * gives false.
     */
    public boolean containsPoint(float px, float py) {
        if (selected) {
            if (hitRemoveIcon(px, py) || hitZoomIcon(px, py)) {
                return true;
            }
        }
        Matrix inverse = new Matrix();
        if (matrix.invert(inverse)) {
            float[] pts = new float[]{px, py};
            inverse.mapPoints(pts);
            return bounds.contains(pts[0], pts[1]);
        }
        return false;
    }

    /**
     * Frees the pixel memory and drops the reference. After this, drawBitmap draws nothing and
     * minScale returns 0.1.
     */
    public void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    /**
     * shadowZoom is applied after the matrix, about the canvas origin, so every position and size
     * is multiplied by it. A sticker centered at (200, 100) with zoom 0.5 is drawn centered at
     * (100, 50). The copy leaves the stored matrix untouched.
     */
    public void drawBitmap(Canvas canvas, float shadowZoom) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.save();

            Matrix tempMat = new Matrix(matrix);
            tempMat.postScale(shadowZoom, shadowZoom);

            canvas.drawBitmap(bitmap, tempMat, bitmapPaint);
            canvas.restore();
        }
    }

    /**
     * The four local corners are mapped through the matrix and then zoomed, so the outline follows
     * rotation. The icons sit on the mapped top-left corner (remove) and bottom-right corner
     * (zoom).
     */
    public void drawOutline(Canvas canvas, float shadowZoom) {
        if (!selected) {
            return;
        }

        canvas.save();
        // 1. 四个角的本地坐标
        float[] srcPts = new float[]{
                0, 0,              // topLeft
                width, 0,               // topRight
                width, height,  // bottomRight
                0, height   // bottomLeft

        };
        float[] dstPts = new float[8];
        matrix.mapPoints(dstPts, srcPts);

        for (int i = 0; i < dstPts.length; i++) {
            dstPts[i] *= shadowZoom;
        }

        Path insetPath = new Path();
        insetPath.moveTo(dstPts[0], dstPts[1]);
        insetPath.lineTo(dstPts[2], dstPts[3]);
        insetPath.lineTo(dstPts[4], dstPts[5]);
        insetPath.lineTo(dstPts[6], dstPts[7]);
        insetPath.close();
        canvas.drawPath(insetPath, borderPaint);

        drawIcons(canvas,dstPts[0], dstPts[1],dstPts[4], dstPts[5]);
        canvas.restore();

    }

    /**
     * Sets the center to the image of the local midpoint, so it stays right after any mix of
     * translate, scale and rotate.
     */
    public void updateCenter() {
        float[] mapped = new float[]{width / 2f, height / 2f};
        float[] dst = new float[2];
        matrix.mapPoints(dst, mapped);
        centerX = dst[0];
        centerY = dst[1];
        updateBounds();
    }

    /**
     * Each icon is centered on its point at its own pixel size, unaffected by the matrix or the
     * zoom.
     */
    private void drawIcons(Canvas canvas, float x0, float y0, float x1, float y1) {
        if (locked) {
            return;
        }
        if (removeIcon != null) {
            float cx = x0;
            float cy = y0;
            float left = cx - removeIcon.getWidth() / 2f;
            float top = cy - removeIcon.getHeight() / 2f;
            canvas.drawBitmap(removeIcon, left, top, null);

        }

        if (zoomIcon != null) {
            float cx1 = x1;
            float cy1 = y1;
            float left1 = cx1 - zoomIcon.getWidth() / 2f;
            float top1 = cy1 - zoomIcon.getHeight() / 2f;
            canvas.drawBitmap(zoomIcon, left1, top1, null);
        }

    }

    /**
     * The hit box is an axis-aligned square around the mapped top-left corner. Icon size and
     * margin are divided by the canvas scale to bring them into the coordinates of px and py. For
     * example, a 72 px icon with a 48 px margin at scale 2 gives a box 36 + 2 * 24 = 84 wide.
     */
    public boolean hitRemoveIcon(float px, float py) {
        if (locked) {
            return false;
        }
        if (!selected || removeIcon == null) {
            return false;
        }

        float[] localPts = new float[]{0, 0};
        matrix.mapPoints(localPts);
        float cx = localPts[0];
        float cy = localPts[1];

        float scale = canvasView.getCanvasScale();
        float iconW = removeIcon.getWidth() / scale;
        float iconH = removeIcon.getHeight() / scale;
        float margin = touchMargin / scale;

        float left = cx - iconW / 2f - margin;
        float top = cy - iconH / 2f - margin;
        float right = cx + iconW / 2f + margin;
        float bottom = cy + iconH / 2f + margin;

        return px >= left && px <= right && py >= top && py <= bottom;
    }

    /**
     * Same box test as hitRemoveIcon, centered on the mapped bottom-right corner (width, height).
     */
    public boolean hitZoomIcon(float px, float py) {
        if (locked) {
            return false;
        }

        if (!selected || zoomIcon == null) {
            return false;
        }

        float[] localPts = new float[]{width, height};
        matrix.mapPoints(localPts);
        float cx = localPts[0];
        float cy = localPts[1];

        float scale = canvasView.getCanvasScale();
        float iconW = zoomIcon.getWidth() / scale;
        float iconH = zoomIcon.getHeight() / scale;
        float margin = touchMargin / scale;
        float left = cx - iconW / 2f - margin;
        float top = cy - iconH / 2f - margin;
        float right = cx + iconW / 2f + margin;
        float bottom = cy + iconH / 2f + margin;

        return px >= left && px <= right && py >= top && py <= bottom;
    }


    /**
     * Deep-copies the bitmap (as a mutable copy) and the matrix, so the two stickers transform and
     * recycle independently. The copied matrix replaces the placement made by the constructor.
     * Selection and touch state start cleared.
     */
    @Override
    public TattooSticker clone() {
        Bitmap copyBmp = (bitmap != null && !bitmap.isRecycled())
                ? bitmap.copy(bitmap.getConfig(), true)
                : null;

        TattooSticker s = new TattooSticker(copyBmp, centerX, centerY, canvasView);

        s.width = width;
        s.height = height;
        s.rotation = rotation;
        s.scale = scale;
        s.locked = locked;
        s.label = label;

        s.matrix = new Matrix(matrix);

        s.bounds = new RectF(bounds);

        return s;
    }


    /**
     * 設定 label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setRotation(float rotation){
        this.rotation = rotation;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * The given Matrix is stored without copying, so later changes made by the caller move this
     * sticker. The center isn't recomputed here.
     */
    public void setMatrix(Matrix matr) {
        this.matrix = matr;
        updateBounds();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLocked(boolean locked){
        this.locked = locked;
    }

    public boolean isActive() {
        return active;
    }
    public float getHeight() {
        return height;
    }
    /**
     * Only the stored field changes. The matrix doesn't move, and the next updateCenter overwrites
     * this value from it.
     */
    public void setCenterX(float mCenterX) {
        centerX = mCenterX;
        updateBounds();
    }

    public void setCenterY(float mCenterY) {
        centerY = mCenterY;
        updateBounds();
    }
    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }
    public float getWidth() {
        return width;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }
    /**
     * Returns the live matrix, so edits made through it change this sticker.
     */
    public Matrix getMatrix() {
        return  matrix;
    }
    public float getScale() {
        return  scale;
    }
    public float getRotation(){
        return  rotation;
    }
    public String getLabel() {
        return  label;
    }
    public boolean isLocked() {
        return  locked;
    }

    /**
     * Swaps in a new image while keeping the on-canvas width and center. It pre-scales in local
     * space by old width over new width, then translates back to the old center. A 400 px wide
     * image replaced by an 800 px one gets a pre-scale of 0.5, and its height follows the new
     * aspect ratio. newBitmap must be non-null, and the old bitmap is recycled.
     */
    public void replaceBitmap(Bitmap newBitmap, String label) {
        float oldTargetWidth = this.width;
        float targetCenterX = centerX;
        float targetCenterY = centerY;

        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }

        this.bitmap = newBitmap;
        this.label = label;
        this.width = newBitmap.getWidth();
        this.height = newBitmap.getHeight();

        if (oldTargetWidth > 0 && width > 0) {
            float scaleDest = oldTargetWidth / width;
            if (scaleDest != 1.0f) {
                matrix.preScale(scaleDest, scaleDest);
            }
        }
        // A pre-scale acts about the local origin and shifts the mapped center, so the center is
        // read again before the correcting translate.
        updateCenter();

        float deltaX = targetCenterX - centerX;
        float deltaY = targetCenterY - centerY;
        matrix.postTranslate(deltaX, deltaY);
        updateCenter();

        updateBounds();
    }

    /**
     * Mirrors the pixels into a new bitmap and leaves the matrix alone, so the outline, icons and
     * hit areas stay put. The old bitmap is recycled only when createBitmap returned a different
     * object.
     */
    public void flipHorizontal() {
        if (bitmap != null && !bitmap.isRecycled()) {
            Matrix flipM = new Matrix();
            flipM.preScale(-1, 1);
            Bitmap flipped = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), flipM, false
            );
            if (flipped != bitmap) {
                bitmap.recycle();
                bitmap = flipped;
            }
        }


    }

    /**
     * Same as flipHorizontal, but mirrors across the horizontal axis.
     */
    public void flipVertical() {
        if (bitmap != null && !bitmap.isRecycled()) {
            Matrix flipM = new Matrix();
            flipM.preScale(1, -1);

            Bitmap flipped = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), flipM, false
            );
            if (flipped != bitmap) {
                bitmap.recycle();
                bitmap = flipped;
            }
        }
    }
}
