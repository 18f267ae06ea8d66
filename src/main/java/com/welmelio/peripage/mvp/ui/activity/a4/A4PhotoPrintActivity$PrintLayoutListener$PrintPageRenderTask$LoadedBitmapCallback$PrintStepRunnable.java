/*
 * Runs on the UI thread after LoadedBitmapCallback has appended a processed page bitmap. It does
 * the same last-copy bookkeeping as the other step runnables, then releases the activity's print
 * semaphore. Because the bitmap is added before this runnable is posted, the endPage count already
 * includes it. The release is the final step on both branches, so whatever waits on the semaphore
 * resumes only after copyIndex has been advanced or reset.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import com.welmelio.peripage.R;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$LoadedBitmapCallback$PrintStepRunnable implements Runnable {
    final A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$LoadedBitmapCallback loaded;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$LoadedBitmapCallback$PrintStepRunnable(A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$LoadedBitmapCallback loadedBitmapCallback) {
        this.loaded = loadedBitmapCallback;
    }

    @Override
    public void run() {
        // Last copy when copyIndex equals imageModels.size() - 1: with 2 models, index 0
        // increments to 1 and the next call lands here and resets the counter to 0.
        if (A4PhotoPrintActivity.getCopyIndex(this.loaded.task.listener.activity) == A4PhotoPrintActivity.getImageModels(this.loaded.task.listener.activity).size() - 1) {
            A4PhotoPrintActivity.setEndPage(this.loaded.task.listener.activity, A4PhotoPrintActivity.getBitmapList(this.loaded.task.listener.activity).size());
            // Text is "start～end、label", where density 0 gives the light label, 2 the dark label
            // and anything else the middle one; for example, 1～6 with density 1 shows the middle
            // label.
            A4PhotoPrintActivity.showPrintInfo(this.loaded.task.listener.activity, String.format("%d～%d、%s", A4PhotoPrintActivity.getStartPage(this.loaded.task.listener.activity), A4PhotoPrintActivity.getEndPage(this.loaded.task.listener.activity), this.loaded.task.listener.activity.getResources().getString(A4PhotoPrintActivity.getDensity(this.loaded.task.listener.activity) == 0 ? R.string.print_density_lig : A4PhotoPrintActivity.getDensity(this.loaded.task.listener.activity) == 2 ? R.string.print_density_dar : R.string.plp_middle)));
            A4PhotoPrintActivity.getPhotoAdapter(this.loaded.task.listener.activity).setList(A4PhotoPrintActivity.getPreviewList(this.loaded.task.listener.activity));
            A4PhotoPrintActivity.setCopyIndex(this.loaded.task.listener.activity, 0);
            // Only the final page of the layout moves the activity into printing: the record is
            // saved, printing is set to true, and the out-of-paper, ready and pending flags are
            // cleared before the popup opens.
            if (this.loaded.task.listener.lastPage) {
                A4PhotoPrintActivity.saveRecord(this.loaded.task.listener.activity);
                A4PhotoPrintActivity.setPrinting(this.loaded.task.listener.activity, true);
                A4PhotoPrintActivity.setOutOfPaper(this.loaded.task.listener.activity, false);
                A4PhotoPrintActivity.setPrintReady(this.loaded.task.listener.activity, false);
                A4PhotoPrintActivity.setPaperOutPending(this.loaded.task.listener.activity, false);
                // Index 0 is present here, since the callback added a bitmap before posting this
                // runnable.
                android.graphics.Bitmap tempBitmap = (Bitmap) A4PhotoPrintActivity.getBitmapList(this.loaded.task.listener.activity).get(0);
                A4PhotoPrintActivity.setImageWidth(this.loaded.task.listener.activity, tempBitmap.getWidth());
                A4PhotoPrintActivity.setImageHeight(this.loaded.task.listener.activity, tempBitmap.getHeight());
                this.loaded.task.listener.activity.hideLoading();
                A4PhotoPrintActivity.showPrintPopup(this.loaded.task.listener.activity);
            } else {
                this.loaded.task.listener.activity.hideLoading();
            }
        } else {
            A4PhotoPrintActivity.setCopyIndex(this.loaded.task.listener.activity, A4PhotoPrintActivity.getCopyIndex(this.loaded.task.listener.activity) + 1);
        }
        // Released after the counter update on both branches, so the next holder sees the new
        // copyIndex.
        A4PhotoPrintActivity.getPrintSemaphore(this.loaded.task.listener.activity).release();
    }
}
