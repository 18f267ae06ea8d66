/*
 * Second stage of the scaled-page path. It receives the page after
 * BitmapProcessor.prepareBitmapCallback has handled it, appends it to the activity's bitmap list
 * on the callback thread, and posts ReleaseRunnable through ThreadUtils.runOnUiThread.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import app.imaging.ImageEnhancer;
import com.welmelio.peripage.util.ThreadUtils;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback$LoadedBitmapCallback implements ImageEnhancer.ResultCallback {
    final A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback scaled;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback$LoadedBitmapCallback(A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback scaledBitmapCallback) {
        this.scaled = scaledBitmapCallback;
    }

    @Override
    public void onGetBitmap(android.graphics.Bitmap tempBitmap) {
        // Appending before posting makes the page visible to ReleaseRunnable's endPage count and
        // to its get(0) read.
        A4PhotoPrintActivity.getBitmapList(this.scaled.task.listener.activity).add(tempBitmap);
        ThreadUtils.runOnUiThread(new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback$LoadedBitmapCallback$ReleaseRunnable(this));
    }
}
