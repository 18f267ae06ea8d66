/*
 * Chooses between paper-width and plain variants of the inherited ImageEnhancer operations
 * according to the DeviceManager singleton. Most methods read isWideMode at call time: in wide
 * mode they compute a target width through getPaperWidth and call the sized variant, otherwise the
 * plain one, passing DeviceManager's threshold either way. processWithOptions and printBitmap
 * branch on the roll flag instead, and toMat always takes the plain path. getPaperWidth maps
 * device type flags, a model indicator and stored preferences to a single width.
 */
package app.printer2;

import android.graphics.Bitmap;

import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import org.opencv.core.Mat;

import app.imaging.ImageEnhancer;

/**
 * @ClassName BitmapProcessor
 * @Description 根据宽窄模式委托给ImageEnhancer
 */
public abstract class BitmapProcessor extends ImageEnhancer {
    
    /**
     * @return: android.graphics.Bitmap
     * @Description: 将位图适配到纸张宽度
     */
    public static Bitmap fitToPaperWidth(Bitmap bitmap, boolean needRecycled) {
        // Device state is read on every call, so a mode change in DeviceManager applies to the
        // next call without any reset.
        DeviceManager deviceManager = DeviceManager.getInstance();

        if (deviceManager.isWideMode()) {
            float paperWidth = getPaperWidth();
            // needRecycled is passed through, so whether the input bitmap survives is decided by
            // the caller.
            return thresholdBitmapSized(bitmap, paperWidth, deviceManager.getThreshold(), needRecycled);
        } else {
            return thresholdBitmap(bitmap, deviceManager.getThreshold(), needRecycled);
        }
    }
    
    /**
     * @return: void
     * @Description: 预处理图片 (异步)
     */
    public static void prepareImage(Bitmap sourceBitmap, boolean needRecycled,
                                    boolean showLog, ResultCallback resultCallback) {
        DeviceManager deviceManager = DeviceManager.getInstance();

        if (deviceManager.isWideMode()) {
            float paperWidth = getPaperWidth();
            // The result is delivered through resultCallback rather than returned; needRecycled
            // and showLog are forwarded unchanged.
            resizeBitmapAsync(sourceBitmap, needRecycled, paperWidth, deviceManager.getThreshold(), showLog, resultCallback);
        } else {
            enhanceAsyncAuto(sourceBitmap, needRecycled, deviceManager.getThreshold(), showLog, resultCallback);
        }
    }

    /**
     * @return: android.graphics.Bitmap
     * @Description: 素描滤镜效果
     */
    public static Bitmap toThresholdBitmap(Bitmap sourceBitmap) {
        DeviceManager deviceManager = DeviceManager.getInstance();

        if (deviceManager.isWideMode()) {
            float paperWidth = getPaperWidth();
            return sketchSized(sourceBitmap, paperWidth, deviceManager.getThreshold());
        } else {
            return sketchWithScale(sourceBitmap, deviceManager.getThreshold());
        }
    }

    /**
     * @return: android.graphics.Bitmap
     * @Description: 自动检测宽窄模式获取灰度位图
     */
    public static Bitmap toGrayBitmap(Bitmap sourceBitmap) {
        DeviceManager deviceManager = DeviceManager.getInstance();

        if (deviceManager.isWideMode()) {
            float paperWidth = getPaperWidth();
            return resizeSizedRecycle(sourceBitmap, paperWidth, deviceManager.getThreshold());
        } else {
            return resizeRecycle(sourceBitmap, deviceManager.getThreshold());
        }
    }

    /**
     * @return: android.graphics.Bitmap
     * @Description: 将位图二值化
     */
    public static Bitmap toInvertedBitmap(Bitmap sourceBitmap) {
        DeviceManager deviceManager = DeviceManager.getInstance();

        if (deviceManager.isWideMode()) {
            float paperWidth = getPaperWidth();
            return enhanceBitmapSized(sourceBitmap, paperWidth, deviceManager.getThreshold());
        } else {
            return enhanceBitmap(sourceBitmap, deviceManager.getThreshold());
        }
    }

    /**
     * @return: void
     * @Description: 预处理位图
     */
    public static void prepareBitmapCallback(Bitmap bitmap, boolean inverted, ResultCallback resultCallback) {
        DeviceManager deviceManager = DeviceManager.getInstance();

        if (deviceManager.isWideMode()) {
            float paperWidth = getPaperWidth();
            // inverted is forwarded to both variants, and the result arrives only through
            // resultCallback.
            enhanceSizedAsync(bitmap, paperWidth, deviceManager.getThreshold(), inverted, resultCallback);
        } else {
            enhanceAsync(bitmap, deviceManager.getThreshold(), inverted, resultCallback);
        }
    }

    /**
     * @return: android.graphics.Bitmap
     * @Description: 自动检测宽窄模式获取黑白位图
     */
    public static Bitmap toBinaryBitmap(Bitmap sourceBitmap) {
        DeviceManager deviceManager = DeviceManager.getInstance();

        if (deviceManager.isWideMode()) {
            float paperWidth = getPaperWidth();
            return enhanceBitmapSizedOpt(sourceBitmap, true, paperWidth, deviceManager.getThreshold());
        } else {
            return enhanceResized(sourceBitmap, true, deviceManager.getThreshold());
        }
    }

    /**
     * @return: void
     * @Description: 打印位图（根据宽窄模式自动处理）
     */
    public static void printBitmap(Bitmap bitmap, boolean inverted, boolean showLog, ResultCallback resultCallback) {
        // isRoll is fixed at true, so the path taken depends only on DeviceManager.isRoll.
        processWithOptions(bitmap, true, inverted, showLog, resultCallback);
    }

    /**
     * @return: void
     * @Description: 根据 isRoll 标志处理图片
     */
    public static void processWithOptions(Bitmap bitmap, boolean isRoll, boolean inverted, boolean showLog, ResultCallback resultCallback) {
        DeviceManager deviceManager = DeviceManager.getInstance();

        // Both the caller's isRoll and the device's roll flag must hold for the sized path; wide
        // mode is not consulted here.
        if (isRoll && deviceManager.isRoll()) {
            float paperWidth = getPaperWidth();
            enhanceSizedCallback(bitmap, paperWidth, deviceManager.getThreshold(), inverted, showLog, resultCallback);
        } else {
            enhanceResizedAsync(bitmap, deviceManager.getThreshold(), inverted, showLog, resultCallback);
        }
    }

    /**
     * @return: float
     * @Description: 根据打印机类型等获取打印页面的宽度
     */
    public static float getPaperWidth() {
        DevInfoEntity deviceInfo = DeviceManager.getInstance().getDeviceInfo();
        // m stays 0 when no device info is available, which lands in the m==0 or final else case
        // of each branch below that tests it.
        int m = 0;
        if (deviceInfo != null) {
            m = deviceInfo.isA9576();
        }

        DeviceManager deviceManager = DeviceManager.getInstance();
        float paperWidth;

        // The first matching device flag wins, so a device reporting several types, e.g. both
        // sticker and tag, gets the sticker width.
        if (deviceManager.isWideMode()) {
            if (deviceManager.isSticker()) {
                // Sticker: m 2 gives 1236, m 1 gives 864, and any other value 576.
                if (m == 2) {
                    paperWidth = 1236.0f;
                } else if (m == 1) {
                    paperWidth = 864.0f;
                } else {
                    paperWidth = 576.0f;
                }
            } else if (deviceManager.isTag()) {
                if (m == 1) {
                    paperWidth = 824.0f;
                } else {
                    paperWidth = 576.0f;
                }
            } else if (deviceManager.isPortable()) {
                paperWidth = 768.0f;
            } else if (deviceManager.isCompact()) {
                // Compact only distinguishes m 0 (600) from every other value (864).
                if (m == 0) {
                    paperWidth = 600.0f;
                } else {
                    paperWidth = 864.0f;
                }
            } else if (deviceManager.isStrip()) {
                paperWidth = 768.0f;
            } else if (deviceManager.isCard()) {
                paperWidth = 576.0f;
            } else if (deviceManager.isRoll()) {
                paperWidth = 2454.4001f;
            } else if (CommonUtil.getInstance().getModelType() == 5 && deviceManager.isLabelRoll() && deviceManager.hasLabelPaper()) {
                String currentIconName = PreferencesUtils.getString("KEY_NAME_LABEL_SHAPE_TYPE", "rectangle");
                int mPaperTypeIndex = PreferencesUtils.getInt("KEY_NAME_LABEL_PAPER_STYLE", 2);
                if (mPaperTypeIndex != 1 && currentIconName.equals("oval")) {
                    paperWidth = PreferencesUtils.getInt("KEY_NAME_LABEL_DIAMETER", 50) * 11.5f;
                } else {
                    paperWidth = PreferencesUtils.getInt("KEY_NAME_LABEL_WIDTH", 50) * 11.5f;
                }
            } else {
                // The remaining wide-mode devices branch on a stored device type: 0 picks a width
                // from m, and anything else picks one from the stored paper type.
                if (PreferencesUtils.getInt("a4DeviceType", 2) == 0) {
                    if (m == 0) {
                        paperWidth = 576.0f;
                    } else if (m == 1) {
                        paperWidth = 864.0f;
                    } else {
                        paperWidth = 1224.0f;
                    }
                } else {
                    int paperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
                    switch (paperType) {
                        // Paper type 0 separates full-width, narrow and other models; unlisted
                        // types fall back to 2496, the same as full-width.
                        case 0:
                            if (!deviceManager.isFullWidthA4Model() && !deviceManager.isFullWidthA4Printer()
                                    && !deviceManager.isFullWidthA4Device()) {
                                if (deviceManager.isNarrowA4Model()) {
                                    paperWidth = 2472.0f;
                                } else {
                                    paperWidth = 2540.0f;
                                }
                            } else {
                                paperWidth = 2496.0f;
                            }
                            break;
                        case 4:
                            paperWidth = 1770.0f;
                            break;
                        case 5:
                            paperWidth = 2120.0f;
                            break;
                        default:
                            paperWidth = 2496.0f;
                            break;
                    }
                }
            }
        } else {
            // Outside wide mode only model type 2 differs from 864, choosing between the roll and
            // non-roll widths.
            if (CommonUtil.getInstance().getModelType() == 2) {
                if (deviceManager.isRoll()) {
                    paperWidth = 2454.4001f;
                } else {
                    paperWidth = 2540.0f;
                }
            } else {
                paperWidth = 864.0f;
            }
        }
        return paperWidth;
    }

    /**
     * @return: Mat
     * @Description: 获取预览图的Mat对象
     */
    public static Mat toMat(Bitmap sourceBitmap) {
        // Unlike toMatForPaper this ignores wide mode and paper width, so preview Mats depend on
        // the threshold alone.
        return resizeToMat(sourceBitmap, DeviceManager.getInstance().getThreshold());
    }

    /**
     * @return: Mat
     * @Description: 获取打印图的Mat对象
     */
    public static Mat toMatForPaper(Bitmap sourceBitmap) {
        DeviceManager deviceManager = DeviceManager.getInstance();

        if (deviceManager.isWideMode()) {
            float paperWidth = getPaperWidth();
            return resizeToMatSized(sourceBitmap, paperWidth, deviceManager.getThreshold());
        } else {
            return resizeToMat(sourceBitmap, deviceManager.getThreshold());
        }
    }
}
