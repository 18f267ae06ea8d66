/*
 * Redraws a source bitmap through one Android ColorMatrix into a new ARGB_8888 bitmap of the same
 * size. The ColorMatrix is built from four adjustments: hue, saturation, brightness and contrast.
 * Each applyColorFilter call rebuilds only the matrix chosen by action from its field. The other
 * three stay as earlier calls left them, so adjustments build up across calls on the same
 * instance. The two setters turn a progress value into the factors that actions 2 and 3 read.
 */
package com.welmelio.peripage.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ColorFilterProcessor {
    private float saturation = 0.0F;
    private float hue = 0.0F;
    private float brightness = 0.0F;
    private float contrast = 1.0F;
    private ColorMatrix resultMatrix;
    private ColorMatrix saturationMatrix;
    private ColorMatrix hueMatrix;
    private ColorMatrix brightnessMatrix;
    private ColorMatrix contrastMatrix;

    //赋值 滤镜在画布上绘制
    public Bitmap applyColorFilter(Bitmap root, int action) {
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);

        // Matrices are created on first use, and a new ColorMatrix is the identity, so an
        // adjustment that was never selected leaves colours unchanged.
        if (resultMatrix == null) {
            resultMatrix = new ColorMatrix();
        }
        if (saturationMatrix == null) {
            saturationMatrix = new ColorMatrix();
        }
        if (hueMatrix == null) {
            hueMatrix = new ColorMatrix();
        }
        if (brightnessMatrix == null) {
            brightnessMatrix = new ColorMatrix();
        }
        if (contrastMatrix == null) {
            contrastMatrix = new ColorMatrix();
        }
        // An action outside 0 to 3 rebuilds nothing and redraws with the matrices as they stand.
        if (action == 0) {
            saturationMatrix.reset();
            saturationMatrix.setSaturation(this.saturation);
        } else if (action == 1) {
            hueMatrix.reset();
            hueMatrix.setRotate(0, this.hue);
            hueMatrix.setRotate(1, this.hue);
            hueMatrix.setRotate(2, this.hue);
        } else if (action == 2) {
            brightnessMatrix.reset();

            // Scales R, G and B equally and keeps alpha; brightness starts at 0, so using this
            // before setBrightness turns every pixel black.
            brightnessMatrix.setScale(this.brightness, this.brightness, this.brightness, 1.0F);

        } else if (action == 3) {
            contrastMatrix.reset();

            float scale = this.contrast;

            // Row-major 4x5 matrix: R, G and B are multiplied by scale, alpha is kept, and every
            // offset column is zero.
            float[] mat = new float[]{scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};

            contrastMatrix.set(mat);

        }

        resultMatrix.reset();

        // postConcat order applies hue first, then saturation, brightness and contrast.
        resultMatrix.postConcat(hueMatrix);
        resultMatrix.postConcat(saturationMatrix);
        resultMatrix.postConcat(brightnessMatrix);
        resultMatrix.postConcat(contrastMatrix);
        paint.setColorFilter(new ColorMatrixColorFilter(resultMatrix));
        canvas.drawBitmap(root, 0.0F, 0.0F, paint);
        return bmp;
    }


    //设置对比度
    public void setContrast(float progress) {
        // Example: progress -10 gives 64/128 = 0.5, 0 gives 127.5/128 ≈ 0.996, and 10 gives
        // 191/128 ≈ 1.49.
        this.contrast = ((float) (progress + 10) * 6.35F + 64.0F) / 128.0F;
    }

    //设置亮度
    public void setBrightness(float progress) {

        // Example: progress -10 gives 0, 0 gives 127.5/127 ≈ 1.004, and 10 gives 255/127 ≈ 2.01.
        this.brightness = (float) (progress + 10) * 12.75F / 127.0F;
    }

}
