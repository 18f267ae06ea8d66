/*
 * Completes the upload path of ImagePrintOptionListener. It prints with the listener's file, name
 * and mode, the file type and black-paper flag captured at upload time, and thickness, copies,
 * range, side and paper type read from A4ImagePrintActivity when the callback fires. The upload
 * result becomes the last print argument.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import callback.ItemClickListener;
import com.welmelio.peripage.util.CommonUtil;
import app.printer2.DeviceManager;

/**
 * 图片打印信息上传后的回调，以返回值作为最后一个参数发起打印。
 */
class ImageUploadCallback implements ItemClickListener {

    final ImagePrintOptionListener listener;
    /**
     * The listener always passes 1, matching the fixed type on its direct path.
     */
    final int imageFileType;
    /**
     * This is forwarded as the page argument; the listener always passes 0.
     */
    final int startPage;
    final boolean blackPaperPrint;

    ImageUploadCallback(ImagePrintOptionListener listener,
                        int fileType, int page, boolean blackPaper) {
        this.listener = listener;
        this.imageFileType = fileType;
        this.startPage = page;
        this.blackPaperPrint = blackPaper;
    }

    @Override
    public void onCustomItemClick(Object o) {
        // The result must be a String or null, or the cast throws. The argument after the type is
        // 1 as on the direct path. For example, thickness 0 gives 1, and paper type 1 on none of
        // the four checked devices gives 4.
        CommonUtil.getInstance().printA4File(listener.activity, listener.activity.commonPresenter,
                listener.filePath, listener.fileName, listener.mode, imageFileType,
                1,
                A4ImagePrintActivity.getPrintThickness(listener.activity) == 0 ? 1
                        : (A4ImagePrintActivity.getPrintThickness(listener.activity) == 2 ? 3 : 2),
                A4ImagePrintActivity.getCopies(listener.activity),
                A4ImagePrintActivity.getPageRangeEnd(listener.activity)
                        - A4ImagePrintActivity.getPageRangeStart(listener.activity) + 1,
                startPage,
                A4ImagePrintActivity.getPrintSide(listener.activity) == 1 ? 1 : 2,
                A4ImagePrintActivity.getPrintSide(listener.activity) == 1 ? "实际大小" : "适应纸张",
                blackPaperPrint ? 4 : (A4ImagePrintActivity.getPaperType(listener.activity) == 3 ? 2 : ((A4ImagePrintActivity.getPaperType(listener.activity) == 2 || A4ImagePrintActivity.getPaperType(listener.activity) != 1) ? 1 : ((DeviceManager.getInstance().isP50OrP80Device()
                        || DeviceManager.getInstance().isPagedPaperDevice()
                        || DeviceManager.getInstance().isP40Device()
                        || DeviceManager.getInstance().isA4OConnected()) ? 2 : 4))),
                (String) o);
    }
}
