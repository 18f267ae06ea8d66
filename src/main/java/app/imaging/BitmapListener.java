/*
 * Callback with empty default methods, so an implementer overrides only the notifications it uses.
 */
package app.imaging;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public interface BitmapListener {

    default void onMatProcessed(Bitmap original, Mat processed) {}
    default void onGetBitmap(Bitmap bitmap) {}
}
