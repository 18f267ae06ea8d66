/*
 * Sends the print record report after the print info upload returns a URL, using the status,
 * message and report type held by the UploadCallback that created it. It maps the activity's
 * settings to report codes: mode 2 to 3, mode 0 to 1 and anything else to 2; density 0 to 1,
 * density 2 to 3 and anything else to 2. The page count is the size of pageBitmaps, or 1 if that
 * list is null.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.CommonUtil;

import callback.ItemClickListener;

class PrintInfoCallback implements ItemClickListener {
    final UploadCallback owner;
    final int callType;
    final int extra;

    PrintInfoCallback(UploadCallback owner, int callType, int extra) {
        this.owner = owner;
        this.callType = callType;
        this.extra = extra;
    }

    /**
     * The URL is passed last; the fixed values 1, "实际大小" and 1 are the same as those
     * UploadCallback sends.
     */
    public void startPrinting(String url) {
        CommonUtil util = CommonUtil.getInstance();
        ImagePrintActivity context = owner.printActivity;
        CommonPresenter presenter = owner.printActivity.commonPresenter;
        int printMode = owner.printActivity.getPrintMode();
        int modeCode =
                printMode == 2
                        ? 3
                        : owner.printActivity.getPrintMode() == 0
                                ? 1
                                : 2;
        int thicknessCode =
                owner.printActivity.getThickness() == 0
                        ? 1
                        : owner.printActivity.getThickness() == 2 ? 3 : 2;
        int copyCount = owner.printActivity.getCopyCount();
        int pageCount =
                owner.printActivity.getPageBitmaps() != null
                        ? owner.printActivity.getPageBitmaps().size()
                        : 1;
        util.reportPrintRecord(
                context,
                presenter,
                owner.status,
                owner.message,
                owner.reportType,
                callType,
                modeCode,
                thicknessCode,
                copyCount,
                pageCount,
                extra,
                1,
                "实际大小",
                1,
                url);
    }

    @Override
    public void onCustomItemClick(Object url) {
        startPrinting((String) url);
    }
}
