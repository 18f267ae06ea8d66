/*
 * Describes a doodle brush's fill as either a solid color or a bitmap pattern, and config applies
 * it to a Paint. A solid color clears any shader, while a bitmap builds a new BitmapShader from
 * the tile modes and matrix. copy produces a new instance that carries over the tile modes, matrix
 * and alpha.
 */
package com.welmelio.peripage.mvp.ui.weight.doodle;

import doodle.IDoodleItem;
import doodle.IDoodleColor;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import items.BaseDrawItem;

/**
 * 涂鸦画笔的颜色表示，包括颜色和图案填充
 */
public class DoodleColor implements IDoodleColor {
    public enum Type {
        COLOR, BITMAP
    }

    private Type type;
    // 颜色类型
    private int color;

    // 图案填充
    private Matrix matrix;
    private Bitmap bitmap;
    /**
     * Both axes mirror by default, and the bitmap constructors that take no tile modes keep this.
     */
    private Shader.TileMode tileModeX = Shader.TileMode.MIRROR, tileModeY = Shader.TileMode.MIRROR;

    /**
     * Alpha is only returned and copied; config never applies it to the paint.
     */
    private int alpha = 1;

    public DoodleColor(int color) {
        type = Type.COLOR;
        this.color = color;
    }

    public DoodleColor(Bitmap bitmap) {
        this(bitmap, null);
    }

    public DoodleColor(Bitmap bitmap, Matrix matrix) {
        this(bitmap, matrix, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
    }

    public DoodleColor(Bitmap bitmap, Matrix matrix, Shader.TileMode tileModeX, Shader.TileMode tileModeY) {
        this.type = Type.BITMAP;
        this.matrix = matrix;
        this.bitmap = bitmap;
        this.tileModeX = tileModeX;
        this.tileModeY = tileModeY;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }

    @Override
    public void config(IDoodleItem doodle, Paint paint) {
        BaseDrawItem doodle1 = (BaseDrawItem) doodle;
        if (type == Type.COLOR) {
            paint.setColor(color);
            // The shader is cleared so a pattern left on the paint by an earlier bitmap color does
            // not override the solid color.
            paint.setShader(null);
        } else if (type == Type.BITMAP) {
            // A new shader is built on every call, using the current matrix as its local matrix to
            // place the pattern.
            Shader shader = new BitmapShader(bitmap, tileModeX, tileModeY);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        }
    }

    @Override
    public IDoodleColor copy() {
        DoodleColor color;
        if (type == Type.COLOR) {
            color = new DoodleColor(this.color);
        } else {
            // The bitmap copy shares the same Bitmap object; only the matrix is duplicated below.
            color = new DoodleColor(bitmap);
        }
        color.tileModeX = tileModeX;
        color.tileModeY = tileModeY;
        // The copy gets its own Matrix, so changing one instance's matrix does not move the
        // other's pattern.
        color.matrix = new Matrix(matrix);
        color.alpha = alpha;
        return color;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Type getType() {
        return type;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }
}
