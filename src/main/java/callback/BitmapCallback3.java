package callback;

import android.graphics.Bitmap;

/**
 * A bitmap prepared for printing is ready.
 */
public interface BitmapCallback3 {

    void onBitmapReady(Bitmap bitmap);
}
