/*
 * A one-shot builder: with creates it, the setters and load fill in its options and path list, and
 * get runs the whole job synchronously on the calling thread. For each path, get passes the source
 * through, skips it, or calls compress. compress picks a power-of-two sample size from the bounds
 * alone, decodes, rotates by the EXIF angle and writes one file, recycling its bitmaps after
 * writing.
 */
package com.welmelio.peripage.util.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression before upload or printing: photos are turned upright, scaled down so their
 * long side stays near 1920 px, and saved as JPEG at quality 75 (PNG when alpha is kept), in the
 * target folder. Files smaller than the ignore size are passed through unchanged.
 */
public class Luban {

    private static final int MAX_LONG_SIDE = 1920;
    private static final int QUALITY = 75;

    private final Context context;
    private String targetDir;
    /**
     * The default of 100 means files of up to 102400 bytes are returned as they are.
     */
    private int ignoreKb = 100;
    private boolean computeSize = true;
    private boolean focusAlpha;
    private boolean rename;
    /**
     * Sources in load order; load appends, so repeated calls add up.
     */
    private final List<String> paths = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /**
     * Folder for the compressed files; the app's cache folder when not set.
     */
    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /**
     * Files of at most sizeKb kilobytes are not compressed.
     */
    public Luban ignoreBy(int sizeKb) {
        this.ignoreKb = sizeKb;
        return this;
    }

    /**
     * Whether large images are also scaled down (else only re-encoded).
     */
    public Luban setComputeSize(boolean computeSize) {
        this.computeSize = computeSize;
        return this;
    }

    /**
     * Keeps transparency by writing PNG.
     */
    public Luban setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    /**
     * Names outputs by time instead of after their source files.
     */
    public Luban enableRename(boolean rename) {
        this.rename = rename;
        return this;
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    /**
     * Compresses every loaded image, in order; unreadable files are left out.
     */
    public List<File> get() throws IOException {
        // Missing folders are created; failing to create one is the only error get raises itself.
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        List<File> results = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File source = new File(paths.get(i));
            // Missing paths are dropped without error, so the result can be shorter than the
            // input.
            if (!source.exists()) {
                continue;
            }
            // Small files come back as the original File, not as a copy in the target folder.
            if (source.length() <= ignoreKb * 1024L) {
                results.add(source);
                continue;
            }
            // The loop index goes into renamed outputs, so files written in the same millisecond
            // get distinct names.
            File compressed = compress(source, dir, i);
            if (compressed != null) {
                results.add(compressed);
            }
        }
        return results;
    }

    private File compress(File source, File dir, int index) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the dimensions; no pixels are allocated.
        BitmapFactory.decodeFile(source.getPath(), bounds);
        int sample = 1;
        if (computeSize) {
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            // Doubles the sample while one more halving still leaves the long side at or above
            // 1920. Example: at 4000 px, 4000/2 = 2000 >= 1920 gives a sample of 2; then 4000/4 =
            // 1000 stops the loop, so about 2000 px are decoded. A 3000 px image keeps a sample of
            // 1, since 1500 < 1920.
            while (longSide / (sample * 2) >= MAX_LONG_SIDE) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        // Files the decoder cannot read yield null and are left out of the result.
        if (bitmap == null) {
            return null;
        }
        int degree = orientation(source.getPath());
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the source bitmap itself, which must not be recycled while
            // in use.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        String base = source.getName();
        int dot = base.lastIndexOf('.');
        // dot > 0 keeps names that start with a dot whole; for example, IMG_1.jpeg becomes
        // IMG_1.jpg.
        if (dot > 0) {
            base = base.substring(0, dot);
        }
        String name = (rename ? System.currentTimeMillis() + "_" + index : base) + (focusAlpha ? ".png" : ".jpg");
        File target = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(target)) {
            // PNG output ignores the quality value.
            bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // Recycled even when writing fails.
            bitmap.recycle();
        }
        return target;
    }

    private static int orientation(String path) {
        try {
            int value = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored or transposed orientations map to 0, so only pure rotations are undone.
            return value == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : value == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : value == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            // An unreadable EXIF block counts as upright.
            return 0;
        }
    }
}
