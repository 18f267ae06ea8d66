/*
 * Same steps as the UiThreadCallback runnable, for bitmaps delivered to UiThreadCallback2. It adds
 * the page bitmap on the UI thread and checks progress against imagePaths. On the last copy it
 * publishes the page range, refreshes the adapter, resets the counter and hides loading, without a
 * print popup. Otherwise it increments the counter. The semaphore is released last in every case.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import com.welmelio.peripage.R;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback2$UiAddBitmapRunnable implements Runnable {
    /**
     * The page handed over by UiThreadCallback2; it enters the shared list only inside run.
     */
    final Bitmap bitmap;
    final A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback2 uiCallback;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback2$UiAddBitmapRunnable(A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback2 uiThreadCallback2, Bitmap bitmap) {
        this.uiCallback = uiThreadCallback2;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Appended before the size is read, so endPage includes it: 2 existing pages plus this one
        // gives 3.
        A4PhotoPrintActivity.getBitmapList(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).add(this.bitmap);
        // With 3 paths, indices 0 and 1 increment, and index 2 finishes the batch; an empty path
        // list gives -1, which a non-negative counter never matches.
        if (A4PhotoPrintActivity.getCopyIndex(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity) == A4PhotoPrintActivity.getImagePaths(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).size() - 1) {
            A4PhotoPrintActivity.setEndPage(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity, A4PhotoPrintActivity.getBitmapList(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).size());
            // Label choice is density 0 light, 2 dark, otherwise middle, formatted as
            // "start～end、label".
            A4PhotoPrintActivity.showPrintInfo(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity, String.format("%d～%d、%s", A4PhotoPrintActivity.getStartPage(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity), A4PhotoPrintActivity.getEndPage(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity), this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity.getResources().getString(A4PhotoPrintActivity.getDensity(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity) == 0 ? R.string.print_density_lig : A4PhotoPrintActivity.getDensity(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity) == 2 ? R.string.print_density_dar : R.string.plp_middle)));
            A4PhotoPrintActivity.getPhotoAdapter(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).setList(A4PhotoPrintActivity.getPreviewList(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity));
            A4PhotoPrintActivity.setCopyIndex(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity, 0);
            this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity.hideLoading();
        } else {
            A4PhotoPrintActivity.setCopyIndex(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity, A4PhotoPrintActivity.getCopyIndex(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity) + 1);
        }
        // Released after the counter changes on either branch.
        A4PhotoPrintActivity.getPrintSemaphore(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).release();
    }
}
