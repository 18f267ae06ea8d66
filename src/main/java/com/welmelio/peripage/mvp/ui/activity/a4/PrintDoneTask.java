/*
 * Runs on the UI thread to record one finished page. It keeps a mutable copy as the text or photo
 * bitmap, depending on print mode, and appends the bitmap itself to the activity's page list. It
 * then refreshes the page-range label and the preview adapter from that list. On the last page it
 * also saves the record, resets the printing flags, takes the image size from the first page and
 * opens the print popup; on both paths the loading indicator is hidden.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import com.welmelio.peripage.R;

class PrintDoneTask implements Runnable {
    final PrintBitmapCallback callback;
    final Bitmap bitmap;

    PrintDoneTask(PrintBitmapCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (A4PhotoPrintActivity.getPrintMode(callback.activity) == 1) {
            A4PhotoPrintActivity.setTextBitmap(callback.activity, bitmap.copy(bitmap.getConfig(), true));
        } else {
            A4PhotoPrintActivity.setPhotoBitmap(callback.activity, bitmap.copy(bitmap.getConfig(), true));
        }
        A4PhotoPrintActivity.getBitmapList(callback.activity).add(bitmap);
        // The end page is the list size, so when the third page arrives the range runs from the
        // start page to 3.
        A4PhotoPrintActivity.setEndPage(callback.activity, A4PhotoPrintActivity.getBitmapList(callback.activity).size());
        // Density 0 picks the light label, 2 the dark label and any other value the middle one;
        // e.g. start 1, end 3 and density 2 give "1～3、" followed by the dark label.
        A4PhotoPrintActivity.showPrintInfo(callback.activity, String.format("%d～%d、%s", A4PhotoPrintActivity.getStartPage(callback.activity), A4PhotoPrintActivity.getEndPage(callback.activity), callback.activity.getResources().getString(A4PhotoPrintActivity.getDensity(callback.activity) == 0 ? R.string.print_density_lig : A4PhotoPrintActivity.getDensity(callback.activity) == 2 ? R.string.print_density_dar : R.string.plp_middle)));
        A4PhotoPrintActivity.getPhotoAdapter(callback.activity).setList(A4PhotoPrintActivity.getBitmapList(callback.activity));
        A4PhotoPrintActivity.setCopyIndex(callback.activity, 0);
        if (callback.lastPage) {
            A4PhotoPrintActivity.saveRecord(callback.activity);
            A4PhotoPrintActivity.setPrinting(callback.activity, true);
            A4PhotoPrintActivity.setOutOfPaper(callback.activity, false);
            A4PhotoPrintActivity.setPrintReady(callback.activity, false);
            A4PhotoPrintActivity.setPaperOutPending(callback.activity, false);
            // Image width and height come from the first page in the list, not from the page just
            // added.
            Bitmap bitmapTemp = (Bitmap) A4PhotoPrintActivity.getBitmapList(callback.activity).get(0);
            A4PhotoPrintActivity.setImageWidth(callback.activity, bitmapTemp.getWidth());
            A4PhotoPrintActivity.setImageHeight(callback.activity, bitmapTemp.getHeight());
            callback.activity.hideLoading();
            A4PhotoPrintActivity.showPrintPopup(callback.activity);
            return;
        }
        callback.activity.hideLoading();
    }
}
