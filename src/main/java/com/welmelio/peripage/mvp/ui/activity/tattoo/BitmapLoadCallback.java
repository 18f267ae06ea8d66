/*
 * Takes each bitmap produced by ImageEnhancer and appends it to the activity's shared list. It
 * then posts an AddScaledBitmapRunnable to display that bitmap on the UI thread.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.graphics.Bitmap;

import com.welmelio.peripage.util.ThreadUtils;

import app.imaging.ImageEnhancer;

class BitmapLoadCallback implements ImageEnhancer.ResultCallback {
    final PrintTask parent;
    final int paperType;

    BitmapLoadCallback(PrintTask parent, int paperType) {
        this.parent = parent;
        this.paperType = paperType;
    }

    @Override
    public void onGetBitmap(Bitmap bitmap) {
        // The bitmap is added before posting, so the runnable's read of index 0 finds a bitmap.
        TattooPrintActivity.getBitmapList(this.parent.listener.activity).add(bitmap);
        ThreadUtils.runOnUiThread(new AddScaledBitmapRunnable(this, bitmap));
    }
}
