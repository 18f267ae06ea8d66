package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.CommonUtil;

import callback.ItemClickListener;

/**
 * Second step of a report. It saves the print record with the string returned by the print-info
 * upload.
 */
class PrintInfoCallback implements ItemClickListener {
    final UploadCallback owner;
    final int callType;
    final int extra;

    PrintInfoCallback(UploadCallback owner, int callType, int extra) {
        this.owner = owner;
        this.callType = callType;
        this.extra = extra;
    }

    public void startPrinting(String str) {
        CommonUtil util = CommonUtil.getInstance();
        ImagePrintActivity context = owner.printActivity;
        CommonPresenter presenter = owner.printActivity.commonPresenter;
        int printMode = owner.printActivity.getPrintMode();
        // Uses the same code mapping as UploadCallback: mode 0, 1, 2 becomes 1, 2, 3, and
        // thickness 0 becomes 1 while 2 becomes 3, with anything else becoming 2.
        int arg2 =
                printMode == 2
                        ? 3
                        : owner.printActivity.getPrintMode() == 0
                                ? 1
                                : 2;
        int arg3 =
                owner.printActivity.getThickness() == 0
                        ? 1
                        : owner.printActivity.getThickness() == 2 ? 3 : 2;
        int arg4 = owner.printActivity.getCopyCount();
        int arg5 =
                owner.printActivity.getPageBitmaps() != null
                        ? owner.printActivity.getPageBitmaps().size()
                        : 1;
        // extra is passed in the record slot where UploadCallback passes a fixed 0.
        int arg6 = extra;
        Activity activity = context;
        int arg7 = 1;
        util.reportPrintRecord(
                activity,
                presenter,
                owner.status,
                owner.message,
                owner.reportType,
                callType,
                arg2,
                arg3,
                arg4,
                arg5,
                arg6,
                arg7,
                "实际大小",
                1,
                str);
    }

    @Override
    public void onCustomItemClick(Object str) {
        startPrinting((String) str);
    }
}
