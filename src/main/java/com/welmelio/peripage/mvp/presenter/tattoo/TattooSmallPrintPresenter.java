/*
 * Turns a photo bitmap into a brighter-edged, sharpened color image using OpenCV.
 * tattooPhotoPrintPreprocess first converts the bitmap to a BGR Mat and stretches its contrast. It
 * then sharpens once with HighPassSharp, finds edges on a blurred grayscale copy, closes them and
 * adds them back onto the color image, before returning a new bitmap. The injected fields are
 * assigned after construction by the injector in this package.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;
import android.graphics.Bitmap;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import contract.ITattooSmallPrintModel;
import contract.TattooSmallPrintView;

public class TattooSmallPrintPresenter extends BasePresenter<ITattooSmallPrintModel, TattooSmallPrintView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;


    CommonPresenter mCommonPresenter;


    public TattooSmallPrintPresenter(ITattooSmallPrintModel model, TattooSmallPrintView rootView) {
        super(model, rootView);
    }

    // Sharpens by blending the image with its 3x3 sharpening-kernel result; radius is not used.
    private Mat HighPassSharp(Mat src, int radius, int iterations, double amount) {


        Mat kernel = new Mat(3, 3, CvType.CV_32F) {

            {
                put(0, 0, 0);
                put(0, 1, -1);
                put(0, 2, 0);
                put(1, 0, -1);

                put(1, 1, 5);
                put(1, 2, -1);
                put(2, 0, 0);
                put(2, 1, -1);
                put(2, 2, 0);
            }


        };




        // A working copy, so src itself is left unchanged. Each pass reads dst and rewrites it in
        // place.
        Mat dst = src.clone();
        for (int i = 0; i < iterations; ++i) {
            Mat blurred = new Mat();


            // 使用blurred作为目标Mat来接收锐化的结果
            Imgproc.filter2D(dst, blurred, -1, kernel);

            // 调整权重
            double alpha = 1.0 - amount;
            // With amount 2.0 the weights are -1 and 2, so dst becomes dst + 2*(sharp - dst). For
            // example, a pixel at 100 whose kernel result is 140 ends at 180. Flat areas stay the
            // same, and 8-bit results clamp to 0..255.
            double beta = amount;

            // 使用addWeighted来组合图像
            Core.addWeighted(dst, alpha, blurred, beta, 0.0, dst);


        }

        return dst;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public Bitmap tattooPhotoPrintPreprocess(Bitmap bitmap) {


        Mat srcMat = new Mat();
        // Utils.bitmapToMat yields an RGBA Mat. Alpha is discarded below and restored as fully
        // opaque by the final BGR2RGBA conversion.
        Utils.bitmapToMat(bitmap, srcMat);

        // Ensure that the image has 3 channels (BGR).
        if (srcMat.channels() == 4) {
            Mat bgrMat = new Mat();
            Imgproc.cvtColor(srcMat, bgrMat, Imgproc.COLOR_RGBA2BGR);
            srcMat = bgrMat;
        }

        double alpha = 1.2; // Contrast control
        double beta = -50; // Brightness adjustment
        // Each channel becomes 1.2*v - 50 with saturation: 100 becomes 70, 200 becomes 190, 30
        // becomes 0, and 255 stays 255.
        srcMat.convertTo(srcMat, -1, alpha, beta);

        Mat processedMat_= HighPassSharp(srcMat,10,1,2.0f);// sharp


        // Apply edge detection (Canny).
        Mat edgesMat = new Mat();
        Mat edgesColorMat = new Mat();
        Mat srcGMat = new Mat();

        Imgproc.cvtColor(processedMat_, srcGMat, Imgproc.COLOR_BGR2GRAY);
        Imgproc.GaussianBlur(srcGMat, srcGMat, new Size(3, 3), 1);

        // Gradients above 100 count as edges, gradients below 30 are dropped, and values in
        // between are kept only when they connect to a strong edge. The result is a one-channel
        // 0/255 mask.
        Imgproc.Canny(srcGMat, edgesMat, 30, 100);


        // Structuring element size for the morphological closing
        Size hor = new Size(3, 3);

        // Closing with a 3x3 rectangle joins small gaps in the one-pixel edges and keeps them.
        Imgproc.morphologyEx(edgesMat, edgesMat, Imgproc.MORPH_CLOSE, Imgproc.getStructuringElement(Imgproc.CV_SHAPE_RECT, hor));


        Imgproc.cvtColor(edgesMat, edgesColorMat, Imgproc.COLOR_GRAY2BGR);

        // Edge pixels add 0.7*255 = 178.5 to every channel, so a pixel at 60 becomes 239 and
        // brighter ones saturate at 255. Where the mask is 0, pixels are unchanged.
        Core.addWeighted(processedMat_, 1, edgesColorMat, 0.7, 0, processedMat_);
        Imgproc.cvtColor(processedMat_, processedMat_, Imgproc.COLOR_BGR2RGBA);


        // Convert the Mat back to a colored Bitmap.
        bitmap = Bitmap.createBitmap(processedMat_.cols(), processedMat_.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(processedMat_, bitmap);

        return bitmap;

    }


}
