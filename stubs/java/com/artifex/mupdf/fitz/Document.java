// Stand-in for MuPDF (com.artifex.mupdf.fitz): only what this app calls.
// PDF files are opened and drawn by Apache PDFBox (the native MuPDF library is not here).
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

public class Document {

    private final PDDocument pdf;
    private final PDFRenderer renderer;

    private Document(PDDocument pdf) {
        this.pdf = pdf;
        this.renderer = pdf == null ? null : new PDFRenderer(pdf);
    }

    /**
     * A file locked with a user password opens as a document that needs a password and has no
     * pages. Throws a RuntimeException when the file cannot be read as a PDF.
     */
    public static Document openDocument(String filename) {
        try {
            // Only PDF files open here, through PDFBox; MuPDF also opens XPS, EPUB, CBZ and image
            // files, which throw a RuntimeException in this stub.
            return new Document(PDDocument.load(new File(filename)));
        } catch (InvalidPasswordException e) {
            return new Document(null);
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + filename, e);
        }
    }

    /** Reflows reflowable documents; PDF pages keep their own layout. */
    public void layout(float width, float height, float em) {
    }

    public boolean needsPassword() {
        return pdf == null;
    }

    public int countPages() {
        return pdf == null ? 0 : pdf.getNumberOfPages();
    }

    public Page loadPage(int number) {
        return new Page(pdf.getPage(number), renderer, number);
    }

    public void destroy() {
        if (pdf == null) {
            return;
        }
        try {
            pdf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
