/*
 * Prepares tattoo print images with OpenCV and steers the print flow. Each image method copies a
 * Bitmap into a Mat, draws or filters on it, and returns a new ARGB_8888 Bitmap. The results are
 * corner alignment targets, two columns of slanted anti-wrinkle bars, or a contrast, sharpen and
 * edge pass for photos. Two lookups map a splice type to counts and a size, and onPrintJudgment
 * chains dialogs that end in device connection, Bluetooth enabling or the view's finishPrint.
 * addAlignmentTargetLines reads mApplication, so it must run after injection and before onDestroy
 * clears it.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import callback.ItemClickListener;

import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSplicingEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.jess.arms.mvp.BasePresenter;

import contract.ITattooPrintModel;
import contract.TattooPrintView;

import app.printer2.DeviceManager;

import filter.FilterManager;

import com.jess.arms.integration.AppManager;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import log.Logger;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * The type Tattoo print presenter.
 */
public class TattooPrintPresenter extends BasePresenter<ITattooPrintModel, TattooPrintView> {

    /**
     * Assigned after construction by the static inject helpers the factory calls, so they are null
     * inside the constructor; onDestroy sets them back to null.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;


    /**
     * Instantiates a new Tattoo print presenter.
     *
     * @param model    the model
     * @param rootView the root view
     */
    public TattooPrintPresenter(ITattooPrintModel model, TattooPrintView rootView) {
        super(model, rootView);
    }


    /**
     * 高通滤波器
     */
    private Mat HighPassSharp(Mat img, int kernelSize, int iterations, double factor) {
        // 构建卷积核
        Mat kernel = new Mat(3, 3, CvType.CV_32F) {
            {
                // Sharpening kernel: centre 5, the four edge neighbours -1, corners 0. The weights
                // sum to 1, so a flat area passes through unchanged.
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
        // Filters a clone, so the caller's Mat keeps its pixels.
        Mat dst = img.clone();
        // 迭代卷积操作
        for (int i = 0; i < iterations; i++) {
            // 高通滤波
            Mat k = new Mat();
            // Depth -1 keeps the input depth, so 8-bit results saturate at 0 and 255. The blend
            // after it computes (1 - factor) * dst + factor * k, which for factor 2 is dst + 2 *
            // (k - dst). For example, a pixel of 100 with four neighbours of 90 gives k = 140 and
            // becomes 180.
            Imgproc.filter2D(dst, k, -1, kernel);
            // 权重叠加
            Core.addWeighted(dst, 1 - factor, k, factor, 0, dst);
        }
        return dst;
    }


    /**
     * Draws one corner bracket: an arc of radius arcRadius plus two strokes of length
     * quarterLength, all arcWidth thick. (x, y) is the top-left of a quarterLength square. The
     * right and bottom cases move the anchor to that square's right or bottom edge, so the
     * bracket's corner sits on the square's outer corner.
     */
    private void drawQuarterAlignmentTarget(Mat rgbMat, float x, float y,
                                            float quarterLength,
                                            float arcRadius,
                                            int arcWidth,
                                            Scalar color,
                                            int quadrant) {
        int startAngle;
        int endAngle;

        // OpenCV ellipse angles run clockwise in image coordinates, so 0 to 90 is the quarter
        // below and right of the anchor. Each case picks the quarter on the same side as its two
        // strokes.
        switch (quadrant) {
            case 0: // 左上
                startAngle = 0;
                endAngle = 90;
                break;
            case 1: // 右上
                x += quarterLength;
                startAngle = 90;
                endAngle = 180;
                break;
            case 2: // 左下
                y += quarterLength;
                startAngle = 270;
                endAngle = 360;
                break;
            case 3: // 右下
                x += quarterLength;
                y += quarterLength;
                startAngle = 180;
                endAngle = 270;
                break;
            // Any quadrant outside 0 to 3 draws nothing.
            default:
                return;
        }

        // 绘制弧线
        Imgproc.ellipse(
                rgbMat,
                new Point(x, y),
                new Size(arcRadius, arcRadius),
                0,
                startAngle,
                endAngle,
                color,
                arcWidth
        );
        // 绘制横向线段
        Imgproc.line(
                rgbMat,
                new Point(x, y),
                (
                        (quadrant == 0 || quadrant == 2) ?
                        new Point(x + quarterLength, y) :
                        new Point(x - quarterLength, y)
                ),
                color,
                arcWidth
        );
        // 绘制纵向线段
        Imgproc.line(
                rgbMat,
                new Point(x, y),
                (
                        (quadrant == 0 || quadrant == 1) ?
                        new Point(x, y + quarterLength) :
                        new Point(x, y - quarterLength)
                ),
                color,
                arcWidth
        );

    }


    /**
     * 绘制纹身对齐靶（十字靶）
     *
     * @param bitmap the bitmap
     * @return the bitmap
     */
    public Bitmap addAlignmentTargetLines(Bitmap bitmap) {
        Logger.log("开始为图片添加对齐靶");
        // The Mat is 4-channel to match the RGBA data bitmapToMat writes. The input Bitmap is only
        // read.
        Mat rgbMat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
        Utils.bitmapToMat(bitmap, rgbMat);
        // 边长
        int squareSide = AutoSizeUtils.dp2px(mApplication, 32);
        // 弧半径
        int arcRadius = AutoSizeUtils.dp2px(mApplication, 20);
        // Inset in pixels, not dp: 8 * 4.6 = 36.8, or 8 * 1.475 * 4.6 ≈ 54.3 on plus-series
        // devices.
        float paddingLeftRight = 8f;
        if (DeviceManager.getInstance().isPlusSeriesDevice()) {
            paddingLeftRight = 8f * 1.475f;
        }
        // 距离左右边距
        paddingLeftRight *= 4.6f;
        // 线宽，同时作为距画布顶边、底边的距离
        int mWidth = AutoSizeUtils.dp2px(mApplication, 1);

        Scalar rgbColor = new Scalar(0, 0, 0, 255);

        int rgbMatWidth = rgbMat.cols();
        int rgbMatHeight = rgbMat.rows();
        // The left brackets start at the inset. The right ones start at width - squareSide -
        // inset, so their corner sits the same inset from the right edge. For example, with width
        // 576, squareSide 64 and inset 36.8, the square starts at 475.2 and the corner lies at
        // 539.2. The top and bottom brackets sit one line width from the edge.
        drawQuarterAlignmentTarget(rgbMat, paddingLeftRight, mWidth, squareSide, arcRadius, mWidth, rgbColor, 0);
        drawQuarterAlignmentTarget(rgbMat, rgbMatWidth - squareSide - paddingLeftRight, mWidth, squareSide, arcRadius, mWidth, rgbColor, 1);
        drawQuarterAlignmentTarget(rgbMat, paddingLeftRight, rgbMatHeight - squareSide - mWidth, squareSide, arcRadius, mWidth, rgbColor, 2);
        drawQuarterAlignmentTarget(rgbMat, rgbMatWidth - squareSide - paddingLeftRight, rgbMatHeight - squareSide - mWidth, squareSide, arcRadius, mWidth, rgbColor, 3);
        Logger.log("addAlignmentTargetLines：width = " + rgbMatWidth + "，height = " + rgbMatHeight);
        Bitmap newBitmap = Bitmap.createBitmap(rgbMat.cols(), rgbMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(rgbMat, newBitmap);
        Logger.log("结束为图片添加对齐靶");
        return newBitmap;

    }

    /**
     * Fills one column of 21 slanted bars, each one segHeight tall. Every bar starts at startX at
     * its top and ends dx sideways at its bottom, so the column forms a sawtooth of parallel bars.
     * isRight picks the sign of the slant.
     */
    private void drawSlantedStripesAligned(Mat rgbMat, int startX, double widthScale, double slantDeg, boolean isRight, Scalar color, int dpi) {
        float baseStripeWidth = 8f;
        if (DeviceManager.getInstance().isPlusSeriesDevice()) {
            baseStripeWidth = 8f * 1.475f;
        }
        // 8 * widthScale rounds to 8, or 11.8 rounds to 12 on plus-series devices.
        int stripeWidth = (int) Math.round(baseStripeWidth * widthScale);
        int rows = rgbMat.rows();
        int cols = rgbMat.cols();
        int stripeCount = 21;

        double slantRad = Math.toRadians(slantDeg);
        double segHeight = (double) rows / stripeCount;
        // For a 2100-row image, segHeight is 100 and tan 5.2° ≈ 0.091. That gives dx ≈ +9.1 for
        // the right column and -9.1 for the left.
        double dx = segHeight * Math.tan(isRight ? slantRad : -slantRad);

        double angleMid = slantRad;
        double baseHalf = stripeWidth / 2.0;

        // 自动调整起始位置确保边界安全
        double halfWidthLeft = baseHalf * Math.abs(Math.cos(angleMid));
        // The half width is projected on the x axis: 4 * cos 5.2° ≈ 3.98 for an 8-pixel bar. Only
        // the bottom end, startX + dx, is tested against each border.
        if (startX + dx - halfWidthLeft < 0) {
            startX = (int) Math.ceil(dx + halfWidthLeft);
        }
        double halfWidthRight = baseHalf * Math.abs(Math.cos(angleMid));
        // With cols 576, dx 9.1 and a half width of 3.98, this sets startX to floor(576 - 9.1 -
        // 3.98 - 1) = 561.
        if (startX + dx + halfWidthRight >= cols) {
            startX = (int) Math.floor(cols - dx - halfWidthRight - 1);
        }

        for (int i = 0; i < stripeCount; i++) {
            double y1 = i * segHeight;
            Point p1 = new Point(startX, y1);
            Point p2 = new Point(startX + dx, y1 + segHeight);

            Point dir = new Point(p2.x - p1.x, p2.y - p1.y);
            double len = Math.sqrt(dir.x * dir.x + dir.y * dir.y);
            // Unit normal to the bar's centre line. Offsetting both ends by baseHalf times it
            // makes the bar stripeWidth thick across the slant.
            Point normal = new Point(-dir.y / len, dir.x / len);

            normal.x *= baseHalf;
            normal.y *= baseHalf;

            Point v1 = new Point(p1.x + normal.x, p1.y + normal.y);
            Point v2 = new Point(p2.x + normal.x, p2.y + normal.y);
            Point v3 = new Point(p2.x - normal.x, p2.y - normal.y);
            Point v4 = new Point(p1.x - normal.x, p1.y - normal.y);

            MatOfPoint poly = new MatOfPoint(v1, v2, v3, v4);
            Imgproc.fillConvexPoly(rgbMat, poly, color);
        }
    }


    /**
     * 绘制纹身抗皱线
     *
     * @param bitmap the bitmap
     * @return the bitmap
     */
    public Bitmap addAntiWrinkleLines(Bitmap bitmap) {
        Logger.log("开始为图片添加抗皱线");
        Mat rgbMat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
        Utils.bitmapToMat(bitmap, rgbMat);

        // 距左、右边距
        double padding = 8;
        if (DeviceManager.getInstance().isPlusSeriesDevice()) {
            padding = 8 * 1.475;
        }
        // Inset in pixels: 8 * 4.5 = 36, or 8 * 1.475 * 4.5 = 53.1 on plus-series devices.
        padding *= 4.5D;

        Scalar rgbColor = new Scalar(0, 0, 0, 255);
        // Reads screen metrics through the view's activity, so the view must have a live activity
        // here.
        DisplayMetrics dm = new DisplayMetrics();
        mRootView.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 屏幕DPI
        int dpi = dm.densityDpi;
        Logger.log("addAntiWrinkleLines：dpi = " + dpi);
        if (dpi <= 0) {
            dpi = 360;
        }
        // 线宽比例
        double widthScale = 1D;
        // 倾斜角度
        double angleDegrees = 5.2D;
        double angleRadians = Math.toRadians(angleDegrees);

        int stripeCount = 21;
        int rows = rgbMat.rows();
        double segmentHeight = (double) rows / stripeCount;
        // Sideways drift of one bar over its height; for 2100 rows it is 100 * tan 5.2° ≈ 9.1.
        double slantOffset = segmentHeight * Math.tan(angleRadians);
        // Keeps padding at least 1 + slantOffset, so startXLeft below is at least 1.
        if (padding < 1D + slantOffset) {
            padding = 1D + slantOffset;
        }
        int cols = rgbMat.cols();
        // Take cols 576, padding 36 and offset 9.1. The left bars then run from x = 27 at the top
        // to about 17.9 at the bottom, and the right bars from 549 to about 558.1. Neither case
        // trips the clamps.
        int startXLeft = (int) Math.round(padding - slantOffset);
        int startXRight = (int) Math.round(cols - padding + slantOffset);

        drawSlantedStripesAligned(rgbMat, startXLeft, widthScale, angleDegrees, false, rgbColor, (int) dpi);
        drawSlantedStripesAligned(rgbMat, startXRight, widthScale, angleDegrees, true, rgbColor, (int) dpi);

        Logger.log("addAntiWrinkleLines：width = " + cols + "，height = " + rows);
        Bitmap newBitmap = Bitmap.createBitmap(rgbMat.cols(), rgbMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(rgbMat, newBitmap);
        Logger.log("结束为图片添加抗皱线");
        return newBitmap;
    }


    /**
     * Maps a splice type to x and y counts: 1 gives 1 by 2, 2 gives 2 by 2, 3 gives 1 by 2, 4
     * gives 1 by 3, 5 gives 3 by 2, 6 gives 2 by 3, 7 gives 3 by 3, and any other type gives 2 by
     * 1.
     */
    public PointF getSplicedNumberOfCopies(int type) {
        PointF value = new PointF();
        if (type == 1) {
            value.x = 1f;
        } else if (type == 2) {
            value.x = 2f;
        } else if (type == 3 || type == 4) {
            value.x = 1f;
        } else if (type == 5) {
            value.x = 3f;
        } else if (type == 6) {
            value.x = 2f;
        } else if (type == 7) {
            value.x = 3f;
        } else {
            value.x = 2f;
        }
        if (type == 1 || type == 2 || type == 3) {
            value.y = 2f;
        } else if (type == 4) {
            value.y = 3f;
        } else if (type == 5) {
            value.y = 2f;
        } else if (type == 6) {
            value.y = 3f;
        } else if (type == 7) {
            value.y = 3f;
        } else {
            value.y = 1f;
        }
        return value;
    }


    /**
     * For types 2 to 7 and the fallback, the size equals the getSplicedNumberOfCopies counts times
     * 210 in x and 272 in y. For example, type 5 is 630 by 544. Type 1 instead gets 272 by 420.
     */
    public PointF getSplicedSize(int type) {
        PointF value = new PointF();
        if (type == 1) {
            value.x = 272;
        } else if (type == 2) {
            value.x = 420;
        } else if (type == 3) {
            value.x = 210;
        } else if (type == 4) {
            value.x = 210;
        } else if (type == 5) {
            value.x = 630;
        } else if (type == 6) {
            value.x = 420;
        } else if (type == 7) {
            value.x = 630;
        } else {
            value.x = 420;
        }
        if (type == 1) {
            value.y = 420;
        } else if (type == 2) {
            value.y = 544;
        } else if (type == 3) {
            value.y = 544;
        } else if (type == 4) {
            value.y = 816;
        } else if (type == 5) {
            value.y = 544;
        } else if (type == 6) {
            value.y = 816;
        } else if (type == 7) {
            value.y = 816;
        } else {
            value.y = 272;
        }
        return value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // The Mats belong to the FilterManager singleton, so they are released for every holder.
        // Each step has its own try, so a failure in one still lets the later ones run.
        try {
            Mat bitmap = FilterManager.getInstance().getSourceMat();
            if (bitmap != null) {
                bitmap.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            List<Mat> list = FilterManager.getInstance().getMatList();
            if (list != null && list.size() > 0) {
                for (Mat bitmap : list) {
                    bitmap.release();
                }
                list.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 清理纹身打印临时数据
            FileUtil.clearTattooTemporary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tattoo type 2 shows the splice print dialog, in mode 34 while a TattooSplicingEditActivity
     * is open and 33 otherwise; other types show the print tip. In both dialogs, -1 opens the
     * connect-device dialog and any other position calls finishPrint.
     */
    public void onPrintJudgment(TattooPrintActivity activity) {
        if (CommonUtil.getInstance().getTattooType() == 2) {
            Activity mActivity = AppManager.getAppManager().findActivity(TattooSplicingEditActivity.class);
            CommonUtil.getInstance().showTattooPrintDialog(activity, mActivity != null ? 34 : 33, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    if (-1 == position) {
                        CommonUtil.getInstance().showConnectDeviceDialog(activity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int position) {
                                // Position 1 opens DeviceActivity with type 1 and position 2 asks
                                // to turn Bluetooth on; other positions do nothing.
                                if (position == 1) {
                                    DeviceActivity.startWithType(activity, 1);
                                } else if (position == 2) {
                                    Intent request = new Intent();
                                    request.setAction(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    activity.startActivityForResult(request, 1005);
                                }
                            }
                        });
                    } else {
                        // 继续打印
                        mRootView.finishPrint();
                    }
                }
            });
        } else {
            CommonUtil.getInstance().showPrintTipDialog(activity, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    if (-1 == position) {
                        CommonUtil.getInstance().showConnectDeviceDialog(activity, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(int position) {
                                if (position == 1) {
                                    DeviceActivity.startWithType(activity, 1);
                                } else if (position == 2) {
                                    Intent request = new Intent();
                                    request.setAction(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    activity.startActivityForResult(request, 1005);
                                }
                            }
                        });
                    } else {
                        // 继续打印
                        mRootView.finishPrint();
                    }
                }
            });
        }
    }


    public Bitmap tattooPhotoPrintPreprocess(Bitmap bitmap) {
        Mat sourceImage = new Mat();
        Utils.bitmapToMat(bitmap, sourceImage);

        // 对比度 1.2倍
        // 亮度值 -50
        sourceImage.convertTo(sourceImage, -1, 1.2, -50);

        // The step before maps each channel to 1.2 * v - 50 with saturation, so 100 becomes 70.
        // Alpha 255 gives 256 and saturates back to 255. Sharpening then runs once with factor 2.
        Mat sharpenedImage = HighPassSharp(sourceImage, 10, 1, 2);
        Mat gaussianBlurImage = new Mat();
        // Gray copy for edge finding, smoothed by a 3x3 Gaussian with sigma 1 so noise yields
        // fewer false edges.
        Imgproc.cvtColor(sharpenedImage, gaussianBlurImage, Imgproc.COLOR_BGR2GRAY);
        Imgproc.GaussianBlur(gaussianBlurImage, gaussianBlurImage, new Size(3, 3), 1.0);

        Mat edgeImage = new Mat();
        // Canny keeps gradients above 100 as edges, and those between 30 and 100 only when linked
        // to a strong edge; the output is 0 or 255.
        Imgproc.Canny(gaussianBlurImage, edgeImage, 30, 100);


        int morphOperation = Imgproc.MORPH_CLOSE;
        int elementShape = Imgproc.MORPH_RECT;
        Mat structuringElement = Imgproc.getStructuringElement(elementShape, new Size(3, 3));
        // Closing with a 3x3 rect joins small gaps in the one-pixel Canny edges and keeps them.
        Imgproc.morphologyEx(edgeImage, edgeImage, morphOperation, structuringElement);

        Mat edgeImageBgr = new Mat();
        // Edges become 3 channels and the 4-channel image is cut to 3, because addWeighted needs
        // matching channel counts.
        Imgproc.cvtColor(edgeImage, edgeImageBgr, Imgproc.COLOR_GRAY2BGR);
        if (sharpenedImage.channels() != edgeImageBgr.channels()) {
            Imgproc.cvtColor(sharpenedImage, sharpenedImage, Imgproc.COLOR_RGBA2RGB);
        }
        // Adds 0.7 of the edge map with saturation, so an edge pixel of 255 raises each channel by
        // about 178.
        Core.addWeighted(sharpenedImage, 1, edgeImageBgr, 0.7, 0, sharpenedImage);
        Bitmap sourceOut = Bitmap.createBitmap(sharpenedImage.cols(), sharpenedImage.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(sharpenedImage, sourceOut);
        return sourceOut;
    }

}
