/*
 * Second step of the image chain, reached from HeadImageCallback: scales the footer to the same
 * width the header used, attaches it as the adapter's footer, then always goes on to load the
 * middle image into SaveImageCallback, even when the footer bitmap is null.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import callback.GetBitmapCallback;
import com.welmelio.peripage.util.ImageLoader2;

class FooterImageCallback implements GetBitmapCallback {
    final HeadImageCallback headCallback;
    final int width;

    FooterImageCallback(HeadImageCallback headCallback, int width) {
        this.headCallback = headCallback;
        this.width = width;
    }

    @Override
    public void onGetBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // Height keeps the bitmap's aspect ratio. Example: a 750×150 bitmap at width 638 gives
            // 150*638/750 = 127 after integer division.
            int wrapHeight = bitmap.getHeight() * width / bitmap.getWidth();
            headCallback.activity.footerImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, wrapHeight));
            headCallback.activity.footerImage.setImageBitmap(bitmap);
            headCallback.activity.contentAdapter.addFooterView(headCallback.activity.footerImage);
        }
        ImageLoader2.loadBitMap(headCallback.activity, headCallback.middleImg, new SaveImageCallback(this));
    }
}
