/*
 * First step of the image chain started by setupContent: works out the width for the header and
 * footer images, attaches the header bitmap as the adapter's header, then loads the footer image
 * with FooterImageCallback. If the activity is already destroyed it only hides the loading dialog
 * and stops, so the later steps never run.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import callback.GetBitmapCallback;
import com.welmelio.peripage.util.ImageLoader2;

import me.jessyan.autosize.utils.ScreenUtils;

class HeadImageCallback implements GetBitmapCallback {
    final EditBillActivity activity;
    final String tailImg;
    final String middleImg;

    HeadImageCallback(EditBillActivity activity, String tailImg, String middleImg) {
        this.activity= activity;
        this.tailImg = tailImg;
        this.middleImg = middleImg;
    }

    @Override
    public void onGetBitmap(Bitmap bitmap) {
        if (activity.isDestroyed()) {
            activity.hideLoading();
            return;
        }
        // The fallback is 638/750 of the screen width. Example: a 1080 px wide screen gives
        // 918.72, truncated to 918; the RecyclerView's real width replaces it once laid out.
        int width = (int) (ScreenUtils.getScreenSize(activity)[0] / 750f * 638f);
        if (activity.recyclerView.getWidth() > 0) {
            width = activity.recyclerView.getWidth();
        }
        if (bitmap != null) {
            int wrapHeight = bitmap.getHeight() * width / bitmap.getWidth();
            activity.headImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, wrapHeight));
            activity.headImage.setImageBitmap(bitmap);
            activity.contentAdapter.addHeaderView(activity.headImage);
        }
        ImageLoader2.loadBitMap(activity, tailImg, new FooterImageCallback(this, width));
    }
}
