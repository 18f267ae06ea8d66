/*
 * Receives an enhanced bitmap, appends it to the activity's shared bitmap list on the calling
 * thread, then posts a task that shows its preview on the UI thread, passing the paper type along
 * for row sizing.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.graphics.Bitmap;

import app.imaging.ImageEnhancer;

import com.welmelio.peripage.util.ThreadUtils;

class TattooBitmapAddCallback implements ImageEnhancer.ResultCallback {
    final PrintTask task;
    final int paperType;


    TattooBitmapAddCallback(PrintTask task, int paperType) {
        this.task = task;
        this.paperType = paperType;
    }

    @Override
    public void onGetBitmap(final Bitmap bitmap) {
        TattooPrintActivity.getBitmapList(task.listener.activity).add(bitmap);
        ThreadUtils.runOnUiThread(new TattooScaledImageAddTask(this, bitmap));
    }

}
