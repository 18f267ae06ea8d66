/*
 * Moves bitmaps from the image enhancer onto the UI thread. onGetBitmap only wraps the bitmap in
 * UiAddBitmapRunnable and posts it with the activity's runOnUiThread, so the list append, counter
 * update and semaphore release all run there.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import app.imaging.ImageEnhancer;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback implements ImageEnhancer.ResultCallback {
    final PagePrintCallbackTask pageCallback;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback(PagePrintCallbackTask pagePrintCallbackTask) {
        this.pageCallback = pagePrintCallbackTask;
    }

    @Override
    public void onGetBitmap(Bitmap tempBitmap) {
        this.pageCallback.drawTask.postTask.renderTask.listener.activity.runOnUiThread(new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback$UiAddBitmapRunnable(this, tempBitmap));
    }
}
