/*
 * Decodes image files by power-of-two subsampling, keeping both sides at least the screen's size,
 * and memoizes the results in a static LRU cache keyed by path. Its budget is counted in bytes, so
 * large bitmaps push out older ones.
 */
package bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.LruCache;

/**
 * Bitmaps decoded from image files, scaled down to about the screen size and kept in memory by
 * path.
 */
public final class BitmapCache {

    /**
     * The budget is one eighth of the maximum heap in bytes, and sizeOf returns each bitmap's byte
     * count, so eviction follows memory use rather than entry count.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private BitmapCache() {
    }

    /**
     * Returns the bitmap of the file at path, or null when it cannot be decoded.
     */
    public static Bitmap get(String path, Context context) {
        Bitmap cached = CACHE.get(path);
        // A recycled bitmap still in the cache is treated as a miss and decoded again.
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A size of zero or less means the bounds could not be read, so null is returned and
        // nothing is cached.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int sample = 1;
        // The sample doubles only while both halved sides still cover the screen. Example: a
        // 4320x7680 image on a 1080x1920 screen gives sample 2, then 4 (1080x1920), and stops
        // before 8.
        while (options.outWidth / (sample * 2) >= metrics.widthPixels
                && options.outHeight / (sample * 2) >= metrics.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A failed decode is not cached, so a later call tries the file again.
        if (bitmap != null) {
            CACHE.put(path, bitmap);
        }
        return bitmap;
    }
}
