/*
 * Sends the render task's filled page bitmap to BitmapProcessor and picks the routine by the
 * activity's print mode. Mode 1 uses prepareImage with two false flags, and any other mode uses
 * prepareBitmapCallback. Each routine gets its own UI-thread callback that holds this task.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import app.printer2.BitmapProcessor;

class PagePrintCallbackTask implements Runnable {
    final PageDrawTask drawTask;

    PagePrintCallbackTask(PageDrawTask drawTask) {
        this.drawTask = drawTask;
    }

    @Override
    public void run() {
        if (A4PhotoPrintActivity.getPrintMode(drawTask.postTask.renderTask.listener.activity) == 1) {
            BitmapProcessor.prepareImage(drawTask.postTask.renderTask.pageBitmap, false, false, new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback(this));
        } else {
            BitmapProcessor.prepareBitmapCallback(drawTask.postTask.renderTask.pageBitmap, false, new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$PagePrintCallbackTask$UiThreadCallback2(this));
        }
    }
}
