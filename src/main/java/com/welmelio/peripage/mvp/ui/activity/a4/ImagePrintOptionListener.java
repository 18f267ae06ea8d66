/*
 * Handles the print option chosen on the A4 image screen. On the first qualifying click it either
 * prints directly or uploads print info and lets ImageUploadCallback print when the upload
 * answers. The file type is fixed at 1 and no shrink-print description is set here. The activity's
 * piece index, raised to 1 here, keeps later clicks from repeating the work while it stays above
 * 0.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import callback.ItemClickListener;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import app.printer2.DeviceManager;

/**
 * A4 图片打印选项回调 — 发起打印，需要时先上传打印信息。
 */
class ImagePrintOptionListener implements ItemClickListener {

    /**
     * These fields are package-visible so ImageUploadCallback can print the same path, name and
     * mode after the upload.
     */
    final A4ImagePrintActivity activity;
    final String filePath;
    final String fileName;
    final int mode;

    ImagePrintOptionListener(A4ImagePrintActivity activity, String filePath,
                             String fileName, int mode) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
        this.mode = mode;
    }

    @Override
    public void onCustomItemClick(int type, Object o) {
        // "0" prints immediately; any other String or null uploads first, and a non-String value
        // makes this cast throw.
        final String yakParams = (String) o;
        // The piece index acts as the once-only guard. It must be 0 or below with a non-zero type,
        // and it is raised before printing starts.
        if (type != 0
                && A4ImagePrintActivity.getPieceIndex(activity) <= 0) {
            A4ImagePrintActivity.setPieceIndex(activity,
                    A4ImagePrintActivity.getPieceIndex(activity) + 1);
            // This is captured now so the upload callback uses the preference value from click
            // time.
            boolean nonHeadCompactLanguagePrintBlackPage
                    = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
            if (!"0".equals(yakParams)) {
                // The callback gets file type 1, the same fixed value the direct call uses, and
                // page argument 0.
                activity.commonPresenter.uploadPrintInfo(
                        A4ImagePrintActivity.getWrongImagePath(activity),
                        new ImageUploadCallback(this, 1, 0, nonHeadCompactLanguagePrintBlackPage));
            } else {
                // The argument after the type is fixed at 1 here. Print thickness 0 gives 1, 2
                // gives 3, and anything else gives 2. The page span is end minus start plus one.
                // Print side 1 gives 1 with actual size, else 2 with fit-paper. The paper rule is
                // the same as in the other listeners: the black-paper flag gives 4, type 3 gives
                // 2, types other than 1 give 1, and type 1 gives 2 or 4 depending on the device
                // checks.
                CommonUtil.getInstance().printA4File(activity, activity.commonPresenter,
                        filePath, fileName, mode, 1, 1,
                        A4ImagePrintActivity.getPrintThickness(activity) == 0 ? 1
                                : (A4ImagePrintActivity.getPrintThickness(activity) == 2 ? 3 : 2),
                        A4ImagePrintActivity.getCopies(activity),
                        A4ImagePrintActivity.getPageRangeEnd(activity) - A4ImagePrintActivity.getPageRangeStart(activity) + 1,
                        0,
                        A4ImagePrintActivity.getPrintSide(activity) == 1 ? 1 : 2,
                        A4ImagePrintActivity.getPrintSide(activity) == 1 ? "实际大小" : "适应纸张",
                        nonHeadCompactLanguagePrintBlackPage ? 4
                                : (A4ImagePrintActivity.getPaperType(activity) == 3 ? 2
                                : ((A4ImagePrintActivity.getPaperType(activity) == 2
                                || A4ImagePrintActivity.getPaperType(activity) != 1) ? 1
                                : ((DeviceManager.getInstance().isP50OrP80Device()
                                || DeviceManager.getInstance().isPagedPaperDevice()
                                || DeviceManager.getInstance().isP40Device()
                                || DeviceManager.getInstance().isA4OConnected()) ? 2 : 4))),
                        "");
            }
        }
    }
}
