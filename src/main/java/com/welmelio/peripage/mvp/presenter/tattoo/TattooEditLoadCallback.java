/*
 * Receives the bitmap fetched for one template control and saves it as a PNG sticker file. It
 * builds the sticker's matrix with the presenter's static locateTattoo and buildMatrixValues
 * helpers, rescales the stored size for screen density and writes it back into the control. It
 * then places the sticker and, 200 ms later, hands it to TattooEditStickerRunnable for rotation
 * and flips. On error, only the item at the last index schedules TattooEditDoneRunnable.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.ui.weight.sticker.NewExNoScrollSticker;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.FileUtil;

import java.io.File;
import java.util.List;

import app.sticker.ImageStickerItem;
import callback.GetBitmapCallback;
import log.Logger;

class TattooEditLoadCallback implements GetBitmapCallback {
    final TattooEditPresenter presenter;
    final float scale;
    final TemplateUrl.ControlInfosDTO control;
    final TemplateUrl.ControlInfosDTO.LocationDTO location;
    final Context context;
    final NewExNoScrollSticker sticker;
    final int rotation;
    /**
     * Position of this control in items; compared with items.size() - 1 to detect the final load.
     */
    final int index;
    final List items;

    TattooEditLoadCallback(TattooEditPresenter presenter, float scale, TemplateUrl.ControlInfosDTO control, TemplateUrl.ControlInfosDTO.LocationDTO location, Context context, NewExNoScrollSticker sticker, int rotation, int index, List items){
        this.presenter = presenter;
        this.scale = scale;
        this.control = control;
        this.location = location;
        this.context = context;
        this.sticker = sticker;
        this.rotation = rotation;
        this.index = index;
        this.items = items;
    }

    @Override
    public void onGetBitmap(Bitmap bitmap) {
        File file = FileUtil.createStickerFile();
        // If the PNG cannot be saved, nothing else happens for this item: no sticker is placed and
        // no follow-up runnable is scheduled.
        if (BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, false)) {
            PointF position = TattooEditPresenter.locateTattoo(presenter, scale, control, false);
            float x = position.x;
            float y = position.y;

            float[] values = TattooEditPresenter.buildMatrixValues(presenter, control, scale, x, y);
            Matrix finalMatrix = new Matrix();
            finalMatrix.setValues(values);

            Logger.info("loadFormDraft：width = " + location.getWidth() + "，height = "
                    + location.getHeight());

            DisplayMetrics metrics = new DisplayMetrics();
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException here.
            Activity curActivity = (Activity) context;
            curActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Logical display density, for example 3.0 on a 480 dpi screen.
            float aspectRatio = metrics.density;

            Logger.info("aspectRatio = " + aspectRatio);

            // Convert the stored draft size into sticker units for the current screen density
            float targetAspectRatio = location.getRatio() * aspectRatio * scale;
            // Width is divided by 8 and height by 8.5. For example, width 160, height 170, ratio
            // 1, density 2 and scale 1 give targetAspectRatio 2, so finalWidth 160/8*1/2 = 10 and
            // finalHeight 170/8.5*1/2 = 10.
            float finalWidth = (location.getWidth() / 8.0F) * scale / targetAspectRatio;
            float finalHeight = (location.getHeight() / (float) 8.5) * scale / targetAspectRatio;

            Logger.info("loadFormDraft：width = " + finalWidth + "，height = "
                    + finalHeight);

            // Overwrites the shared location in place, so the control now carries the converted
            // size, not the stored one.
            location.setWidth(finalWidth);
            location.setHeight(finalHeight);
            control.setLocation(location);

            int bitmapWidth = presenter.view.getCurrentIndex();
                    float bitmapHeight = finalHeight;

            ImageStickerItem newItem = new ImageStickerItem(context,
                    bitmapHeight, file.getPath(), file.getPath(),
                    bitmapWidth, finalMatrix);
            float density = bitmapHeight;
            sticker.placeSticker(newItem, density, true);
            // The rotation and flips run 200 ms later on the sticker view, after placeSticker has
            // added the item.
            sticker.postDelayed(new TattooEditStickerRunnable(this, newItem), 200);
        }
    }

    @Override
    public void onGetBitmapError() {
        // Earlier failed items schedule nothing, so only a failure at the last index ends the
        // load.
        if (index == items.size() - 1) {
            ThreadUtils.runOnUiThreadDelayed(new TattooEditDoneRunnable(this), 500);
        }
    }
}
