// Stand-in for OpenCV for Android (org.opencv.android): only what this app calls.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Copies pixels between a Bitmap and a Mat. The Mat side is RGBA, CV_8UC4, one byte per channel,
 * as on Android; the bytes go through the Mat's own buffer with put/get.
 */
public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        bitmapToMat(bmp, mat, false);
    }

    /**
     * Fills mat with the bitmap's pixels. Bitmap memory holds colours multiplied by alpha, which
     * is what the Mat gets unless unPremultiplyAlpha asks for the plain colours.
     */
    public static void bitmapToMat(Bitmap bmp, Mat mat, boolean unPremultiplyAlpha) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int alpha = color >>> 24;
            int red = (color >> 16) & 0xff;
            int green = (color >> 8) & 0xff;
            int blue = color & 0xff;
            if (!unPremultiplyAlpha) {
                red = red * alpha / 255;
                green = green * alpha / 255;
                blue = blue * alpha / 255;
            }
            rgba[i * 4] = (byte) red;
            rgba[i * 4 + 1] = (byte) green;
            rgba[i * 4 + 2] = (byte) blue;
            rgba[i * 4 + 3] = (byte) alpha;
        }
        // Android's bitmapToMat accepts only ARGB_8888 and RGB_565 bitmaps; here any bitmap that
        // getPixels can read is taken.
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /**
     * Writes an 8-bit gray, RGB or RGBA mat into a bitmap of the same size. RGBA values are taken
     * as multiplied by alpha, the way bitmapToMat hands them out.
     */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        Mat rgbaMat = mat;
        if (mat.channels() == 1) {
            rgbaMat = new Mat();
            Imgproc.cvtColor(mat, rgbaMat, Imgproc.COLOR_GRAY2RGBA);
        } else if (mat.channels() == 3) {
            rgbaMat = new Mat();
            Imgproc.cvtColor(mat, rgbaMat, Imgproc.COLOR_RGB2RGBA);
        }
        int width = mat.cols();
        int height = mat.rows();
        byte[] rgba = new byte[width * height * 4];
        rgbaMat.get(0, 0, rgba);
        if (rgbaMat != mat) {
            rgbaMat.release();
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int red = rgba[i * 4] & 0xff;
            int green = rgba[i * 4 + 1] & 0xff;
            int blue = rgba[i * 4 + 2] & 0xff;
            int alpha = rgba[i * 4 + 3] & 0xff;
            if (alpha != 0 && alpha != 255) {
                red = Math.min(255, red * 255 / alpha);
                green = Math.min(255, green * 255 / alpha);
                blue = Math.min(255, blue * 255 / alpha);
            }
            pixels[i] = (alpha << 24) | (red << 16) | (green << 8) | blue;
        }
        // Android's matToBitmap requires the mat and the bitmap to be the same size. Here a
        // smaller mat changes only the bitmap's top-left corner.
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
