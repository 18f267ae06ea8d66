/*
 * Receives a processed page bitmap and appends it to the activity's bitmap list on the calling
 * thread, then posts PrintStepRunnable through ThreadUtils.runOnUiThread for the counter, UI and
 * semaphore work.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import app.imaging.ImageEnhancer;
import com.welmelio.peripage.util.ThreadUtils;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$LoadedBitmapCallback implements ImageEnhancer.ResultCallback {
    final PrintPageRenderTask task;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$LoadedBitmapCallback(PrintPageRenderTask task) {
        this.task = task;
    }

    @Override
    public void onGetBitmap(android.graphics.Bitmap tempBitmap) {
        // The append comes before the post so the runnable's endPage count includes this page.
        A4PhotoPrintActivity.getBitmapList(this.task.listener.activity).add(tempBitmap);
        ThreadUtils.runOnUiThread(new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$LoadedBitmapCallback$PrintStepRunnable(this));
    }
}
