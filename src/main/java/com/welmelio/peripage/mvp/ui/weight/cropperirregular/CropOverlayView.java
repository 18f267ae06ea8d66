/*
 * Draws a four-corner outline over a bitmap and lets the user drag each corner on its own, so the
 * outlined shape can be any quadrilateral, not only a rectangle. updateCropBounds finds where the
 * bitmap sits when fitted into the view and places the corners inside that area. On press,
 * onTouchEvent picks the nearest corner; each move then shifts it by the move's delta, clamped to
 * that area. onDraw darkens everything outside the quadrilateral and draws its edges and round
 * handles. The corner points are shared by drawing and touch handling, and they are reset whenever
 * a bitmap is set or the view's size changes.
 */
package com.welmelio.peripage.mvp.ui.weight.cropperirregular;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import log.Logger;

public class CropOverlayView extends View {

    private Bitmap bitmap;

    private int lineColor;
    private int cornerInset = 100;
    private int minSize = 100;
    private int innerHandleRadius = 30;
    private int outerHandleRadius = 35;
    private int innerHandleColor;
    private int strokeWidth = 3;
    private int outerHandleColor;

    /**
     * Corner points in view pixels: created by updateCropBounds and changed in place by the move
     * methods.
     */
    private Point topLeftCorner;
    private Point topRightCorner;
    private Point bottomLeftCorner;
    private Point bottomRightCorner;
    /**
     * Last touch position, updated after every move so the next move gets only the increment since
     * the previous event.
     */
    private float touchStartX;
    private float touchStartY;
    private CropPosition touchedCorner;

    /**
     * Edges of the fitted bitmap area in view pixels; each corner is clamped to stay within them.
     */
    private int cropLeft;
    private int cropTop;
    private int cropRight;
    private int cropBottom;
    /**
     * Size at the last bounds computation in onDraw. Starting at 0 makes the first draw at a real
     * size recompute the bounds.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;
    private int defaultPaddingX = 40;
    private int defaultPaddingY = 40;

    public CropOverlayView(Context context) {
        super(context);
    }

    public CropOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each move method clamps only against the bitmap area, not against the other corners, so a
     * corner can be dragged past its neighbours. Example: with cropLeft 0 and cropRight 1000, a
     * corner at x 990 moved by 30 stops at 1000.
     */
    private void moveBottomLeftCorner(int offsetX, int offsetY) {
        int newX = bottomLeftCorner.x + offsetX;
        if (newX < cropLeft) newX = cropLeft;
        if (newX > cropRight) newX = cropRight;

        int newY = bottomLeftCorner.y + offsetY;
        if (newY > cropBottom) newY = cropBottom;
        if (newY < cropTop) newY = cropTop;

        bottomLeftCorner.set(newX, newY);
    }

    private void moveBottomRightCorner(int offsetX, int offsetY) {
        int newX = bottomRightCorner.x + offsetX;
        if (newX > cropRight) newX = cropRight;
        if (newX < cropLeft) newX = cropLeft;

        int newY = bottomRightCorner.y + offsetY;
        if (newY > cropBottom) newY = cropBottom;
        if (newY < cropTop) newY = cropTop;

        bottomRightCorner.set(newX, newY);
    }

    private void moveTopLeftCorner(int offsetX, int offsetY) {
        int newX = topLeftCorner.x + offsetX;
        if (newX < cropLeft) newX = cropLeft;
        if (newX > cropRight) newX = cropRight;

        int newY = topLeftCorner.y + offsetY;
        if (newY < cropTop) newY = cropTop;
        if (newY > cropBottom) newY = cropBottom;

        topLeftCorner.set(newX, newY);
    }

    private void moveTopRightCorner(int offsetX, int offsetY) {
        int newX = topRightCorner.x + offsetX;
        if (newX > cropRight) newX = cropRight;
        if (newX < cropLeft) newX = cropLeft;

        int newY = topRightCorner.y + offsetY;
        if (newY < cropTop) newY = cropTop;
        if (newY > cropBottom) newY = cropBottom;

        topRightCorner.set(newX, newY);
    }

    private int distanceBetween(Point p1, Point p2) {
        // Euclidean distance truncated to whole pixels, so distances that differ by less than a
        // pixel can tie in onActionDown.
        return (int) Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
    }

    private void drawOverlayMask(Canvas canvas) {
        Paint maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);

        // The path visits the corners in order top-left, top-right, bottom-right, bottom-left, so
        // its sides join neighbouring corners.
        Path imagePath = new Path();
        imagePath.moveTo(topLeftCorner.x, topLeftCorner.y);
        imagePath.lineTo(topRightCorner.x, topRightCorner.y);
        imagePath.lineTo(bottomRightCorner.x, bottomRightCorner.y);
        imagePath.lineTo(bottomLeftCorner.x, bottomLeftCorner.y);
        imagePath.close();

        // Step 1: Set clip region to exclude irregular area
        canvas.save(); // save current canvas state
        canvas.clipPath(imagePath, Region.Op.DIFFERENCE); // clip only outside path

        // Step 2: Fill the rest of canvas (outside the crop area)
        canvas.drawColor(Color.parseColor("#B3000000")); // 70% black
        // Restoring here keeps the clip from hiding the border lines and handles drawn after the
        // mask.
        canvas.restore(); // restore original clip
    }

    private void drawBorderLines(Canvas canvas) {
        Paint linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);

        canvas.drawLine(topLeftCorner.x, topLeftCorner.y, topRightCorner.x, topRightCorner.y, linePaint);
        canvas.drawLine(topLeftCorner.x, topLeftCorner.y, bottomLeftCorner.x, bottomLeftCorner.y, linePaint);
        canvas.drawLine(bottomRightCorner.x, bottomRightCorner.y, topRightCorner.x, topRightCorner.y, linePaint);
        canvas.drawLine(bottomRightCorner.x, bottomRightCorner.y, bottomLeftCorner.x, bottomLeftCorner.y, linePaint);
    }

    private void drawCornerHandles(Canvas canvas) {
        Paint handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        handlePaint.setStyle(Paint.Style.FILL);

        // Draw outer white circle
        handlePaint.setColor(outerHandleColor);
        // Each handle is a disc of outerHandleRadius covered by a disc of innerHandleRadius. With
        // the defaults this leaves a 5 px ring (35 minus 30) of the outer color around the inner
        // color.
        canvas.drawCircle(topLeftCorner.x, topLeftCorner.y, outerHandleRadius, handlePaint);
        handlePaint.setColor(innerHandleColor);
        canvas.drawCircle(topLeftCorner.x, topLeftCorner.y, innerHandleRadius, handlePaint);

        handlePaint.setColor(outerHandleColor);
        canvas.drawCircle(topRightCorner.x, topRightCorner.y, outerHandleRadius, handlePaint);
        handlePaint.setColor(innerHandleColor);
        canvas.drawCircle(topRightCorner.x, topRightCorner.y, innerHandleRadius, handlePaint);

        handlePaint.setColor(outerHandleColor);
        canvas.drawCircle(bottomLeftCorner.x, bottomLeftCorner.y, outerHandleRadius, handlePaint);
        handlePaint.setColor(innerHandleColor);
        canvas.drawCircle(bottomLeftCorner.x, bottomLeftCorner.y, innerHandleRadius, handlePaint);

        handlePaint.setColor(outerHandleColor);
        canvas.drawCircle(bottomRightCorner.x, bottomRightCorner.y, outerHandleRadius, handlePaint);
        handlePaint.setColor(innerHandleColor);
        canvas.drawCircle(bottomRightCorner.x, bottomRightCorner.y, innerHandleRadius, handlePaint);
    }

    // Picks the corner closest to the touch point.
    private void onActionDown(MotionEvent event) {
        touchStartX = event.getX();
        touchStartY = event.getY();
        Point touchPoint = new Point((int) event.getX(), (int) event.getY());

        // A press always selects some corner, however far away it is. Because the comparisons are
        // strict, a tie keeps the corner checked first, in the order top-left, top-right,
        // bottom-left, bottom-right.
        int shortestDistance = distanceBetween(touchPoint, topLeftCorner);
        touchedCorner = CropPosition.TOP_LEFT;

        if (shortestDistance > distanceBetween(touchPoint, topRightCorner)) {
            shortestDistance = distanceBetween(touchPoint, topRightCorner);
            touchedCorner = CropPosition.TOP_RIGHT;
        }

        if (shortestDistance > distanceBetween(touchPoint, bottomLeftCorner)) {
            shortestDistance = distanceBetween(touchPoint, bottomLeftCorner);
            touchedCorner = CropPosition.BOTTOM_LEFT;
        }

        if (shortestDistance > distanceBetween(touchPoint, bottomRightCorner)) {
            shortestDistance = distanceBetween(touchPoint, bottomRightCorner);
            touchedCorner = CropPosition.BOTTOM_RIGHT;
        }
    }

    private void onActionMove(MotionEvent event) {
        int dx = (int) (event.getX() - touchStartX);
        int dy = (int) (event.getY() - touchStartY);

        // touchedCorner is only set by onActionDown, so a move depends on an earlier press in this
        // view.
        switch (touchedCorner) {
            case TOP_LEFT:
                moveTopLeftCorner(dx, dy);
                invalidate();
                break;

            case TOP_RIGHT:
                moveTopRightCorner(dx, dy);
                invalidate();
                break;

            case BOTTOM_LEFT:
                moveBottomLeftCorner(dx, dy);
                invalidate();
                break;

            case BOTTOM_RIGHT:
                moveBottomRightCorner(dx, dy);
                invalidate();
                break;
        }

        touchStartX = event.getX();
        touchStartY = event.getY();
    }

    private void updateCropBounds(){
        // Each ratio is how many bitmap pixels map to one view pixel on that axis. The larger
        // ratio is the scale that fits the whole bitmap inside the view.
        float ratioX = (float)bitmap.getWidth() * 1.0F / (float)this.getWidth();
        float ratioY = (float)bitmap.getHeight() * 1.0F / (float)this.getHeight();
        float scale = Math.max(ratioX, ratioY);
        int left = 0;
        int right = getWidth();
        int top = 0;
        int bottom = getHeight();
        // scale is the zoom ratio of the bitmap fitted into the view
        if (scale == ratioY) {
            int width = (int) ((float)bitmap.getWidth() / scale);
            left = (this.getWidth() - width) / 2;
            right = this.getWidth() - left;
        } else {
            int height = (int) ((float)bitmap.getHeight() / scale);
            top = (this.getHeight() - height) / 2;
            bottom = this.getHeight() - top;
        }

        cropLeft = left;
        cropTop = top;
        cropRight = right;
        cropBottom = bottom;

        if (cropRight - cropLeft < cornerInset || cropBottom - cropTop < cornerInset) {
            cornerInset = 0;
        }else{
            cornerInset = 0;
        }

        // Corners start 100 px in from each side of the fitted area. With the example bounds they
        // land at (100,250), (900,250), (100,550) and (900,550).
        topLeftCorner     = new Point(cropLeft  + cornerInset + 100, cropTop + cornerInset + 100);
        topRightCorner    = new Point(cropRight - cornerInset - 100, cropTop + cornerInset + 100);
        bottomLeftCorner  = new Point(cropLeft  + cornerInset + 100, cropBottom - cornerInset - 100);
        bottomRightCorner = new Point(cropRight - cornerInset - 100, cropBottom - cornerInset - 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputing on a size change also puts the corners back at their start positions,
        // discarding any drag.
        if (getWidth() != lastWidth || getHeight() != lastHeight) {
            lastWidth = getWidth();
            lastHeight = getHeight();
            updateCropBounds();
        }
        Logger.log("canvasSize=" + getWidth() + "x" + getHeight());
        // Colors are resolved from the current skin id on every draw, so a skin change shows at
        // the next redraw. Skin 2 uses one color for lines and inner handles; every other id uses
        // another.
        int skinId = CommonUtil.getInstance().getSkinId();
        outerHandleColor = getContext().getResources().getColor(R.color.colorFFFFFF);
        innerHandleColor = skinId == 2 ? getContext().getResources().getColor(R.color.color18DC9F) : getContext().getResources().getColor(R.color.color00564B);
        lineColor = skinId == 2 ? getContext().getResources().getColor(R.color.color18DC9F) : getContext().getResources().getColor(R.color.color00564B);
        // Drawing order matters: the mask goes first so the lines and handles on top of it are not
        // darkened.
        drawOverlayMask(canvas);
        drawBorderLines(canvas);
        drawCornerHandles(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A press lets the parent intercept again; once the finger moves, the parent is
                // told not to, so a scrolling container cannot take over a corner drag. Returning
                // true for press and move keeps the rest of the gesture coming to this view.
                getParent().requestDisallowInterceptTouchEvent(false);
                onActionDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                onActionMove(event);
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Bounds are recomputed at once, which resets the corners. lastWidth and lastHeight are not
     * updated here, so the first onDraw at a new size computes them again.
     */
    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
        updateCropBounds();
        invalidate();
    }
}
