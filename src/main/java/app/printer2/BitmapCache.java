/*
 * Holds one process-wide set of images for printing and previewing: a source Mat sized for paper,
 * a preview Mat, and gray, binary and print bitmaps built from each. setSource turns an incoming
 * bitmap into both Mats. After that, prepareGray, prepareBinary and prepareWithMode each build
 * their print and preview bitmaps once and post a MessageEvent with code 10037 on the default
 * EventBus. A bitmap that is already built and not recycled is reused, and only the event is
 * posted again, so new settings take effect only after clear or setSource empties the cache.
 */
package app.printer2;

import android.graphics.Bitmap;

import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.opencv.core.Mat;

import app.imaging.ImageEnhancer;
import log.Logger;

/**
 * @ClassName BitmapCache
 * @Description 图片缓存管理类，统一管理打印和预览的图片缓存
 */
public class BitmapCache {

    // 打印用的位图
    private Bitmap printBitmap;
    /**
     * Gray and binary print bitmaps stay null until prepareGray or prepareBinary builds them from
     * sourceMat.
     */
    private Bitmap grayBitmap;
    private Bitmap binaryBitmap;

    // 预览用的位图
    private Bitmap printPreview;
    /**
     * Preview counterparts built alongside each print bitmap from previewMat; clear recycles and
     * nulls them together with the print ones.
     */
    private Bitmap grayPreview;
    private Bitmap binaryPreview;

    // 打印用的Mat（原始数据）
    private Mat sourceMat;
    // 预览用的Mat（原始数据）
    private Mat previewMat;

    /**
     * 单例模式
     */
    public static synchronized BitmapCache getInstance() {
        // The holder class is initialised on first use, and JVM class initialisation creates
        // INSTANCE exactly once.
        return InstanceHolder.getInstance();
    }

    // 单例模式 - 静态内部类持有单例实例
    private static abstract class InstanceHolder {
        private static final BitmapCache INSTANCE = new BitmapCache();

        static BitmapCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 私有构造函数
     */
    private BitmapCache() {
    }

    public Bitmap getGrayBitmap() {
        return grayBitmap;
    }

    public Bitmap getBinaryBitmap() {
        return binaryBitmap;
    }

    public Bitmap getSourceBitmap() {
        // Not cached: sourceMat is converted through ImageEnhancer on every call.
        return ImageEnhancer.matToBitmap(sourceMat);
    }

    /**
     * 获取预览用位图
     */
    public Bitmap getPreviewBitmap() {
        return ImageEnhancer.matToBitmap(previewMat);
    }

    /**
     * 获取打印用的位图
     */
    public Bitmap getPrintBitmap() {

        // Null until prepareWithMode or prepareDefault has run after the last clear.
        return printBitmap;
    }

    /**
     * 准备灰度图
     */
    public void prepareGray(int printType) {
        // A built, unrecycled gray bitmap is reused and only the event is reposted; printType is
        // not compared, so switching between types 1 and 2 needs clear first.
        if (grayBitmap == null || grayBitmap.isRecycled()) {
            if (sourceMat != null) {
                // Type 1 applies autoBrightnessBitmap and type 2 a plain conversion; any other
                // value builds nothing and so posts no event.
                switch (printType){
                        case 1:
                            grayBitmap = ImageEnhancer.autoBrightnessBitmap(sourceMat);
                            grayPreview = ImageEnhancer.autoBrightnessBitmap(previewMat);
                            break;
                        case 2:
                            grayBitmap = ImageEnhancer.matToBitmap(sourceMat);
                            grayPreview = ImageEnhancer.matToBitmap(previewMat);
                            break;
                    }
                // The event is posted only when conversion produced a usable bitmap; with
                // sourceMat null nothing is built and nothing is posted.
                if (grayBitmap != null && !grayBitmap.isRecycled()) {
                    EventBus.getDefault().post(new MessageEvent(10037, printType));
                }
            }
        } else {
            EventBus.getDefault().post(new MessageEvent(10037, printType));
        }
    }

    /**
     * 准备黑白二值图
     */
    public void prepareBinary() {
        if (binaryBitmap == null || binaryBitmap.isRecycled()) {
            if (sourceMat != null) {
                binaryBitmap = ImageEnhancer.toGrayscaleBitmap(sourceMat);
                binaryPreview = ImageEnhancer.toGrayscaleBitmap(previewMat);
                if (binaryBitmap != null && !binaryBitmap.isRecycled()) {
                    // Binary results are announced with the fixed value 6 instead of a
                    // caller-supplied printType.
                    EventBus.getDefault().post(new MessageEvent(10037, 6));
                }
            }
        } else {
            EventBus.getDefault().post(new MessageEvent(10037, 6));
        }
    }

    /**
     * 使用默认阈值准备打印位图
     */
    public void prepareDefault(int printType) {
        prepareWithMode(-1,printType);
    }

    /**
     * 使用阈值准备打印位图
     * print_mode: -1 使用默认阈值, 1000 先预处理再自动阈值
     */
    public void prepareWithMode(int print_mode, int printType) {
        if (printBitmap == null || printBitmap.isRecycled()) {
            // For type 3 an already prepared gray bitmap is copied immutably instead of being
            // reconverted; the copy is a separate bitmap, so recycling grayBitmap later leaves
            // printBitmap intact.
            if (printType == 3 && grayBitmap != null && !grayBitmap.isRecycled()) {
                printBitmap = grayBitmap.copy(grayBitmap.getConfig(), false);
                printPreview = grayPreview.copy(grayPreview.getConfig(), false);
                EventBus.getDefault().post(new MessageEvent(10037, printType));

            } else if (sourceMat != null) {
                switch (printType) {
                    case 3:
                        printBitmap = ImageEnhancer.matToBitmap(sourceMat);
                        printPreview = ImageEnhancer.matToBitmap(previewMat);
                        break;
                    case 4:
                        // print_mode -1 selects automatic thresholding, 1000 runs processAndScale
                        // before automatic thresholding, and any other value is passed on as the
                        // threshold itself, e.g. 128 calls thresholdMat(128, ...).
                        if (print_mode == -1) {
                            printBitmap = ImageEnhancer.autoThresholdMat(sourceMat);
                            printPreview = ImageEnhancer.autoThresholdMat(previewMat);
                        } else if (print_mode == 1000) {
                            Bitmap tMat = ImageEnhancer.processAndScale(sourceMat);
                            printBitmap = ImageEnhancer.autoThreshold(tMat);
                            Bitmap tMatPreview = ImageEnhancer.processAndScale(previewMat);
                            printPreview = ImageEnhancer.autoThreshold(tMatPreview);
                        } else {
                            printBitmap = ImageEnhancer.thresholdMat(print_mode, sourceMat);
                            printPreview = ImageEnhancer.thresholdMat(print_mode, previewMat);
                        }

                        break;
                    case 5:
                        // Sketch mode follows the same rule: -1 gives the default sketch, and any
                        // other value is used as its threshold.
                        if (print_mode == -1) {
                            printBitmap = ImageEnhancer.sketchMatDefault(sourceMat);
                            printPreview = ImageEnhancer.sketchMatDefault(previewMat);
                        } else {
                            printBitmap = ImageEnhancer.sketchWithThreshold(print_mode, sourceMat);
                            printPreview = ImageEnhancer.sketchWithThreshold(print_mode, previewMat);
                        }
                        break;

                }
                if (printBitmap != null && !printBitmap.isRecycled()) {
                    EventBus.getDefault().post(new MessageEvent(10037, printType));
                }
            }
        } else {
            // A cached print bitmap is announced unchanged, even if print_mode or printType
            // differs from the one that built it.
            EventBus.getDefault().post(new MessageEvent(10037, printType));
        }
    }


    /**
     * 清理缓存图片
     */
    public synchronized void clear() {
        Logger.log("回收图片");
        // sourceMat is dropped but previewMat is kept, so getPreviewBitmap still converts the last
        // preview after clear.
        sourceMat = null;
        // Each bitmap is recycled only when present and not already recycled, so a repeated clear
        // finds nothing left to do.
        if (grayBitmap != null && !grayBitmap.isRecycled()) {
            grayBitmap.recycle();
            grayBitmap = null;
        }
        if (printBitmap != null && !printBitmap.isRecycled()) {
            printBitmap.recycle();
            printBitmap = null;
        }
        if (binaryBitmap != null && !binaryBitmap.isRecycled()) {
            binaryBitmap.recycle();
            binaryBitmap = null;
        }
        if (grayPreview != null && !grayPreview.isRecycled()) {
            grayPreview.recycle();
            grayPreview = null;
        }
        if (printPreview != null && !printPreview.isRecycled()) {
            printPreview.recycle();
            printPreview = null;
        }
        if (binaryPreview != null && !binaryPreview.isRecycled()) {
            binaryPreview.recycle();
            binaryPreview = null;
        }

    }

    /**
     * 设置原始图片并计算打印和预览用的Mat
     * @param bitmap 图片
     * @param needRecycled 是否需要回收传入的Bitmap
     */
    public synchronized void setSource(Bitmap bitmap, boolean needRecycled) {

        // 先清理旧缓存
        clear();
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The preview gets a mutable copy so that, when needRecycled is true, setPreview recycles
        // only the copy and the original stays usable for toMatForPaper below.
        setPreview(bitmap.copy(bitmap.getConfig(), true), needRecycled);

        // Must run after setPreview, because setPreview calls clear, which would null sourceMat
        // again.
        sourceMat = BitmapProcessor.toMatForPaper(bitmap);
        if (needRecycled) {
            bitmap.recycle();
        }

    }

    /**
     * 设置预览图
     * @param bitmap 图片
     * @param needRecycled 是否需要回收传入的Bitmap
     */
    public synchronized void setPreview(Bitmap bitmap, boolean needRecycled) {
        // 先清理旧缓存
        clear();
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Built through BitmapProcessor.toMat, which ignores wide mode and paper width.
        previewMat = BitmapProcessor.toMat(bitmap);
        if (needRecycled) {
            bitmap.recycle();
        }

    }

}
