/*
 * Holds one page-fitted bitmap for a render task and, when run on a worker thread, passes both to
 * a PageDrawTask posted to the UI thread.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;

import com.welmelio.peripage.util.ThreadUtils;

class PageBitmapPostTask implements Runnable {
    final PrintPageRenderTask renderTask;
    final Bitmap bitmap;

    PageBitmapPostTask(PrintPageRenderTask renderTask, Bitmap bitmap) {
        this.renderTask = renderTask;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ThreadUtils.runOnUiThread(new PageDrawTask(this));
    }
}
