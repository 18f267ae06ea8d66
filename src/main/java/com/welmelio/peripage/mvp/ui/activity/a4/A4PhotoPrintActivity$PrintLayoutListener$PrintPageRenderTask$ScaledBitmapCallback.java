/*
 * First stage of the scaled-page path. The bitmap passed to onGetBitmap goes into the activity's
 * preview list. The separate source bitmap is fitted onto a page-sized canvas and sent through
 * BitmapProcessor.prepareBitmapCallback, whose result reaches LoadedBitmapCallback. The preview
 * therefore shows the callback's bitmap, while the printed page is built from source.
 */
package com.welmelio.peripage.mvp.ui.activity.a4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.imaging.ImageEnhancer;
import app.printer2.BitmapProcessor;
import com.welmelio.peripage.util.BitmapUtils;

class A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback implements ImageEnhancer.ResultCallback {
    final PrintPageRenderTask task;
    /**
     * The bitmap that is scaled onto the page; it is distinct from the one passed to onGetBitmap.
     */
    final Bitmap source;

    A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback(PrintPageRenderTask printPageRenderTask, Bitmap bitmap) {
        this.task = printPageRenderTask;
        this.source = bitmap;
    }

    @Override
    public void onGetBitmap(android.graphics.Bitmap tempBitmap) {
        A4PhotoPrintActivity.getPreviewList(this.task.listener.activity).add(tempBitmap);
        // Fit the source into the page size and center it on a white canvas
        float ratio = Math.min(this.task.pageWidth / this.source.getWidth(), this.task.pageHeight / this.source.getHeight());
        Bitmap scaled = BitmapUtils.scale(this.source, ratio, ratio, false);
        Bitmap bitmap = Bitmap.createBitmap((int) this.task.pageWidth, (int) this.task.pageHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bitmap);
        // Opaque white, so the unused margins print blank.
        mCanvas.drawColor(Color.WHITE);
        // The offsets are half the leftover space; in the 1000x1400 example, the 1000x1000 image
        // is drawn at (0, 200).
        mCanvas.drawBitmap(scaled, Math.abs(bitmap.getWidth() - scaled.getWidth()) / 2, Math.abs((bitmap.getHeight() - scaled.getHeight()) / 2), null);
        BitmapProcessor.prepareBitmapCallback(bitmap, false, new A4PhotoPrintActivity$PrintLayoutListener$PrintPageRenderTask$ScaledBitmapCallback$LoadedBitmapCallback(this));
    }
}
