/*
 * Turns the user's choice in the A4 print dialog into one printA4File call built from the
 * activity's current settings. A click at a non-zero position first passes a one-shot guard on the
 * activity's page counter. It then logs the font-size and reduced-print choices, and either prints
 * at once or uploads an error image through the presenter so that PrintUploadCallback can print
 * when the upload answers.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.view.View;

import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import app.printer2.DeviceManager;
import callback.ItemClickListener;

class PrintDialogCallback implements ItemClickListener {
    final A4SearchPrintActivity activity;
    final String filePath;
    final String fileName;
    final int mode;

    PrintDialogCallback(A4SearchPrintActivity activity, String filePath, String fileName, int mode) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
        this.mode = mode;
    }

    /**
     * An errorImageDrodPosition of "0" prints directly, and any other string takes the upload
     * path.
     */
    public void startPrint(int position, String errorImageDrodPosition) {
        if (position == 0) {
            return;
        }
        // The counter works as a lock: once a click raises it above zero, later clicks return here
        // until something else lowers it.
        if (A4SearchPrintActivity.getCurrentPage(activity) > 0) {
            return;  // 防暴力点击
        }
        A4SearchPrintActivity.setCurrentPage(activity, A4SearchPrintActivity.getCurrentPage(activity) + 1);

        int printType = "a4_ocr_text_print".equals(A4SearchPrintActivity.getEventId(activity)) ? 2 : 1;
        int sizeSeekBarProgress = A4SearchPrintActivity.getLargeSizeSeekBar(activity).getVisibility() == View.VISIBLE ? A4SearchPrintActivity.getLargeSizeSeekBar(activity).getProgress() : A4SearchPrintActivity.getSizeSeekBar(activity).getProgress();
        CommonUtil.getInstance().recordEvent("字号进度条：" + sizeSeekBarProgress);

        // Stored values 2 and 4 select their own labels, while 1, a missing key or any other value
        // logs the one-page label.
        int showA4MinimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
        String minimoTip = null;
        if (showA4MinimoType == 2) {
            minimoTip = "缩印(2页/张)";
        } else if (showA4MinimoType == 4) {
            minimoTip = "缩印(4页/张)";
        } else {
            minimoTip = "缩印(1页/张)";
        }
        CommonUtil.getInstance().recordEvent(minimoTip);

        // 是否使用黑纸
        boolean a4oAndKoreaLanguageBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);

        if (!"0".equals(errorImageDrodPosition)) {
            activity.commonPresenter.uploadPrintInfo(A4SearchPrintActivity.getErrorImagePath(activity), new PrintUploadCallback(this, printType, 0, a4oAndKoreaLanguageBlackPaper));
        } else {
            // Codes passed are auto-cut 2 else 1, and thickness 0→1, 2→3, any other→2. The page
            // count is end−start+1, so pages 3 to 5 give 3, and the offset is 0. Style 1 sends 1
            // with "实际大小", otherwise 2 with "适应纸张". Paper is 4 on black paper, else type 3→2, type
            // 2→1, type 1→2 on standard, classic, mini or lite models and 4 on others, and any
            // other type→1. The trailing empty string fills the image-URL slot.
            CommonUtil.getInstance().printA4File(
                    activity,
                    activity.commonPresenter,
                    filePath,
                    fileName,
                    mode,
                    printType,
                    (A4SearchPrintActivity.isAutoCut(activity) ? 2 : 1),
                    (A4SearchPrintActivity.getThickness(activity) == 0 ? 1 : (A4SearchPrintActivity.getThickness(activity) == 2 ? 3 : 2)),//厚度档位转换
                    A4SearchPrintActivity.getCopies(activity),
                    (A4SearchPrintActivity.getEndPage(activity) - A4SearchPrintActivity.getStartPage(activity) + 1),
                    0,
                    (A4SearchPrintActivity.getPrintStyle(activity) == 1 ? 1 : 2),
                    (A4SearchPrintActivity.getPrintStyle(activity) == 1 ? "实际大小" : "适应纸张"),
                    // 黑纸固定为4,否则按纸张类型取值
                    (a4oAndKoreaLanguageBlackPaper ? 4 :
                            (A4SearchPrintActivity.getPaperType(activity) == 3 ? 2 :
                                (A4SearchPrintActivity.getPaperType(activity) == 2 ? 1 :
                                        (A4SearchPrintActivity.getPaperType(activity) == 1 ?
                                                (DeviceManager.getInstance().isStandardModel() || DeviceManager.getInstance().isClassicModel() || DeviceManager.getInstance().isMiniModel() || DeviceManager.getInstance().isLiteModel() ? 2 : 4) : 1)))),
                    ""
            );
        }
    }

    /**
     * obj is cast straight to String, so the dialog must hand over a String.
     */
    @Override
    public void onCustomItemClick(int positon, Object obj) {
        this.startPrint(positon, (String)obj);
    }
}
