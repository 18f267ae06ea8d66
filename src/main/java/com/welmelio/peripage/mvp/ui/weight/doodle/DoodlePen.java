/*
 * Defines the pens as stateless enum constants, so copy returns the constant itself. config
 * prepares an item's paint: ERASER fills strokes with the doodle's own image through a bitmap
 * shader, and every other pen hands the paint to the item's colour. The static draws helper tells
 * callers which pens make strokes at all.
 */
package com.welmelio.peripage.mvp.ui.weight.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;

import doodle.DoodleItem;
import doodle.IDoodleItem;
import doodle.IDoodlePen;

/**
 * The pens of a doodle. BRUSH, COPY and MOSAIC paint in the item's colour; ERASER paints the image
 * under the stroke back, so it rubs out earlier strokes. TEXT and BITMAP draw no strokes: a tap
 * with them is reported to the selection callback instead.
 */
public enum DoodlePen implements IDoodlePen {
    BRUSH, COPY, ERASER, TEXT, BITMAP, MOSAIC;

    @Override
    public IDoodlePen copy() {
        return this;
    }

    @Override
    public void config(IDoodleItem item, Paint paint) {
        if (this == ERASER) {
            Bitmap bitmap = item.getDoodleContext().getBitmap();
            // CLAMP repeats the edge pixels beyond the image's borders.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Items draw relative to their location, the image is at the origin.
            PointF location = item.getLocation();
            Matrix matrix = new Matrix();
            // Shifting by minus the location lines the shader up with the image under the item. An
            // item at (50, 20) samples image pixel (50, 20) at its own origin.
            matrix.setTranslate(-location.x, -location.y);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        } else {
            // TEXT and BITMAP also take this branch, so their paint is set up by the colour as
            // well.
            item.getColor().config(item, paint);
        }
    }

    /**
     * Whether the pen paints strokes when dragged.
     */
    public static boolean draws(IDoodlePen pen) {
        // An identity comparison: every pen except TEXT and BITMAP counts as drawing, including
        // IDoodlePen implementations outside this enum.
        return pen != TEXT && pen != BITMAP;
    }

    @Override
    public void drawHelpers(Canvas canvas, DoodleItem doodleItem) {
        // None of these pens shows a helper over the doodle.
    }
}
