/*
 * Adds one page preview on the UI thread for a bitmap delivered through a BitmapLoadCallback,
 * taking the paper type and owning PrintTask from that callback. On P90-plus printers the page
 * height is first rescaled to match that device's paper width, and the page is then scaled to the
 * content layout's width. After adding the view it hides loading. When updateSize is set, it
 * stores the first bitmap's dimensions on the activity and opens the print popup. Exceptions hide
 * loading and are printed.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import app.imaging.ImageEnhancer;
import app.printer2.BitmapProcessor;
import app.printer2.DeviceManager;

class AddScaledBitmapRunnable implements Runnable {
    final BitmapLoadCallback callback;
    final Bitmap pageBitmap;

    AddScaledBitmapRunnable(BitmapLoadCallback callback, Bitmap pageBitmap) {
        this.callback = callback;
        this.pageBitmap = pageBitmap;
    }

    @Override
    public void run() {
        try {
            CommonUtil util = CommonUtil.getInstance();
            BitmapLoadCallback callback = this.callback;
            TattooPrintActivity activity = callback.parent.listener.activity;
            int paperType = callback.paperType;
            // Starts at 433 dp and switches to 485 dp for any paperType other than 6.
            float pageHeightDp = 433.0F;
            if (paperType != 6) {
                pageHeightDp = 485.0F;
            }

            float pageHeight = util.dp2px(activity, pageHeightDp);
            ImageView imageView = new ImageView(this.callback.parent.listener.activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Adding 0.5 rounds the pixel height before truncating.
            layoutParams.height = (int)(pageHeight + 0.5);
            layoutParams.setMargins(0, 0, 0, (int)(this.callback.parent.listener.activity.getResources().getDisplayMetrics().density * 20.0F));
            imageView.setBackgroundColor(this.callback.parent.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            imageView.setLayoutParams(layoutParams);
            // Working on a copy keeps changes away from the bitmap that the callback also stored
            // in the activity's list.
            Bitmap pageCopy = this.pageBitmap.copy(this.pageBitmap.getConfig(), true);
            if (DeviceManager.getPrinter().isP90PlusDevice()) {
                float paperWidth = DeviceManager.getPrinter().getPaperWidth2();
                int height = pageCopy.getHeight();
                // Only the height is rescaled and the width is kept. For example, paperWidth2
                // 1728, processor width 1200 and height 600 give 1200/600 = 2, then 1728/2 = 864.
                float scaledHeight = paperWidth / (BitmapProcessor.getPaperWidth() / height);
                // The (int) cast truncates the scaled height.
                pageCopy = ImageEnhancer.resizeToSize(pageCopy, pageCopy.getWidth(), (int)scaledHeight);
            }

            // The final resize fits the possibly reshaped page to the content layout's width.
            imageView.setImageBitmap(ImageEnhancer.resizeBitmap(pageCopy, TattooPrintActivity.getContentLayout(this.callback.parent.listener.activity).getWidth()));
            TattooPrintActivity.getContentLayout(this.callback.parent.listener.activity).addView(imageView);
            this.callback.parent.listener.activity.hideLoading();
            // Reads index 0 of the shared list, which the callback filled before posting this
            // runnable.
            if (this.callback.parent.listener.updateSize) {
                Bitmap firstBitmap = (Bitmap)TattooPrintActivity.getBitmapList(this.callback.parent.listener.activity).get(0);
                TattooPrintActivity.setBitmapWidth(this.callback.parent.listener.activity, firstBitmap.getWidth());
                TattooPrintActivity.setBitmapHeight(this.callback.parent.listener.activity, firstBitmap.getHeight());
                TattooPrintActivity.invokeShowPrintPopup(this.callback.parent.listener.activity);
            }
        } catch (Exception e) {
            this.callback.parent.listener.activity.hideLoading();
            e.printStackTrace();
        }

    }
}
