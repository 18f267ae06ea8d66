/*
 * Last step of the image chain: writes the middle image to the activity's exportFile as JPEG, then
 * hides the loading dialog that setupContent showed.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.graphics.Bitmap;

import callback.GetBitmapCallback;
import com.welmelio.peripage.util.BitmapUtils;

class SaveImageCallback implements GetBitmapCallback {
    final FooterImageCallback footerCallback;

    SaveImageCallback(FooterImageCallback footerCallback) {
        this.footerCallback = footerCallback;
    }

    @Override
    public void onGetBitmap(Bitmap bitmap) {
        BitmapUtils.saveBitmapFile(bitmap, footerCallback.headCallback.activity.exportFile, Bitmap.CompressFormat.JPEG, false);
        footerCallback.headCallback.activity.hideLoading();
    }
}
