/*
 * Works out which part of a crop window a touch grabs, and builds a CropWindowMoveHandler for that
 * part, passing this helper along with the touch point. setCropRect stores the current window.
 * applyOptions and setBoundsAndScale store limits and a scale, which the getMin/getMax accessors
 * combine. Oval windows are split into a three-by-three grid. Rectangular windows are hit-tested
 * by distance to their corners and edges.
 */
package com.welmelio.peripage.mvp.ui.weight.cropper;

import android.graphics.RectF;

final class CropWindowHelper {
    private final RectF cropRect = new RectF();
    /**
     * Reused buffer handed out by getRectCopy, so a caller can change it without altering
     * cropRect.
     */
    private final RectF cropRectCopy = new RectF();
    private float maxCropX;
    private float maxCropY;
    private float minCropX;
    private float minCropY;
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;
    private float minCropWidth;
    private float minCropHeight;
    private float maxCropWidth;
    private float maxCropHeight;

    private boolean isTooSmall() {
        return !this.isLargeEnough();
    }

    // The outer sixth on each side selects an edge or corner, the middle selects the center.
    private CropWindowMoveHandler.Type getOvalMoveType(float x, float y) {
        float sixthWidth = this.cropRect.width() / 6.0F;
        float left = this.cropRect.left;
        float sixthHeight = this.cropRect.height() / 6.0F;
        float top = this.cropRect.top;
        float topBand = top + sixthHeight;
        float bottomBand = top + 5.0F * sixthHeight;
        // Example: a window at left 0, top 0, sized 600x600, has sixths of 100. So (50, 300) is in
        // the left column and middle row and gives LEFT, and (300, 300) gives CENTER. Every point
        // maps to some type, even one outside the window.
        return x < left + sixthWidth ? (y < topBand ? CropWindowMoveHandler.Type.TOP_LEFT : (y < bottomBand ? CropWindowMoveHandler.Type.LEFT : CropWindowMoveHandler.Type.BOTTOM_LEFT)) : (x < left + 5.0F * sixthWidth ? (y < topBand ? CropWindowMoveHandler.Type.TOP : (y < bottomBand ? CropWindowMoveHandler.Type.CENTER : CropWindowMoveHandler.Type.BOTTOM)) : (y < topBand ? CropWindowMoveHandler.Type.TOP_RIGHT : (y < bottomBand ? CropWindowMoveHandler.Type.RIGHT : CropWindowMoveHandler.Type.BOTTOM_RIGHT)));
    }

    // Corners take priority; a small window is moved by its center before its edges.
    private CropWindowMoveHandler.Type getRectMoveType(float x, float y, float targetRadius) {
        CropWindowMoveHandler.Type moveType;
        // Corners are checked in the order top-left, top-right, bottom-left, bottom-right. When
        // the window is narrower or shorter than twice the radius, a touch can match two corner
        // squares, and the earlier corner wins.
        if (isNearCorner(x, y, this.cropRect.left, this.cropRect.top, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.TOP_LEFT;
        } else if (isNearCorner(x, y, this.cropRect.right, this.cropRect.top, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.TOP_RIGHT;
        } else if (isNearCorner(x, y, this.cropRect.left, this.cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else if (isNearCorner(x, y, this.cropRect.right, this.cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        } else if (containsPoint(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom) && this.isTooSmall()) {
            moveType = CropWindowMoveHandler.Type.CENTER;
        } else if (isNearHorizontalEdge(x, y, this.cropRect.left, this.cropRect.right, this.cropRect.top, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.TOP;
        } else if (isNearHorizontalEdge(x, y, this.cropRect.left, this.cropRect.right, this.cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.BOTTOM;
        } else if (isNearVerticalEdge(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.LEFT;
        } else if (isNearVerticalEdge(x, y, this.cropRect.right, this.cropRect.top, this.cropRect.bottom, targetRadius)) {
            moveType = CropWindowMoveHandler.Type.RIGHT;
        } else {
            // In a large enough window, the center is chosen only after every edge band misses. A
            // point outside all corner squares, all edge bands and the window itself yields null.
            moveType = containsPoint(x, y, this.cropRect.left, this.cropRect.top, this.cropRect.right, this.cropRect.bottom) && !this.isTooSmall() ? CropWindowMoveHandler.Type.CENTER : null;
        }

        return moveType;
    }

    /**
     * Bounds are exclusive, so a point exactly on an edge counts as outside.
     */
    private static boolean containsPoint(float x, float y, float left, float top, float right, float bottom) {
        return x > left && x < right && y > top && y < bottom;
    }

    private static boolean isNearCorner(float x, float y, float cornerX, float cornerY, float radius) {
        // Tests a square of side 2*radius around the corner, not a circle. Example: radius 24
        // around (100, 100) also accepts (124, 76).
        return Math.abs(x - cornerX) <= radius && Math.abs(y - cornerY) <= radius;
    }

    private static boolean isNearHorizontalEdge(float x, float y, float left, float right, float edgeY, float radius) {
        return x > left && x < right && Math.abs(y - edgeY) <= radius;
    }

    private static boolean isNearVerticalEdge(float x, float y, float edgeX, float top, float bottom, float radius) {
        return Math.abs(x - edgeX) <= radius && y > top && y < bottom;
    }

    public float getMaxY() {
        return Math.min(this.maxCropY, this.minCropHeight / this.scaleY);
    }

    public float getMaxX() {
        return Math.min(this.maxCropX, this.minCropWidth / this.scaleX);
    }

    public float getMinY() {
        return Math.max(this.minCropY, this.maxCropHeight / this.scaleY);
    }

    public float getMinX() {
        return Math.max(this.minCropX, this.maxCropWidth / this.scaleX);
    }

    /**
     * Returns null only for non-oval shapes when the touch misses every corner, every edge and the
     * interior. Oval shapes always get a handler because their grid covers every point.
     */
    public CropWindowMoveHandler createMoveHandler(float x, float y, float targetRadius, CropImageView.CropShape cropShape) {
        CropWindowMoveHandler.Type moveType;
        if (cropShape == CropImageView.CropShape.OVAL) {
            moveType = this.getOvalMoveType(x, y);
        } else {
            moveType = this.getRectMoveType(x, y, targetRadius);
        }

        return  moveType != null ? new CropWindowMoveHandler(moveType, this, x, y) : null;
    }

    /**
     * Returns the same instance on every call, refreshed from cropRect, so a snapshot held by a
     * caller is overwritten by the next call.
     */
    public RectF getRectCopy() {
        this.cropRectCopy.set(this.cropRect);
        return this.cropRectCopy;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public void setBoundsAndScale(float maxCropX, float maxCropY, float scaleX, float scaleY) {
        this.maxCropX = maxCropX;
        this.maxCropY = maxCropY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void applyOptions(CropImageOptions options) {
        this.minCropX = options.minCropX;
        this.minCropY = options.minCropY;
        this.maxCropWidth = options.maxCropWidth;
        this.maxCropHeight = options.maxCropHeight;
        this.minCropWidth = options.minCropWidth;
        this.minCropHeight = options.minCropHeight;
    }

    public void setCropRect(RectF rect) {
        this.cropRect.set(rect);
    }

    /**
     * The threshold is a fixed 100 on both axes, in cropRect's units. A window exactly 100 wide
     * counts as large enough; one 99.9 wide does not.
     */
    public boolean isLargeEnough() {
        boolean largeEnough;
        if (!(this.cropRect.width() < 100.0F) && !(this.cropRect.height() < 100.0F)) {
            largeEnough = true;
        } else {
            largeEnough = false;
        }

        return largeEnough;
    }
}
