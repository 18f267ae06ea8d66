/*
 * Receives the print-task answer for a document job and sends its print job record, reading the
 * activity's shared fields. It maps the file extension to a file type (doc/docx 3, xls/xlsx 4,
 * ppt/pptx 5, pdf 2, txt 6, others 3) and chromaMode to a chroma value (0 to 1, 2 to 3, otherwise
 * 2).
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.text.TextUtils;

import com.welmelio.peripage.util.CommonUtil;

import callback.ItemClickListener;

class PrintResultCallback implements ItemClickListener<String> {
    final DocumentPrintActivity activity;
    final String code;
    final String message;
    final int printType;

    PrintResultCallback(DocumentPrintActivity activity, String code, String message, int printType) {
        this.activity = activity;
        this.code = code;
        this.message = message;
        this.printType = printType;
    }

    @Override
    public void onCustomItemClick(int status, String filePath) {
        // Returns when status is 0 or uploadCount is above 1; otherwise it raises the count. Once
        // printPage has set it to 1, only the first call gets through.
        int currentCount = activity.uploadCount;
        if (status == 0 || currentCount > 1) {
            return;
        }
        currentCount++;
        activity.uploadCount = currentCount;
        int fileType;
        if ("doc".equalsIgnoreCase(activity.fileExtension) || "docx".equalsIgnoreCase(activity.fileExtension)) {
            fileType = 3;
        } else if ("xls".equalsIgnoreCase(activity.fileExtension) || "xlsx".equalsIgnoreCase(activity.fileExtension)) {
            fileType = 4;
        } else if ("ppt".equalsIgnoreCase(activity.fileExtension) || "pptx".equalsIgnoreCase(activity.fileExtension)) {
            fileType = 5;
        } else if ("pdf".equalsIgnoreCase(activity.fileExtension)) {
            fileType = 2;
        } else if ("txt".equalsIgnoreCase(activity.fileExtension)) {
            fileType = 6;
        } else {
            fileType = 3;
        }
        // A filePath argument of "0" sends the job with no URL. A local activity path is uploaded
        // first, and ConvertResultCallback then sends the job; an http path is sent directly.
        if ("0".equals(filePath)) {
            CommonUtil.getInstance().sendPrintJob(activity, activity.commonPresenter, code, message, printType,
                    fileType, 2, activity.chromaMode == 0 ? 1 : (activity.chromaMode == 2 ? 3 : 2),
                    activity.copies, activity.pendingPages.size(), 0, 1, "实际大小", 1, "");
        } else if (TextUtils.isEmpty(activity.filePath) || !activity.filePath.startsWith("http")) {
            ConvertResultCallback callback = new ConvertResultCallback(this, fileType, 0);
            activity.commonPresenter.uploadPrintInfo(activity.filePath, callback);
        } else {
            CommonUtil.getInstance().sendPrintJob(activity, activity.commonPresenter, code, message, printType,
                    fileType, 2, activity.chromaMode == 0 ? 1 : (activity.chromaMode == 2 ? 3 : 2),
                    activity.copies, activity.pendingPages.size(), 0, 1, "实际大小", 1, activity.filePath);
        }
    }
}
