/*
 * Collage template that stores each area as a unit-coordinate polygon and maps it into a pixel
 * rectangle on demand. getAreaBounds gives the padded bounding box and getAreaPath gives the
 * outline shrunk about that box's centre, so a view can draw, clip and hit-test at any size.
 * Nothing is cached.
 */
package com.welmelio.peripage.mvp.ui.weight.puzzle;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage template: a list of areas, each a polygon given in unit coordinates (0..1 of the
 * puzzle width and height), in the order the pictures fill them.
 */
public abstract class PuzzleLayout {

    private final List<float[]> areas = new ArrayList<>();
    private final int themeId;

    protected PuzzleLayout(int themeId) {
        this.themeId = themeId;
    }

    /**
     * Adds an area as a polygon x0, y0, x1, y1, ... in unit coordinates.
     */
    protected void addArea(float... points) {
        // The array is stored as given; it must hold an even number of values.
        areas.add(points);
    }

    public int getThemeId() {
        return themeId;
    }

    public int getAreaCount() {
        return areas.size();
    }

    /**
     * The outline of an area inside bounds, shrunk towards its centre by padding pixels.
     */
    public Path getAreaPath(int index, RectF bounds, float padding) {
        float[] points = areas.get(index);
        RectF box = getAreaBounds(index, bounds, 0);
        float cx = box.centerX();
        float cy = box.centerY();
        // Takes padding off each side: a 200 px wide box with padding 10 gives sx = 180 / 200 =
        // 0.9, so a corner 100 px left of centre lands 90 px left. A box no wider than twice the
        // padding is not shrunk.
        float sx = box.width() > 2 * padding ? (box.width() - 2 * padding) / box.width() : 1f;
        float sy = box.height() > 2 * padding ? (box.height() - 2 * padding) / box.height() : 1f;
        Path path = new Path();
        for (int i = 0; i < points.length; i += 2) {
            float x = cx + (bounds.left + points[i] * bounds.width() - cx) * sx;
            float y = cy + (bounds.top + points[i + 1] * bounds.height() - cy) * sy;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    /**
     * The bounding box of an area inside bounds, shrunk by padding pixels on each side.
     */
    public RectF getAreaBounds(int index, RectF bounds, float padding) {
        float[] points = areas.get(index);
        float minX = 1f, minY = 1f, maxX = 0f, maxY = 0f;
        for (int i = 0; i < points.length; i += 2) {
            minX = Math.min(minX, points[i]);
            maxX = Math.max(maxX, points[i]);
            minY = Math.min(minY, points[i + 1]);
            maxY = Math.max(maxY, points[i + 1]);
        }
        // Example: points spanning x 0..0.5 and y 0..1 in bounds (0, 0, 1000, 800), with padding
        // 4, give (4, 4, 496, 796).
        return new RectF(bounds.left + minX * bounds.width() + padding, bounds.top + minY * bounds.height() + padding,
                bounds.left + maxX * bounds.width() - padding, bounds.top + maxY * bounds.height() - padding);
    }
}
