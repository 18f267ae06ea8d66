/*
 * Final UI-thread step of the scaled-page path, posted once the fitted page has been prepared and
 * appended to the bitmap list. It applies the shared last-copy logic: page range and density
 * label, adapter refresh and counter reset, plus print setup and popup when listener.lastPage is
 * set. It then releases the print semaphore on every path. State is reached through
 * loaded.scaled.task.listener.activity.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import com.welmelio.peripage.R;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback$LoadedBitmapCallback$ReleaseRunnable implements Runnable {
    final A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback$LoadedBitmapCallback loaded;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback$LoadedBitmapCallback$ReleaseRunnable(A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback$LoadedBitmapCallback loadedBitmapCallback) {
        this.loaded = loadedBitmapCallback;
    }

    @Override
    public void run() {
        // Last copy when copyIndex equals imageModels.size() - 1: with 4 models, only index 3
        // takes this branch, and 0 to 2 just increment.
        if (A4PhotoPrintActivity.getCopyIndex(this.loaded.scaled.task.listener.activity) == A4PhotoPrintActivity.getImageModels(this.loaded.scaled.task.listener.activity).size() - 1) {
            // The end page equals the number of prepared pages, which already includes the one
            // just appended.
            A4PhotoPrintActivity.setEndPage(this.loaded.scaled.task.listener.activity, A4PhotoPrintActivity.getBitmapList(this.loaded.scaled.task.listener.activity).size());
            // Density 0 maps to the light label, 2 to the dark label and anything else to the
            // middle label, giving text such as "1～3、" plus the label.
            A4PhotoPrintActivity.showPrintInfo(this.loaded.scaled.task.listener.activity, String.format("%d～%d、%s", A4PhotoPrintActivity.getStartPage(this.loaded.scaled.task.listener.activity), A4PhotoPrintActivity.getEndPage(this.loaded.scaled.task.listener.activity), this.loaded.scaled.task.listener.activity.getResources().getString(A4PhotoPrintActivity.getDensity(this.loaded.scaled.task.listener.activity) == 0 ? R.string.print_density_lig : A4PhotoPrintActivity.getDensity(this.loaded.scaled.task.listener.activity) == 2 ? R.string.print_density_dar : R.string.plp_middle)));
            A4PhotoPrintActivity.getPhotoAdapter(this.loaded.scaled.task.listener.activity).setList(A4PhotoPrintActivity.getPreviewList(this.loaded.scaled.task.listener.activity));
            A4PhotoPrintActivity.setCopyIndex(this.loaded.scaled.task.listener.activity, 0);
            // Only the layout's last page saves the record, sets printing to true and clears the
            // out-of-paper, ready and pending flags.
            if (this.loaded.scaled.task.listener.lastPage) {
                A4PhotoPrintActivity.saveRecord(this.loaded.scaled.task.listener.activity);
                A4PhotoPrintActivity.setPrinting(this.loaded.scaled.task.listener.activity, true);
                A4PhotoPrintActivity.setOutOfPaper(this.loaded.scaled.task.listener.activity, false);
                A4PhotoPrintActivity.setPrintReady(this.loaded.scaled.task.listener.activity, false);
                A4PhotoPrintActivity.setPaperOutPending(this.loaded.scaled.task.listener.activity, false);
                // Index 0 exists because LoadedBitmapCallback appended a page before posting this
                // runnable; its width and height become the stored image size.
                android.graphics.Bitmap tempBitmap = (Bitmap) A4PhotoPrintActivity.getBitmapList(this.loaded.scaled.task.listener.activity).get(0);
                A4PhotoPrintActivity.setImageWidth(this.loaded.scaled.task.listener.activity, tempBitmap.getWidth());
                A4PhotoPrintActivity.setImageHeight(this.loaded.scaled.task.listener.activity, tempBitmap.getHeight());
                // Loading is hidden before the popup opens; without lastPage, hiding loading is
                // the only step after the reset.
                this.loaded.scaled.task.listener.activity.hideLoading();
                A4PhotoPrintActivity.showPrintPopup(this.loaded.scaled.task.listener.activity);
            } else {
                this.loaded.scaled.task.listener.activity.hideLoading();
            }
        } else {
            A4PhotoPrintActivity.setCopyIndex(this.loaded.scaled.task.listener.activity, A4PhotoPrintActivity.getCopyIndex(this.loaded.scaled.task.listener.activity) + 1);
        }
        // Released after copyIndex changes on either branch, so the next waiter sees the updated
        // counter.
        A4PhotoPrintActivity.getPrintSemaphore(this.loaded.scaled.task.listener.activity).release();
    }
}
