/*
 * Turns photos into black-and-white renderings with OpenCV on Android. Bitmaps are scaled into a
 * Mat by resizeToMat or resizeToMatSized, turned gray and gamma-corrected by a factor picked from
 * the mean brightness, then binarized either by error-diffusion dithering or by a global, Otsu or
 * adaptive threshold. processPhotoCore chains colour removal, contrast equalization, masking,
 * gamma and Otsu into line art. Callback methods call back on the calling thread before they
 * return. The static cachedBitmap is the only shared state. OpenCV's native library must be
 * loaded, as initOpenCv does, before any Mat is made, and several methods recycle or release their
 * inputs.
 */
package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Matrix4f;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

/**
 * Only static members; being abstract, the class is never instantiated and serves as a namespace
 * for the image operations.
 */
public abstract class ImageEnhancer {

    /**
     * Receives the result of the callback-style enhancement and resize methods; every method here
     * invokes it synchronously, before the method returns.
     */
    public interface ResultCallback {
        void onGetBitmap(Bitmap result);
    }

    /**
     * Process-wide mutable slot with no synchronization: setCachedBitmap stores a reference here
     * and copyCachedBitmap hands out copies, so concurrent writers and readers can interleave.
     */
    public static Bitmap cachedBitmap;

    /**
     * Non-logged shortcut of enhanceResized, so the input bitmap is recycled whenever a usable
     * result comes back.
     */
    public static Bitmap enhanceBitmap(Bitmap inputBitmap, float width) {
        return enhanceResized(inputBitmap, false, width);
    }

    /**
     * Enhance image using brightness adjustment and dithering
     *
     * @param inputBitmap Image bitmap to be enhanced, recycled when a result was produced
     * @param logged      Whether to use the normalized, logged brightness adjustment
     * @param width       Output image width
     * @return Enhanced bitmap
     */
    public static Bitmap enhanceResized(Bitmap inputBitmap, boolean logged, float width) {
        Bitmap result;
        try {
            // Scales to the requested width with the height derived from the aspect ratio, so the
            // dithered output has these dimensions rather than the input's.
            Mat srcMat = resizeToMat(inputBitmap, width);
            // Adjust brightness, then dither
            result = ditherToBitmap(logged ? autoBrightnessMatLogged(srcMat) : autoBrightnessMat(srcMat));
            // The source is recycled only once a live result exists; otherwise the input is
            // returned as is, so a non-null input always yields a usable bitmap.
            if (result != null && !result.isRecycled()) {
                inputBitmap.recycle();
            } else {
                result = inputBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = inputBitmap;
        }

        return result;
    }

    /**
     * Image enhancement delivered through a callback
     *
     * @param inputBitmap Image bitmap to be enhanced
     * @param recycleSrc  Specify whether to recycle source image
     */
    public static void enhanceAsync(Bitmap inputBitmap, float width, boolean recycleSrc, final ResultCallback callback) {
        try {
            // Always uses the plain gamma path; resizing, gray conversion and dithering all finish
            // before the source can be recycled.
            Bitmap contentBitmap = ditherToBitmap(autoBrightnessMat(resizeToMat(inputBitmap, width)));
            // Recycling happens only after the new bitmap exists, so a failure earlier in the
            // chain leaves the caller's bitmap intact.
            if (recycleSrc && inputBitmap != null && !inputBitmap.isRecycled()) {
                inputBitmap.recycle();
            }
            // Called on the current thread; if anything above throws, the callback is never
            // invoked and the caller receives nothing.
            callback.onGetBitmap(contentBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enhance image using brightness adjustment and dithering, ensuring output width and height
     *
     * @param inputBitmap  Image bitmap to be enhanced
     * @param outputHeight Output image height
     * @param outputWidth  Output image width
     * @return Enhanced bitmap
     */
    public static Bitmap enhanceBitmapSized(Bitmap inputBitmap, float outputHeight, float outputWidth) {
        // Non-logged form of enhanceBitmapSizedOpt; the input is recycled when a result is
        // produced.
        return enhanceBitmapSizedOpt(inputBitmap, false, outputHeight, outputWidth);
    }

    /**
     * Enhance image using brightness adjustment and dithering, ensuring output width and height
     *
     * @param inputBitmap  Image bitmap to be enhanced, recycled when a result was produced
     * @param logged       Whether to use the normalized, logged brightness adjustment
     * @param outputHeight Output image height
     * @param outputWidth  Output image width
     * @return Enhanced bitmap
     */
    public static Bitmap enhanceBitmapSizedOpt(Bitmap inputBitmap, boolean logged, float outputHeight, float outputWidth) {
        Bitmap result;
        try {
            // resizeToMatSized fixes only the width exactly; the height is derived from
            // outputHeight and the aspect ratio (see that method).
            Mat srcMat = resizeToMatSized(inputBitmap, outputHeight, outputWidth);
            // Adjust brightness, then dither
            result = ditherToBitmap(logged ? autoBrightnessMatLogged(srcMat) : autoBrightnessMat(srcMat));
            // Same ownership rule as enhanceResized: recycle the input only after a live result
            // exists, else hand the input back.
            if (result != null && !result.isRecycled()) {
                inputBitmap.recycle();
            } else {
                result = inputBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = inputBitmap;
        }

        return result;
    }

    /**
     * Image enhancement delivered through a callback, ensuring output width and height
     *
     * @param inputBitmap  Image bitmap to be enhanced
     * @param outputHeight Output image height
     * @param outputWidth  Output image width
     * @param recycleSrc   Specify whether to recycle source image
     * @param callback     Processing callback
     */
    public static void enhanceSizedAsync(Bitmap inputBitmap, float outputHeight, float outputWidth, boolean recycleSrc, final ResultCallback callback) {
        try {
            // Non-logged chain on the sized resize; on failure no callback is made.
            Bitmap outputBitmap = ditherToBitmap(autoBrightnessMat(resizeToMatSized(inputBitmap, outputHeight, outputWidth)));
            if (recycleSrc && inputBitmap != null && !inputBitmap.isRecycled()) {
                inputBitmap.recycle();
            }
            // Runs synchronously after the optional recycle; an exception anywhere above skips it
            // entirely.
            callback.onGetBitmap(outputBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Image enhancement delivered through a callback; the callback gets null on failure
     *
     * @param inputBitmap Image bitmap to be enhanced
     * @param width       Output image width
     * @param logged      Whether to use the normalized, logged brightness adjustment
     * @param recycleSrc  Specify whether to recycle source image
     * @param callback    Processing callback
     */
    public static void enhanceResizedAsync(Bitmap inputBitmap, float width, boolean logged, boolean recycleSrc, final ResultCallback callback) {
        try {
            // The resize is shared by both brightness paths; only the gamma step differs between
            // them.
            Mat srcMat = resizeToMat(inputBitmap, width);
            // Adjust brightness, then dither
            Bitmap contentBitmap;
            // logged selects toneMapMat, which applies a gentler exponent and then stretches the
            // result to the full 0..255 range before dithering.
            if (logged) {
                contentBitmap = ditherToBitmap(autoBrightnessMatLogged(srcMat));
            } else {
                contentBitmap = ditherToBitmap(autoBrightnessMat(srcMat));
            }

            // Recycle only after dithering succeeded, so the error path below never sees a
            // recycled source.
            if (recycleSrc && inputBitmap != null && !inputBitmap.isRecycled()) {
                inputBitmap.recycle();
            }
            callback.onGetBitmap(contentBitmap);
        } catch (Exception e) {
            // Unlike the other callback methods, failure is reported by passing null, so this
            // callback must handle a null bitmap.
            callback.onGetBitmap(null);
            e.printStackTrace();
        }
    }

    /**
     * Image enhancement delivered through a callback, ensuring output width and height
     *
     * @param inputBitmap  Image bitmap to be enhanced
     * @param outputHeight Output image height
     * @param outputWidth  Output image width
     * @param onlyMatting  Whether to use the normalized, logged brightness adjustment
     * @param recycleSrc   Specify whether to recycle source image
     * @param callback     Processing callback
     */
    public static void enhanceSizedCallback(Bitmap inputBitmap, float outputHeight, float outputWidth, boolean onlyMatting, boolean recycleSrc, final ResultCallback callback) {
        try {
            // Width is exact; the height comes from outputHeight divided by the aspect ratio.
            Mat srcMat = resizeToMatSized(inputBitmap, outputHeight, outputWidth);
            // Adjust brightness, then dither
            Bitmap contentBitmap;
            // onlyMatting here selects the tone-mapped (logged) brightness path, not matting.
            if (onlyMatting) {
                contentBitmap = ditherToBitmap(autoBrightnessMatLogged(srcMat));
            } else {
                contentBitmap = ditherToBitmap(autoBrightnessMat(srcMat));
            }

            // The source is recycled only after the result bitmap has been built.
            if (recycleSrc && inputBitmap != null && !inputBitmap.isRecycled()) {
                inputBitmap.recycle();
            }
            callback.onGetBitmap(contentBitmap);
        } catch (Exception e) {
            // Failures are only printed; the callback is not invoked in that case.
            e.printStackTrace();
        }
    }


    /**
     * Binarize at a level taken from the mean and standard deviation
     *
     * @param input Input grayscale image
     * @return Binary image
     */
    public static Mat stretchContrast(Mat input) {
        // Core.meanStdDev writes the mean into the first holder and the standard deviation into
        // the second, so despite their names these hold mean and deviation.
        MatOfDouble minMatLoc = new MatOfDouble();
        MatOfDouble maxMatLoc = new MatOfDouble();
        // Calculate mean and standard deviation of the grayscale image
        Core.meanStdDev(input, minMatLoc, maxMatLoc);
        // Index (0,0) is the first channel, so for a gray input these are the image's mean and
        // standard deviation.
        double[] minP = minMatLoc.get(0, 0);
        double[] maxP = maxMatLoc.get(0, 0);
        double mMinPixel = minP[0];
        double mMaxPixel = maxP[0];
        // When the mean exceeds the deviation the level becomes mean − deviation + 10, e.g. mean
        // 150 and deviation 40 give 120; otherwise the mean itself is the level.
        if (mMinPixel > mMaxPixel) {
            mMinPixel = mMinPixel - mMaxPixel + 10;
        }

        Mat result = new Mat();
        // Type 0 is THRESH_BINARY: pixels strictly above the level become 255 and the rest 0, so
        // the output is a single-channel mask.
        Imgproc.threshold(input, result, mMinPixel, 255, 0);
        return result;
    }


    /**
     * Grayscale conversion operation
     *
     * @param bitmap Original image
     * @return Grayscale image
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap result;
        try {
            // Bitmap conversion to Mat matrix
            Mat src = bitmapToMat(bitmap);
            // bitmapToMat yields a four-channel RGBA Mat, and the gray conversion collapses it to
            // one channel for matToBitmap to expand back to ARGB.
            Mat dst = new Mat();
            // Convert to grayscale image
            Imgproc.cvtColor(src, dst, Imgproc.COLOR_BGR2GRAY);
            // Sized from the source Mat so it matches dst, which keeps the source's dimensions.
            result = Bitmap.createBitmap(src.cols(), src.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(dst, result);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the original bitmap is returned, not a copy.
            result = bitmap;
        }
        return result;
    }

    /**
     * Grayscale conversion operation (first downsample)
     *
     * @param bitmap Original image
     * @return Grayscale image
     */
    public static Bitmap toGrayscaleResized(Bitmap bitmap, float outputWidth) {
        Bitmap result;
        try {
            // Bitmap conversion to Mat matrix
            Mat src = resizeToMat(bitmap, outputWidth);
            // src here is already resized, so the result takes the resized dimensions rather than
            // the bitmap's.
            Mat dst = new Mat();
            // Convert to grayscale image
            Imgproc.cvtColor(src, dst, Imgproc.COLOR_BGR2GRAY);
            result = Bitmap.createBitmap(src.cols(), src.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(dst, result);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the full-size original input bitmap.
            result = bitmap;
        }
        return result;
    }

    /**
     * Grayscale conversion operation, returns Bitmap
     *
     * @param src Original image
     * @return Grayscale image
     */
    public static Bitmap toGrayscaleBitmap(Mat src) {
        Bitmap result;
        try {
            // The caller's Mat is left untouched; only the new gray Mat is written.
            Mat dst = new Mat();
            // Convert to grayscale image
            Imgproc.cvtColor(src, dst, Imgproc.COLOR_BGR2GRAY);
            result = Bitmap.createBitmap(src.cols(), src.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(dst, result);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to a plain conversion of the source Mat, which can itself throw if the
            // Mat cannot be converted.
            result = matToBitmap(src);
        }
        return result;
    }


    /**
     * Returns a mutable copy with the cached config, or null when nothing is cached or the cache
     * was recycled.
     */
    public static Bitmap copyCachedBitmap(boolean clearCache) {
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            Bitmap bitmap = cachedBitmap.copy(cachedBitmap.getConfig(), true);
            // Recycling leaves the field pointing at the dead bitmap, so every later call returns
            // null through the isRecycled check until setCachedBitmap stores a new one.
            if (clearCache) {
                cachedBitmap.recycle();
            }
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Sketch drawing
     */
    public static void processMatAsync(final Mat mat, final Mat brightnessAdjustedMat, final boolean isSketchMode, final int sketchThreshold, final int sketchEdge, final boolean targetRed, final boolean targetBlue, final BitmapListener listener) {
        // The adjusted Mat is computed once and handed back through the listener, so a caller can
        // pass it in on the next call and skip the costly shading step.
        Mat mediumBrightnessMat = brightnessAdjustedMat;
        try {
            if (isSketchMode) {
                // Only when the caller supplied no adjusted Mat is it rebuilt from the raw image.
                if (brightnessAdjustedMat == null) {
                    // Adjust image brightness
                    mediumBrightnessMat = sketchMatSmall(mat);
                    // Factor 0.5 gives exponent 2, darkening midtones: a normalized 0.5 becomes
                    // 0.25, i.e. 128 maps to about 64.
                    mediumBrightnessMat = adjustBrightnessMat(mediumBrightnessMat, 0.5f);
                }
                Mat grayMat = new Mat();
                // Grayscale image
                try {
                    // If colour removal or conversion fails on the adjusted Mat, the same step is
                    // retried on the raw input.
                    Imgproc.cvtColor(removeColoredRegions(mediumBrightnessMat, targetRed, targetBlue), grayMat, Imgproc.COLOR_BGR2GRAY);
                } catch (Exception e) {
                    e.printStackTrace();
                    Imgproc.cvtColor(removeColoredRegions(mat, targetRed, targetBlue), grayMat, Imgproc.COLOR_BGR2GRAY);
                }

                // Adaptive binarization
                Mat cannyMat = new Mat();
                // sketchEdge is the neighbourhood block size, which OpenCV requires to be odd and
                // above 1; sketchThreshold is subtracted from the Gaussian-weighted local mean, so
                // a pixel turns white only when it exceeds that mean minus the constant.
                Imgproc.adaptiveThreshold(grayMat, cannyMat, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, sketchEdge, sketchThreshold);
                Imgproc.erode(cannyMat, cannyMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1)));
                Bitmap resultBitmap = Bitmap.createBitmap(cannyMat.cols(), cannyMat.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(cannyMat, resultBitmap);
                // The listener gets the line art plus the adjusted Mat for reuse.
                listener.onMatProcessed(resultBitmap, mediumBrightnessMat);
            } else {
                // Non-sketch mode renders the input Mat unchanged and echoes back whatever
                // adjusted Mat was passed in, possibly null.
                Bitmap resultBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(mat, resultBitmap);
                listener.onMatProcessed(resultBitmap, brightnessAdjustedMat);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failure still delivers a bitmap of the raw input and whatever adjusted Mat had been
            // produced so far.
            listener.onMatProcessed(matToBitmap(mat), mediumBrightnessMat);
        }
    }

    /**
     * Process a photo at its own size
     */
    public static Bitmap processPhoto(Context context, Mat mat, boolean processed, double clarity, double sketchThreshold, boolean removeRed, boolean removeBlue, final BitmapListener listener) {
        // Processes at the Mat's own size (resize false); the sketchMode argument is fixed to
        // false.
        return processPhotoCore(context, mat, false, processed, clarity, sketchThreshold, false, removeRed, removeBlue, listener);
    }

    /**
     * Process image core
     */
    public static Bitmap processPhotoCore(Context context, Mat mat, boolean resize, boolean processed, double clarity, double sketchThreshold, boolean sketchMode,
                                          boolean removeRed, boolean removeBlue, final BitmapListener listener) {
        // An empty Mat is reported as null both to the listener and to the caller.
        if (mat.empty()) {
            listener.onGetBitmap(null);
            return null;
        }

        Bitmap result = null;
        // Working copy; the caller's Mat is only read, except through the fallback path below.
        Mat tempMat = new Mat();

        int originalWidth = mat.cols();
        int originalHeight = mat.rows();

        Mat sketchMat = null;
        // Declared before the try so the finally block can release whatever was allocated before a
        // failure; releaseMat skips null or already-empty Mats.
        Mat processedMat = null, grayMat = null, cvt1Mat = null, strMat = null, fmask1Mat = null, mask1Mat = null, invFmaskMat = null, cvt2Mat = null, finalMat = null, gammaMat = null, lut = null, gray2 = null, sharpen = null;

        Bitmap bmt;
        try {
            // Resizing doubles both dimensions, e.g. 400×300 becomes 800×600, and the bitmap is
            // scaled back to the original size before delivery.
            if (resize) {
                Imgproc.resize(mat, tempMat, new Size(mat.cols() * 2, mat.rows() * 2));
            } else {
                tempMat = mat.clone();
            }
            // With processed false the working copy is rendered directly with no filtering.
            if (processed) {
                // After cloning, the working copy is released, so tempMat is empty from here on
                // and the catch block falls back to the caller's Mat.
                sketchMat = tempMat.clone();
                releaseMat(tempMat);

                // Apply the brightness and contrast filter when a context is available
                if (context != null) {
                    // The RenderScript filter needs a Context; with null, as processAndScale
                    // passes, brightness and contrast are not applied.
                    bmt = matToBitmap(sketchMat);
                    // clarity is passed as the brightness offset and sketchThreshold as the
                    // contrast factor of applyRenderScriptFilter.
                    sketchMat = bitmapToMat(applyRenderScriptFilter(context, bmt, (float) clarity, (float) sketchThreshold));
                    // The temporary bitmap is freed once it has been copied back into a Mat.
                    bmt.recycle();
                }

                // sketchEnhance releases its input itself, so the following release is a guarded
                // no-op on an already-empty Mat.
                sharpen = sketchEnhance(sketchMat);
                releaseMat(sketchMat);
                // Exponent 2 darkens the shaded image before colour removal and equalization.
                sketchMat = adjustBrightnessMat(sharpen, 0.5f);
                // May return the same Mat when both flags are false; otherwise it also converts
                // that Mat to three channels in place.
                sketchMat = removeColoredRegions(sketchMat, removeRed, removeBlue);
                // An empty result here is treated like empty input: the listener gets null and so
                // does the caller.
                if (sketchMat.empty()) {
                    listener.onGetBitmap(null);
                    return null;
                }
                // 1. Local contrast equalization on the lightness channel
                cvt1Mat = new Mat();
                // Equalizing only the L channel of Lab raises local contrast without shifting
                // hues; the clip limit 3 caps how much each tile's histogram can amplify noise.
                Imgproc.cvtColor(sketchMat, cvt1Mat, Imgproc.COLOR_BGR2Lab);
                List<Mat> channels = new ArrayList<>();
                Core.split(cvt1Mat, channels);
                CLAHE clahe = Imgproc.createCLAHE();
                clahe.setClipLimit(3);
                clahe.apply(channels.get(0), channels.get(0));
                Core.merge(channels, cvt1Mat);
                Imgproc.cvtColor(cvt1Mat, sketchMat, Imgproc.COLOR_Lab2BGR);
                releaseMat(cvt1Mat);
                // 2. Binarize the gray image at a level from its mean and standard deviation
                grayMat = new Mat();
                // A single-channel gray copy feeds the mean/deviation threshold in
                // stretchContrast.
                Imgproc.cvtColor(sketchMat, grayMat, Imgproc.COLOR_BGR2GRAY);
                // White in this mask marks pixels brighter than mean − deviation + 10, the
                // background.
                strMat = stretchContrast(grayMat);
                Imgproc.morphologyEx(strMat, strMat, Imgproc.MORPH_CLOSE, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1)));
                releaseMat(grayMat);
                // 3. Image enhance
                mask1Mat = new Mat();
                // Inverting turns the dark, line-bearing pixels white so they select what is kept.
                Core.bitwise_not(strMat, mask1Mat);
                cvt2Mat = new Mat();
                // Keeps colour only where the inverted mask is set; every background pixel of
                // cvt2Mat becomes 0.
                Core.bitwise_and(sketchMat, sketchMat, cvt2Mat, mask1Mat);
                releaseMat(sketchMat);
                releaseMat(mask1Mat);


                // Step 1: Normalize to 0-255
                fmask1Mat = new Mat();
                // Gray copy of the masked image, whose minimum and maximum drive the stretch
                // below.
                Imgproc.cvtColor(cvt2Mat, fmask1Mat, Imgproc.COLOR_BGR2GRAY);
                Core.MinMaxLocResult minMax = Core.minMaxLoc(fmask1Mat);
                double minVal = minMax.minVal;
                // For min 20 and max 120 the range is 100, so scale 2.55 and offset −51 map 20 to
                // 0, 70 to about 128 and 120 to 255.
                double range = minMax.maxVal - minVal;
                // A near-zero range would make the scale factor blow up, so a flat image is simply
                // zeroed.
                if (range < 0.001) {
                    // Uniform image
                    fmask1Mat.setTo(new Scalar(0));
                } else {
                    fmask1Mat.convertTo(fmask1Mat, CvType.CV_8U, 255.0 / range, -minVal * 255.0 / range);
                }

                // Step 2: Combine the normalized image with the binary mask
                Imgproc.cvtColor(fmask1Mat, cvt2Mat, Imgproc.COLOR_GRAY2BGR);
                // Back in three channels, the normalized gray is now in cvt2Mat, so the gray copy
                // can be freed.
                releaseMat(fmask1Mat);
                invFmaskMat = new Mat();
                // The binary background mask is widened to three channels so it can be added to
                // the normalized image.
                Imgproc.cvtColor(strMat, invFmaskMat, Imgproc.COLOR_GRAY2BGR);
                gammaMat = new Mat();
                // Core.add saturates at 255, so background pixels become pure white while masked
                // pixels keep their stretched gray.
                Core.add(invFmaskMat, cvt2Mat, gammaMat);
                releaseMat(strMat);
                releaseMat(cvt2Mat);
                releaseMat(invFmaskMat);

                // Step 3: Gamma correction
                lut = new Mat(1, 256, CvType.CV_8U);
                // Gamma above 1 darkens midtones and keeps both ends fixed: 128 becomes
                // round(0.502^1.3 × 255) ≈ 104, while 0 and 255 stay put.
                byte[] lutBuffer = new byte[256];
                double gamma = 1.3; // Line art depth coefficient
                for (int i = 0; i < 256; ++i) {
                    double val = Math.pow(i / 255.0, gamma) * 255.0;
                    // Values above 127 wrap to negative Java bytes, but the bit pattern is what
                    // the CV_8U table stores.
                    lutBuffer[i] = (byte) Math.round(val);
                }
                lut.put(0, 0, lutBuffer);
                // Applied in place; the table maps every 8-bit value of each channel through the
                // gamma curve.
                Core.LUT(gammaMat, lut, gammaMat);

                // Close small gaps
                Mat kernel1 = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1));
                Imgproc.morphologyEx(gammaMat, gammaMat, Imgproc.MORPH_CLOSE, kernel1);
                releaseMat(kernel1);

                // Morphological opening operation: remove small noise dots
                Mat kernel3 = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
                // Opening erodes then dilates, so bright specks smaller than 3×3 inside dark
                // strokes vanish while larger shapes keep their size.
                Imgproc.morphologyEx(gammaMat, gammaMat, Imgproc.MORPH_OPEN, kernel3);
                releaseMat(kernel3);

                Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1));
                Imgproc.morphologyEx(gammaMat, gammaMat, Imgproc.MORPH_OPEN, kernel);
                releaseMat(kernel);

                // sketchEnhance releases gammaMat itself; the later release below is a guarded
                // no-op.
                finalMat = sketchEnhance(gammaMat);
                // The enhanced result may already be single-channel, in which case it is reused
                // instead of converted.
                if (finalMat.channels() == 1) {
                    gray2 = finalMat;
                } else {
                    gray2 = new Mat();
                    Imgproc.cvtColor(finalMat, gray2, Imgproc.COLOR_RGBA2GRAY);
                }
                releaseMat(gammaMat);
                // OTSU thresholding for the final line art
                processedMat = otsuThreshold(gray2);
                // otsuThreshold has already released gray2, so this is a guarded no-op.
                releaseMat(gray2);

                // processedMat holds the binary Otsu output, one channel, expanded to ARGB by the
                // conversion.
                bmt = Bitmap.createBitmap(processedMat.cols(), processedMat.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(processedMat, bmt);
                // With no listener the bitmap reaches the caller only through the return value.
                if (listener != null) {
                    if (resize) {
                        // The listener receives its own scaled copy; the return statement creates
                        // another, so with resize there are two separate bitmaps at the original
                        // size.
                        result = Bitmap.createScaledBitmap(bmt, originalWidth, originalHeight, true);
                        listener.onGetBitmap(result);
                    } else {
                        listener.onGetBitmap(bmt);
                    }
                }
            } else {
                // Unprocessed path: the working copy is rendered as is, at double size when
                // resizing.
                bmt = Bitmap.createBitmap(tempMat.cols(), tempMat.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(tempMat, bmt);
                if (listener != null) {
                    if (resize) {
                        result = Bitmap.createScaledBitmap(bmt, originalWidth, originalHeight, true);
                        listener.onGetBitmap(result);
                    } else {
                        listener.onGetBitmap(bmt);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the image falls back to a simple adaptive-threshold rendering of the
            // working copy, or of the input once that copy is released, and callers still receive
            // a bitmap.
            bmt = cartoonize(matToBitmap(tempMat.empty() ? mat : tempMat), 5);
            // The fallback bitmap from cartoonize is delivered exactly as on success; if
            // cartoonize itself throws, the finally block still runs and the exception propagates.
            if (listener != null) {
                if (resize) {
                    result = Bitmap.createScaledBitmap(bmt, originalWidth, originalHeight, true);
                    listener.onGetBitmap(result);
                } else {
                    listener.onGetBitmap(bmt);
                }
            }
        } finally {
            // Each release is guarded by releaseMat, so Mats that were never created, are null or
            // were released earlier are skipped.
            releaseMat(sketchMat);// Recycle sketch matrix
            releaseMat(mask1Mat);// Recycle mask1 matrix
            releaseMat(strMat);// Recycle threshold matrix
            releaseMat(grayMat);// Recycle grayscale matrix
            releaseMat(finalMat);// Recycle final matrix
            releaseMat(gammaMat);// Recycle gamma matrix
            releaseMat(lut);// Recycle lookup table matrix
            releaseMat(processedMat);// Recycle processed matrix
            releaseMat(gray2);// Recycle grayscale 2 matrix
            releaseMat(fmask1Mat);// Recycle float mask 1 matrix
            releaseMat(invFmaskMat);// Recycle inverted float mask matrix
            releaseMat(cvt2Mat);// Recycle convert 2 matrix
            releaseMat(cvt1Mat);// Recycle convert 1 matrix
        }
        // With resize a fresh scaled bitmap is returned, separate from the one given to the
        // listener; otherwise the listener and caller share the same bitmap.
        return resize ? Bitmap.createScaledBitmap(bmt, originalWidth, originalHeight, true) : bmt;
    }


    /**
     * Transform the bitmap with two matrix operations
     *
     * @param srcBitmap Source bitmap
     * @param recycle   Whether to recycle the source bitmap
     * @return Transformed bitmap, or null on failure
     */
    public static Bitmap extractGray(Bitmap srcBitmap, boolean recycle) {
        // Transposing and then flipping around the x-axis rotates the image 90° counter-clockwise,
        // so a 400×300 bitmap becomes 300×400.
        Bitmap grayBitmap;

        Mat mat_src, mat_in, mat_out;

        try {
            int width = srcBitmap.getWidth();
            int height = srcBitmap.getHeight();
            // Four-channel 8-bit to match the ARGB layout that Utils.bitmapToMat writes.
            mat_src = new Mat(height, width, CvType.CV_8UC4);
            Utils.bitmapToMat(srcBitmap, mat_src);
            // The source is recycled as soon as its pixels are in the Mat, so it is gone even if a
            // later step fails.
            if (recycle) {
                srcBitmap.recycle();
            }

            mat_in = new Mat();
            Core.transpose(mat_src, mat_in);

            mat_out = new Mat();
            Core.flip(mat_in, mat_out, 0);

            // Convert back to bitmap
            grayBitmap = matToBitmap(mat_out);
        } catch (Exception e) {
            // Failure yields null rather than the input, which may already be recycled.
            grayBitmap = null;
            e.printStackTrace();
        }
        return grayBitmap;
    }


    /**
     * Keeps the aspect ratio: height = width ÷ (srcWidth ÷ srcHeight), e.g. a 1200×800 bitmap at
     * width 600 becomes 600×400. The result is four-channel RGBA.
     */
    public static Mat resizeToMat(Bitmap srcBitmap, float outputWidth) {
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        float aspectRatio = (float) srcWidth / srcHeight;
        float outputHeight = outputWidth / aspectRatio;

        Mat srcMat = bitmapToMat(srcBitmap);
        Mat outputMat = new Mat();
        Imgproc.resize(srcMat, outputMat, new Size(outputWidth, outputHeight));

        return outputMat;
    }

    /**
     * Only the width is exact: the height is outputHeight divided by the aspect ratio, e.g. a
     * 1000×500 bitmap with height 800 and width 600 becomes 600×400.
     */
    public static Mat resizeToMatSized(Bitmap srcBitmap, float outputHeight, float outputWidth) {
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        float aspectRatio = (float) srcWidth / srcHeight;
        float targetHeight = outputHeight / aspectRatio;

        Mat srcMat = bitmapToMat(srcBitmap);
        Mat outputMat = new Mat();
        Imgproc.resize(srcMat, outputMat, new Size(outputWidth, targetHeight));

        return outputMat;
    }

    /**
     * Binarize the image at a level from its mean and standard deviation
     *
     * @param bitmap      Input bitmap
     * @param outputWidth Output image width
     * @param dither      Binarize using dithering
     */
    public static Bitmap thresholdBitmap(Bitmap bitmap, float outputWidth, boolean dither) {
        // Scale first so both the dithered and the thresholded outputs have the resized
        // dimensions.
        Mat srcMat = resizeToMat(bitmap, outputWidth);
        if (dither) {
            // Dithering path: gray, automatic gamma, then error diffusion instead of a single
            // threshold.
            return autoBrightnessBitmap(srcMat);
        }

        Bitmap outputBitmap;
        Mat grayMat = new Mat();
        Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_BGR2GRAY);

        // Mean and standard deviation of the gray image
        MatOfDouble minMatLoc = new MatOfDouble();
        MatOfDouble maxMatLoc = new MatOfDouble();
        // First holder receives the mean, second the standard deviation, as in stretchContrast.
        Core.meanStdDev(grayMat, minMatLoc, maxMatLoc);
        double[] minP = minMatLoc.get(0, 0);
        double[] maxP = maxMatLoc.get(0, 0);
        double mMinPixel = minP[0];
        double mMaxPixel = maxP[0];
        // Mean above deviation gives level mean − deviation + 10, e.g. 180 and 30 give 160;
        // otherwise the level is the mean.
        if (mMinPixel > mMaxPixel) {
            mMinPixel = mMinPixel - mMaxPixel + 10;
        }

        Mat result = new Mat();
        // Pixels strictly above the level turn white, all others black.
        Imgproc.threshold(grayMat, result, mMinPixel, 255, Imgproc.THRESH_BINARY);

        outputBitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result, outputBitmap);

        return outputBitmap;
    }

    /**
     * Binarize the image at a level from its mean and standard deviation
     *
     * @param inputBitmap  Input bitmap
     * @param outputHeight Output image height
     * @param outputWidth  Output image width
     * @param dither       Binarize using dithering
     */
    public static Bitmap thresholdBitmapSized(Bitmap inputBitmap, float outputHeight, float outputWidth, boolean dither) {
        // Only the width is exact; see resizeToMatSized for how the height is derived.
        Mat srcMat = resizeToMatSized(inputBitmap, outputHeight, outputWidth);
        if (dither) {
            return autoBrightnessBitmap(srcMat);
        }

        Bitmap outputBitmap;
        Mat grayMat = new Mat();
        Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_BGR2GRAY);

        // Mean and standard deviation of the gray image
        MatOfDouble minMatLoc = new MatOfDouble();
        MatOfDouble maxMatLoc = new MatOfDouble();
        Core.meanStdDev(grayMat, minMatLoc, maxMatLoc);
        double[] minP = minMatLoc.get(0, 0);
        double[] maxP = maxMatLoc.get(0, 0);
        double mMinPixel = minP[0];
        double mMaxPixel = maxP[0];
        if (mMinPixel > mMaxPixel) {
            mMinPixel = mMinPixel - mMaxPixel + 10;
        }

        Mat result = new Mat();
        Imgproc.threshold(grayMat, result, mMinPixel, 255, Imgproc.THRESH_BINARY);

        outputBitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result, outputBitmap);

        return outputBitmap;
    }

    /**
     * Binarize the entire image at a level from its mean and standard deviation
     *
     * @param bitmap Input bitmap
     */
    public static Bitmap thresholdWhole(Bitmap bitmap) {
        Bitmap outputBitmap;

        // Full-size four-channel Mat; unlike the resizing variants no scaling happens here.
        Mat mat_src = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
        Utils.bitmapToMat(bitmap, mat_src);
        Mat mat_gray = new Mat();

        Imgproc.cvtColor(mat_src, mat_gray, Imgproc.COLOR_BGR2GRAY);

        // Mean and standard deviation of the gray image
        MatOfDouble minMatLoc = new MatOfDouble();
        MatOfDouble maxMatLoc = new MatOfDouble();
        Core.meanStdDev(mat_gray, minMatLoc, maxMatLoc);
        double[] minP = minMatLoc.get(0, 0);
        double[] maxP = maxMatLoc.get(0, 0);
        double mMinPixel = minP[0];
        double mMaxPixel = maxP[0];
        // Same level rule as the other mean/deviation thresholds: mean − deviation + 10 when the
        // mean is larger.
        if (mMinPixel > mMaxPixel) {
            mMinPixel = mMinPixel - mMaxPixel + 10;
        }

        Mat result = new Mat();
        // Set binarization threshold
        Imgproc.threshold(mat_gray, result, mMinPixel, 255, Imgproc.THRESH_BINARY);

        outputBitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result, outputBitmap);

        return outputBitmap;
    }

    /**
     * thresholdValue −1 selects the automatic level; any other value is used as a fixed threshold
     * and the statistics are ignored.
     */
    public static Bitmap thresholdMat(int thresholdValue, Mat srcMat) {
        Bitmap outputBitmap;
        Mat grayMat = new Mat();
        Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_BGR2GRAY);

        // Mean and standard deviation of the gray image
        MatOfDouble minMatLoc = new MatOfDouble();
        MatOfDouble maxMatLoc = new MatOfDouble();
        Core.meanStdDev(grayMat, minMatLoc, maxMatLoc);
        double[] minP = minMatLoc.get(0, 0);
        double[] maxP = maxMatLoc.get(0, 0);
        double mMinPixel;
        double mMaxPixel = maxP[0];
        double mAutoThreshold;
        // A fixed threshold returns immediately; pixels strictly above it become 255.
        if (thresholdValue != -1) {
            Mat result = new Mat();
            Imgproc.threshold(grayMat, result, thresholdValue, 255, Imgproc.THRESH_BINARY);
            outputBitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(result, outputBitmap);
            return outputBitmap;
        } else {
            mMinPixel = minP[0];
            // The automatic level uses a +15 offset, e.g. mean 200 and deviation 30 give 185.
            if (mMinPixel > mMaxPixel) {
                mAutoThreshold = mMinPixel - mMaxPixel + 15;
            } else {
                mAutoThreshold = mMinPixel;
            }
        }

        // Ensure the threshold is within 0-255
        if (mAutoThreshold > 255) {
            mAutoThreshold = 254;
        } else if (mAutoThreshold < 0) {
            mAutoThreshold = 0;
        }

        // The level is 0 only when the mean is 0, an all-black image, which is then returned as
        // its original colour bitmap.
        if (mAutoThreshold == 0) {
            outputBitmap = Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(srcMat, outputBitmap);
            return outputBitmap;
        }

        Mat result = new Mat();
        Imgproc.threshold(grayMat, result, mAutoThreshold, 255, Imgproc.THRESH_BINARY);

        outputBitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result, outputBitmap);

        return outputBitmap;
    }


    /**
     * Full-size automatic threshold (thresholdMat with −1) on the bitmap's RGBA Mat.
     */
    public static Bitmap autoThreshold(Bitmap inputBitmap) {
        Mat mat_src = bitmapToMat(inputBitmap);
        return autoThresholdMat(mat_src);
    }

    /**
     * Passing −1 here selects the automatic level instead of a fixed one.
     */
    public static Bitmap thresholdWithValue(Bitmap inputBitmap, int thresholdValue) {
        Mat mat_src = bitmapToMat(inputBitmap);
        return thresholdMat(thresholdValue, mat_src);
    }

    /**
     * Fixed marker −1 for the automatic level.
     */
    public static Bitmap autoThresholdMat(Mat mat_src) {
        return thresholdMat(-1, mat_src);
    }

    /**
     * Expects a single-channel Mat whose values roughly span 0..255; it is converted to 32-bit in
     * place, so the caller's Mat is altered, and the output holds only opaque black and white.
     */
    public static Bitmap ditherToBitmap(Mat brightnessAdjustedMat) {
        int[] mImageBinarizedArray;
        int width = brightnessAdjustedMat.cols();
        int height = brightnessAdjustedMat.rows();
        int index;

        Bitmap grayEnhanceBitmap;

        // Signed 32-bit values leave room for diffused error to push pixels below 0 or above 255
        // without wrapping.
        brightnessAdjustedMat.convertTo(brightnessAdjustedMat, CvType.CV_32S);

        mImageBinarizedArray = new int[width * height];
        // Reads width × height values, which matches the buffer only for a single-channel Mat.
        brightnessAdjustedMat.get(0, 0, mImageBinarizedArray);

        // Pixels are visited in raster order, so error is only ever pushed to pixels not yet
        // quantized.
        for (int y = 0; y < height; y++) {

            for (int x = 0; x < width; x++) {
                int pixelR;
                int err;

                index = y * width + x;
                pixelR = mImageBinarizedArray[index];
                // Midpoint 127 decides black or white; err is how far the quantized value missed,
                // negative for white and positive for black.
                if (pixelR > 127) {
                    err = pixelR - 255;
                    // The array is reused as output: 0xffffffff is opaque white and 0xff000000
                    // opaque black in ARGB.
                    mImageBinarizedArray[index] = 0xffffffff;
                } else {
                    err = pixelR;
                    mImageBinarizedArray[index] = 0xff000000;
                }

                // Error diffusion to the right and into the next two rows, weights in 32nds
                int err5 = err * 5 / 32;
                // Weights total 32: 5 and 3 to the right, 2-4-5-4-2 on the next row and 2-3-2 two
                // rows down. Integer division truncates, so err 100 gives shares 15, 12, 9 and 6
                // and only 96 is spread.
                int err4 = err * 4 / 32;
                int err3 = err * 3 / 32;
                int err2 = err * 2 / 32;
                // Offsets of the same column one and two rows down in the flat array.
                int next = index + width;
                int next2 = index + width * 2;

                // The branches keep every write in bounds: x > 1 allows two columns left, x <
                // width − 2 two columns right, and the row tests limit how far down error may go.
                if (x > 1) {
                    if (x < width - 2) {
                        if (y < height - 2) {
                            mImageBinarizedArray[index + 1] += err5;
                            mImageBinarizedArray[index + 2] += err3;
                            mImageBinarizedArray[next] += err5;
                            mImageBinarizedArray[next + 1] += err4;
                            mImageBinarizedArray[next + 2] += err2;
                            mImageBinarizedArray[next - 1] += err4;
                            mImageBinarizedArray[next - 2] += err2;
                            mImageBinarizedArray[next2] += err3;
                            mImageBinarizedArray[next2 + 1] += err2;
                            mImageBinarizedArray[next2 - 1] += err2;
                        } else if (y < height - 1) {
                            mImageBinarizedArray[index + 1] += err5;
                            mImageBinarizedArray[index + 2] += err3;
                            mImageBinarizedArray[next] += err5;
                            mImageBinarizedArray[next + 1] += err4;
                            mImageBinarizedArray[next + 2] += err2;
                            mImageBinarizedArray[next - 1] += err4;
                            mImageBinarizedArray[next - 2] += err2;
                        } else {
                            mImageBinarizedArray[index + 1] += err5;
                            mImageBinarizedArray[index + 2] += err3;
                        }
                    } else if (x < width - 1) {
                        if (y < height - 2) {
                            mImageBinarizedArray[index + 1] += err5;
                            mImageBinarizedArray[next] += err5;
                            mImageBinarizedArray[next + 1] += err4;
                            mImageBinarizedArray[next - 1] += err4;
                            mImageBinarizedArray[next - 2] += err2;
                            mImageBinarizedArray[next2] += err3;
                            mImageBinarizedArray[next2 + 1] += err2;
                            mImageBinarizedArray[next2 - 1] += err2;
                        } else if (y < height - 1) {
                            mImageBinarizedArray[index + 1] += err5;
                            mImageBinarizedArray[next] += err5;
                            mImageBinarizedArray[next + 1] += err4;
                            mImageBinarizedArray[next - 1] += err4;
                            mImageBinarizedArray[next - 2] += err2;
                        } else {
                            mImageBinarizedArray[index + 1] += err5;
                        }
                    } else if (y < height - 2) { // Right edge treatment
                        mImageBinarizedArray[next] += err5;
                        mImageBinarizedArray[next - 1] += err4;
                        mImageBinarizedArray[next - 2] += err2;
                        mImageBinarizedArray[next2] += err3;
                        mImageBinarizedArray[next2 - 1] += err2;
                    } else if (y < height - 1) {
                        mImageBinarizedArray[next] += err5;
                        mImageBinarizedArray[next - 1] += err4;
                        mImageBinarizedArray[next - 2] += err2;
                    }
                } else if (x > 0) {
                    if (y < height - 2) {
                        mImageBinarizedArray[index + 1] += err5;
                        mImageBinarizedArray[index + 2] += err3;
                        mImageBinarizedArray[next] += err5;
                        mImageBinarizedArray[next + 1] += err4;
                        mImageBinarizedArray[next + 2] += err2;
                        mImageBinarizedArray[next - 1] += err4;
                        mImageBinarizedArray[next2] += err3;
                        mImageBinarizedArray[next2 + 1] += err2;
                        mImageBinarizedArray[next2 - 1] += err2;
                    } else if (y < height - 1) {
                        mImageBinarizedArray[index + 1] += err5;
                        mImageBinarizedArray[index + 2] += err3;
                        mImageBinarizedArray[next] += err5;
                        mImageBinarizedArray[next + 1] += err4;
                        mImageBinarizedArray[next + 2] += err2;
                        mImageBinarizedArray[next - 1] += err4;
                    } else {
                        mImageBinarizedArray[index + 1] += err5;
                        mImageBinarizedArray[index + 2] += err3;
                    }
                } else if (y < height - 2) { // Left edge treatment
                    mImageBinarizedArray[index + 1] += err5;
                    mImageBinarizedArray[index + 2] += err3;
                    mImageBinarizedArray[next] += err5;
                    mImageBinarizedArray[next + 1] += err4;
                    mImageBinarizedArray[next + 2] += err2;
                    mImageBinarizedArray[next2] += err3;
                    mImageBinarizedArray[next2 + 1] += err2;
                } else if (y < height - 1) {
                    mImageBinarizedArray[index + 1] += err5;
                    mImageBinarizedArray[index + 2] += err3;
                    mImageBinarizedArray[next] += err5;
                    mImageBinarizedArray[next + 1] += err4;
                    mImageBinarizedArray[next + 2] += err2;
                } else {
                    mImageBinarizedArray[index + 1] += err5;
                    mImageBinarizedArray[index + 2] += err3;
                }
            }
        }
        // The ARGB ints are written straight into a new bitmap of the Mat's size.
        grayEnhanceBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        grayEnhanceBitmap.setPixels(mImageBinarizedArray, 0, width, 0, 0, width, height);

        return grayEnhanceBitmap;
    }

    /**
     * Resizes once and hands both the bitmap (for its aspect ratio) and the resized Mat to
     * thresholdToSize.
     */
    public static Bitmap thresholdResized(Bitmap inputBitmap, float width) {
        Mat srcMat = resizeToMat(inputBitmap, width);
        return thresholdToSize(inputBitmap, srcMat, width);
    }

    /**
     * Adds a constant to R, G and B rather than scaling: offset = (level × 2 − 1) × 255, so 0.5
     * leaves colours unchanged, 0.75 adds 127.5 and 0.25 subtracts 127.5; alpha is kept.
     */
    private static Bitmap applyContrastFilter(Bitmap bmp, float level) {
        Bitmap bmOut = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas c = new Canvas(bmOut);

        Paint paint = new Paint();

        float scale = (float) (level * 2.0 - 1.0) * 255;

        float array[] = new float[]{
                1, 0, 0, 0, scale,
                0, 1, 0, 0, scale,
                0, 0, 1, 0, scale,
                0, 0, 0, 1, 0,
        };

        ColorMatrix colorMatrix = new ColorMatrix(array);
        ColorMatrixColorFilter contrastFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(contrastFilter);
        c.drawBitmap(bmp, 0, 0, paint);
        return bmOut;
    }

    /**
     * The output bitmap's size is recomputed from the input's aspect ratio and must equal srcMat's
     * size, which holds when srcMat came from resizeToMat with the same width.
     */
    public static Bitmap thresholdToSize(Bitmap inputBitmap, Mat srcMat, float outputWidth) {
        Bitmap outputBitmap;
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        float aspectRatio = (float) width / height;

        float outputHeight = outputWidth / aspectRatio;

        Mat grayMat = new Mat();
        Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_BGR2GRAY);

        // Mean and standard deviation of the gray image
        MatOfDouble minMatLoc = new MatOfDouble();
        MatOfDouble maxMatLoc = new MatOfDouble();
        Core.meanStdDev(grayMat, minMatLoc, maxMatLoc);
        double[] minP = minMatLoc.get(0, 0);
        double[] maxP = maxMatLoc.get(0, 0);
        double mMinPixel = minP[0];
        double mMaxPixel = maxP[0];
        // Uses the +15 offset: mean 160 and deviation 40 give 135.
        if (mMinPixel > mMaxPixel) {
            mMinPixel = mMinPixel - mMaxPixel + 15;
        }

        // A level of 0 occurs for an all-black image, which is returned as the resized colour
        // image instead of a threshold.
        if (mMinPixel == 0) {
            outputBitmap = Bitmap.createBitmap((int) outputWidth, (int) outputHeight, Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(srcMat, outputBitmap);
            return outputBitmap;
        }

        Mat result = new Mat();
        // Pixels strictly above the level become white.
        Imgproc.threshold(grayMat, result, mMinPixel, 255, Imgproc.THRESH_BINARY);
        outputBitmap = Bitmap.createBitmap((int) outputWidth, (int) outputHeight, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result, outputBitmap);

        return outputBitmap;
    }


    /**
     * Brightness shift via applyContrastFilter first, then a RenderScript colour matrix for
     * contrast; the result has the input's size and config.
     */
    public static Bitmap applyRenderScriptFilter(Context context, Bitmap image, float brightness, float contrast) {
        // Activate RenderScript
        RenderScript rs = RenderScript.create(context);
        // This allocation only supplies the type for the output; it is replaced after the
        // brightness shift.
        Allocation input = Allocation.createFromBitmap(rs, image);
        Allocation output = Allocation.createTyped(rs, input.getType());

        // Create ColorMatrix
        ScriptIntrinsicColorMatrix script = ScriptIntrinsicColorMatrix.create(rs, Element.U8_4(rs));

        // The brightness-shifted copy has the same size and config, so the output allocation's
        // type still fits it.
        image = applyContrastFilter(image, brightness);
        input = Allocation.createFromBitmap(rs, image);

        // contrast 0.5 gives factor 1 (no change), 0.55 gives 1.2 and 0.25 gives 0.
        float value = contrast * 4 - 1;

        // (1 − value) × 128 is the offset that keeps level 128 fixed under scaling: 128 × value +
        // (1 − value) × 128 = 128; it is stored as a fraction of 255.
        float translate = (1 - value) * 128.0f;
        float saturation = 1;
        Matrix4f mat4f = new Matrix4f(new float[]{
                value, 0, 0, 0,
                0, value, 0, 0,
                0, 0, value, 0,
                translate / 255, translate / 255, translate / 255, saturation});
        script.setColorMatrix(mat4f);
        // Runs the matrix over every pixel of the brightness-shifted input into the output
        // allocation.
        script.forEach(input, output);

        Bitmap outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), image.getConfig());
        // Copies the processed pixels back into a fresh bitmap before the context is destroyed.
        output.copyTo(outputBitmap);

        // Destroy RenderScript
        rs.destroy();
        return outputBitmap;
    }

    /**
     * Must run before any Mat is created. initDebug loads the libraries bundled with the app; only
     * if that fails is an asynchronous load through the OpenCV Manager requested.
     */
    public static void initOpenCv(Context context) {
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync("3.0.0", context, new BaseLoaderCallback(context) {
                @Override
                public void onManagerConnected(int status) {
                    // Status 0 is success; every other status is passed to the base callback's
                    // default handling.
                    if (status != 0) {
                        super.onManagerConnected(status);
                    }
                }
            });
        }
    }

    /**
     * Utils.bitmapToMat gives a four-channel RGBA Mat; the true flag un-premultiplies alpha so
     * colour values are not scaled down by transparency.
     */
    public static Mat bitmapToMat(Bitmap bitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat, true);

        mat.channels();

        return mat;
    }


    /**
     * ARGB_8888 bitmap of the Mat's size; the Mat must be 8-bit with one, three or four channels.
     */
    public static Bitmap matToBitmap(Mat mat) {
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);

        return bitmap;
    }


    /**
     * OTSU thresholding
     *
     * @param src The image to process, continuous image in RGB format; it is released
     * @return Returns a continuous binary image
     */
    public static Mat otsuThreshold(Mat src) {
        // Multi-channel input is reduced to gray; single-channel input is used directly and is
        // therefore the same object as srcGray.
        Mat srcGray;
        if (src.channels() != 1) {
            srcGray = new Mat();
            Imgproc.cvtColor(src, srcGray, Imgproc.COLOR_RGB2GRAY);
        } else {
            srcGray = src;
        }

        int width = srcGray.cols();
        int height = srcGray.rows();

        // One byte per pixel, which assumes a continuous single-channel gray Mat.
        byte[] buff = new byte[width * height];
        // get pixel values in gray scale
        srcGray.get(0, 0, buff);

        // The Otsu level is the largest gray value still classed as dark.
        double threshold = computeOtsuLevel(buff, width, height);

        Mat dst = new Mat();
        // Pixels strictly above the level become 255, so those equal to it become 0.
        Imgproc.threshold(srcGray, dst, threshold, 255, Imgproc.THRESH_BINARY);

        // Both the caller's Mat and any gray copy are released; callers must not use src after
        // this.
        src.release();
        srcGray.release();

        return dst;
    }

    /**
     * Returns −1 for a null array or non-positive dimensions, otherwise a level in 0..255 that
     * maximizes the between-class variance.
     */
    public static int computeOtsuLevel(byte[] pixels, int width, int height) {
        int size = width > 0 && height > 0 ? width * height : -1;
        if (pixels != null && width > 0 && height > 0) {
            int[] h = new int[256];
            Arrays.fill(h, 0);

            //Build histogram
            for (int y = 0; y < height; ++y) {
                for (int x = 0, pos = y * width + x; x < width; ++x, ++pos) {
                    // Masking with 255 turns Java's signed bytes into 0..255 histogram indexes.
                    ++h[pixels[pos] & 255];
                }
            }

            double totalSum = 0.0D;
            int k;
            for (k = 0; k <= 255; ++k) {
                totalSum += (double) k * (double) h[k];
            }

            double fSum0 = 0.0D;
            int nWeight0 = 0;
            int nWeight1 = 0;
            double maxVariance = -1.0D;
            k = 0;

            // Each candidate t splits the histogram into values ≤ t and values > t.
            for (int t = 0; t <= 255; ++t) {
                nWeight0 += h[t];
                // Levels before the first occupied bin are skipped, as the dark class would be
                // empty.
                if (nWeight0 == 0) {
                    continue;
                }

                nWeight1 = size - nWeight0;
                // Once every pixel is in the dark class no split remains, so the scan stops; a
                // one-valued image therefore returns 0.
                if (nWeight1 == 0) {
                    break;
                }

                fSum0 += (double) t * (double) h[t];
                double fMean0 = fSum0 / (double) nWeight0;
                double fMean1 = (totalSum - fSum0) / (double) nWeight1;
                // Unnormalized between-class variance w0 × w1 × (mean0 − mean1)², enough for
                // comparing candidates.
                double fBetweenClassVariance = (double) nWeight0 * (double) nWeight1 * (fMean0 - fMean1) * (fMean0 - fMean1);
                // Strict comparison keeps the first maximum: for an image half at 50 and half at
                // 200, every t from 50 to 199 ties, so 50 is returned and only the 200s turn
                // white.
                if (fBetweenClassVariance > maxVariance) {
                    k = t;
                    maxVariance = fBetweenClassVariance;
                }
            }

            return k;
        } else {
            return -1;
        }
    }

    /**
     * Remove specified color regions
     *
     * @param src Input image
     * @return Processed image
     */
    public static Mat removeColoredRegions(Mat src, boolean removeRed, boolean removeBlue) {
        // With both flags off the same Mat is returned untouched, so callers may receive their
        // input object back.
        if (!removeRed && !removeBlue) return src;

        try {
            Mat dst = new Mat();
            Mat hsv = new Mat();
            // Converts the caller's Mat in place to three channels, so the input is modified even
            // when an error occurs later.
            Imgproc.cvtColor(src, src, Imgproc.COLOR_RGBA2RGB);
            Imgproc.cvtColor(src, hsv, Imgproc.COLOR_RGB2HSV);

            if (removeBlue) {
                // 1. Detect blue region
                Mat blueMask = new Mat();
                // 8-bit HSV has hue 0..180; this range covers blue hues 97..130 with saturation ≥
                // 43 and value ≥ 46, so near-gray pixels are left alone.
                Core.inRange(hsv, new Scalar(97, 43, 46), new Scalar(130, 255, 255), blueMask);
                // Writes HSV (0, 0, 255), which is white, into dst under the mask; copyTo into the
                // empty dst allocates it zero-filled, so unmasked pixels stay 0.
                new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255)).copyTo(dst, blueMask);
            }
            if (removeRed) {
                // 2. Detect red region (two HSV ranges)
                Mat redMask1 = new Mat();
                Mat redMask2 = new Mat();
                Mat redMask = new Mat();
                // Red hue wraps around 0, so two ranges, 0..10 and 150..180, are combined.
                Core.inRange(hsv, new Scalar(0, 43, 46), new Scalar(10, 255, 255), redMask1);
                Core.inRange(hsv, new Scalar(150, 43, 46), new Scalar(180, 255, 255), redMask2);
                Core.bitwise_or(redMask1, redMask2, redMask);
                new Mat(hsv.size(), hsv.type(), new Scalar(0, 0, 255)).copyTo(dst, redMask);
            }

            // 3. Convert the masked regions back and combine them with the source
            Imgproc.cvtColor(dst, dst, Imgproc.COLOR_HSV2RGB);
            // Unmasked pixels add 0 and keep their colour; masked ones add white, which saturates
            // to 255, so the coloured marks disappear into white.
            Core.add(src, dst, dst);

            return dst;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the source is returned, possibly already converted to three channels.
            return src;
        }
    }


    /**
     * Pixel sketch drawing
     *
     * @param threshold Lower edge detection threshold
     * @param origin    Source image
     * @return Enhanced image
     */
    public static Mat edgeSketch(int threshold, Mat origin) {
        Mat sketchMat = new Mat();
        // A light 3×3 blur keeps Canny from reacting to pixel noise.
        Imgproc.GaussianBlur(origin, sketchMat, new Size(3, 3), 0);

        Mat grayMat = new Mat();
        Imgproc.cvtColor(sketchMat, grayMat, Imgproc.COLOR_RGB2GRAY);

        Mat laplacianMat = new Mat();

        // Centre 5 with −1 on the four neighbours sums to 1, so flat areas keep their brightness
        // while edges are sharpened.
        Mat kernel = new Mat(3, 3, CvType.CV_32F, new Scalar(0));
        kernel.put(0, 1, -1);
        kernel.put(1, 0, -1);
        kernel.put(1, 2, -1);
        kernel.put(2, 1, -1);
        kernel.put(1, 1, 5);

        // Apply custom enhancement filter
        Imgproc.filter2D(grayMat, laplacianMat, -1, kernel);

        // Detect edges
        Mat edgeMat = new Mat();
        // threshold is Canny's lower hysteresis bound and 255 the upper: weak edges survive only
        // if connected to strong ones.
        Imgproc.Canny(laplacianMat, edgeMat, threshold, 255);

        Mat morphKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        Mat cleanedMat = new Mat();
        // Morphological cleanup of the edge mask
        Imgproc.dilate(edgeMat, cleanedMat, morphKernel, new Point(-1, -1), 1);
        // Dilate, erode, dilate closes small gaps in the edge mask and leaves it slightly thicker
        // than the raw edges.
        Imgproc.erode(cleanedMat, cleanedMat, morphKernel, new Point(-1, -1), 1);
        Imgproc.dilate(cleanedMat, cleanedMat, morphKernel, new Point(-1, -1), 1);

        // Add enhanced image to original image
        Mat smoothSrc = new Mat();
        Mat finalSrc = new Mat();
        Mat originF = new Mat();
        Mat sharpenF = new Mat();
        Mat fdst = new Mat();
        Mat floatEnhanced = new Mat();

        // Create a heavily smoothed version
        Imgproc.blur(origin, smoothSrc, new Size(101, 101));

        // Blend the smoothed and the original image, then take the smoothed one on edges
        Core.addWeighted(smoothSrc, 0.5, origin, 0.5, 0.0, finalSrc);
        // Edge pixels take the fully smoothed value, so the division below makes them darker than
        // the surrounding flat areas.
        smoothSrc.copyTo(finalSrc, cleanedMat);

        // Smooth the blend
        Imgproc.GaussianBlur(finalSrc, finalSrc, new Size(3, 3), 0);

        // Convert to float [0,1] range
        origin.convertTo(originF, CvType.CV_32FC3, 1.0f / 255.0f);
        // convertTo keeps the channel count; only the depth changes to float scaled into 0..1.
        finalSrc.convertTo(sharpenF, CvType.CV_32FC3, 1.0f / 255.0f);
        // Combine the original with the blend
        Core.divide(originF, sharpenF, fdst);
        // Convert back to 8-bit for output display
        fdst.convertTo(floatEnhanced, CvType.CV_8UC3, 255.0);

        // The division compares each pixel with its local blend: origin 100 over blend 200 gives
        // 0.5, so 128 after scaling; pixels brighter than their blend saturate to 255, giving a
        // pencil-like shading.
        return floatEnhanced;
    }


    /**
     * Processes at double resolution and shrinks back to the input's size; the processed flag is
     * true and context and listener are null, so the RenderScript step is skipped and 0.5 and 0.55
     * have no effect.
     */
    public static Bitmap processAndScale(Mat origin) {
        int originalWidth = origin.cols();
        int originalHeight = origin.rows();

        Mat resizeMat = new Mat();
        Imgproc.resize(origin, resizeMat, new Size(origin.cols() * 2, origin.rows() * 2));

        // processPhoto returns the full double-size bitmap because it does not resize internally.
        Bitmap filteredBitmap = ImageEnhancer.processPhoto(null, resizeMat, true, 0.5, 0.55, false, false, null);

        // Scale back to the original size
        Bitmap originalSizeBitmap = Bitmap.createScaledBitmap(filteredBitmap, originalWidth, originalHeight, true);
        // Only the scaled copy is kept; the double-size bitmap is freed.
        filteredBitmap.recycle();

        return originalSizeBitmap;
    }

    /**
     * Sketch drawing
     *
     * @param origin Source image
     * @return Enhanced image
     */
    public static Mat sketchMat(Mat origin) {
        // Same shading as edgeSketch with the Canny lower bound fixed at 85.
        Mat sketchMat = new Mat();
        Imgproc.GaussianBlur(origin, sketchMat, new Size(3, 3), 0);

        Mat grayMat = new Mat();
        Imgproc.cvtColor(sketchMat, grayMat, Imgproc.COLOR_RGB2GRAY);

        Mat laplacianMat = new Mat();

        Mat kernel = new Mat(3, 3, CvType.CV_32F, new Scalar(0));
        kernel.put(0, 1, -1);
        kernel.put(1, 0, -1);
        kernel.put(1, 2, -1);
        kernel.put(2, 1, -1);
        kernel.put(1, 1, 5);

        // Apply custom enhancement filter
        Imgproc.filter2D(grayMat, laplacianMat, -1, kernel);

        // Detect edges
        Mat edgeMat = new Mat();
        // Fixed lower bound 85 with upper 255.
        Imgproc.Canny(laplacianMat, edgeMat, 85, 255);

        Mat morphKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        Mat cleanedMat = new Mat();
        // Morphological cleanup of the edge mask
        Imgproc.dilate(edgeMat, cleanedMat, morphKernel, new Point(-1, -1), 1);
        Imgproc.erode(cleanedMat, cleanedMat, morphKernel, new Point(-1, -1), 1);
        Imgproc.dilate(cleanedMat, cleanedMat, morphKernel, new Point(-1, -1), 1);

        // Add enhanced image to original image
        Mat smoothSrc = new Mat();
        Mat finalSrc = new Mat();
        Mat originF = new Mat();
        Mat sharpenF = new Mat();
        Mat fdst = new Mat();
        Mat floatEnhanced = new Mat();

        // Create a heavily smoothed version
        Imgproc.blur(origin, smoothSrc, new Size(101, 101));

        // Blend the smoothed and the original image, then take the smoothed one on edges
        Core.addWeighted(smoothSrc, 0.5, origin, 0.5, 0.0, finalSrc);
        // Edge pixels take the smoothed value so that the division below darkens them.
        smoothSrc.copyTo(finalSrc, cleanedMat);

        // Smooth the blend
        Imgproc.GaussianBlur(finalSrc, finalSrc, new Size(3, 3), 0);

        // Convert to float [0,1] range
        origin.convertTo(originF, CvType.CV_32FC3, 1.0f / 255.0f);
        finalSrc.convertTo(sharpenF, CvType.CV_32FC3, 1.0f / 255.0f);
        // Combine the original with the blend
        Core.divide(originF, sharpenF, fdst);
        // Convert back to 8-bit for output display
        fdst.convertTo(floatEnhanced, CvType.CV_8UC3, 255.0);
        // Pixel ÷ blend × 255: flat areas go to white, edges and shadows stay dark; the caller
        // owns the result.
        return floatEnhanced;
    }

    /**
     * Adaptive-threshold line rendering used as the fallback of processPhotoCore; the output is
     * RGB_565, so it carries no alpha.
     */
    public static Bitmap cartoonize(Bitmap inputBitmap, int param1) {
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.RGB_565);
        Mat matSrc = new Mat();
        Mat matGray = new Mat();
        final Mat matBlur = new Mat();
        final Mat matEdges = new Mat();

        // 1. Convert original image to grayscale
        Utils.bitmapToMat(inputBitmap, matSrc);  // Convert original image to Mat
        // Single-channel gray is required by the bilateral filter and the adaptive threshold
        // below.
        Imgproc.cvtColor(matSrc, matGray, Imgproc.COLOR_RGB2GRAY);  // Convert original image to grayscale

        // 2. Bilateral filter for smoothing and denoising, preserving edges
        Imgproc.bilateralFilter(matGray, matBlur, param1, param1 * 2, param1 / 2);

        // 3. Adaptive mean binarization
        final double maxValue = 255;
        // With the bilateral filter above using diameter param1, colour sigma 2 × param1 and space
        // sigma param1 ÷ 2 (5 gives 5, 10 and 2 after integer division), a pixel turns white here
        // when it exceeds the mean of its 25×25 block minus 10.
        Imgproc.adaptiveThreshold(matBlur, matEdges, maxValue, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY,
                25, 10);

        // 4. Convert post-processing result to bitmap
        Utils.matToBitmap(matEdges, outputBitmap);

        // All four intermediate Mats are released; only the bitmap survives.
        matSrc.release();
        matGray.release();
        matBlur.release();
        matEdges.release();
        return outputBitmap;
    }

    /**
     * Variant of sketchMat without the pre-blur and gray conversion: sharpening and Canny run on
     * the input's own channels, and the smoothing window is 131 instead of 101.
     */
    public static Mat sketchMatSmall(Mat origin) {
        Mat grayMat = new Mat();

        Mat kernel = new Mat(3, 3, CvType.CV_32F, new Scalar(0));
        kernel.put(0, 1, -1);
        kernel.put(1, 0, -1);
        kernel.put(1, 2, -1);
        kernel.put(2, 1, -1);
        kernel.put(1, 1, 5);

        // Apply custom enhancement filter
        Imgproc.filter2D(origin, grayMat, -1, kernel);

        // Detect edges
        Mat laplacianMat = new Mat();
        // Canny with fixed bounds 85 and 255 on the sharpened image.
        Imgproc.Canny(grayMat, laplacianMat, 85, 255);

        Mat morphKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        Mat cleanedMat = new Mat();
        // Morphological cleanup of the edge mask
        Imgproc.dilate(laplacianMat, cleanedMat, morphKernel, new Point(-1, -1), 1);
        Imgproc.erode(cleanedMat, cleanedMat, morphKernel, new Point(-1, -1), 1);
        Imgproc.dilate(cleanedMat, cleanedMat, morphKernel, new Point(-1, -1), 1);

        // Add enhanced image to original image
        Mat smoothSrc = new Mat();
        Mat finalSrc = new Mat();
        Mat originF = new Mat();
        Mat sharpenF = new Mat();
        Mat fdst = new Mat();
        Mat floatEnhanced = new Mat();

        // Create a heavily smoothed version
        Imgproc.blur(origin, smoothSrc, new Size(131, 131));

        // Blend the smoothed and the original image, then take the smoothed one on edges
        Core.addWeighted(smoothSrc, 0.5, origin, 0.5, 0.0, finalSrc);
        // Edge pixels take the smoothed value, darkening them after the division.
        smoothSrc.copyTo(finalSrc, cleanedMat);

        // Smooth the blend
        Imgproc.GaussianBlur(finalSrc, finalSrc, new Size(3, 3), 0);

        // Convert to float [0,1] range
        origin.convertTo(originF, CvType.CV_32FC3, 1.0f / 255.0f);
        finalSrc.convertTo(sharpenF, CvType.CV_32FC3, 1.0f / 255.0f);
        // Combine the original with the blend
        Core.divide(originF, sharpenF, fdst);
        // Convert back to 8-bit for output display
        fdst.convertTo(floatEnhanced, CvType.CV_8UC3, 255.0);
        // Same division shading as sketchMat, but the larger window brightens flat areas over a
        // wider neighbourhood.
        return floatEnhanced;
    }

    /**
     * Sharpen the image and blend it with its smoothed version along edges; the source is released
     */
    public static Mat sketchEnhance(Mat src) {
        // Releases src once it has been read, so callers must treat their input as consumed; all
        // intermediates are released in the finally block and the returned Mat belongs to the
        // caller.
        Mat grayMat = new Mat();
        Mat sharpenedMat = new Mat();
        Mat kernel = new Mat(3, 3, CvType.CV_32F, new Scalar(0));
        Mat edgeMat = new Mat();
        Mat cleanedMat = new Mat();
        Mat smoothSrc = new Mat();
        Mat finalSrc = new Mat();
        Mat originF = new Mat();
        Mat sharpenF = new Mat();
        Mat fdst = new Mat();
        Mat floatEnhanced = new Mat();
        Mat blurredMat = new Mat();
        try {
            // Unsharp mask
            Imgproc.GaussianBlur(src, blurredMat, new Size(0, 0), 1.5);
            // 1.2 × src − 0.2 × blur is an unsharp mask: detail beyond the 1.5-sigma blur is
            // boosted by 20% while flat areas keep their value.
            Mat unsharpMat = new Mat();
            Core.addWeighted(src, 1.2, blurredMat, -0.2, 0.0, unsharpMat);
            // The gray copy is made only for multi-channel input; grayMat stays empty otherwise.
            if (unsharpMat.channels() != 1) {
                Imgproc.cvtColor(unsharpMat, grayMat, Imgproc.COLOR_RGB2GRAY);
            }
            // The source is released here, after the unsharp copy exists, which is why callers do
            // not release it again.
            releaseMat(src);
            // Softer sharpening than sketchMat: centre 3 and four −0.5 still sum to 1, preserving
            // flat brightness.
            kernel.put(0, 1, -0.5);
            kernel.put(1, 0, -0.5);
            kernel.put(1, 2, -0.5);
            kernel.put(2, 1, -0.5);
            kernel.put(1, 1, 3.0);

            // Apply custom enhancement filter
            Imgproc.filter2D(grayMat, sharpenedMat, -1, kernel);
            releaseMat(grayMat);

            // Detect edges
            Imgproc.Canny(sharpenedMat, edgeMat, 85, 255);
            releaseMat(sharpenedMat);
            // 2×2 dilate then erode closes one-pixel gaps in the edges without widening them.
            Mat morphKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(2, 2));
            Imgproc.dilate(edgeMat, cleanedMat, morphKernel, new Point(-1, -1), 1);
            Imgproc.erode(cleanedMat, cleanedMat, morphKernel, new Point(-1, -1), 1);

            // Blend the smoothed and the sharpened image, then take the smoothed one on edges
            Imgproc.blur(unsharpMat, smoothSrc, new Size(101, 101));
            // The blend is built from the unsharp image, not the source, so the division below
            // compares sharpened pixels with their surroundings.
            Core.addWeighted(smoothSrc, 0.5, unsharpMat, 0.5, 0.0, finalSrc);
            smoothSrc.copyTo(finalSrc, cleanedMat);
            Imgproc.GaussianBlur(finalSrc, finalSrc, new Size(3, 3), 0);

            // Convert to float [0,1] range, combine, convert back to 8-bit
            unsharpMat.convertTo(originF, CvType.CV_32FC3, 1.0f / 255.0f);
            finalSrc.convertTo(sharpenF, CvType.CV_32FC3, 1.0f / 255.0f);
            Core.divide(originF, sharpenF, fdst);
            fdst.convertTo(floatEnhanced, CvType.CV_8UC3, 255.0);
            // Returned from inside try; the finally block still runs and frees everything except
            // the returned Mat.
            return floatEnhanced;
        } finally {
            releaseMat(grayMat);
            releaseMat(sharpenedMat);
            releaseMat(kernel);
            releaseMat(edgeMat);
            releaseMat(cleanedMat);
            releaseMat(smoothSrc);
            releaseMat(finalSrc);
            releaseMat(originF);
            releaseMat(sharpenF);
            releaseMat(fdst);
            releaseMat(blurredMat);
        }
    }


    /**
     * Gamma with exponent 1 ÷ value on the normalized image: value above 1 brightens and below 1
     * darkens. With 1.8 the exponent is about 0.556, so 100 becomes about 152.
     */
    public static Mat adjustBrightnessMat(Mat originMat, float value) {
        // Convert image matrix to float type
        int typeMat = originMat.type();
        Mat floatMat = new Mat();
        // Normalizing to 0..1 keeps both ends fixed under any exponent: 0 stays 0 and 1 stays 1.
        originMat.convertTo(floatMat, CvType.CV_64F, 1.0 / 255.0, 0.0);  // Normalize to [0,1] range
        float value2 = 1.0f / value;

        // Raise all pixels to the power value2 (lighter or darker)
        Core.pow(floatMat, value2, floatMat);

        // Convert image matrix back to original type and restore to [0,255] range
        Mat dstMat = new Mat();
        // Converts back to the input's own type and 0..255 scale, with rounding and saturation.
        floatMat.convertTo(dstMat, typeMat, 255.0, 0.0);
        return dstMat;
    }


    /**
     * Exponent 0.8 ÷ value, then a min-max stretch, so the darkest pixel becomes 0 and the
     * brightest 255 whatever the exponent.
     */
    public static Mat toneMapMat(Mat originMat, float value) {
        // Convert matrix to float
        int typeMat = originMat.type();
        Mat floatMat = new Mat();
        originMat.convertTo(floatMat, CvType.CV_64F, 1.0 / 255.0, 0.0);  // Convert to [0,1.0] range

        // value 1.0 gives exponent 0.8, a slight brightening before the stretch.
        float value2 = 0.8f / value;

        // Raise all pixels to the power value2
        Core.pow(floatMat, value2, floatMat);

        Mat dstMat = new Mat();
        // The target type supplies only the 8-bit depth; the channel count follows the input, so a
        // gray Mat stays single-channel.
        Core.normalize(floatMat, dstMat, 0, 255, Core.NORM_MINMAX, CvType.CV_8UC3);  // Stretch to 0-255
        return dstMat;
    }

    /**
     * Tolerates null and skips already-empty Mats, so the same Mat may be passed more than once.
     */
    private static void releaseMat(Mat mat) {
        if (mat != null && !mat.empty()) {
            mat.release();
        }
    }

    /**
     * Resize with optional brightness enhancement, delivered through a callback
     *
     * @param inputBitmap       Image bitmap to be enhanced
     * @param onlyMatting       Whether to apply brightness enhancement
     * @param width             Output image width
     * @param clearSrc          Specify whether to recycle source image
     * @param resultinputBitmap Processing callback
     */
    public static void enhanceAsyncAuto(Bitmap inputBitmap, boolean onlyMatting, float width, boolean clearSrc, final ResultCallback resultinputBitmap) {
        // Unlike the other enhancers the dithered step is optional: without onlyMatting the
        // resized colour copy is delivered unchanged.
        try {
            Mat srcMat = resizeToMat(inputBitmap, width);
            // The copy decouples the result from the source bitmap so the source can be recycled
            // below.
            Bitmap copyBitmap = Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(srcMat, copyBitmap);

            if (clearSrc && inputBitmap != null && !inputBitmap.isRecycled()) {
                inputBitmap.recycle();
            }
            Bitmap outputBitmap;
            if (onlyMatting) {
                // enhanceBrightness turns the copy gray, applies the automatic gamma and dithers
                // it.
                outputBitmap = enhanceBrightness(copyBitmap);
            } else {
                outputBitmap = copyBitmap;
            }
            resultinputBitmap.onGetBitmap(outputBitmap);
        } catch (Exception e) {
            // Failures are only printed; no callback is made.
            e.printStackTrace();
        }
    }

    /**
     * Bitmap-in, bitmap-out form of resizeToMat; the input bitmap is left untouched.
     */
    public static Bitmap resizeBitmap(Bitmap blurBitmap, float outputWidth) {
        int srcWidth = blurBitmap.getWidth();
        int srcHeight = blurBitmap.getHeight();

        float aspectRatio = (float) srcWidth / srcHeight;
        float outputHeight = outputWidth / aspectRatio;

        Mat srcMat = bitmapToMat(blurBitmap);
        Mat outputMat = new Mat();
        Imgproc.resize(srcMat, outputMat, new Size(outputWidth, outputHeight));

        return matToBitmap(outputMat);
    }

    /**
     * Sized counterpart of enhanceAsyncAuto: the width is exact and the height comes from height ÷
     * aspect ratio; failures skip the callback.
     */
    public static void resizeBitmapAsync(Bitmap destBitmap, boolean onlyMatting, float height, float width, boolean recycle, final ResultCallback resultinputBitmap) {
        try {
            Mat srcMat = resizeToMatSized(destBitmap, height, width);
            Bitmap copyBitmap = Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(srcMat, copyBitmap);

            if (recycle && destBitmap != null && !destBitmap.isRecycled()) {
                destBitmap.recycle();
            }

            Bitmap outputBitmap;
            if (onlyMatting) {
                outputBitmap = enhanceBrightness(copyBitmap);
            } else {
                outputBitmap = copyBitmap;
            }
            resultinputBitmap.onGetBitmap(outputBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales to exactly width × height, ignoring the aspect ratio.
     */
    public static Bitmap resizeToSize(Bitmap destBitmap, int width, int height) {
        Mat srcMat = bitmapToMat(destBitmap);
        Mat outputMat = new Mat();
        Imgproc.resize(srcMat, outputMat, new Size(width, height));

        return matToBitmap(outputMat);
    }

    /**
     * Uses edgeSketch's shading with the caller's Canny bound, then a 45×45 mean-based adaptive
     * threshold with constant 9.
     */
    public static Bitmap sketchWithThreshold(int threshold, Mat mat) {
        Mat edgeMat = edgeSketch(threshold, mat);
        final Mat grayMat = new Mat();
        Imgproc.cvtColor(edgeMat, grayMat, Imgproc.COLOR_RGB2GRAY);

        Mat cannyMat = new Mat();
        Imgproc.adaptiveThreshold(grayMat, cannyMat, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 45, 9);
        Imgproc.erode(cannyMat, cannyMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1)));

        Bitmap resultBitmap = Bitmap.createBitmap(cannyMat.cols(), cannyMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(cannyMat, resultBitmap);

        return resultBitmap;
    }

    /**
     * The new height is height × targetFactor ÷ width, e.g. a 400×600 bitmap with targetFactor 400
     * keeps height 600, while targetFactor 200 halves it to 300.
     */
    public static Bitmap resizeKeepRatio(Bitmap inputBitmap, int width, int height, float targetFactor) {
        Mat srcMat = bitmapToMat(inputBitmap);
        Mat outputMat = new Mat();
        Imgproc.resize(srcMat, outputMat, new Size(width, height * targetFactor / width));

        return matToBitmap(outputMat);
    }

    /**
     * Default constant 9 for the adaptive threshold of sketchWithBlur.
     */
    public static Bitmap sketchDefault(Bitmap inputBitmap) {
        return sketchWithBlur(inputBitmap, 9);
    }

    /**
     * Scales both sides by the same factor with bilinear interpolation, e.g. 0.5 turns 1000×800
     * into 500×400.
     */
    public static Bitmap scaleBitmap(Bitmap inputBitmap, float factor) {
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        Mat srcMat = bitmapToMat(inputBitmap);
        Mat outputMat = new Mat();
        Imgproc.resize(srcMat, outputMat, new Size(width * factor, height * factor), 0.0, 0.0, Imgproc.INTER_LINEAR);

        return matToBitmap(outputMat);
    }

    /**
     * blurLevel is the constant subtracted from the Gaussian-weighted 45×45 local mean, so larger
     * values turn more pixels white and leave fewer lines.
     */
    public static Bitmap sketchWithBlur(Bitmap inputBitmap, int blurLevel) {
        Bitmap resultBitmap;

        try {
            int width = inputBitmap.getWidth();
            int height = inputBitmap.getHeight();
            Mat srcMat = bitmapToMat(inputBitmap);
            // sketchMat keeps the input size, so the result fits a bitmap with the input's
            // dimensions.
            Mat saveSrcMat = sketchMat(srcMat);

            // Grayscale processing (grayscale output)
            Mat grayMat;
            grayMat = new Mat();
            Imgproc.cvtColor(saveSrcMat, grayMat, Imgproc.COLOR_BGR2GRAY);
            Mat resultGrayMat = new Mat();
            Imgproc.adaptiveThreshold(grayMat, resultGrayMat, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 45, blurLevel);
            Imgproc.erode(resultGrayMat, resultGrayMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1)));
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(resultGrayMat, resultBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the input bitmap itself is returned.
            resultBitmap = inputBitmap;
        }
        return resultBitmap;
    }

    /**
     * Stores the reference itself without copying; a previously cached bitmap is neither recycled
     * nor copied.
     */
    public static void setCachedBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
    }

    /**
     * Full-size sketch with the default constant 9; unlike sketchWithBlur it does not catch
     * exceptions.
     */
    public static Bitmap sketchMatDefault(Mat result) {
        Mat saveSrcMat = sketchMat(result);
        // Grayscale processing (grayscale output)
        Mat grayMat = new Mat();
        Imgproc.cvtColor(saveSrcMat, grayMat, Imgproc.COLOR_BGR2GRAY);

        Mat resultGrayMat = new Mat();
        Imgproc.adaptiveThreshold(grayMat, resultGrayMat, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 45, 9);
        Imgproc.erode(resultGrayMat, resultGrayMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1)));

        Bitmap resultBitmap = Bitmap.createBitmap(resultGrayMat.cols(), resultGrayMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(resultGrayMat, resultBitmap);

        return resultBitmap;
    }

    /**
     * Default constant 9 for the scaled sketch.
     */
    public static Bitmap sketchWithScale(Bitmap inputBitmap, float outputWidth) {
        return sketchScaled(inputBitmap, 9, outputWidth);
    }

    public static Bitmap sketchScaled(Bitmap inputBitmap, int blurLevel, float outputWidth) {
        Bitmap resultBitmap;

        try {
            int width = inputBitmap.getWidth();
            int height = inputBitmap.getHeight();
            float aspectRatio = (float) width / height;

            // Recomputed exactly as in resizeToMat so the bitmap's size matches the thresholded
            // Mat.
            float outputHeight = outputWidth / aspectRatio;

            Mat srcMat = resizeToMat(inputBitmap, outputWidth);
            // Shading at the reduced size keeps the 101×101 smoothing relative to the smaller
            // image.
            Mat saveSrcMat = sketchMat(srcMat);

            // Grayscale processing (grayscale output)
            Mat grayMat;
            grayMat = new Mat();
            Imgproc.cvtColor(saveSrcMat, grayMat, Imgproc.COLOR_BGR2GRAY);

            Mat resultGrayMat = new Mat();
            Imgproc.adaptiveThreshold(grayMat, resultGrayMat, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 45, blurLevel);
            Imgproc.erode(resultGrayMat, resultGrayMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1)));
            resultBitmap = Bitmap.createBitmap((int) outputWidth, (int) outputHeight, Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(resultGrayMat, resultBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            resultBitmap = inputBitmap;
        }
        return resultBitmap;
    }

    public static Bitmap sketchSized(Bitmap inputBitmap, float outputHeight, float outputWidth) {
        // Default constant 9 for the sized sketch.
        return sketchSizedWith(inputBitmap, 9, outputHeight, outputWidth);
    }

    public static Bitmap sketchSizedWith(Bitmap inputBitmap, int blurLevel, float outputHeight, float outputWidth) {
        Bitmap resultBitmap;

        try {
            int width = inputBitmap.getWidth();
            int height = inputBitmap.getHeight();
            float aspectRatio = (float) width / height;

            // Mirrors resizeToMatSized's height formula so the bitmap and the Mat agree in size.
            float targetHeight = outputHeight / aspectRatio;
            Mat srcMat = resizeToMatSized(inputBitmap, outputHeight, outputWidth);
            Mat saveSrcMat = sketchMat(srcMat);

            // Grayscale processing (grayscale output)
            Mat grayMat;
            grayMat = new Mat();
            Imgproc.cvtColor(saveSrcMat, grayMat, Imgproc.COLOR_BGR2GRAY);

            Mat resultGrayMat = new Mat();
            Imgproc.adaptiveThreshold(grayMat, resultGrayMat, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 45, blurLevel);
            Imgproc.erode(resultGrayMat, resultGrayMat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(1, 1)));
            resultBitmap = Bitmap.createBitmap((int) outputWidth, (int) targetHeight, Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(resultGrayMat, resultBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            resultBitmap = inputBitmap;
        }
        return resultBitmap;
    }

    /**
     * The input is recycled in the finally block in every case, so callers must not use it after
     * this call.
     */
    public static Bitmap resizeRecycle(Bitmap outputBitmap, float width) {
        Bitmap result;
        try {
            Mat srcMat = resizeToMat(outputBitmap, width);
            result = matToBitmap(srcMat);
        } catch (Exception e) {
            result = outputBitmap;
            e.printStackTrace();
        } finally {
            outputBitmap.recycle();
        }
        return result;
    }

    /**
     * Sized counterpart of resizeRecycle; the input is recycled in every case.
     */
    public static Bitmap resizeSizedRecycle(Bitmap inputBitmap, float height, float width) {
        Bitmap result;
        try {
            Mat srcMat = resizeToMatSized(inputBitmap, height, width);
            result = matToBitmap(srcMat);
        } catch (Exception e) {
            result = inputBitmap;
            e.printStackTrace();
        } finally {
            inputBitmap.recycle();
        }
        return result;
    }

    /**
     * Same gray, gamma and dither chain as autoBrightnessMat followed by ditherToBitmap, but on
     * the bitmap's full size.
     */
    public static Bitmap enhanceBrightness(Bitmap inputBitmap) {
        Bitmap outputBitmap;
        try {
            // Bitmap conversion to Mat matrix
            Mat srcMat = new Mat(inputBitmap.getHeight(), inputBitmap.getWidth(), CvType.CV_8UC4);
            Utils.bitmapToMat(inputBitmap, srcMat);
            Mat src = new Mat();
            Imgproc.cvtColor(srcMat, src, Imgproc.COLOR_BGR2GRAY);

            // The mean gray value picks the brightness factor
            double maxP = Core.mean(src).val[0];
            // Mean 180 and above darkens and below 170 brightens; means from 170 up to 180 get
            // 1.0, no change. E.g. mean 215 picks 0.6, exponent 1.67, turning 215 into about 192.
            float value;
            if (maxP >= 180) {
                if (maxP < 190) {
                    value = 0.9f;
                } else if (maxP < 200) {
                    value = 0.8f;
                } else if (maxP < 210) {
                    value = 0.7f;
                } else if (maxP < 220) {
                    value = 0.6f;
                } else if (maxP < 230) {
                    value = 0.5f;
                } else if (maxP < 240) {
                    value = 0.4f;
                } else if (maxP < 250) {
                    value = 0.3f;
                } else {
                    value = 0.2f;
                }
            } else {
                if (maxP < 120) {
                    value = 1.8F;
                } else if (maxP < 130) {
                    value = 1.7F;
                } else if (maxP < 140) {
                    value = 1.50f;
                } else if (maxP < 150) {
                    value = 1.4F;
                } else if (maxP < 160) {
                    value = 1.3F;
                } else if (maxP < 170) {
                    value = 1.2F;
                } else {
                    value = 1.0F;
                }
            }

            // The gray Mat, not the colour one, goes through the gamma, so the dither gets the
            // single channel it needs.
            Mat finalMat = adjustBrightnessMat(src, value);
            outputBitmap = ditherToBitmap(finalMat);
        } catch (Exception e) {
            // Failure returns the input bitmap itself.
            outputBitmap = inputBitmap;
            e.printStackTrace();
        }
        return outputBitmap;
    }

    /**
     * Gray plus automatic gamma, then dithered to an opaque black-and-white bitmap of the Mat's
     * size.
     */
    public static Bitmap autoBrightnessBitmap(Mat srcMat) {
        return ditherToBitmap(autoBrightnessMat(srcMat));
    }

    /**
     * Returns a single-channel gray Mat after the mean-driven gamma; on failure the input Mat
     * comes back unchanged.
     */
    public static Mat autoBrightnessMat(Mat srcMat) {
        Mat finalMat;
        try {
            Mat src = new Mat();
            Imgproc.cvtColor(srcMat, src, Imgproc.COLOR_BGR2GRAY);

            // The mean gray value picks the brightness factor
            double maxP = Core.mean(src).val[0];
            // Same table as enhanceBrightness: e.g. mean 125 picks 1.7, exponent about 0.59, which
            // lifts 125 to about 168.
            float value;
            if (maxP >= 180) {
                if (maxP < 190) {
                    value = 0.9f;
                } else if (maxP < 200) {
                    value = 0.8f;
                } else if (maxP < 210) {
                    value = 0.7f;
                } else if (maxP < 220) {
                    value = 0.6f;
                } else if (maxP < 230) {
                    value = 0.5f;
                } else if (maxP < 240) {
                    value = 0.4f;
                } else if (maxP < 250) {
                    value = 0.3f;
                } else {
                    value = 0.2f;
                }
            } else {
                if (maxP < 120) {
                    value = 1.8F;
                } else if (maxP < 130) {
                    value = 1.7F;
                } else if (maxP < 140) {
                    value = 1.50f;
                } else if (maxP < 150) {
                    value = 1.4F;
                } else if (maxP < 160) {
                    value = 1.3F;
                } else if (maxP < 170) {
                    value = 1.2F;
                } else {
                    value = 1.0F;
                }
            }
            // Only the gray copy is adjusted; srcMat is not modified.
            finalMat = adjustBrightnessMat(src, value);
        } catch (Exception e) {
            finalMat = srcMat;
            e.printStackTrace();
        }
        return finalMat;
    }

    /**
     * Same mean-driven factor as autoBrightnessMat but passed to toneMapMat, whose weaker exponent
     * and min-max stretch make full use of the 0..255 range before dithering.
     */
    public static Mat autoBrightnessMatLogged(Mat srcMat) {
        Mat finalMat;
        try {
            Mat src = new Mat();
            Imgproc.cvtColor(srcMat, src, Imgproc.COLOR_BGR2GRAY);

            // The mean gray value picks the brightness factor
            double maxP = Core.mean(src).val[0];

            // Identical bands to autoBrightnessMat, so both paths pick the same factor for a given
            // image.
            float value;
            if (maxP >= 180) {
                if (maxP < 190) {
                    value = 0.9f;
                } else if (maxP < 200) {
                    value = 0.8f;
                } else if (maxP < 210) {
                    value = 0.7f;
                } else if (maxP < 220) {
                    value = 0.6f;
                } else if (maxP < 230) {
                    value = 0.5f;
                } else if (maxP < 240) {
                    value = 0.4f;
                } else if (maxP < 250) {
                    value = 0.3f;
                } else {
                    value = 0.2f;
                }
            } else {
                if (maxP < 120) {
                    value = 1.8F;
                } else if (maxP < 130) {
                    value = 1.7F;
                } else if (maxP < 140) {
                    value = 1.50f;
                } else if (maxP < 150) {
                    value = 1.4F;
                } else if (maxP < 160) {
                    value = 1.3F;
                } else if (maxP < 170) {
                    value = 1.2F;
                } else {
                    value = 1.0F;
                }
            }
            // Logs the chosen factor at error level under the tag OpenCvUtils on every call.
            Log.e("OpenCvUtils", "value = " + value);
            finalMat = toneMapMat(src, value);
        } catch (Exception e) {
            // On failure the caller's Mat is returned unchanged.
            finalMat = srcMat;
            e.printStackTrace();
        }
        return finalMat;
    }

}
