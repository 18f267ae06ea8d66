/*
 * Receives the finished print bitmap once its preparation completes.
 */
package callback;

import android.graphics.Bitmap;

/**
 * A bitmap prepared for printing is ready.
 */
public interface BitmapReadyCallback {

    void onBitmapReady(Bitmap bitmap);
}
