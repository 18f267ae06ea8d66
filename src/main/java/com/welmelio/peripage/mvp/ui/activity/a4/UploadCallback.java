/*
 * Sends the print record once the print file upload returns a URL, with the same setting codes as
 * the direct path in PrintResultCallback. Page type, offset and the black-paper flag are fixed
 * when PrintResultCallback creates it, while adaptive paper, density, copies, range, print mode
 * and paper type are read from the activity when the upload finishes.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import com.welmelio.peripage.util.CommonUtil;

import callback.ItemClickListener;
import app.printer2.DeviceManager;

class UploadCallback implements ItemClickListener {
        final PrintResultCallback outer; final int pageType; final int offset; final boolean blackPaper;
        UploadCallback(PrintResultCallback outer, int pageType, int offset, boolean blackPaper) { this.outer = outer; this.pageType = pageType; this.offset = offset; this.blackPaper = blackPaper; }
        public void onUploaded(String url) {
            CommonUtil.getInstance().sendPrintRecord(outer.activity, outer.activity.commonPresenter,
                    outer.resultCode, outer.resultMessage, outer.printType, pageType,
                    !outer.activity.adaptivePaper ? 1 : 2,
                    outer.activity.density == 0 ? 1 : outer.activity.density == 2 ? 3 : 2,
                    outer.activity.copies, outer.activity.pageEnd - outer.activity.pageStart + 1, offset,
                    outer.activity.printMode == 1 ? 1 : 2,
                    outer.activity.printMode == 1 ? "实际大小" : "适应纸张",
                    blackPaper ? 4 : outer.activity.paperType == 3 ? 2
                            : outer.activity.paperType == 2 ? 1
                            : outer.activity.paperType == 1 ? DeviceManager.getPrinter().isP50OrP80Device()
                            || DeviceManager.getPrinter().isPagedPaperDevice() || DeviceManager.getPrinter().isP40Device() || DeviceManager.getPrinter().isA4OConnected()
                            ? 2 : 4 : 1, url);
        }
        /**
         * The upload result is cast to String and used as the record's image URL.
         */
        @Override public void onCustomItemClick(Object obj) { onUploaded((String) obj); }
    }
