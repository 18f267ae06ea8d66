/*
 * Wraps a MuPDF document for page rendering: the constructor opens the file, lays reflowable
 * content out at 468 by 756 with font size 10, and counts the pages. gotoPage clamps the index and
 * keeps one loaded Page, its size, and a lazily built DisplayList for the current page, replacing
 * them when the page changes; renderPage and getPageSize both go through it. Every method that
 * touches this shared state is synchronized, and close destroys the native objects.
 */
package com.welmelio.peripage.util;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.DisplayList;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.NativeDevice;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.RectI;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;

import java.io.File;

import log.Logger;
import platform.PlatformUtils;

public class MuPdfCore {

    private Document document;
    private int pageCount;
    private int currentPage;//当前页码
    private Page page;
    private float pageWidth;
    private float pageHeight;
    private DisplayList displayList;
    private int layoutWidth;
    private int layoutHeight;
    private int layoutEm;
    private int resolution;

    public MuPdfCore(String path) {
        pageCount = -1;
        layoutWidth = 468;
        layoutHeight = 756;
        layoutEm = 10;//默认字号

        File truePath = new File(path);
        // On devices with 16 KB memory pages a misaligned file is only logged, and opening
        // continues.
        if (PlatformUtils.isPageSize16Kb()) {
            if (!FileAlignmentChecker.check(truePath).aligned)
                Logger.error("File may have alignment issues: " + path);
        }

        document = Document.openDocument(path);
        document.layout(layoutWidth, layoutHeight, layoutEm);
        pageCount = document.countPages();

        resolution = 160;
        // -1 matches no real page, so the first gotoPage always loads.
        currentPage = -1;
    }

    private synchronized void gotoPage(int page) {
        // Example: with 5 pages, 9 becomes 4 and -3 becomes 0. With 0 pages the index becomes -1,
        // which equals the initial currentPage, so nothing loads and page stays null.
        if (page > pageCount - 1) {
            page = pageCount - 1;
        } else if (page < 0) {
            page = 0;
        }
        if (page != currentPage) {
            currentPage = page;
            if (this.page != null)
                this.page.destroy();
            this.page = null;
            if (displayList != null)
                displayList.destroy();
            displayList = null;
            this.page = document.loadPage(page);
            Rect b = this.page.getBounds();
            pageWidth = b.x1 - b.x0;
            pageHeight = b.y1 - b.y0;
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    public synchronized void renderPage(Bitmap bitmap, int page, int pageW, int pageH,
                                        int patchX, int patchY, int patchW, int patchH,
                                        Cookie cookie) {
        this.gotoPage(page);
        if(this.page == null)
            return;

        if (displayList == null)
            displayList = this.page.toDisplayList(false);

        //渲染时，计算基础信息
        float zoom = resolution / 72;
        Matrix ctm = new Matrix(zoom, zoom);
        RectI bbox = new RectI(this.page.getBounds().transform(ctm));
        // These scales stretch the zoomed bounds to pageW by pageH; for example, a 468-wide page
        // zooms to 936, and a pageW of 468 gives an xscale of 0.5.
        float xscale = (float) pageW / (float) (bbox.x1 - bbox.x0);
        float yscale = (float) pageH / (float) (bbox.y1 - bbox.y0);
        ctm.scale(xscale, yscale);

        // The device draws into the bitmap with patchX and patchY as its origin.
        NativeDevice dev = new AndroidDrawDevice(bitmap, patchX, patchY);
        displayList.run(dev, ctm, cookie);
        dev.close();
        dev.destroy();
    }

    public synchronized PointF getPageSize(int page) {
        gotoPage(page);
        return new PointF(pageWidth, pageHeight);
    }

    public synchronized void close() {
        if (displayList != null)
            displayList.destroy();
        displayList = null;
        if (page != null)
            page.destroy();
        page = null;
        if (document != null)
            document.destroy();
        document = null;
    }


}
