/*
 * Loads an image file as a Bitmap reduced enough to edit; saving is stubbed. loadBitmap first
 * reads only the image bounds, then picks a power-of-two sample size with calculateSampleSize. It
 * keeps doubling that size while the decoded pixel count would exceed 16 Mi, then decodes in
 * ARGB_8888. If that decode runs out of memory, decodeSampledBitmap decodes again using double the
 * base sample size and RGB_565.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;
import com.jess.arms.mvp.BaseModel;

import contract.TattooRenderModel;

import java.io.File;
import com.jess.arms.integration.IRepositoryManager;

/**
 * 纹身小图编辑 Model
 * 
 * 功能：
 * - 加载图片（支持缩放）
 */
public class TattooSmallEditModel extends BaseModel implements TattooRenderModel {

    Gson gson;

    Application application;

    public TattooSmallEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public boolean saveTattoo(String tattooName, TattooCanvasView canvasView) {
        // 未实现，始终返回 false
        return false;
    }

    /**
     * 加载位图
     */
    @Override
    public Bitmap loadBitmap(String path) {
        // A null or empty path returns null before the file system is touched.
        if (path == null || path.isEmpty()) {
            return null;
        }

        try {
            File file = new File(path);
            // A missing file returns null here instead of reaching the decoder.
            if (!file.exists()) {
                return null;
            }

            // 获取图片尺寸
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // allocates no pixels; its null result is ignored.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            int width = options.outWidth;
            int height = options.outHeight;

            // 计算采样率
            int sampleSize = calculateSampleSize(width, height);

            // 检查图片是否过大: a picture still too large at this sample size is sampled down
            // further rather than refused.
            while ((long) (width / sampleSize) * (height / sampleSize) > 16 * 1024 * 1024) {
                // The long cast keeps the product from overflowing int. For example, 10000×8000
                // gets 2 from calculateSampleSize, which gives 5000×4000 = 20,000,000, more than
                // 16,777,216; that doubles to 4, which gives 2500×2000 = 5,000,000 and ends the
                // loop.
                sampleSize *= 2;
            }

            // 加载图片
            options.inJustDecodeBounds = false;
            // Every value reaching here is a power of two, which is how the decoder applies
            // inSampleSize.
            options.inSampleSize = sampleSize;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;

            return BitmapFactory.decodeFile(path, options);

        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; here it
            // leads to a retry at lower cost instead of a null result.
            e.printStackTrace();
            // 内存不足，尝试使用更大的采样率
            return decodeSampledBitmap(path);
        } catch (Exception e) {
            // Any other failure during decoding returns null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 计算采样率
     */
    private int calculateSampleSize(int imageWidth, int imageHeight) {
        // Images with neither side over 4096 keep sample 1. Otherwise the sample doubles while
        // both halved sides divided by it stay at least 2048. For example, 8192×8192 goes 1→2→4
        // and decodes to 2048×2048, while 5000×1000 stays at 1 because its half height of 500 is
        // already below 2048.
        int sampleSize = 1;

        if (imageWidth > 4096 || imageHeight > 4096) {
            int halfWidth = imageWidth / 2;
            int halfHeight = imageHeight / 2;

            while ((halfWidth / sampleSize) >= 2048 &&
                    (halfHeight / sampleSize) >= 2048) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    /**
     * 使用更大采样率解码
     */
    private Bitmap decodeSampledBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            int sampleSize = calculateSampleSize(options.outWidth, options.outHeight);
            // This doubles the base value from calculateSampleSize, not the one raised by
            // loadBitmap's pixel-count loop; for example, 10000×8000 gives 2 here, which becomes
            // 4.
            sampleSize = Math.max(sampleSize * 2, 2); // 再增加一倍

            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, halving memory at the same
            // size.
            options.inPreferredConfig = Bitmap.Config.RGB_565; // 使用更少内存的格式

            return BitmapFactory.decodeFile(path, options);

        } catch (Exception e) {
            // Only Exceptions are caught, so a second OutOfMemoryError thrown here passes out of
            // loadBitmap.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Drops the Gson and Application references after base cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
