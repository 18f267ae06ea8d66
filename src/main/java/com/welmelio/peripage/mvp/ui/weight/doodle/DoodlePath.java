/*
 * Records one stroke of a doodle. The constructor sets both start and end to the touch-down point,
 * and lineTo moves the end point. For the hand-written shape, lineTo also extends a smoothed path.
 * doDraw and getBounds then draw and measure the stroke from those points according to the item's
 * current shape. Stroke width and shape come from BaseDrawItem, and the paint comes from the
 * caller.
 */
package com.welmelio.peripage.mvp.ui.weight.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import doodle.DoodleItem;
import items.BaseDrawItem;

/**
 * One stroke: the finger's path for HAND_WRITE, otherwise the shape spanned from the start point
 * to the end point. Coordinates are image pixels.
 */
public class DoodlePath extends BaseDrawItem {
    /**
     * Drawn only for HAND_WRITE and any shape without its own case; the other shapes use just the
     * two points.
     */
    private final Path path = new Path();
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public DoodlePath(DoodleItem doodle, float x, float y) {
        super(doodle);
        startX = endX = x;
        startY = endY = y;
        path.moveTo(x, y);
        // A dot until the finger moves.
        path.lineTo(x, y);
    }

    /**
     * The finger moved to (x, y).
     */
    public void lineTo(float x, float y) {
        if (getShape() == DoodleShape.HAND_WRITE) {
            // Curves with the previous point as control and ends at the midpoint to the new one.
            // From (0,0) to (10,0) the curve ends at (5,0), so the path stays half a segment short
            // of the latest point.
            path.quadTo(endX, endY, (x + endX) / 2f, (y + endY) / 2f);
        }
        endX = x;
        endY = y;
    }

    @Override
    protected void doDraw(Canvas canvas, Paint paint) {
        // The cast requires the item's shape to be a DoodleShape; any other IDoodleShape throws
        // ClassCastException here.
        DoodleShape shape = (DoodleShape) getShape();
        switch (shape) {
            case LINE:
                canvas.drawLine(startX, startY, endX, endY, paint);
                break;
            case ARROW:
                drawArrow(canvas, paint);
                break;
            case FILL_CIRCLE:
            case HOLLOW_CIRCLE:
                // The start point is the centre and the distance to the end point is the radius:
                // from (0,0) to (3,4) the radius is 5.
                canvas.drawCircle(startX, startY, (float) Math.hypot(endX - startX, endY - startY), paint);
                break;
            case FILL_RECT:
            case HOLLOW_RECT:
                // min and max order the corners, so dragging up or left still gives a proper
                // rectangle.
                canvas.drawRect(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX),
                        Math.max(startY, endY), paint);
                break;
            default:
                // HAND_WRITE draws the recorded path.
                canvas.drawPath(path, paint);
                break;
        }
    }

    // A line with two barbs at its end, each three stroke widths long.
    private void drawArrow(Canvas canvas, Paint paint) {
        canvas.drawLine(startX, startY, endX, endY, paint);
        // Direction from start to end in radians, which the barbs are turned from.
        double angle = Math.atan2(endY - startY, endX - startX);
        float length = getStrokeWidth() * 3;
        // Each barb is turned 150 degrees from the line direction, once each way. With stroke
        // width 4 the barbs are 12 long. For a line pointing right they end near (endX - 10.4,
        // endY ± 6).
        for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
            canvas.drawLine(endX, endY, endX + (float) (length * Math.cos(angle + side)),
                    endY + (float) (length * Math.sin(angle + side)), paint);
        }
    }

    @Override
    protected RectF getBounds() {
        RectF bounds = new RectF();
        DoodleShape shape = (DoodleShape) getShape();
        if (shape == DoodleShape.HAND_WRITE) {
            path.computeBounds(bounds, true);
        } else if (shape == DoodleShape.FILL_CIRCLE || shape == DoodleShape.HOLLOW_CIRCLE) {
            // Same radius as doDraw, so the square fits around the drawn circle.
            float radius = (float) Math.hypot(endX - startX, endY - startY);
            bounds.set(startX - radius, startY - radius, startX + radius, startY + radius);
        } else {
            bounds.set(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
        }
        return bounds;
    }
}
