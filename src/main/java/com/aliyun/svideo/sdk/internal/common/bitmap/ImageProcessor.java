/*
 * Turns an image file into a bitmap of a requested size with optional rotation, in one of two
 * ways. The first crops a rectangle and stretches it to width by height. The second fits the whole
 * image centred on a canvas padded with a solid colour. The save variants run one of these
 * transforms, then read the input's MIME type and pass the bitmap to BitmapUtil for writing,
 * recycling it afterwards.
 */
package com.aliyun.svideo.sdk.internal.common.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.aliyun.common.utils.BitmapUtil;

import java.io.IOException;

public class ImageProcessor {
    private static final String TAG = "com.aliyun.svideo.sdk.internal.common.b.a";


    public Bitmap cropAndScale(String input, Rect rect,int width, int height, int rotation, Bitmap.Config config) {
        // This only warns. The crop is stretched to the output size regardless, so a 200x100 rect
        // into 100x100 squashes it horizontally.
        if (width*1.f/height != rect.width()*1.f/rect.height()) {
            Log.w("AliYunLog", "Cutting area and the output ratio is inconsistent， pictures will be tensile deformation.");
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = config;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. These are
        // used to replace an empty or inverted rect with the full image.
        BitmapFactory.decodeFile(input, opts);

        Bitmap output = null;

        int bitmapWidth = opts.outWidth;
        int bitmapHeight = opts.outHeight;
        if (0 >= rect.width() || 0 >= rect.height()) {
            rect.left = 0;
            rect.right = bitmapWidth;
            rect.top = 0;
            rect.bottom = bitmapHeight;
        }

        opts.inJustDecodeBounds = false;

        BitmapRegionDecoder regionDecoder = null;
        try {
            // Region decoding reads only the crop area. If the decoder cannot be created, the else
            // branch decodes the whole file and crops in memory.
            regionDecoder = BitmapRegionDecoder.newInstance(input, true);
        } catch (IOException e) {
            Log.e(TAG, "generate crop image file failed", e);
        }
        if (null != regionDecoder) {
            Bitmap bitmap = regionDecoder.decodeRegion(rect, opts);
            if (null == bitmap) {
                Log.e(TAG, "invalid input path");
                regionDecoder.recycle();
                return null;
            }
            Bitmap finalBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            // createScaledBitmap can hand back the same object when the size already matches, so
            // the source is recycled only when a new bitmap came back.
            if (finalBitmap != bitmap) {
                bitmap.recycle();
            }
            regionDecoder.recycle();
            output = finalBitmap;
            if (rotation != 0) {
                output = BitmapUtil.rotateBitmap(finalBitmap, rotation);
            }
        } else {
            Bitmap bitmap = BitmapUtil.safeDecodeFile(input, opts);
            if (null == bitmap){
                return null;
            }
            Bitmap cropBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            // createBitmap may also return its source unchanged, so origin is kept for recycling
            // only when it differs from the crop.
            Bitmap origin = cropBitmap == bitmap ? null : bitmap;
            bitmap = null;
            if (null != cropBitmap) {
                bitmap = Bitmap.createScaledBitmap(cropBitmap, width, height, false);
                if (bitmap != cropBitmap) {
                    cropBitmap.recycle();
                }
            }
            if (null != origin) {
                origin.recycle();
            }
            output = bitmap;
            if (rotation != 0) {
                output = BitmapUtil.rotateBitmap(bitmap, rotation);
            }
        }
        return output;
    }

    public Bitmap fitWithPadding(String input, int canvasWidth, int canvasHeight, int width, int height, int rotation, int color, Bitmap.Config config) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Canvas canvas = new Canvas();

        float ratioHeight = canvasHeight * 1f / height;
        float ratioWidth = canvasWidth * 1f / width;
        int fitWidth;
        int fitHeight;
        // Scaling by the smaller ratio keeps the whole image inside the canvas. A 4000x3000 source
        // on a 1000x1000 canvas gives ratios 0.25 and 0.333, so the fit is 1000x750.
        if (ratioWidth > ratioHeight) {
            fitWidth = (int)(width * ratioHeight);
            fitHeight = (int) (height * ratioHeight);
        }else {
            fitWidth = (int)(width * ratioWidth);
            fitHeight = (int) (height * ratioWidth);
        }
        // Subsampling at decode time by the inverse of the smaller ratio shrinks large images
        // early, giving 4 in the example above. Ratios of 1 or more give 0 or 1, which means no
        // subsampling.
        opts.inSampleSize = (int)(1/Math.min(ratioWidth, ratioHeight));

        Bitmap target = BitmapFactory.decodeFile(input, opts);
        Bitmap temp = null;
        if (null == target) {
            Log.e(TAG, "invalid input path");
            return null;
        }

        if (fitWidth > 0 && fitHeight > 0) {
            temp = Bitmap.createScaledBitmap(target, fitWidth, fitHeight, false);
        } else {
            return null;
        }
        // When no scaling was needed, temp and target are the same object. Clearing target keeps
        // it from being recycled twice below.
        if (temp == target) {
            target = null;
        }

        Bitmap.Config outConfig = config;
        Bitmap dest = Bitmap.createBitmap(canvasWidth, canvasHeight, outConfig);
        dest.eraseColor(color);

        // Centres the fitted image, so 1000x750 on a 1000x1000 canvas sits at left 0 and top 125.
        int left = (canvasWidth - fitWidth)/2;
        int top = (canvasHeight - fitHeight)/2;

        canvas.setBitmap(dest);
        canvas.drawBitmap(temp, left, top, null);

        if (null != target)
            target.recycle();
        temp.recycle();
        Bitmap output = dest;
        if (rotation != 0) {
            output = BitmapUtil.rotateBitmap(dest, rotation);
        }
        return output;
    }

    public boolean cropAndSave(String input, String output, Rect rect,int width, int height, int rotation, Bitmap.Config config) {
        return saveBitmap(input, output, cropAndScale(input, rect, width, height, rotation, config));
    }

    public boolean fitAndSave(String input, String output, int canvasWidth, int canvasHeight, int width, int height, int color, int rotation, Bitmap.Config config) {
        return saveBitmap(input, output, fitWithPadding(input, canvasWidth, canvasHeight, width, height, rotation, color, config));
    }

    /**
     * The input's MIME type is read with a bounds-only decode so the output is written in the same
     * format. The bitmap is recycled in finally, whether or not writing succeeds.
     */
    private boolean saveBitmap(String input, String output, Bitmap bitmap) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(input, opts);
        String mimeType = opts.outMimeType;

        boolean ret = false;
        try{
            ret = BitmapUtil.generateFileFromBitmap(bitmap,output,mimeType);
        }catch (IOException e) {
            Log.e(TAG, "generate image file failed", e);
        }finally {
            if(null != bitmap) {
                bitmap.recycle();
            }
        }
        return ret;
    }

}
