/*
 * Result of an asynchronous bitmap load; only success must be handled, and the error report
 * defaults to a no-op.
 */
package callback;

import android.graphics.Bitmap;

/**
 * Result of an asynchronous bitmap load: the bitmap, or an error when it could not be loaded.
 */
public interface GetBitmapCallback {

    void onGetBitmap(Bitmap bitmap);

    default void onGetBitmapError() {
    }
}
