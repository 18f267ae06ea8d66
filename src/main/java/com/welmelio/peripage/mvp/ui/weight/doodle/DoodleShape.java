/*
 * Lists the stroke shapes as stateless enum constants. config only picks fill or stroke for the
 * paint, and DoodlePath works out the geometry from the constant.
 */
package com.welmelio.peripage.mvp.ui.weight.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

import doodle.DoodleItem;
import doodle.IDoodleItem;
import doodle.IDoodleShape;

/**
 * What a stroke draws: the finger's path, or a line, arrow, circle or rectangle from where the
 * finger went down to where it is.
 */
public enum DoodleShape implements IDoodleShape {
    HAND_WRITE, ARROW, LINE, FILL_CIRCLE, HOLLOW_CIRCLE, FILL_RECT, HOLLOW_RECT;

    @Override
    public void config(IDoodleItem item, Paint paint) {
        // Only the two filled shapes fill; lines, arrows, hollow shapes and hand writing stroke
        // their outline.
        paint.setStyle(this == FILL_CIRCLE || this == FILL_RECT ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    @Override
    public IDoodleShape copy() {
        return this;
    }

    @Override
    public void drawHelpers(Canvas canvas, DoodleItem doodleItem) {
        // No shape shows a helper over the doodle.
    }
}
