/*
 * Wraps one open PDF and passes page counts, sizes and drawing on to MuPdfCore. The constructor
 * opens the file once to check for a password and, when none is needed, creates the core at once.
 * Every page call goes through core(), which creates the core again whenever it is null. That
 * covers a copy rebuilt from serialized form, where the transient core is null, and use after
 * onDestroy. The path and the locked flag are the only serialized state.
 */
package com.welmelio.peripage.mvp.model.entity;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.Document;
import com.welmelio.peripage.util.MuPdfCore;

import java.io.Serializable;

/**
 * 说明: 一个打开的 PDF 文档 (MuPDF), as the print screens use it: page count, page size and page
 * drawing are done by MuPdfCore. Only the file path is serialized (the page fragments receive the
 * document in their arguments), so a copy that went through a Bundle opens the file again on
 * first use.
 */
public class MuPDFCoreEntity implements Serializable {

    /**
     * Kept so that the core can be rebuilt from the file at any time.
     */
    private final String path;

    /**
     * True when the file is locked with a password; such a document has no pages.
     */
    private final boolean locked;

    /**
     * transient keeps MuPdfCore out of serialization; it is null after a copy is read back until
     * core() runs.
     */
    private transient MuPdfCore core;

    /**
     * Opens the file. A file that cannot be read as a document throws a RuntimeException.
     */
    public MuPDFCoreEntity(String path) {
        this.path = path;
        // Opened only to ask for a password and destroyed at once; MuPdfCore opens the file on its
        // own.
        Document document = Document.openDocument(path);
        locked = document.needsPassword();
        document.destroy();
        // Locked files are not loaded, so building one only pays for the password check.
        if (!locked) {
            core = new MuPdfCore(path);
        }
    }

    /**
     * Creates the core on demand; every page method calls this instead of reading the field.
     */
    private MuPdfCore core() {
        if (core == null) {
            core = new MuPdfCore(path);
        }
        return core;
    }

    public boolean needsPassword() {
        return locked;
    }

    /**
     * The first page call after deserialization or onDestroy opens the file here.
     */
    public int countPages() {
        return core().getPageCount();
    }

    /**
     * Page size in points. Out-of-range pages are clamped to the first or the last page.
     */
    public PointF getPageSize(int page) {
        return core().getPageSize(page);
    }

    /**
     * Draws the part (patchX, patchY, patchW, patchH) of the page scaled to pageW x pageH into
     * bitmap. cookie may be null.
     */
    public void drawPage(Bitmap bitmap, int page, int pageW, int pageH, int patchX, int patchY,
                         int patchW, int patchH, Cookie cookie) {
        // Arguments are passed through unchanged; the sizes and the patch are in the same pixel
        // space as bitmap.
        core().renderPage(bitmap, page, pageW, pageH, patchX, patchY, patchW, patchH, cookie);
    }

    /**
     * Releases the document; it is opened again if the entity is used afterwards.
     */
    public void onDestroy() {
        // The null check makes repeated calls, or calls before any page use, harmless.
        if (core != null) {
            core.close();
            core = null;
        }
    }
}
