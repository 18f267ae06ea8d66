/*
 * Contract between the crop screen and the app's image loader, with bitmaps delivered through
 * BitmapCallback rather than returned.
 */
package engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Image loading the crop screen delegates to the app: previews into an ImageView, and bitmaps
 * of the image to crop at the size it asks for.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    void loadBitmap(Context context, Uri uri, int width, int height, BitmapCallback callback);

    /**
     * Receives the loaded bitmap, or null when the load was cleared.
     */
    interface BitmapCallback {

        void onCall(Bitmap bitmap);
    }
}
