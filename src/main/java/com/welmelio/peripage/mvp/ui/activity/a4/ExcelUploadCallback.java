/*
 * Finishes the upload path of ExcelPrintOptionListener. When the upload reports back it calls
 * printA4File with the listener's file, name and mode, the type and black-paper flag captured at
 * upload time, and the other settings read fresh from A4ExcelPrintActivity. The settings read at
 * fire time may differ from those seen at click time if the user changed them meanwhile.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import callback.ItemClickListener;
import com.welmelio.peripage.util.CommonUtil;
import app.printer2.DeviceManager;

/**
 * Excel 打印信息上传完毕回调。
 */
class ExcelUploadCallback implements ItemClickListener {

    final ExcelPrintOptionListener listener;
    final int excelFileType;
    /**
     * This is forwarded as the page argument; ExcelPrintOptionListener always passes 0.
     */
    final int startPage;
    /**
     * This holds the black-paper preference read before the upload. When true, the paper argument
     * is 4 regardless of paper type or device.
     */
    final boolean blackPaperPrint;

    ExcelUploadCallback(ExcelPrintOptionListener excelPrintOptionListener, int fileType, int page,
                        boolean blackPaper) {
        this.listener = excelPrintOptionListener;
        this.excelFileType = fileType;
        this.startPage = page;
        this.blackPaperPrint = blackPaper;
    }

    // 以上传返回值作为最后一个参数，拼装打印参数后发起打印
    @Override
    public void onCustomItemClick(Object o) {
        // The result must be a String or null, or the cast throws. All derived values match the
        // listener's direct call; for example, paper mode 2 gives 2 with fit-paper, and paper type
        // 3 gives 2.
        CommonUtil.getInstance().printA4File(this.listener.activity, this.listener.activity.commonPresenter,
                this.listener.filePath, this.listener.fileName, this.listener.mode,
                this.excelFileType,
                A4ExcelPrintActivity.isUseThickness(this.listener.activity) ? 2 : 1,
                A4ExcelPrintActivity.getDensity(this.listener.activity) == 0 ? 1
                        : (A4ExcelPrintActivity.getDensity(this.listener.activity) == 2 ? 3 : 2),
                A4ExcelPrintActivity.getCopies(this.listener.activity),
                A4ExcelPrintActivity.getEndPage(this.listener.activity)
                        - A4ExcelPrintActivity.getStartPage(this.listener.activity) + 1,
                this.startPage,
                A4ExcelPrintActivity.getPaperMode(this.listener.activity) == 1 ? 1 : 2,
                A4ExcelPrintActivity.getPaperMode(this.listener.activity) == 1 ? "实际大小" : "适应纸张",
                this.blackPaperPrint ? 4 : (A4ExcelPrintActivity.getPaperType(this.listener.activity) == 3 ? 2 : ((A4ExcelPrintActivity.getPaperType(this.listener.activity) == 2 || A4ExcelPrintActivity.getPaperType(this.listener.activity) != 1) ? 1 : ((DeviceManager.getInstance().isP50OrP80Device()
                        || DeviceManager.getInstance().isPagedPaperDevice()
                        || DeviceManager.getInstance().isP40Device()
                        || DeviceManager.getInstance().isA4OConnected()) ? 2 : 4))),
                (String) o);
    }
}
