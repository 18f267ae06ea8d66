/*
 * Finishes a print record after the presenter's upload step. The clicked item string becomes the
 * final argument of CommonUtil.reportPrintRecord. That call also receives the owning
 * PrintTypeListener's file details, the activity's thickness, copy count and bitmap count, and a
 * paper mode derived from the flags captured at construction.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.CommonUtil;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

class PrintAfterUploadListener implements ItemClickListener {
    final PrintTypeListener outer;
    /**
     * Forwarded unchanged as the print flag argument of the report.
     */
    final int printFlag;
    final int offset;
    /**
     * When true, it forces paper mode 4 regardless of paperType.
     */
    final boolean blackPaper;
    final int paperType;

    PrintAfterUploadListener(PrintTypeListener outer, int printFlag, int offset, boolean blackPaper, int paperType) {
        this.outer = outer;
        this.printFlag = printFlag;
        this.offset = offset;
        this.blackPaper = blackPaper;
        this.paperType = paperType;
    }

    @Override
    public void onCustomItemClick(Object item) {
        // The item is cast to String, so any other type throws ClassCastException here.
        this.printWithSelection((String)item);
    }

    public void printWithSelection(String selection) {
        CommonUtil util = CommonUtil.getInstance();
        TattooPrintActivity activity = this.outer.activity;
        CommonPresenter presenter = activity.commonPresenter;
        String filePath = this.outer.filePath;
        String fileName = this.outer.fileName;
        int startIndex = this.outer.startIndex;
        int printFlag = this.printFlag;
        int thicknessLevel;
        // Thickness maps 0 to 1, 2 to 3, and anything else to 2; for example, 1 gives 2.
        if (TattooPrintActivity.getThickness(activity) == 0) {
            thicknessLevel = 1;
        } else if (TattooPrintActivity.getThickness(this.outer.activity) == 2) {
            thicknessLevel = 3;
        } else {
            thicknessLevel = 2;
        }

        int copyCount = TattooPrintActivity.getCopyCount(this.outer.activity);
        int bitmapCount = TattooPrintActivity.getBitmapList(this.outer.activity).size();
        int offset = this.offset;
        int paperMode;
        // Paper mode: black paper gives 4. Otherwise paperType 3 gives 2, paperType 2 gives 1, and
        // unknown types give 1.
        if (this.blackPaper) {
            paperMode = 4;
        } else {
            int paperType = this.paperType;
            if (paperType == 3) {
                paperMode = 2;
            } else if (paperType == 2) {
                paperMode = 1;
            } else if (paperType == 1) {
                // paperType 1 gives 4 only when none of the four device checks is true, and 2 if
                // any of them is.
                if (!DeviceManager.getPrinter().isP50OrP80Device() && !DeviceManager.getPrinter().isPagedPaperDevice() && !DeviceManager.getPrinter().isP40Device() && !DeviceManager.getPrinter().isA4OConnected()) {
                    paperMode = 4;
                } else {
                    paperMode = 2;
                }
            } else {
                paperMode = 1;
            }
        }

        // The counts are read at the time of the click, so bitmaps added after the upload started
        // are included.
        util.reportPrintRecord(activity, presenter, filePath, fileName, startIndex, printFlag, 1, thicknessLevel, copyCount, bitmapCount, offset, 2, "\u9002\u5e94\u7eb8\u5f20", paperMode, selection);
    }
}
