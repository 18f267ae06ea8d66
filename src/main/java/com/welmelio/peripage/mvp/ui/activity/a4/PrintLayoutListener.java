/*
 * Waits until the preview layout has been measured, then sizes a white page bitmap for the printer
 * and starts rendering on a worker thread. The page width is the device print width, and the page
 * height follows from the paper size and paper type preferences. The listener also replaces the
 * activity's page and preview lists, so each run starts empty. The page bitmap and canvas go to
 * PrintPageRenderTask, which shares them with the later draw steps.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;

import java.util.ArrayList;

import app.printer2.DeviceManager;

class PrintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final A4PhotoPrintActivity activity;
    final boolean lastPage;

    PrintLayoutListener(A4PhotoPrintActivity activity, boolean lastPage) {
        this.activity = activity;
        this.lastPage = lastPage;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first because global layout fires on every layout pass;
        // without this, rendering would restart each time the tree lays out again.
        A4PhotoPrintActivity.getPreviewLayout(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        A4PhotoPrintActivity.setBitmapList(activity, new ArrayList());
        A4PhotoPrintActivity.setPreviewList(activity, new ArrayList());
        int width;
        float scale;
        float v = DeviceManager.getInstance().getPrintWidth();
        // Paper size defaults to 1 when the preference is unset.
        A4PhotoPrintActivity.setPaperSize(activity, PreferencesUtils.getInt("a4BigPaperTypePopup", 1));
        boolean isBlack = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        // 2850 is kept only when the device reports no paper-type lengths and, on a big-paper
        // device, the paper size is not 1, 2, 4 or 5.
        float height = 2850f;
        // page height in dots: paper length scaled from the paper width to the print width
        if (CommonUtil.getInstance().isBigPaperDevice()) {

            // Sizes 1, 2, 4 and 5 use fixed length and width pairs; e.g. size 1 with a print width
            // of 1728 gives 1728 × 2790 / 2160 = 2232 dots.
            if (A4PhotoPrintActivity.getPaperSize(activity) == 1) {
                height = 2790f;
                scale = v * height / 2160f;
            } else if (A4PhotoPrintActivity.getPaperSize(activity) == 2) {
                height = 3609f;
                scale = v * height / 2160f;
            } else if (A4PhotoPrintActivity.getPaperSize(activity) == 4) {
                height = 2100f;
                scale = v * height / 1480f;
            } else if (A4PhotoPrintActivity.getPaperSize(activity) == 5) {
                height = 2500f;
                scale = v * height / 1760f;
            } else {
                if (DeviceManager.getInstance().hasPaperTypeLengths()) {
                    // The black-paper flag takes precedence over the paper type.
                    if (isBlack) {
                        height = 2956f;
                    } else if (A4PhotoPrintActivity.getPaperType(activity) == 0) {
                        height = 2880f;
                    } else if (A4PhotoPrintActivity.getPaperType(activity) == 4) {
                        height = 2860f;
                    } else if (A4PhotoPrintActivity.getPaperType(activity) == 1) {
                        height = 2956f;
                    } else {
                        height = 2970f;
                    }
                }
                scale = v * height / 2100f;
            }
        } else {
            // These are the same paper-type lengths as in the big-paper fallback; e.g. type 0 with
            // a print width of 1680 gives 1680 × 2880 / 2100 = 2304 dots.
            if (DeviceManager.getInstance().hasPaperTypeLengths()) {
                if (isBlack) {
                    height = 2956f;
                } else if (A4PhotoPrintActivity.getPaperType(activity) == 0) {
                    height = 2880f;
                } else if (A4PhotoPrintActivity.getPaperType(activity) == 4) {
                    height = 2860f;
                } else if (A4PhotoPrintActivity.getPaperType(activity) == 1) {
                    height = 2956f;
                } else {
                    height = 2970f;
                }
            }
            scale = v * height / 2100f;
        }
        // This is read after layout, so it is the measured preview width; it later sets the 3×
        // preview scale.
        width = A4PhotoPrintActivity.getPreviewLayout(activity).getWidth();

        // The float page sizes are truncated to whole pixels.
        Bitmap bitmapTemp = Bitmap.createBitmap((int) v, (int) scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapTemp);
        canvas.drawColor(Color.WHITE);
        activity.showLoading();
        // Loading is shown before the worker starts; hideLoading is called in PrintDoneTask.
        ThreadUtils.execute(new PrintPageRenderTask(this, width, v, scale, bitmapTemp, canvas));
    }
}
