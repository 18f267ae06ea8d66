/*
 * Shows one image on the UI thread as a white, full-width row in the activity's content layout.
 * The row is sized like the scaled-image task, but without the device-dependent height change.
 * After adding the row it hides loading. If the listener requests a size update, it takes the
 * first bitmap in the shared list as the print dimensions and opens the print popup.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.imaging.ImageEnhancer;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

class TattooSingleImageAddTask implements Runnable {
    final Bitmap bitmap;
    final PrintTask task;
    final int paperType;


    TattooSingleImageAddTask(PrintTask task, int paperType2, Bitmap bitmap) {
        this.task = task;
        this.paperType = paperType2;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            // Row height follows the paper type: 433 for type 6 and 485 otherwise, converted to
            // pixels and rounded half up below.
            float desiredHeight = CommonUtil.getInstance().toPixels(task.listener.activity,
                    paperType == 6 ? 433 : 485);
            ImageView image = new ImageView(task.listener.activity);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llParams.height = (int) (desiredHeight + 0.5);
            // The bottom margin is density times 20, e.g. 60 px at density 3.
            int dpTen = (int) (task.listener.activity.getResources().getDisplayMetrics().density
                    * 20f);
            llParams.setMargins(0, 0, 0, dpTen);
            image.setBackgroundColor(task.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            image.setLayoutParams(llParams);
            // Resizing a copy keeps the caller's bitmap unchanged for any other holder.
            Bitmap b = bitmap.copy(bitmap.getConfig(), true);
            image.setImageBitmap(ImageEnhancer.resizeBitmap(b, TattooPrintActivity.getContentLayout(task.listener.activity).getWidth()));
            TattooPrintActivity.getContentLayout(task.listener.activity).addView(image);
            task.listener.activity.hideLoading();
            if (task.listener.updateSize) {
                // Index 0 is read, so the shared list must already hold at least one bitmap; an
                // empty list throws and lands in the catch, which only hides loading.
                Bitmap bitmap = (Bitmap) TattooPrintActivity.getBitmapList(task.listener.activity).get(0);
                TattooPrintActivity.setBitmapWidth(task.listener.activity, bitmap.getWidth());
                TattooPrintActivity.setBitmapHeight(task.listener.activity, bitmap.getHeight());
                TattooPrintActivity.invokeShowPrintPopup(task.listener.activity);
            }
        } catch (Exception e) {
            task.listener.activity.hideLoading();
            e.printStackTrace();
        }
    }
}
