/*
 * Advances the activity's per-copy counter after one page image is handled, and finishes the batch
 * once the final copy is reached. All shared state is read and written through
 * A4PhotoPrintActivity's static accessors on task.listener.activity. The last-copy branch
 * publishes the page range and density label, hands the preview list to the photo adapter and
 * resets the counter to 0. When listener.lastPage is set, it also records the job, resets the
 * paper flags and opens the print popup.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import com.welmelio.peripage.R;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$AdvanceRunnable implements Runnable {
    final PrintPageRenderTask task;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$AdvanceRunnable(PrintPageRenderTask printPageRenderTask) {
        this.task = printPageRenderTask;
    }

    @Override
    public void run() {
        // The copy is the last one when copyIndex equals imageModels.size() - 1: with 3 models,
        // indices 0 and 1 just increment and index 2 takes this branch. With an empty model list
        // the target is -1, which a counter kept at 0 or above never matches.
        if (A4PhotoPrintActivity.getCopyIndex(this.task.listener.activity) == A4PhotoPrintActivity.getImageModels(this.task.listener.activity).size() - 1) {
            A4PhotoPrintActivity.setEndPage(this.task.listener.activity, A4PhotoPrintActivity.getBitmapList(this.task.listener.activity).size());
            // Density 0 picks the light label, 2 the dark label and any other value the middle
            // label, so pages 1 to 4 at density 2 read "1～4、" followed by the dark label.
            A4PhotoPrintActivity.showPrintInfo(this.task.listener.activity, String.format("%d～%d、%s", A4PhotoPrintActivity.getStartPage(this.task.listener.activity), A4PhotoPrintActivity.getEndPage(this.task.listener.activity), this.task.listener.activity.getResources().getString(A4PhotoPrintActivity.getDensity(this.task.listener.activity) == 0 ? R.string.print_density_lig : A4PhotoPrintActivity.getDensity(this.task.listener.activity) == 2 ? R.string.print_density_dar : R.string.plp_middle)));
            A4PhotoPrintActivity.getPhotoAdapter(this.task.listener.activity).setList(A4PhotoPrintActivity.getPreviewList(this.task.listener.activity));
            A4PhotoPrintActivity.setCopyIndex(this.task.listener.activity, 0);
            if (this.task.listener.lastPage) {
                A4PhotoPrintActivity.saveRecord(this.task.listener.activity);
                A4PhotoPrintActivity.setPrinting(this.task.listener.activity, true);
                A4PhotoPrintActivity.setOutOfPaper(this.task.listener.activity, false);
                A4PhotoPrintActivity.setPrintReady(this.task.listener.activity, false);
                A4PhotoPrintActivity.setPaperOutPending(this.task.listener.activity, false);
                // The first bitmap's size becomes the stored image size, so the list must hold at
                // least one bitmap at this point.
                android.graphics.Bitmap tempBitmap = (Bitmap) A4PhotoPrintActivity.getBitmapList(this.task.listener.activity).get(0);
                A4PhotoPrintActivity.setImageWidth(this.task.listener.activity, tempBitmap.getWidth());
                A4PhotoPrintActivity.setImageHeight(this.task.listener.activity, tempBitmap.getHeight());
                this.task.listener.activity.hideLoading();
                A4PhotoPrintActivity.showPrintPopup(this.task.listener.activity);
            } else {
                this.task.listener.activity.hideLoading();
            }
        } else {
            A4PhotoPrintActivity.setCopyIndex(this.task.listener.activity, A4PhotoPrintActivity.getCopyIndex(this.task.listener.activity) + 1);
        }
    }
}
