/*
 * Handles a choice in the tattoo screen's print-type list and reports a print record through
 * CommonUtil.reportPrintRecord. Position 0 is ignored, and the activity's page index acts as a
 * latch so that only the first accepted click proceeds. Selection "0", or a missing stored image
 * path, reports at once with an empty final argument. Otherwise the stored image is uploaded
 * through the presenter, and PrintAfterUploadListener reports when that upload's callback fires.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.text.TextUtils;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

class PrintTypeListener implements ItemClickListener {
    final TattooPrintActivity activity;
    final String filePath;
    final String fileName;
    final int startIndex;

    PrintTypeListener(TattooPrintActivity activity, String filePath, String fileName, int startIndex) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileName = fileName;
        this.startIndex = startIndex;
    }

    @Override
    public void onCustomItemClick(int position, Object item) {
        // The item is cast to String before dispatch.
        this.printSelected(position, (String)item);
    }

    public void printSelected(int position, String selection) {
        // Position 0 never reports. Once the page index is above 0, every later click returns here
        // until other code sets it back to 0.
        if (position == 0 || TattooPrintActivity.getPageIndex(this.activity) > 0) {
            return;
        }
        int pageIndex = TattooPrintActivity.getPageIndex(this.activity);
        // The index is raised before any report or upload starts, so a second click during an
        // asynchronous upload is rejected.
        TattooPrintActivity.setPageIndex(this.activity, pageIndex + 1);
        // Both preferences are read once and reused on every path, including the upload listener,
        // so all reports use the same values.
        boolean blackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", false);
        int paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
        int paperMode;
        // Selection "0" reports immediately without uploading.
        if ("0".equals(selection)) {
            CommonUtil util = CommonUtil.getInstance();
            TattooPrintActivity activity = this.activity;
            CommonPresenter presenter = activity.commonPresenter;
            String filePath = this.filePath;
            String fileName = this.fileName;
            int startIndex = this.startIndex;
            int thicknessLevel;
            // Thickness 0 maps to 1, 2 maps to 3, and any other value maps to 2.
            if (TattooPrintActivity.getThickness(activity) == 0) {
                thicknessLevel = 1;
            } else if (TattooPrintActivity.getThickness(this.activity) == 2) {
                thicknessLevel = 3;
            } else {
                thicknessLevel = 2;
            }

            int copyCount = TattooPrintActivity.getCopyCount(this.activity);
            int bitmapCount = TattooPrintActivity.getBitmapList(this.activity).size();
            // Black paper wins. Otherwise, paperType 1 on a device where none of the four checks
            // is true gives 4, and paperType 3 gives 2.
            if (blackPaper) {
                paperMode = 4;
            } else if (paperType == 3) {
                paperMode = 2;
            } else if (paperType == 2) {
                paperMode = 1;
            } else if (paperType == 1) {
                if (!DeviceManager.getPrinter().isP50OrP80Device() && !DeviceManager.getPrinter().isPagedPaperDevice() && !DeviceManager.getPrinter().isP40Device() && !DeviceManager.getPrinter().isA4OConnected()) {
                    paperMode = 4;
                } else {
                    paperMode = 2;
                }
            } else {
                paperMode = 1;
            }

            // Reported with print flag 1, offset 0 and an empty selection string.
            util.reportPrintRecord(activity, presenter, filePath, fileName, startIndex, 1, 1, thicknessLevel, copyCount, bitmapCount, 0, 2, "\u9002\u5e94\u7eb8\u5f20", paperMode, "");
        } else {
            String imagePath = PreferencesUtils.getString("KEY_NAME_TATTOO_PRINT_IMAGE_PATH", "");
            // A missing or empty stored path falls through to the same immediate report as
            // selection "0".
            if (!TextUtils.isEmpty(imagePath)) {
                // Returns without reporting; PrintAfterUploadListener, built with flag 1 and
                // offset 0, reports once the upload calls back with its item.
                this.activity.commonPresenter.uploadPrintInfo(imagePath, new PrintAfterUploadListener(this, 1, 0, blackPaper, paperType));
                return;
            }

            CommonUtil util = CommonUtil.getInstance();
            TattooPrintActivity activity = this.activity;
            CommonPresenter presenter = activity.commonPresenter;
            String filePath = this.filePath;
            String fileName = this.fileName;
            int startIndex = this.startIndex;
            int thicknessLevel;
            if (TattooPrintActivity.getThickness(activity) == 0) {
                thicknessLevel = 1;
            } else if (TattooPrintActivity.getThickness(this.activity) == 2) {
                thicknessLevel = 3;
            } else {
                thicknessLevel = 2;
            }

            int copyCount = TattooPrintActivity.getCopyCount(this.activity);
            int bitmapCount = TattooPrintActivity.getBitmapList(this.activity).size();
            if (blackPaper) {
                paperMode = 4;
            } else if (paperType == 3) {
                paperMode = 2;
            } else if (paperType == 2) {
                paperMode = 1;
            } else if (paperType == 1) {
                if (!DeviceManager.getPrinter().isP50OrP80Device() && !DeviceManager.getPrinter().isPagedPaperDevice() && !DeviceManager.getPrinter().isP40Device() && !DeviceManager.getPrinter().isA4OConnected()) {
                    paperMode = 4;
                } else {
                    paperMode = 2;
                }
            } else {
                paperMode = 1;
            }

            // Same report as the "0" branch, because there was nothing to upload.
            util.reportPrintRecord(activity, presenter, filePath, fileName, startIndex, 1, 1, thicknessLevel, copyCount, bitmapCount, 0, 2, "\u9002\u5e94\u7eb8\u5f20", paperMode, "");
        }

    }
}
