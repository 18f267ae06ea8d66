/*
 * Adds one finished page bitmap to the activity's list on the UI thread, advances the copy counter
 * and releases the print semaphore. Unlike the runnables for the other paths, it measures progress
 * against imagePaths rather than imageModels and has no lastPage branch. Reaching the last copy
 * therefore only publishes the page range, refreshes the adapter, resets the counter and hides
 * loading; it never opens the print popup.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import com.welmelio.peripage.R;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback$UiAddBitmapRunnable implements Runnable {
    /**
     * The page delivered to UiThreadCallback; it is added in run rather than on the enhancer's
     * thread.
     */
    final Bitmap bitmap;
    final A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback uiCallback;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback$UiAddBitmapRunnable(A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback uiThreadCallback, Bitmap bitmap) {
        this.uiCallback = uiThreadCallback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Adding before the size is read makes endPage count this page: with 4 bitmaps already in
        // the list, endPage becomes 5.
        A4PhotoPrintActivity.getBitmapList(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).add(this.bitmap);
        // The last copy is index imagePaths.size() - 1: with 2 paths, index 0 increments to 1, and
        // the next page takes this branch.
        if (A4PhotoPrintActivity.getCopyIndex(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity) == A4PhotoPrintActivity.getImagePaths(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).size() - 1) {
            A4PhotoPrintActivity.setEndPage(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity, A4PhotoPrintActivity.getBitmapList(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).size());
            // Density 0 picks the light label, 2 the dark label and other values the middle label.
            A4PhotoPrintActivity.showPrintInfo(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity, String.format("%d～%d、%s", A4PhotoPrintActivity.getStartPage(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity), A4PhotoPrintActivity.getEndPage(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity), this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity.getResources().getString(A4PhotoPrintActivity.getDensity(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity) == 0 ? R.string.print_density_lig : A4PhotoPrintActivity.getDensity(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity) == 2 ? R.string.print_density_dar : R.string.plp_middle)));
            A4PhotoPrintActivity.getPhotoAdapter(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).setList(A4PhotoPrintActivity.getPreviewList(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity));
            // Reset to 0 so the next batch counts its copies from the start.
            A4PhotoPrintActivity.setCopyIndex(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity, 0);
            this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity.hideLoading();
        } else {
            A4PhotoPrintActivity.setCopyIndex(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity, A4PhotoPrintActivity.getCopyIndex(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity) + 1);
        }
        // Runs on both branches after copyIndex changes, so a waiter never sees a stale counter.
        A4PhotoPrintActivity.getPrintSemaphore(this.uiCallback.pageCallback.drawTask.postTask.renderTask.listener.activity).release();
    }
}
