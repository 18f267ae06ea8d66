/*
 * Static, synchronized slot for one print bitmap; each set replaces the reference held before
 * without copying or recycling it.
 */
package imaging;

import android.graphics.Bitmap;

/**
 * Holds the bitmap captured for printing, apart from the print bitmap cache.
 */
public final class PrintImageHolder {

    private static Bitmap printBitmap;

    private PrintImageHolder() {
    }

    public static synchronized void setPrintBitmap(Bitmap bitmap) {
        printBitmap = bitmap;
    }
}
