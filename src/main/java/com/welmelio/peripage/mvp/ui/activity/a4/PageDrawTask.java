/*
 * Runs on the UI thread to paint one image onto the render task's shared page bitmap, then hands
 * off to a PagePrintCallbackTask on a worker thread.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Color;

import com.welmelio.peripage.util.ThreadUtils;

class PageDrawTask implements Runnable {
    final PageBitmapPostTask postTask;

    PageDrawTask(PageBitmapPostTask postTask) {
        this.postTask = postTask;
    }

    @Override
    public void run() {
        // The page bitmap and canvas are reused for every image, so wiping them to white first
        // keeps the previous image from showing through.
        postTask.renderTask.pageCanvas.drawColor(Color.WHITE);
        PrintPageRenderTask task = postTask.renderTask;
        // The image is centred horizontally and pinned to the top; e.g. a 1680-wide page and a
        // 1200-wide image give x = 240.
        task.pageCanvas.drawBitmap(postTask.bitmap, Math.abs(task.pageBitmap.getWidth() - postTask.bitmap.getWidth()) / 2, 0.0f, null);
        ThreadUtils.execute(new PagePrintCallbackTask(this));
    }
}
