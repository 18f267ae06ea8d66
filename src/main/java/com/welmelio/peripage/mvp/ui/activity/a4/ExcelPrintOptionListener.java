/*
 * Handles the print option chosen on the A4 Excel screen. On the first qualifying click it maps
 * the file extension to a numeric type and stores a shrink-print description on the shared
 * CommonUtil instance. It then prints directly or uploads print info first, with
 * ExcelUploadCallback doing the print when the upload answers. Settings come from static accessors
 * on A4ExcelPrintActivity, whose printed-pages counter, raised to 1 here, makes later clicks skip
 * the work while it stays above 0.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import callback.ItemClickListener;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import app.printer2.DeviceManager;

/**
 * A4 Excel 打印选项回调 — 记录缩印方式后发起打印，需要时先上传打印信息。
 */
class ExcelPrintOptionListener implements ItemClickListener {

    /**
     * These fields are package-visible so that ExcelUploadCallback can read the activity, path,
     * name and mode after the upload returns.
     */
    final A4ExcelPrintActivity activity;
    final String filePath;
    final String fileName;
    final int mode;

    ExcelPrintOptionListener(A4ExcelPrintActivity activity, String filePath,
                             String fileName, int mode) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
        this.mode = mode;
    }

    @Override
    public void onCustomItemClick(int type, Object o) {
        // A value of "0" prints immediately; any other String or null uploads first. A non-String
        // value makes this cast throw.
        final String yakParams = (String) o;
        // Unlike the document listener, there is no describe-string check. Only a non-zero type
        // and a printed-pages count of 0 or below are required, and the count is raised before any
        // further work.
        if (type != 0
                && A4ExcelPrintActivity.getPrintedPages(activity) <= 0) {
            A4ExcelPrintActivity.setPrintedPages(activity,
                    A4ExcelPrintActivity.getPrintedPages(activity) + 1);

            int docTypeVal;
            // Case-insensitive matching on the literal means a null or unrecognised extension
            // falls through to 3. For example, "XLSX" gives 4 and "txt" gives 6.
            if ("doc".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))
                    || "docx".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))) {
                docTypeVal = 3;
            } else if ("xls".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))
                    || "xlsx".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))) {
                docTypeVal = 4;
            } else if ("ppt".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))
                    || "pptx".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))) {
                docTypeVal = 5;
            } else if ("pdf".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))) {
                docTypeVal = 2;
            } else if ("txt".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))) {
                docTypeVal = 6;
            } else if ("png".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))
                    || "jpeg".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))
                    || "jpg".equalsIgnoreCase(A4ExcelPrintActivity.getDocType(activity))) {
                docTypeVal = 1;
            } else {
                docTypeVal = 3;
            }

            // The A3 texts are chosen by isNeedsMinimo, not by a paper-size check. A boolean
            // preference that defaults to false then picks between the two A3 texts.
            if (A4ExcelPrintActivity.isNeedsMinimo(activity)) {
                boolean isMinimoTwoA4 = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                CommonUtil.getInstance().setMinimoDescribe(
                        isMinimoTwoA4 ? "A3缩印(分拆2张纸)" : "A3缩印(缩到1张纸)");
            } else {
                // A missing preference counts as 1. Only 2 and 4 replace the one-page-per-sheet
                // text.
                int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                String pageDesc = "缩印(1页/张)";
                if (minimoType == 2) {
                    pageDesc = "缩印(2页/张)";
                } else if (minimoType == 4) {
                    pageDesc = "缩印(4页/张)";
                }
                CommonUtil.getInstance().setMinimoDescribe(pageDesc);
            }

            // The value is captured here so the upload callback uses the preference as it was when
            // the click was handled.
            boolean nonHeadCompactLanguagePrintBlackPage
                    = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
            if (!"0".equals(yakParams)) {
                // The error image path is uploaded and the callback carries page argument 0. The
                // callback re-reads the other settings when it fires.
                activity.commonPresenter.uploadPrintInfo(
                        A4ExcelPrintActivity.getErrorImagePath(activity),
                        new ExcelUploadCallback(this, docTypeVal, 0, nonHeadCompactLanguagePrintBlackPage));
            } else {
                // isUseThickness fills the slot that gives 2 when true and 1 otherwise. Density 0,
                // 2 and other values give 1, 3 and 2. Pages 1 to 4 give a span of 4. Paper mode 1
                // gives 1 with actual size, else 2 with fit-paper. For paper, the black-paper flag
                // gives 4, type 3 gives 2, and any type other than 1 gives 1. Type 1 gives 2 on
                // any of the four DeviceManager devices, else 4.
                CommonUtil.getInstance().printA4File(activity, activity.commonPresenter,
                        filePath, fileName, mode, docTypeVal,
                        A4ExcelPrintActivity.isUseThickness(activity) ? 2 : 1,
                        A4ExcelPrintActivity.getDensity(activity) == 0 ? 1
                                : (A4ExcelPrintActivity.getDensity(activity) == 2 ? 3 : 2),
                        A4ExcelPrintActivity.getCopies(activity),
                        A4ExcelPrintActivity.getEndPage(activity) - A4ExcelPrintActivity.getStartPage(activity) + 1,
                        0,
                        A4ExcelPrintActivity.getPaperMode(activity) == 1 ? 1 : 2,
                        A4ExcelPrintActivity.getPaperMode(activity) == 1 ? "实际大小" : "适应纸张",
                        nonHeadCompactLanguagePrintBlackPage ? 4
                                : (A4ExcelPrintActivity.getPaperType(activity) == 3 ? 2
                                : ((A4ExcelPrintActivity.getPaperType(activity) == 2
                                || A4ExcelPrintActivity.getPaperType(activity) != 1) ? 1
                                : ((DeviceManager.getInstance().isP50OrP80Device()
                                || DeviceManager.getInstance().isPagedPaperDevice()
                                || DeviceManager.getInstance().isP40Device()
                                || DeviceManager.getInstance().isA4OConnected()) ? 2 : 4))),
                        "");
            }
        }
    }
}
