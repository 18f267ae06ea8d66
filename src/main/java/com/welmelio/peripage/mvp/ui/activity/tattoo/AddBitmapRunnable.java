/*
 * Builds one page preview on the UI thread and appends it to the activity's content layout: a
 * fixed-height white ImageView showing a copy of the page bitmap scaled to that layout's width. It
 * hides the loading indicator after the page is added. When the listener's updateSize flag is set,
 * it stores the first collected bitmap's dimensions on the activity and opens the print popup. Any
 * exception hides the loading indicator and is printed instead of propagating.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import app.imaging.ImageEnhancer;

class AddBitmapRunnable implements Runnable {
    final PrintTask parent;
    final int paperType;
    final Bitmap pageBitmap;

    AddBitmapRunnable(PrintTask parent, int paperType, Bitmap pageBitmap) {
        this.parent = parent;
        this.paperType = paperType;
        this.pageBitmap = pageBitmap;
    }

    @Override
    public void run() {
        try {
            // The page is 433 dp tall when paperType is 6 and 485 dp for any other value,
            // converted to pixels.
            float pageHeight = CommonUtil.getInstance().dp2px(this.parent.listener.activity, this.paperType == 6 ? 433.0F : 485.0F);
            ImageView imageView = new ImageView(this.parent.listener.activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Adding 0.5 before the int cast rounds to the nearest pixel, so 1298.7 becomes 1299
            // rather than 1298.
            layoutParams.height = (int)(pageHeight + 0.5);
            // The 20 dp bottom gap between stacked pages comes straight from density; for example,
            // density 2.75 gives 55 px.
            layoutParams.setMargins(0, 0, 0, (int)(this.parent.listener.activity.getResources().getDisplayMetrics().density * 20.0F));
            imageView.setBackgroundColor(this.parent.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            imageView.setLayoutParams(layoutParams);
            // Only a mutable copy is scaled, so the bitmap passed to this runnable is not itself
            // handed to resizeBitmap.
            imageView.setImageBitmap(ImageEnhancer.resizeBitmap(this.pageBitmap.copy(this.pageBitmap.getConfig(), true), TattooPrintActivity.getContentLayout(this.parent.listener.activity).getWidth()));
            TattooPrintActivity.getContentLayout(this.parent.listener.activity).addView(imageView);
            this.parent.listener.activity.hideLoading();
            if (this.parent.listener.updateSize) {
                // Index 0 of the activity's list is used, not this page's bitmap; an empty list
                // throws, and the catch below absorbs it.
                Bitmap firstBitmap = (Bitmap)TattooPrintActivity.getBitmapList(this.parent.listener.activity).get(0);
                TattooPrintActivity.setBitmapWidth(this.parent.listener.activity, firstBitmap.getWidth());
                TattooPrintActivity.setBitmapHeight(this.parent.listener.activity, firstBitmap.getHeight());
                TattooPrintActivity.invokeShowPrintPopup(this.parent.listener.activity);
            }
        } catch (Exception e) {
            this.parent.listener.activity.hideLoading();
            e.printStackTrace();
        }

    }
}
