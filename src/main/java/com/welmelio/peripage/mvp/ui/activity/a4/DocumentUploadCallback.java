/*
 * Completes the upload path of DocumentPrintOptionListener by printing once the upload reports
 * back. The document type and black-paper flag come from values captured when the upload began,
 * and the file, name and mode from the listener. Every other setting is read from
 * A4DocumentPrintActivity when the callback fires. The result object goes in as the last print
 * argument, where the direct path passes an empty string.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import callback.ItemClickListener;
import com.welmelio.peripage.util.CommonUtil;
import app.printer2.DeviceManager;

/**
 * 文档打印信息上传后的回调，以返回值作为最后一个参数发起打印。
 */
class DocumentUploadCallback implements ItemClickListener {

    final DocumentPrintOptionListener listener;
    final int docType;
    /**
     * This is passed unchanged as the page argument of printA4File; the listener always constructs
     * it with 0.
     */
    final int pageCount;
    /**
     * This is a snapshot of the black-paper preference taken before the upload started. When true
     * it forces paper argument 4 whatever the paper type.
     */
    final boolean blackPaper;

    DocumentUploadCallback(DocumentPrintOptionListener listener, int docTypeVal, int pageNum,
                           boolean blackPaperPrint) {
        this.listener = listener;
        this.docType = docTypeVal;
        this.pageCount = pageNum;
        this.blackPaper = blackPaperPrint;
    }

    @Override
    public void onCustomItemClick(Object params) {
        // The result must be a String or null, or the cast throws. Density, page span, mode and
        // paper values follow the same rules as the listener's direct path; for example, density 2
        // gives 3, and paper type 1 on none of the four checked devices gives 4.
        CommonUtil.getInstance().printA4File(listener.activity, listener.activity.commonPresenter,
                listener.filePath, listener.fileName, listener.mode, docType,
                A4DocumentPrintActivity.isPrintInverted(listener.activity) ? 2 : 1,
                A4DocumentPrintActivity.getDensity(listener.activity) == 0 ? 1
                        : (A4DocumentPrintActivity.getDensity(listener.activity) == 2 ? 3 : 2),
                A4DocumentPrintActivity.getCopies(listener.activity),
                A4DocumentPrintActivity.getEndPage(listener.activity)
                        - A4DocumentPrintActivity.getStartPage(listener.activity) + 1,
                pageCount,
                A4DocumentPrintActivity.getPrintMode(listener.activity) == 1 ? 1 : 2,
                A4DocumentPrintActivity.getPrintMode(listener.activity) == 1 ? "实际大小" : "适应纸张",
                blackPaper ? 4
                        : (A4DocumentPrintActivity.getPaperType(listener.activity) == 3 ? 2
                        : ((A4DocumentPrintActivity.getPaperType(listener.activity) == 2
                        || A4DocumentPrintActivity.getPaperType(listener.activity) != 1) ? 1
                        : ((DeviceManager.getInstance().isP50OrP80Device()
                        || DeviceManager.getInstance().isPagedPaperDevice()
                        || DeviceManager.getInstance().isP40Device()
                        || DeviceManager.getInstance().isA4OConnected()) ? 2 : 4))),
                (String) params);
    }
}
