// Stand-in for MuPDF (com.artifex.mupdf.fitz): only what this app calls.
package com.artifex.mupdf.fitz;

public class RectI {

    public int x0;
    public int y0;
    public int x1;
    public int y1;

    /** The smallest whole-pixel rectangle that covers r. */
    public RectI(Rect r) {
        this.x0 = (int) Math.floor(r.x0);
        this.y0 = (int) Math.floor(r.y0);
        this.x1 = (int) Math.ceil(r.x1);
        this.y1 = (int) Math.ceil(r.y1);
    }
}
