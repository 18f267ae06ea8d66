/*
 * Base for an item drawn on a canvas through one Matrix holding its translation, scale, rotation
 * and skew, plus flip flags and text and path fields. Geometry starts from getCornerPoints, which
 * orders the local corners by the flip flags. mapPoints sends those corners through the matrix,
 * and updateBounds and containsPoint rotate the result back by getCurrentAngle and box it into the
 * public bounds. Subclasses supply size, drawing and icons. The float arrays are scratch buffers
 * that each call overwrites.
 */
package app.sticker2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.welmelio.peripage.util.BitmapUtils;

import java.util.List;

public abstract class Sticker {

    private final float[] matrixValues = new float[9];
    /**
     * Holds x,y pairs for four corners and is shared by updateBounds and containsPoint.
     */
    private final float[] dstPoints = new float[8];
    private final float[] touchPoint = new float[2];
    private final float[] srcPoints = new float[8];
    private final float[] mappedPoints = new float[8];
    /**
     * Rewritten by containsPoint as well as updateBounds, so a hit test also refreshes it.
     */
    public final RectF bounds = new RectF();
    private Matrix matrix = new Matrix();

    private String text;
    /**
     * File the sticker's image was loaded from or saved to; drafts store it to restore the sticker.
     */
    private String path;
    private boolean flippedVertically;
    private boolean flippedHorizontally;

    public void onRelease() {
    }

    public abstract Drawable getDrawable();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract boolean isLocked();

    public void setTag(String text) {
        this.text = text;
    }

    public String getTag() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public Sticker setFlippedHorizontally(boolean flippedHorizontally) {
        this.flippedHorizontally = flippedHorizontally;
        return this;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public Sticker setFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
        return this;
    }

    public float getTranslateX() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    public float getTranslateY() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    /**
     * Absolute value, so a negative scale from mirroring reads as positive.
     */
    public float getScaleX() {
        float[] values = new float[9];
        matrix.getValues(values);
        return Math.abs(values[Matrix.MSCALE_X]);
    }

    public float getScaleY() {
        float[] values = new float[9];
        matrix.getValues(values);
        return Math.abs(values[Matrix.MSCALE_Y]);
    }

    /**
     * The matrix scale on the x axis; text stickers that rescale their own layout report that
     * scale instead.
     */
    public float getScale() {
        return getScaleX();
    }

    public RectF getBounds() {
        return bounds;
    }

    /**
     * Refreshes the public bounds to the sticker's mapped box with its rotation taken out, the box
     * that containsPoint tests against.
     */
    public void updateBounds() {
        final Matrix tempMatrix = new Matrix();
        tempMatrix.setRotate(-getCurrentAngle());
        getCornerPoints(srcPoints);
        mapPoints(mappedPoints, srcPoints);
        tempMatrix.mapPoints(dstPoints, mappedPoints);
        BitmapUtils.computeBounds(bounds, dstPoints);
    }

    public boolean containsPoint(float[] point) {
        // Rotating the mapped corners and the touch point by the same negative angle about the
        // origin aligns the box with the axes, so a plain rectangle test matches the rotated
        // sticker.
        final Matrix tempMatrix = new Matrix();
        tempMatrix.setRotate(-getCurrentAngle());

        getCornerPoints(srcPoints);
        mapPoints(mappedPoints, srcPoints);
        tempMatrix.mapPoints(dstPoints, mappedPoints);
        tempMatrix.mapPoints(touchPoint, point);
        BitmapUtils.computeBounds(bounds, dstPoints);
        return bounds.contains(touchPoint[0], touchPoint[1]);
    }

    public float getCurrentAngle() {
        return getMatrixAngle(matrix);
    }

    /**
     * For a rotation by θ, MSCALE_X is cos θ and MSKEW_X is −sin θ, so the negated atan2 returns
     * θ: 90 degrees gives atan2(−1, 0) = −90, negated to 90.
     */
    public float getMatrixAngle(Matrix m) {
        return (float) Math.toDegrees(-(Math.atan2(getMatrixValue(m, Matrix.MSKEW_X), getMatrixValue(m,
                Matrix.MSCALE_X))));
    }

    public float computeRotationPositive(Matrix m) {
        float result = (float) Math.toDegrees(-(Math.atan2(getMatrixValue(m, Matrix.MSKEW_X), getMatrixValue(m,
                Matrix.MSCALE_X))));
        // Lifts negative angles into range, so −90 becomes 270.
        if (result < 0) {
            result += 360f;
        }
        return result % 360;
    }

    /**
     * Writes four x,y pairs in the order top-left, top-right, bottom-left, bottom-right, swapping
     * x on a horizontal flip and y on a vertical one. Width 100 and height 50 flipped horizontally
     * gives (100,0), (0,0), (100,50), (0,50).
     */
    public void getCornerPoints(float[] dst) {
        if (!isFlippedHorizontally()) {
            if (!isFlippedVertically()) {
                dst[0] = 0;
                dst[1] = 0;
                dst[2] = getWidth();
                dst[3] = 0;
                dst[4] = 0;
                dst[5] = getHeight();
                dst[6] = getWidth();
                dst[7] = getHeight();
            } else {
                dst[0] = 0;
                dst[1] = getHeight();
                dst[2] = getWidth();
                dst[3] = getHeight();
                dst[4] = 0;
                dst[5] = 0;
                dst[6] = getWidth();
                dst[7] = 0;
            }
        } else {
            if (!isFlippedVertically()) {
                dst[0] = getWidth();
                dst[1] = 0;
                dst[2] = 0;
                dst[3] = 0;
                dst[4] = getWidth();
                dst[5] = getHeight();
                dst[6] = 0;
                dst[7] = getHeight();
            } else {
                dst[0] = getWidth();
                dst[1] = getHeight();
                dst[2] = 0;
                dst[3] = getHeight();
                dst[4] = getWidth();
                dst[5] = 0;
                dst[6] = 0;
                dst[7] = 0;
            }
        }
    }

    public PointF getCenterPoint() {
        PointF pointF = new PointF();
        getCenter(pointF);
        return pointF;
    }

    public void getCenter(PointF pointF) {
        pointF.set(1f * getWidth() / 2, 1f * getHeight() / 2);
    }

    /**
     * src and dst are caller buffers of at least two floats, and pointF ends at the mapped center.
     */
    public void getMapCenterPoint(PointF pointF, float[] dst, float[] src) {
        getCenter(pointF);
        src[0] = pointF.x;
        src[1] = pointF.y;
        mapPoints(dst, src);
        pointF.set(dst[0], dst[1]);
    }

    public void mapPoints(float[] dst, float[] src) {
        matrix.mapPoints(dst, src);
    }

    public abstract List getIcons();

    /**
     * The live matrix: edits through it move the sticker, while setMatrix copies values in.
     */
    public Matrix getMatrix() {
        return matrix;
    }

    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    /**
     * Translation plus width times the raw x scale: 10 + 100 × 2 gives 210.
     */
    public float getRight() {
        float[] values = new float[9];
        matrix.getValues(values);
        int w = getWidth();
        float sx = values[Matrix.MSCALE_X];
        return values[Matrix.MTRANS_X] + w * sx;
    }

    /**
     * Returns the largest of top, top plus height × |MSCALE_X|, top plus width × |MSKEW_Y|, and
     * top plus both, each truncated to int. Top 20, height 50, width 100, scale 1 and skew 0 gives
     * 70.
     */
    public int getBottom() {
        float[] values = new float[9];
        matrix.getValues(values);
        int sy = (int) (values[Matrix.MTRANS_Y]);
        float vsx = values[Matrix.MSCALE_X];
        float sx = vsx > 0 ? vsx : -1 * vsx;
        int h = (int) (getHeight() * sx + sy);
        float vsy = values[Matrix.MSKEW_Y];
        float sy2 = vsy > 0 ? vsy : -1 * vsy;
        int h2 = (int) (getWidth() * sy2 + sy);
        int h3 = (int) (getHeight() * sx + getWidth() * sy2 + sy);
        sy = sy < h ? h : sy;
        sy = sy < h2 ? h2 : sy;
        sy = sy < h3 ? h3 : sy;
        return sy;
    }
}
