/*
 * Receives the image upload result from reportResult and turns it into one print record report.
 * While printedCount is at most 1, it raises the count first, so, for example, a count of 1 after
 * the first page becomes 2 and any later result returns early. A flag other than "0" first uploads
 * the print info and leaves the report to a PrintInfoCallback. A flag of "0" reports at once with
 * an empty URL.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.CommonUtil;

import callback.ItemClickListener;

class UploadCallback implements ItemClickListener {
    final ImagePrintActivity printActivity;
    final String status, message;
    final int reportType;

    UploadCallback(
            ImagePrintActivity activity, String status, String message, int reportType) {
        this.printActivity = activity;
        this.status = status;
        this.message = message;
        this.reportType = reportType;
    }

    public void onUploadResult(int arg1, String flag) {
        // A result of 0 sends no report.
        if (arg1 == 0) return;
        if (printActivity.getPrintedCount() > 1) return;
        printActivity.setPrintedCount(printActivity.getPrintedCount() + 1);
        // PrintInfoCallback is built with call type 1 and extra 0, the same values the direct
        // report below uses.
        if (!"0".equals(flag)) {
            printActivity.commonPresenter.uploadPrintInfo(
                    printActivity.getImagePath(), new PrintInfoCallback(this, 1, 0));
            return;
        }
        CommonUtil util = CommonUtil.getInstance();
        ImagePrintActivity context = printActivity;
        CommonPresenter presenter = printActivity.commonPresenter;
        int printMode = printActivity.getPrintMode();
        // Same mapping as PrintInfoCallback: mode 2 to 3, 0 to 1, otherwise 2; density 0 to 1, 2
        // to 3, otherwise 2.
        int modeCode =
                printMode == 2
                        ? 3
                        : printActivity.getPrintMode() == 0
                        ? 1
                        : 2;
        int thicknessCode =
                printActivity.getThickness() == 0
                        ? 1
                        : printActivity.getThickness() == 2 ? 3 : 2;
        int copyCount = printActivity.getCopyCount();
        int pageCount = printActivity.getPageBitmaps() != null ? printActivity.getPageBitmaps().size() : 1;
        util.reportPrintRecord(
                context,
                presenter,
                status,
                message,
                reportType,
                1,
                modeCode,
                thicknessCode,
                copyCount,
                pageCount,
                0,
                1,
                "实际大小",
                1,
                "");
    }

    @Override
    public void onCustomItemClick(int arg1, Object flag) {
        String url = (String) flag;
        onUploadResult(arg1, url);
    }
}
