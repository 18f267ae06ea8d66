/*
 * One collage picture and its placement matrix. The view draws the bitmap through the matrix,
 * edits it in place through getMatrix, and fillArea resets it to cover an area.
 */
package com.welmelio.peripage.mvp.ui.weight.puzzle;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * One picture of a collage and how it is placed in its area: the matrix maps the bitmap onto the
 * view and starts as a centre crop of the area.
 */
public class PuzzlePiece {

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();

    PuzzlePiece(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Scales the bitmap to cover the area and centres it there.
     */
    void fillArea(RectF area) {
        matrix.reset();
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return;
        }
        // Covering scale: a 400×200 bitmap in a 100×100 area takes max(0.25, 0.5) = 0.5, becoming
        // 200×100 and spilling 50 px past each side, which the view's clip hides.
        float scale = Math.max(area.width() / bitmap.getWidth(), area.height() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(area.centerX() - bitmap.getWidth() * scale / 2f, area.centerY() - bitmap.getHeight() * scale / 2f);
    }
}
