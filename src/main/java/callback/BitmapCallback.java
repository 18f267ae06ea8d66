/*
 * Delivers a camera-captured bitmap; implementations must not assume the main thread.
 */
package callback;

import android.graphics.Bitmap;

/**
 * Receives a bitmap captured by the camera; it may be called off the main thread.
 */
public interface BitmapCallback {

    void onBitmap(Bitmap bitmap);
}
