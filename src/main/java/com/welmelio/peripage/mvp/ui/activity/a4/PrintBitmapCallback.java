/*
 * Receives a finished bitmap from ImageEnhancer and forwards it to a PrintDoneTask on the UI
 * thread, together with the activity and the last-page flag given at construction.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import com.welmelio.peripage.util.ThreadUtils;

import app.imaging.ImageEnhancer;

class PrintBitmapCallback implements ImageEnhancer.ResultCallback {
    final A4PhotoPrintActivity activity;
    final boolean lastPage;

    PrintBitmapCallback(A4PhotoPrintActivity activity, boolean lastPage) {
        this.activity = activity;
        this.lastPage = lastPage;
    }

    @Override
    public void onGetBitmap(Bitmap bitmap) {
        ThreadUtils.runOnUiThread(new PrintDoneTask(this, bitmap));
    }
}
