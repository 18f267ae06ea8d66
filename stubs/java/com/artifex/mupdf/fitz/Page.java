// Stand-in for MuPDF (com.artifex.mupdf.fitz): only what this app calls.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

public class Page {

    private final PDPage page;
    private final PDFRenderer renderer;
    private final int index;

    Page(PDPage page, PDFRenderer renderer, int index) {
        this.page = page;
        this.renderer = renderer;
        this.index = index;
    }

    /** The visible (crop) box as shown, in points, with the page's rotation applied. */
    public Rect getBounds() {
        PDRectangle box = page.getCropBox();
        if (page.getRotation() % 180 != 0) {
            return new Rect(0, 0, box.getHeight(), box.getWidth());
        }
        return new Rect(0, 0, box.getWidth(), box.getHeight());
    }

    public DisplayList toDisplayList(boolean noAnnotations) {
        // noAnnotations is ignored here, while in MuPDF true leaves the page's annotations out of
        // the list.
        return new DisplayList(renderer, index);
    }

    public void destroy() {
    }
}
