// Stand-in for MuPDF (com.artifex.mupdf.fitz): only what this app calls.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.io.IOException;

public class DisplayList {

    private final PDFRenderer renderer;
    private final int pageIndex;

    DisplayList(PDFRenderer renderer, int pageIndex) {
        this.renderer = renderer;
        this.pageIndex = pageIndex;
    }

    /** Draws the page through ctm (page points to pixels) onto a white page in the device. */
    public void run(NativeDevice device, Matrix ctm, Cookie cookie) {
        Graphics2D g = device.image.createGraphics();
        try {
            g.translate(-device.originX, -device.originY);
            g.transform(new AffineTransform(ctm.a, ctm.b, ctm.c, ctm.d, ctm.e, ctm.f));
            g.setBackground(Color.WHITE);
            renderer.renderPageToGraphics(pageIndex, g);
        } catch (IOException e) {
            throw new RuntimeException("cannot draw page " + pageIndex, e);
        } finally {
            g.dispose();
        }
    }

    public void destroy() {
    }
}
