/*
 * Applies finger movement to the crop window one step at a time, with each move call taking the
 * change since the previous position. A centre drag shifts the whole window. Any other type moves
 * only its own edges, each clamped between the size limits and the bounds.
 */
package com.welmelio.peripage.mvp.ui.weight.cropper;

import android.graphics.RectF;

/**
 * Moves the crop window while a finger drags one of its corners, edges or its centre; the size
 * limits come from the helper and the window stays inside the image.
 */
final class CropWindowMoveHandler {

    enum Type {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, TOP, RIGHT, BOTTOM, CENTER
    }

    private final Type type;
    private final CropWindowHelper helper;
    private float lastX;
    private float lastY;

    CropWindowMoveHandler(Type type, CropWindowHelper helper, float x, float y) {
        this.type = type;
        this.helper = helper;
        // The touch-down point, so the first move measures from there.
        this.lastX = x;
        this.lastY = y;
    }

    /**
     * Applies the finger's movement since the last call to rect, within bounds.
     */
    void move(RectF rect, float x, float y, RectF bounds) {
        float dx = x - lastX;
        float dy = y - lastY;
        lastX = x;
        lastY = y;
        if (type == Type.CENTER) {
            // The shift is cut so that no side leaves the bounds: with rect.right 480,
            // bounds.right 500 and dx 30, dx becomes 20.
            dx = Math.max(bounds.left - rect.left, Math.min(bounds.right - rect.right, dx));
            dy = Math.max(bounds.top - rect.top, Math.min(bounds.bottom - rect.bottom, dy));
            rect.offset(dx, dy);
            return;
        }
        // The minimum never exceeds the bounds and the maximum is never below the minimum, so
        // every clamp below has a usable range.
        float minWidth = Math.min(helper.getMinX(), bounds.width());
        float maxWidth = Math.max(minWidth, helper.getMaxX());
        float minHeight = Math.min(helper.getMinY(), bounds.height());
        float maxHeight = Math.max(minHeight, helper.getMaxY());
        if (type == Type.LEFT || type == Type.TOP_LEFT || type == Type.BOTTOM_LEFT) {
            // The left edge is kept within the bounds and the width limits: with right 300,
            // minWidth 80 and maxWidth 200, it lies between max(bounds.left, 100) and 220.
            rect.left = clamp(rect.left + dx, Math.max(bounds.left, rect.right - maxWidth), rect.right - minWidth);
        }
        if (type == Type.RIGHT || type == Type.TOP_RIGHT || type == Type.BOTTOM_RIGHT) {
            rect.right = clamp(rect.right + dx, rect.left + minWidth, Math.min(bounds.right, rect.left + maxWidth));
        }
        if (type == Type.TOP || type == Type.TOP_LEFT || type == Type.TOP_RIGHT) {
            rect.top = clamp(rect.top + dy, Math.max(bounds.top, rect.bottom - maxHeight), rect.bottom - minHeight);
        }
        if (type == Type.BOTTOM || type == Type.BOTTOM_LEFT || type == Type.BOTTOM_RIGHT) {
            rect.bottom = clamp(rect.bottom + dy, rect.top + minHeight, Math.min(bounds.bottom, rect.top + maxHeight));
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
