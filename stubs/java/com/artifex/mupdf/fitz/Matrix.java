// Stand-in for MuPDF (com.artifex.mupdf.fitz): only what this app calls.
package com.artifex.mupdf.fitz;

/** An affine transform [a b c d e f]: x' = a*x + c*y + e, y' = b*x + d*y + f. */
public class Matrix {

    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;

    /** A scaling. */
    public Matrix(float sx, float sy) {
        this.a = sx;
        this.d = sy;
    }

    /** Scales before this transform. */
    public Matrix scale(float sx, float sy) {
        a *= sx;
        b *= sx;
        c *= sy;
        d *= sy;
        return this;
    }
}
