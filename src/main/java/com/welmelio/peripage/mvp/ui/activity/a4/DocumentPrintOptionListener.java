/*
 * Handles the print option chosen for an A4 document. On the first qualifying click it turns the
 * file extension into a numeric type and stores a shrink-print description on the shared
 * CommonUtil instance. It then either prints at once or starts an upload of print info, and
 * DocumentUploadCallback prints when that upload answers. Every print setting is read through
 * static accessors on A4DocumentPrintActivity. Raising the activity's page counter to 1 makes
 * later clicks skip all of this while the counter stays above 0.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import callback.ItemClickListener;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import app.printer2.DeviceManager;

/**
 * A4 文档打印选项回调 — 记录缩印方式后发起打印，需要时先上传打印信息。
 */
class DocumentPrintOptionListener implements ItemClickListener {

    /**
     * These fields are package-visible because DocumentUploadCallback reads the activity, path,
     * name and mode from this listener when the upload returns, so both paths print the same file.
     */
    final A4DocumentPrintActivity activity;
    final String filePath;
    final String fileName;
    final int mode;

    DocumentPrintOptionListener(A4DocumentPrintActivity activity, String filePath,
                                String fileName, int mode) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
        this.mode = mode;
    }

    @Override
    public void onCustomItemClick(int type, Object o) {
        // The option value must be a String or null, or this cast throws ClassCastException. "0"
        // means print directly; any other value, null included, goes through the upload first.
        final String yakParams = (String) o;
        // All three conditions must hold: a non-zero type, a page counter of 0 or below, and a
        // describe string other than the web-page immediate-print one. The counter is raised at
        // once, so a repeated click while it is above 0 does nothing.
        if (type != 0
                && A4DocumentPrintActivity.getPageCount(activity) <= 0
                && !"A4_网页打印_打印_立即打印".equals(A4DocumentPrintActivity.getUmengDescribe(activity))) {
            A4DocumentPrintActivity.setPageCount(activity, A4DocumentPrintActivity.getPageCount(activity) + 1);

            int docTypeVal;
            // Matching ignores case and is called on the literal, so a null type matches nothing.
            // Like any unknown extension it falls back to 3, the same value as doc/docx; "PDF"
            // gives 2 and "jpeg" gives 1.
            if ("doc".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))
                    || "docx".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))) {
                docTypeVal = 3;
            } else if ("xls".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))
                    || "xlsx".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))) {
                docTypeVal = 4;
            } else if ("ppt".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))
                    || "pptx".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))) {
                docTypeVal = 5;
            } else if ("pdf".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))) {
                docTypeVal = 2;
            } else if ("txt".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))) {
                docTypeVal = 6;
            } else if ("png".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))
                    || "jpeg".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))
                    || "jpg".equalsIgnoreCase(A4DocumentPrintActivity.getDocType(activity))) {
                docTypeVal = 1;
            } else {
                docTypeVal = 3;
            }

            // The describe text is set before either print path starts, so the direct print and
            // the upload callback both see it.
            if (A4DocumentPrintActivity.isA3Paper(activity)) {
                boolean isMinimoTwoA4 = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                CommonUtil.getInstance().setMinimoDescribe(
                        isMinimoTwoA4 ? "A3缩印(分拆2张纸)" : "A3缩印(缩到1张纸)");
            } else {
                // The preference defaults to 1, and only 2 and 4 change the text. A value of 1, 3
                // or anything else keeps the one-page-per-sheet text.
                int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                String pageDesc = "缩印(1页/张)";
                if (minimoType == 2) {
                    pageDesc = "缩印(2页/张)";
                } else if (minimoType == 4) {
                    pageDesc = "缩印(4页/张)";
                }
                CommonUtil.getInstance().setMinimoDescribe(pageDesc);
            }

            // This is read once and handed by value to the upload callback, so changing the
            // preference while an upload is pending does not affect that job.
            boolean nonHeadCompactLanguagePrintBlackPage
                    = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
            if (!"0".equals(yakParams)) {
                // The callback gets page argument 0, the same value the direct call below uses. It
                // reads the remaining settings from the activity only when it fires.
                activity.commonPresenter.uploadPrintInfo(
                        A4DocumentPrintActivity.getWrongImagePath(activity),
                        new DocumentUploadCallback(this, docTypeVal, 0, nonHeadCompactLanguagePrintBlackPage));
            } else {
                // Inverted gives 2, else 1. Density 0 gives 1, 2 gives 3, anything else 2. Page
                // span is end minus start plus one, so pages 3 to 5 give 3. Print mode 1 gives 1
                // with the actual-size label, any other mode gives 2 with fit-paper. For paper,
                // the black-paper flag gives 4; otherwise type 3 gives 2 and types other than 1
                // give 1. Type 1 gives 2 when any of the four DeviceManager checks is true, else
                // 4. The last argument is empty because no upload result exists here.
                CommonUtil.getInstance().printA4File(activity, activity.commonPresenter,
                        filePath, fileName, mode, docTypeVal,
                        A4DocumentPrintActivity.isPrintInverted(activity) ? 2 : 1,
                        A4DocumentPrintActivity.getDensity(activity) == 0 ? 1
                                : (A4DocumentPrintActivity.getDensity(activity) == 2 ? 3 : 2),
                        A4DocumentPrintActivity.getCopies(activity),
                        A4DocumentPrintActivity.getEndPage(activity) - A4DocumentPrintActivity.getStartPage(activity) + 1,
                        0,
                        A4DocumentPrintActivity.getPrintMode(activity) == 1 ? 1 : 2,
                        A4DocumentPrintActivity.getPrintMode(activity) == 1 ? "实际大小" : "适应纸张",
                        nonHeadCompactLanguagePrintBlackPage ? 4
                                : (A4DocumentPrintActivity.getPaperType(activity) == 3 ? 2
                                : ((A4DocumentPrintActivity.getPaperType(activity) == 2
                                || A4DocumentPrintActivity.getPaperType(activity) != 1)
                                ? 1
                                : ((DeviceManager.getInstance().isP50OrP80Device()
                                || DeviceManager.getInstance().isPagedPaperDevice()
                                || DeviceManager.getInstance().isP40Device()
                                || DeviceManager.getInstance().isA4OConnected()) ? 2 : 4))),
                        "");
            }
        }
    }
}
