// Stand-in for MuPDF (com.artifex.mupdf.fitz): only what this app calls.
package com.artifex.mupdf.fitz;

import java.awt.image.BufferedImage;

public class NativeDevice {

    /** What a display list draws into; (originX, originY) is the page pixel at its top left. */
    protected BufferedImage image;
    protected int originX;
    protected int originY;

    /** Finishes drawing. */
    public void close() {
    }

    public void destroy() {
        image = null;
    }
}
