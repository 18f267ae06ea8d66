/*
 * Handles an enhanced image that must print as several pages. It scales the image to a target
 * size, splits it into pieces, and turns each piece into a white page of print size. Each page
 * goes through the presenter's print preprocessing and is appended to the activity's shared bitmap
 * list in print form. A copy of its preview is then posted to the UI thread with its index and the
 * full piece list, so the page counter and loading state can be set there. The fields are fixed
 * per request and are also read by the posted tasks.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;

import app.imaging.ImageEnhancer;

import com.welmelio.peripage.mvp.presenter.tattoo.TattooPrintPresenter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.ThreadUtils;

import log.Logger;

import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

class TattooBitmapSplitCallback implements ImageEnhancer.ResultCallback {
    final int targetWidth;
    final PrintTask task;
    final int targetHeight;
    final PointF sizeMm;
    final PointF pixelSize;
    final int orientation;
    final int paperType;
    final int layoutGravity;


    TattooBitmapSplitCallback(PrintTask task, int targetWidth, int targetHeight, PointF sizeMm, PointF pixelSize,
                               int orientation, int paperType, int layoutGravity) {
        this.task = task;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.sizeMm = sizeMm;
        this.pixelSize = pixelSize;
        this.orientation = orientation;
        this.paperType = paperType;
        this.layoutGravity = layoutGravity;
    }

    @Override
    public void onGetBitmap(final Bitmap bitmap) {
        // Scaling first gives the split step a known source size of targetWidth by targetHeight.
        Bitmap scaledBitmap = BitmapUtils.scaleToSize(bitmap, targetWidth, targetHeight, false);
        Logger.log("bitmapsWidth is " + scaledBitmap.getWidth() + "，bitmapsHeight is " + scaledBitmap.getHeight());
        // Piece size in pixels is the requested millimetre size converted to screen pixels,
        // divided by the matching component of pixelSize; e.g. 50 mm mapping to 400 px with
        // pixelSize.x of 2 gives 200 px.
        float splitWidth = AutoSizeUtils.mm2px(task.listener.activity, sizeMm.x) / pixelSize.x;
        float splitHeight = AutoSizeUtils.mm2px(task.listener.activity, sizeMm.y) / pixelSize.y;
        Logger.log("splitWidth is " + splitWidth + "，splitHeight is " + splitHeight);

        final List bitmapList = BitmapUtils.split(task.listener.activity, scaledBitmap, (int) pixelSize.x, (int) pixelSize.y, splitWidth, splitHeight);
        Logger.log("bitmapsList's size is " + bitmapList.size());

        for (int i = 0; i < bitmapList.size(); i++) {
            Bitmap currentBitmap = (Bitmap) bitmapList.get(i);
            // Orientation 1 turns each piece by 90 degrees before fitting, so the fit below uses
            // the rotated width and height.
            if (orientation == 1) {
                currentBitmap = BitmapUtils.rotate(currentBitmap, 90, 0, 0);
            }
            // The factor is the smaller of the two canvas-to-piece ratios, so the piece fills one
            // axis and stays inside the other; a 200x400 piece on a 384x600 canvas gives min(1.92,
            // 1.5) = 1.5, i.e. 300x600.
            currentBitmap = ImageEnhancer.scaleBitmap(currentBitmap, Math.min( (float) task.canvasWidth / currentBitmap.getWidth(), (float) task.canvasHeight / currentBitmap.getHeight()));
            final int index = i;
            // Place the piece on a white page of the print size
            Bitmap resultBitmap = Bitmap.createBitmap((int) task.canvasWidth,
                    (int) task.canvasHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawColor(Color.WHITE);

            PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
                    Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(pfd);

            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            // The piece is centred horizontally and aligned to the top; a 300 px piece on a 384 px
            // page gets a left offset of 84 / 2 = 42.
            canvas.drawBitmap(currentBitmap,
                    Math.abs(resultBitmap.getWidth() - currentBitmap.getWidth()) / 2, 0, null);

            Bitmap processed = ((TattooPrintPresenter) TattooPrintActivity.getPresenter(task.listener.activity)).tattooPhotoPrintPreprocess(resultBitmap);
            Bitmap previewBitmap;
            // With device scaling, the list gets a version resized by the paper width factor,
            // while the preview comes from a copy taken before that resize; otherwise one bitmap
            // resized to the print width serves as both list entry and preview.
            if (DeviceManager.getInstance().needsScaling()) {
                float imageScaleFactor = BitmapProcessor.getPaperWidth();
                Bitmap previewCopy = processed.copy(processed.getConfig(), true);
                Bitmap printBitmap = ImageEnhancer.resizeKeepRatio(processed, processed.getWidth(), processed.getHeight(), imageScaleFactor);
                TattooPrintActivity.getBitmapList(task.listener.activity).add(printBitmap);
                previewBitmap = ImageEnhancer.resizeBitmap(previewCopy, DeviceManager.getInstance().getPrintWidth());
            } else {
                previewBitmap = ImageEnhancer.resizeBitmap(processed, DeviceManager.getInstance().getPrintWidth());
                TattooPrintActivity.getBitmapList(task.listener.activity).add(previewBitmap);
            }
            // The posted task gets its own mutable copy, so the UI thread never works on the
            // bitmap held in previewBitmap, which in the non-scaling branch is the one stored in
            // the list.
            Bitmap b = previewBitmap.copy(previewBitmap.getConfig(), true);
            ThreadUtils.runOnUiThread(new TattooSplitPageAddTask(this, b, index, bitmapList));
        }
    }

}
