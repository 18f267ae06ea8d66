// Stand-in for MuPDF (com.artifex.mupdf.fitz): only what this app calls.
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.NativeDevice;

import java.awt.image.BufferedImage;

/** Draws into an Android bitmap; the pixels reach the bitmap when the device is closed. */
public class AndroidDrawDevice extends NativeDevice {

    private final Bitmap bitmap;

    public AndroidDrawDevice(Bitmap bitmap, int xOrigin, int yOrigin) {
        this.bitmap = bitmap;
        this.image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        this.originX = xOrigin;
        this.originY = yOrigin;
    }

    @Override
    public void close() {
        int width = image.getWidth();
        int height = image.getHeight();
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }
}
