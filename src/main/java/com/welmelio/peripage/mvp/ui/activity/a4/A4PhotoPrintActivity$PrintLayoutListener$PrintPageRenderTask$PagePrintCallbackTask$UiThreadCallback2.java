/*
 * Hands bitmaps from the image enhancer to the UI thread. onGetBitmap posts a UiAddBitmapRunnable
 * carrying the bitmap through the activity's runOnUiThread, so every change to shared activity
 * state happens on that thread.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import app.imaging.ImageEnhancer;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback2 implements ImageEnhancer.ResultCallback {
    final PagePrintCallbackTask pageCallback;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback2(PagePrintCallbackTask pagePrintCallbackTask) {
        this.pageCallback = pagePrintCallbackTask;
    }

    @Override
    public void onGetBitmap(Bitmap tempBitmap) {
        this.pageCallback.drawTask.postTask.renderTask.listener.activity.runOnUiThread(new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback2$UiAddBitmapRunnable(this, tempBitmap));
    }
}
