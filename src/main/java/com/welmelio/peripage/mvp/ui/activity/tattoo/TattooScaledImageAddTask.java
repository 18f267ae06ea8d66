/*
 * Runs on the UI thread to show the preview of one enhanced image. It builds a white, full-width
 * image row whose height depends on the paper type, fits the bitmap to the content layout's width,
 * and appends the row to the activity's content layout. It then hides the loading indicator. When
 * the listener asks for a size update, it records the first bitmap in the shared list as the print
 * size and opens the print popup.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.imaging.ImageEnhancer;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import app.printer2.DeviceManager;

class TattooScaledImageAddTask implements Runnable {
    final Bitmap bitmap;
    final TattooBitmapAddCallback callback;

    TattooScaledImageAddTask(TattooBitmapAddCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            // Paper type 6 uses 433 units and every other type 485; the value is converted to
            // pixels, then rounded by adding 0.5 before the cast.
            float desiredHeight = CommonUtil.getInstance().toPixels(callback.task.listener.activity,
                    callback.paperType == 6 ? 433 : 485);
            ImageView image = new ImageView(callback.task.listener.activity);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llParams.height = (int) (desiredHeight + 0.5);
            // The bottom gap between rows is density times 20, e.g. 40 px at density 2.
            int dpTen = (int) (callback.task.listener.activity.getResources().getDisplayMetrics().density
                    * 20f);
            llParams.setMargins(0, 0, 0, dpTen);
            image.setBackgroundColor(callback.task.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            image.setLayoutParams(llParams);

            // A copy is resized so that the same bitmap, already stored in the shared list by the
            // callback, stays unchanged.
            Bitmap previewBitmap = bitmap.copy(bitmap.getConfig(), true);
            if (DeviceManager.getInstance().needsScaling()) {
                // The new height is print width times bitmap height divided by 2442.6, with the
                // width unchanged; e.g. print width 384 and height 1221.3 give 192.
                float scale = DeviceManager.getInstance().getPrintWidth() / (2442.6f / previewBitmap.getHeight());
                previewBitmap = ImageEnhancer.resizeToSize(previewBitmap, previewBitmap.getWidth(), (int) scale);
            }
            image.setImageBitmap(ImageEnhancer.resizeBitmap(previewBitmap,
                    TattooPrintActivity.getContentLayout(callback.task.listener.activity).getWidth()));

            TattooPrintActivity.getContentLayout(callback.task.listener.activity).addView(image);
            callback.task.listener.activity.hideLoading();
            if (callback.task.listener.updateSize) {
                // Index 0 is read, so the list must already hold a bitmap; an empty list throws
                // into the catch below.
                Bitmap bitmap = (Bitmap) TattooPrintActivity.getBitmapList(callback.task.listener.activity).get(0);
                TattooPrintActivity.setBitmapWidth(callback.task.listener.activity, bitmap.getWidth());
                TattooPrintActivity.setBitmapHeight(callback.task.listener.activity, bitmap.getHeight());
                TattooPrintActivity.invokeShowPrintPopup(callback.task.listener.activity);
            }
        } catch (Exception e) {
            callback.task.listener.activity.hideLoading();
            e.printStackTrace();
        }
    }
}
