package com.welmelio.peripage.mvp.ui.weight.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

import doodle.DoodleItem;
import doodle.DoodleItem2;
import doodle.DoodleShape2;

/**
 * What a stroke draws: the finger's path, or a line, arrow, circle or rectangle from where the
 * finger went down to where it is.
 */
public enum DoodleShape implements DoodleShape2 {
    HAND_WRITE, ARROW, LINE, FILL_CIRCLE, HOLLOW_CIRCLE, FILL_RECT, HOLLOW_RECT;

    @Override
    public void config(DoodleItem2 item, Paint paint) {
        paint.setStyle(this == FILL_CIRCLE || this == FILL_RECT ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    @Override
    public DoodleShape2 copy() {
        return this;
    }

    @Override
    public void drawHelpers(Canvas canvas, DoodleItem doodleItem) {
        // No shape shows a helper over the doodle.
    }
}
