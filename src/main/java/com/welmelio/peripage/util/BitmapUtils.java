/*
 * Static bitmap helpers, where most public methods are extra names that funnel into a few workers.
 * decodeFile reads, transform applies matrix scaling and rotation, scaleToSize sets exact sizes,
 * captureView draws views, loadPdfPage draws document pages and the full saveBitmap writes files.
 * isEmpty guards each worker, so a null, recycled or zero-sized bitmap yields null (src from
 * scaleToSize) instead of reaching createBitmap. The source is recycled only when a recycle flag
 * asks for it and a distinct result was made, after which the caller must drop its reference.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap helpers: decoding, scaling, rotating, cutting, drawing views and document pages, and
 * saving. Methods taking a recycle flag recycle the source once the result is a new bitmap.
 */
public abstract class BitmapUtils {

    /** Document pages at or above this many points on their long side are A3 (A4 is 842). */
    private static final float A3_LONG_SIDE_PT = 1100f;

    /**
     * Listener for the asynchronous saveBitmap overload; exactly one of its two methods is called
     * per save, chosen by whether the write succeeded.
     */
    public interface SaveCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Recycled and zero-sized bitmaps count as empty because Bitmap.createBitmap throws on a
     * recycled source and on zero width or height.
     */
    private static boolean isEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    private static Bitmap transform(Bitmap src, Matrix matrix, boolean recycle) {
        if (isEmpty(src)) {
            return null;
        }
        // filter true smooths the result when the matrix scales or rotates. The output size is the
        // matrix-mapped bounds of the source, e.g. a 100x50 bitmap rotated 90 degrees comes back
        // 50x100.
        Bitmap result = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        // createBitmap can hand back src itself when the matrix changes nothing, e.g. a scale of
        // 1, 1. Recycling src then would destroy the very bitmap being returned.
        if (recycle && result != src) {
            src.recycle();
        }
        return result;
    }

    // region decode
    public static Bitmap decodeFile(String path) {
        // A missing file returns null before decoding; BitmapFactory itself also returns null for
        // a file it cannot decode.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeFile(File file) {
        return file == null ? null : decodeFile(file.getPath());
    }

    /**
     * decodeBitmap through loadBitmapFromFile are other names for decodeFile and share its
     * null-on-missing rule.
     */
    public static Bitmap decodeBitmap(String path) {
        return decodeFile(path);
    }

    public static Bitmap decodeBitmapFile(String path) {
        return decodeFile(path);
    }

    public static Bitmap decodeFromPath(String path) {
        return decodeFile(path);
    }

    public static Bitmap getBitmap(String path) {
        return decodeFile(path);
    }

    public static Bitmap loadBitmap(String path) {
        return decodeFile(path);
    }

    public static Bitmap loadBitmapFromPath(String path) {
        return decodeFile(path);
    }

    public static Bitmap getBitmapFromFile(File file) {
        return decodeFile(file);
    }

    public static Bitmap loadBitmapFromFile(File file) {
        return decodeFile(file);
    }

    public static Bitmap decodeResource(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    public static Bitmap decodeBytes(byte[] data) {
        // An empty array is answered before the decoder; other undecodable bytes make
        // BitmapFactory return null.
        return data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Accepts plain Base64 or a data URI ("data:image/png;base64,...").
     */
    public static Bitmap decodeBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Everything up to and including the "base64," marker is dropped, and 7 is that marker's
        // length. A string without the marker is decoded whole.
        int comma = base64.indexOf("base64,");
        String data = comma >= 0 ? base64.substring(comma + 7) : base64;
        try {
            // Base64.decode rejects malformed text with IllegalArgumentException, which is caught
            // below so bad input gives null.
            return decodeBytes(Base64.decode(data, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap base64ToBitmap(String base64) {
        return decodeBase64(base64);
    }

    /**
     * Decodes a photo and turns it upright according to its EXIF orientation.
     */
    public static Bitmap readBitmapWithRotation(String path) {
        Bitmap bitmap = decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            // Only the three pure rotations are handled. Mirrored EXIF orientations and read
            // errors leave degree at 0, so the bitmap is returned as decoded.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The decoded bitmap is recycled once rotated, since only this method held it.
        return degree == 0 ? bitmap : rotate(bitmap, degree, true);
    }
    // endregion

    // region scale
    /**
     * Scales by factors; a negative factor mirrors along that axis.
     */
    public static Bitmap scale(Bitmap src, float scaleX, float scaleY, boolean recycle) {
        Matrix matrix = new Matrix();
        // setScale pivots at the origin, but transform returns the mapped bounds, so with -1, 1
        // the mirrored pixels are shifted back into view rather than lost.
        matrix.setScale(scaleX, scaleY);
        return transform(src, matrix, recycle);
    }

    /**
     * The scaleBitmap float overloads, scaleByRatio, adjustBitmap and the flip names all reach
     * scale. The overloads without a recycle argument never recycle.
     */
    public static Bitmap scaleBitmap(Bitmap src, float scaleX, float scaleY, boolean recycle) {
        return scale(src, scaleX, scaleY, recycle);
    }

    public static Bitmap scaleBitmap(Bitmap src, float scaleX, float scaleY) {
        return scale(src, scaleX, scaleY, false);
    }

    public static Bitmap scaleBitmap(Bitmap src, float factor) {
        return scale(src, factor, factor, false);
    }

    public static Bitmap scaleByRatio(Bitmap src, float scaleX, float scaleY, boolean recycle) {
        return scale(src, scaleX, scaleY, recycle);
    }

    public static Bitmap adjustBitmap(Bitmap src, float scaleX, float scaleY, boolean recycle) {
        return scale(src, scaleX, scaleY, recycle);
    }

    public static Bitmap flip(Bitmap src, float scaleX, float scaleY, boolean recycle) {
        return scale(src, scaleX, scaleY, recycle);
    }

    public static Bitmap flipBitmap(Bitmap src, float scaleX, float scaleY, boolean recycle) {
        return scale(src, scaleX, scaleY, recycle);
    }

    /**
     * Mirrors left to right.
     */
    public static Bitmap flipBitmap(Bitmap src) {
        return scale(src, -1f, 1f, false);
    }

    /**
     * Stretches to exactly width x height.
     */
    public static Bitmap scaleToSize(Bitmap src, int width, int height, boolean recycle) {
        // Unlike transform, invalid input returns src itself rather than null, and a width or
        // height of 0 or less leaves the source unscaled.
        if (isEmpty(src) || width <= 0 || height <= 0) {
            return src;
        }
        Bitmap result = Bitmap.createScaledBitmap(src, width, height, true);
        // createScaledBitmap can return src when the size already matches, e.g. 200x100 to
        // 200x100; this check keeps the returned bitmap alive.
        if (recycle && result != src) {
            src.recycle();
        }
        return result;
    }

    /**
     * scaleBitmap with int sizes, resize, resizeBitmap and createScaledBitmap are other names for
     * scaleToSize. The int overload of scaleBitmap takes a target size, while the float overloads
     * take factors.
     */
    public static Bitmap scaleBitmap(Bitmap src, int width, int height, boolean recycle) {
        return scaleToSize(src, width, height, recycle);
    }

    public static Bitmap resize(Bitmap src, int width, int height) {
        return scaleToSize(src, width, height, false);
    }

    public static Bitmap resize(Bitmap src, int width, int height, boolean recycle) {
        return scaleToSize(src, width, height, recycle);
    }

    public static Bitmap resizeBitmap(Bitmap src, int width, int height) {
        return scaleToSize(src, width, height, false);
    }

    public static Bitmap resizeBitmap(Bitmap src, int width, int height, boolean recycle) {
        return scaleToSize(src, width, height, recycle);
    }

    public static Bitmap createScaledBitmap(Bitmap src, int width, int height, boolean recycle) {
        return scaleToSize(src, width, height, recycle);
    }
    // endregion

    // region rotate and cut
    public static Bitmap rotate(Bitmap src, int degrees, boolean recycle) {
        // Multiples of 360, including 0 and -720, return src untouched and ignore recycle, so the
        // caller still owns a live bitmap.
        if (degrees % 360 == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        // Rotation is about the origin, and transform's bounds mapping moves the result back into
        // view, so 90 degrees turns W x H into H x W.
        matrix.setRotate(degrees);
        return transform(src, matrix, recycle);
    }

    public static Bitmap rotate(Bitmap src, int degrees) {
        return rotate(src, degrees, false);
    }

    /**
     * Rotates around (px, py); the result is the whole rotated image either way.
     */
    public static Bitmap rotate(Bitmap src, int degrees, int px, int py) {
        Matrix matrix = new Matrix();
        // Unlike the other rotate, 0 degrees is not short-circuited here and the source is never
        // recycled.
        matrix.setRotate(degrees, px, py);
        return transform(src, matrix, false);
    }

    /**
     * rotateBitmap, and the scaleBitmap and compressBitmap overloads taking int degrees, all only
     * rotate; none of them scales or compresses.
     */
    public static Bitmap rotateBitmap(Bitmap src, int degrees, boolean recycle) {
        return rotate(src, degrees, recycle);
    }

    public static Bitmap rotateBitmap(Bitmap src, int degrees) {
        return rotate(src, degrees, false);
    }

    public static Bitmap rotateBitmap(Bitmap src, int degrees, int px, int py) {
        return rotate(src, degrees, px, py);
    }

    public static Bitmap scaleBitmap(Bitmap src, int degrees, boolean recycle) {
        return rotate(src, degrees, recycle);
    }

    public static Bitmap compressBitmap(Bitmap src, int degrees) {
        return rotate(src, degrees, false);
    }

    public static Bitmap compressBitmap(Bitmap src, int degrees, boolean recycle) {
        return rotate(src, degrees, recycle);
    }

    public static Bitmap cropBitmap(Bitmap src, int x, int y, int width, int height) {
        if (isEmpty(src)) {
            return null;
        }
        // The origin is clamped into the bitmap, e.g. x = -5 becomes 0 and x = 500 on a 300-wide
        // bitmap becomes 299. Width and height are then trimmed to what remains, so a 50-wide crop
        // at 299 yields one column.
        int left = Math.max(0, Math.min(x, src.getWidth() - 1));
        int top = Math.max(0, Math.min(y, src.getHeight() - 1));
        // There is no recycle option: the source stays with the caller, and a crop covering the
        // whole bitmap can come back as src itself.
        return Bitmap.createBitmap(src, left, top, Math.min(width, src.getWidth() - left), Math.min(height, src.getHeight() - top));
    }

    /**
     * Cuts src into columns x rows tiles, left to right and top to bottom, each scaled to
     * tileWidth x tileHeight.
     */
    public static List<Bitmap> splitBitmap(Context context, Bitmap src, int columns, int rows, float tileWidth, float tileHeight) {
        List<Bitmap> tiles = new ArrayList<>();
        // Invalid input gives an empty list, never null.
        if (isEmpty(src) || columns <= 0 || rows <= 0) {
            return tiles;
        }
        // Integer division drops the remainder, e.g. a 1000-wide source in 3 columns gives
        // 333-pixel tiles, and the last pixel column is never used.
        int pieceW = src.getWidth() / columns;
        int pieceH = src.getHeight() / rows;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                Bitmap piece = Bitmap.createBitmap(src, column * pieceW, row * pieceH, pieceW, pieceH);
                // piece != src covers a 1 x 1 grid, where createBitmap can return src, so only
                // separate pieces are recycled after scaling. A tile size that rounds to 0 keeps
                // the unscaled piece.
                tiles.add(scaleToSize(piece, Math.round(tileWidth), Math.round(tileHeight), piece != src));
            }
        }
        return tiles;
    }

    public static List<Bitmap> split(Context context, Bitmap src, int columns, int rows, float tileWidth, float tileHeight) {
        return splitBitmap(context, src, columns, rows, tileWidth, tileHeight);
    }

    /**
     * Cuts src top to bottom into count slices of sliceHeight; the last one may be shorter.
     */
    public static List<Bitmap> splitBitmap(Context context, Bitmap src, int count, float sliceHeight) {
        List<Bitmap> slices = new ArrayList<>();
        if (isEmpty(src) || sliceHeight <= 0) {
            return slices;
        }
        // Fractional heights are truncated, e.g. 99.7 gives 99-pixel slices.
        int height = (int) sliceHeight;
        for (int i = 0; i < count; i++) {
            int top = i * height;
            // The loop stops once the slices reach the bottom, so a larger count gives fewer
            // slices. With a 250-pixel source and slice height 100, count 5 gives heights 100, 100
            // and 50.
            if (top >= src.getHeight()) {
                break;
            }
            slices.add(Bitmap.createBitmap(src, 0, top, src.getWidth(), Math.min(height, src.getHeight() - top)));
        }
        return slices;
    }
    // endregion

    // region draw
    /**
     * Draws text onto a copy of src with its top-left corner at (x, y).
     */
    public static Bitmap drawText(Bitmap src, String text, int textSize, int color, float x, float y) {
        if (isEmpty(src)) {
            return null;
        }
        // Drawing happens on a mutable ARGB_8888 copy, so src is never changed or recycled, and
        // the caller owns both bitmaps.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (!TextUtils.isEmpty(text)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setTextSize(textSize);
            // drawText places the baseline at the given y. Subtracting ascent, which is negative,
            // moves the baseline down by the text's ascent, so y becomes the top of the text.
            new Canvas(result).drawText(text, x, y - paint.ascent(), paint);
        }
        return result;
    }

    public static Bitmap addTextMark(Bitmap src, String text, int textSize, int color, int x, int y) {
        return drawText(src, text, textSize, color, x, y);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned, not a copy, so recycling the result also
        // breaks the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, e.g. a plain ColorDrawable; max keeps the
        // bitmap at least 1 x 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getImageViewBitmap(ImageView imageView) {
        return imageView == null ? null : drawableToBitmap(imageView.getDrawable());
    }

    /**
     * Gaussian-like blur: three box-blur passes of the given radius; used for blurred backdrops.
     */
    public static Bitmap blur(Bitmap src, int radius, boolean recycle) {
        if (isEmpty(src)) {
            return null;
        }
        // The copy is taken before src is recycled, and a radius below 1 returns that unblurred
        // copy, so the result is always a new bitmap the caller owns.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (recycle) {
            src.recycle();
        }
        if (radius < 1) {
            return result;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass blurs rows from pixels into buffer, then columns from buffer back into pixels,
        // so after the loop the result sits in pixels. Three box passes approximate a Gaussian
        // blur.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the samples taken, so edge
                // pixels average fewer neighbours. With radius 2, the window at i = 0 holds 3
                // samples and mid-line windows hold 5. Each output pixel costs 2 x radius + 1
                // reads.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
                // Alpha and colour channels are averaged separately, and integer division
                // truncates each average.
                out[horizontal ? line * w + i : i * w + line] = Color.argb(a / n, r / n, g / n, b / n);
            }
        }
    }
    // endregion

    // region views
    /**
     * Draws view as it is laid out now; a view that has no size yet is measured to wrap content.
     */
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        // UNSPECIFIED lets the view size itself to its content, and layout then gives it that size
        // so draw has bounds. A view already laid out is drawn as it is, without new measuring.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // A view that still measures to zero, e.g. an empty layout, gives null instead of reaching
        // createBitmap with a zero size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * viewToBitmap, createBitmapFromView, getBitmapFromView and getViewBitmap are other names for
     * captureView.
     */
    public static Bitmap viewToBitmap(View view) {
        return captureView(view);
    }

    public static Bitmap createBitmapFromView(View view) {
        return captureView(view);
    }

    public static Bitmap getBitmapFromView(View view) {
        return captureView(view);
    }

    public static Bitmap getViewBitmap(View view) {
        return captureView(view);
    }

    /**
     * Draws every item of the list, not only the visible ones, one below the other on white.
     */
    @SuppressWarnings("unchecked")
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        // A missing adapter or an empty list falls back to drawing the view as it stands; a null
        // recyclerView also reaches captureView and gives null.
        if (adapter == null || adapter.getItemCount() == 0) {
            return captureView(recyclerView);
        }
        // Every item is measured to the list's current width, so the list must already be laid
        // out. A list not yet laid out has width 0, its items capture as null, and the method
        // returns null.
        int width = recyclerView.getWidth();
        List<Bitmap> items = new ArrayList<>();
        int height = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item gets a fresh holder from the adapter rather than from the recycler's pool,
            // so the views on screen are left untouched. All item bitmaps stay in memory until
            // they are composed.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View itemView = holder.itemView;
            itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
            Bitmap item = captureView(itemView);
            if (item != null) {
                items.add(item);
                height += item.getHeight();
            }
        }
        if (height == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap item : items) {
            // Items are drawn in adapter order, each below the previous one, and recycled as soon
            // as they are drawn. Item decorations of the list do not appear, because only
            // itemViews are captured.
            canvas.drawBitmap(item, 0, top, null);
            top += item.getHeight();
            item.recycle();
        }
        return bitmap;
    }

    public static Bitmap getRecyclerViewBitmap(RecyclerView recyclerView) {
        return captureRecyclerView(recyclerView);
    }

    /**
     * Draws the whole page of the web view, including the part scrolled out of sight.
     */
    public static Bitmap captureWebView(WebView webView) {
        if (webView == null) {
            return null;
        }
        int width = webView.getWidth();
        // getContentHeight is in CSS pixels, so it is multiplied by density to get screen pixels,
        // e.g. 1200 at density 2.5 gives 3000.
        int height = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        // A page not loaded yet, or a view with no width, falls back to drawing just the visible
        // view.
        if (width <= 0 || height <= 0) {
            return captureView(webView);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so that areas the page leaves transparent come out white.
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        return bitmap;
    }
    // endregion

    // region document pages
    /**
     * Draws page (0-based) of a PDF at scale times its size in points, on white paper. The page
     * size does not depend on the paper type; the same page renders alike for every type.
     */
    public static Bitmap renderPdfPage(Context context, String path, int paperType, Integer page, float scale) {
        return loadPdfPage(path, page, scale, true);
    }

    /**
     * renderExcelPage, getPageBitmap, loadPageBitmap, loadPdfPageForPaper and renderTextBitmap all
     * render through renderPdfPage. The file at path must therefore be one MuPdfCore can open,
     * whatever the method name says.
     */
    public static Bitmap renderExcelPage(Context context, String path, int paperType, Integer page, float scale) {
        return renderPdfPage(context, path, paperType, page, scale);
    }

    public static Bitmap getPageBitmap(Context context, String path, int paperType, Integer page, float scale) {
        return renderPdfPage(context, path, paperType, page, scale);
    }

    public static Bitmap loadPageBitmap(Context context, String path, int paperType, Integer page, float scale) {
        return renderPdfPage(context, path, paperType, page, scale);
    }

    public static Bitmap loadPdfPageForPaper(Context context, String path, int paperType, Integer page, float scale) {
        return renderPdfPage(context, path, paperType, page, scale);
    }

    public static Bitmap renderTextBitmap(Context context, String path, int paperType, Integer page, float scale) {
        return renderPdfPage(context, path, paperType, page, scale);
    }

    /**
     * Draws page (0-based) at scale times its size in points; with whiteBackground the page is
     * drawn on white, else on a transparent bitmap. Returns null when the file cannot be read.
     */
    public static Bitmap loadPdfPage(String path, Integer page, float scale, boolean whiteBackground) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        MuPdfCore core = null;
        try {
            core = new MuPdfCore(path);
            // A null page means the first page.
            int index = page == null ? 0 : page;
            PointF size = core.getPageSize(index);
            // Sizes are truncated and kept at least 1 pixel, e.g. a 595 x 842 page at scale 2
            // gives 1190 x 1684.
            int width = Math.max(1, (int) (size.x * scale));
            int height = Math.max(1, (int) (size.y * scale));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (whiteBackground) {
                bitmap.eraseColor(Color.WHITE);
            }
            core.renderPage(bitmap, index, width, height, 0, 0, width, height, null);
            return bitmap;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } finally {
            // The core is closed on every path, including after an error.
            if (core != null) {
                core.close();
            }
        }
    }

    /**
     * True when the page (0-based) is A3 or larger.
     */
    public static boolean isA3Document(String path, int page) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        MuPdfCore core = null;
        try {
            core = new MuPdfCore(path);
            PointF size = core.getPageSize(page);
            // Orientation does not matter because the longer side is used. A landscape A3 page of
            // 1191 x 842 points counts, while an A4 page, 842 on its long side, stays below the
            // limit.
            return Math.max(size.x, size.y) >= A3_LONG_SIDE_PT;
        } catch (Exception e) {
            // Any failure to open or measure the page counts as not A3.
            e.printStackTrace();
            return false;
        } finally {
            if (core != null) {
                core.close();
            }
        }
    }

    /**
     * Another name for isA3Document.
     */
    public static boolean isA3MinimoFile(String path, int page) {
        return isA3Document(path, page);
    }
    // endregion

    // region save
    /**
     * Writes bitmap to file in format (quality for JPEG/WEBP), creating the folder. With recycle
     * the bitmap is recycled afterwards. True when the file was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, Bitmap.CompressFormat format, boolean recycle) {
        if (isEmpty(bitmap) || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        // A failed mkdirs is not checked here; the FileOutputStream below then fails and the
        // method returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(format, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Recycling happens whether or not the write succeeded, so with recycle true the bitmap is
        // gone even when false is returned.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return saved;
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        // Every overload without a quality argument uses 100: maximum quality for JPEG and WEBP,
        // ignored for lossless PNG.
        return saveBitmap(bitmap, file, 100, format, recycle);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, boolean recycle) {
        // An empty path returns false before a File is made, and the bitmap is then not recycled
        // even if recycle was true.
        return !TextUtils.isEmpty(path) && saveBitmap(bitmap, new File(path), format, recycle);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, path, format, false);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        // Defaults to PNG and leaves the bitmap alive.
        return saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, false);
    }

    public static boolean saveBitmap(File file, Bitmap bitmap) {
        return saveBitmap(bitmap, file);
    }

    /**
     * Saves on a worker thread; callback runs on the main thread with the outcome.
     */
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, boolean recycle, SaveCallback callback) {
        // The bitmap is compressed on the worker thread, so the caller must not recycle it until
        // the callback arrives.
        ThreadUtils.execute(() -> {
            boolean saved = saveBitmap(bitmap, path, format, recycle);
            if (callback != null) {
                // Exactly one of onSuccess and onFailure is posted per save; with a null callback
                // the outcome is simply dropped.
                ThreadUtils.runOnUiThread(saved ? callback::onSuccess : callback::onFailure);
            }
        });
    }

    /**
     * save through saveToFile are other names for saveBitmap at quality 100; only the overloads
     * with a recycle argument can recycle. saveBitmapWithQuality also writes at 100, since it
     * takes no quality.
     */
    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, path, format, false);
    }

    public static boolean saveBitmapAs(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean saveBitmapFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        return saveBitmap(bitmap, file, format, recycle);
    }

    public static boolean saveBitmapFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        return saveBitmap(bitmap, file, format, recycle);
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean saveBitmapToPath(Bitmap bitmap, String path, Bitmap.CompressFormat format, boolean recycle) {
        return saveBitmap(bitmap, path, format, recycle);
    }

    public static boolean saveBitmapToPath(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, path, format, false);
    }

    public static boolean saveBitmapWithQuality(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle) {
        return saveBitmap(bitmap, file, format, recycle);
    }

    public static boolean trySaveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean writeBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, path, format, false);
    }

    public static boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean writeBitmapFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean writeBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean compressToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    public static boolean saveToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }
    // endregion

    /**
     * Sets bounds to the smallest rectangle holding every point of the array, which holds x and y
     * pairs (for example a sticker's mapped corners).
     */
    public static void computeBounds(RectF bounds, float[] points) {
        // Starting from inverted infinities lets the first point set all four edges. With an empty
        // array the rect stays at those infinities, and sort then swaps them to -infinity on the
        // left and top.
        bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // i steps over the y entries and reads the x just before each one, so a trailing odd value
        // is ignored. For example, {0,0, 10,5, 3,20} gives left 0, top 0, right 10 and bottom 20.
        for (int i = 1; i < points.length; i += 2) {
            float x = points[i - 1];
            float y = points[i];
            bounds.left = Math.min(bounds.left, x);
            bounds.top = Math.min(bounds.top, y);
            bounds.right = Math.max(bounds.right, x);
            bounds.bottom = Math.max(bounds.bottom, y);
        }
        bounds.sort();
    }
}
