/*
 * Glide bitmap transformation that blurs each decoded image at a fixed radius through a shared
 * bitmap utility. Equality, hashCode and the disk cache key all depend on the radius. Requests
 * with the same radius therefore share cached results, and requests with different radii do not.
 */
package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import com.welmelio.peripage.util.BitmapUtils;

public class BlurTransformation extends BitmapTransformation {
    private static final String cacheId;
    private static final byte[] cacheIdBytes;
    private int radius;

    static {
        cacheId = "m8.a";
        cacheIdBytes = BlurTransformation.class.getName().getBytes(Key.CHARSET);
    }

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BlurTransformation && ((BlurTransformation) obj).radius == radius;
    }

    @Override
    public int hashCode() {
        return cacheId.hashCode() * 31 + radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // Ignores the pool and the requested size; the output is whatever bitmap the blur utility
        // returns.
        return BitmapUtils.blur(bitmap, radius, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheIdBytes);
        // Appends the radius as decimal text after the class-name bytes, so a radius of 25 adds
        // the bytes of "25".
        messageDigest.update(String.valueOf(radius).getBytes(Key.CHARSET));
    }
}
