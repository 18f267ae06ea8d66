/*
 * Glide bitmap transformation that crops an image to a centred square, paints it as a filled
 * circle and strokes a circular border on top. The constructor converts the dp border width to
 * pixels once and prepares the stroke paint. transform ignores the requested output size and
 * delegates to cropCircle, which reuses a pooled bitmap when one is available.
 */
package imagecrop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BorderTransformation extends BitmapTransformation {

    private Paint borderPaint;
    private float strokeWidth;

    public BorderTransformation(Context context, int borderWidthDp,
                                int borderColor) {
        // Uses the system display density rather than the passed context, so a borderWidthDp of 2
        // at density 3 gives a 6 px stroke.
        float density = Resources.getSystem().getDisplayMetrics().density;
        strokeWidth = density * borderWidthDp;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
    }

    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;
        // The square's side is the shorter edge minus half the stroke, truncated. For example, a
        // 400x300 source with a 6 px stroke gives 297, and x=51, y=1 centre that square.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (strokeWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap
                .createBitmap(source, x, y, size, size);

        // A pooled ARGB_8888 bitmap of the square size is reused when the pool returns one;
        // otherwise a new one is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped shader fills the circle with the square's own pixels, so only the disc of
        // radius size/2 is painted in the result.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderPaint != null) {
            // Insetting the radius by half the stroke width keeps the whole border line inside the
            // bitmap's edges.
            canvas.drawCircle(r, r, r - strokeWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
