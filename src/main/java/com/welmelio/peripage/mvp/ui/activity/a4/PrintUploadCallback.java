/*
 * Completes a print that had to wait for an error-image upload: the upload listener returns a
 * string, and this sends the same printA4File request as PrintDialogCallback with that string as
 * the last argument. printType, page offset and the black-paper flag are captured at click time.
 * Auto-cut, thickness, copies, page range, style and paper type are read from the activity only
 * when the result arrives.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.util.CommonUtil;

import app.printer2.DeviceManager;
import callback.ItemClickListener;

class PrintUploadCallback implements ItemClickListener {
    final PrintDialogCallback dialogCallback;
    final int printType;
    final int pageOffset;
    final boolean blackPaper;

    PrintUploadCallback(PrintDialogCallback dialogCallback, int printType, int pageOffset, boolean blackPaper) {
        this.dialogCallback = dialogCallback;
        this.printType = printType;
        this.pageOffset = pageOffset;
        this.blackPaper = blackPaper;
    }
    /**
     * The mappings match the direct path in PrintDialogCallback; for example thickness 2 becomes
     * 3, and pages 1 to 4 give a count of 4.
     */
    public void printAfterUpload(String errorImageUrl) {
        CommonUtil.getInstance().printA4File(
                dialogCallback.activity,
                dialogCallback.activity.commonPresenter,
                dialogCallback.filePath,
                dialogCallback.fileName,
                dialogCallback.mode,
                printType,
                (A4SearchPrintActivity.isAutoCut(dialogCallback.activity) ? 2 : 1),
                (A4SearchPrintActivity.getThickness(dialogCallback.activity) == 0 ? 1 : (A4SearchPrintActivity.getThickness(dialogCallback.activity) == 2 ? 3 : 2)),//厚度档位转换
                A4SearchPrintActivity.getCopies(dialogCallback.activity),
                (A4SearchPrintActivity.getEndPage(dialogCallback.activity) - A4SearchPrintActivity.getStartPage(dialogCallback.activity) + 1),
                pageOffset,
                (A4SearchPrintActivity.getPrintStyle(dialogCallback.activity) == 1 ? 1 : 2),
                (A4SearchPrintActivity.getPrintStyle(dialogCallback.activity) == 1 ? "实际大小" : "适应纸张"),
                // 黑纸固定为4,否则按纸张类型取值
                (blackPaper ? 4 :
                        (A4SearchPrintActivity.getPaperType(dialogCallback.activity) == 3 ? 2 :
                                (A4SearchPrintActivity.getPaperType(dialogCallback.activity) == 2 ? 1 :
                                        (A4SearchPrintActivity.getPaperType(dialogCallback.activity) == 1 ?
                                                (DeviceManager.getInstance().isStandardModel() || DeviceManager.getInstance().isClassicModel() || DeviceManager.getInstance().isMiniModel() || DeviceManager.getInstance().isLiteModel() ? 2 : 4) : 1)))),
                errorImageUrl
        );
    }

    /**
     * The upload result is cast to String without a check.
     */
    @Override
    public void onCustomItemClick(Object obj) {
        this.printAfterUpload((String) obj);
    }
}
