/*
 * Decodes the listed images one at a time into an in-memory PdfDocument, then writes the whole
 * document out and closes it. Each bitmap is recycled as soon as its page is finished, so only one
 * decoded image is held at a time.
 */
package com.welmelio.peripage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds a PDF from images: one page per image, each page the size of its image, so the A4
 * document screens can print pictures and web captures like any other PDF.
 */
public class PdfMaker {

    private static PdfMaker instance;

    private PdfMaker() {
    }

    public static synchronized PdfMaker getInstance() {
        if (instance == null) {
            instance = new PdfMaker();
        }
        return instance;
    }

    /**
     * Writes the images listed in imagePaths (comma-separated) to pdfPath, in that order.
     * Unreadable images are skipped; false when no page could be written.
     */
    public boolean imagesToPdf(String pdfPath, String imagePaths) {
        // Empty or null input returns false without touching pdfPath.
        if (TextUtils.isEmpty(imagePaths)) {
            return false;
        }
        PdfDocument document = new PdfDocument();
        int pageNumber = 0;
        // Each entry is trimmed, so "a.png, b.png" names two files.
        for (String path : imagePaths.split(",")) {
            Bitmap bitmap = BitmapFactory.decodeFile(path.trim());
            // Skipped images take no page number, so numbers stay consecutive. With a, an
            // unreadable b and c, the pages are 1 and 2.
            if (bitmap == null) {
                continue;
            }
            // The page size is the bitmap's pixel size read as PDF points, so a 1240×1754 image
            // gives a 1240×1754-point page.
            PdfDocument.Page page = document.startPage(
                    new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), ++pageNumber).create());
            // White is painted under the bitmap so transparent pixels come out white.
            page.getCanvas().drawColor(Color.WHITE);
            page.getCanvas().drawBitmap(bitmap, 0, 0, null);
            document.finishPage(page);
            // Recycling is done only after finishPage, once the page no longer needs the bitmap.
            bitmap.recycle();
        }
        boolean written = false;
        // Nothing is written when no image decoded, so an existing file at pdfPath is left as it
        // was.
        if (pageNumber > 0) {
            File file = new File(pdfPath);
            // Missing parent folders are created before the file is opened.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
                written = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The document is closed on every path, including when nothing was written.
        document.close();
        return written;
    }

    public boolean createPdf(String pdfPath, String imagePath) {
        // A single path works because it contains no comma.
        return imagesToPdf(pdfPath, imagePath);
    }
}
