/*
 * Advances the activity's per-copy counter and, on the last copy, finishes the batch; it does not
 * release any semaphore. State is read and written through A4PhotoPrintActivity's static accessors
 * on task.listener.activity. The last-copy branch shows the page range and density, loads the
 * preview list into the adapter and resets the counter. When listener.lastPage is set, it also
 * saves the record, sets the print flags and opens the popup.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import com.welmelio.peripage.R;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$UpdateRunnable implements Runnable {
    final PrintPageRenderTask task;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$UpdateRunnable(PrintPageRenderTask printPageRenderTask) {
        this.task = printPageRenderTask;
    }

    @Override
    public void run() {
        // Last copy when copyIndex equals imageModels.size() - 1: with 3 models, 0 and 1 increment
        // and 2 takes this branch.
        if (A4PhotoPrintActivity.getCopyIndex(this.task.listener.activity) == A4PhotoPrintActivity.getImageModels(this.task.listener.activity).size() - 1) {
            A4PhotoPrintActivity.setEndPage(this.task.listener.activity, A4PhotoPrintActivity.getBitmapList(this.task.listener.activity).size());
            // Density 0 shows the light label, 2 the dark label and any other value the middle
            // label, after "start～end、".
            A4PhotoPrintActivity.showPrintInfo(this.task.listener.activity, String.format("%d～%d、%s", A4PhotoPrintActivity.getStartPage(this.task.listener.activity), A4PhotoPrintActivity.getEndPage(this.task.listener.activity), this.task.listener.activity.getResources().getString(A4PhotoPrintActivity.getDensity(this.task.listener.activity) == 0 ? R.string.print_density_lig : A4PhotoPrintActivity.getDensity(this.task.listener.activity) == 2 ? R.string.print_density_dar : R.string.plp_middle)));
            A4PhotoPrintActivity.getPhotoAdapter(this.task.listener.activity).setList(A4PhotoPrintActivity.getPreviewList(this.task.listener.activity));
            A4PhotoPrintActivity.setCopyIndex(this.task.listener.activity, 0);
            // Only the layout's final page moves on to printing; earlier pages just hide loading.
            if (this.task.listener.lastPage) {
                A4PhotoPrintActivity.saveRecord(this.task.listener.activity);
                A4PhotoPrintActivity.setPrinting(this.task.listener.activity, true);
                A4PhotoPrintActivity.setOutOfPaper(this.task.listener.activity, false);
                A4PhotoPrintActivity.setPrintReady(this.task.listener.activity, false);
                A4PhotoPrintActivity.setPaperOutPending(this.task.listener.activity, false);
                // Reads index 0, so at least one bitmap must already be in the list; its size
                // becomes the stored image size.
                android.graphics.Bitmap tempBitmap = (Bitmap) A4PhotoPrintActivity.getBitmapList(this.task.listener.activity).get(0);
                A4PhotoPrintActivity.setImageWidth(this.task.listener.activity, tempBitmap.getWidth());
                A4PhotoPrintActivity.setImageHeight(this.task.listener.activity, tempBitmap.getHeight());
                this.task.listener.activity.hideLoading();
                A4PhotoPrintActivity.showPrintPopup(this.task.listener.activity);
            } else {
                this.task.listener.activity.hideLoading();
            }
        } else {
            // Not the last copy, so the counter moves on by one for the next page image.
            A4PhotoPrintActivity.setCopyIndex(this.task.listener.activity, A4PhotoPrintActivity.getCopyIndex(this.task.listener.activity) + 1);
        }
    }
}
