/*
 * Runs on the UI thread for one page of a split print. It wraps the page preview in a white,
 * full-width frame of paper-type height and overlays a rounded page counter such as 2/4 in a top
 * corner. The split callback posts one task per piece, so frames are appended to the content
 * layout in the order the tasks run. Loading is hidden only when the last index arrives. The size
 * update and print popup run for every page whenever the listener requests them.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.imaging.ImageEnhancer;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

class TattooSplitPageAddTask implements Runnable {
    final Bitmap bitmap;
    final int index;
    final TattooBitmapSplitCallback callback;
    final List bitmapList;

    TattooSplitPageAddTask(TattooBitmapSplitCallback splitCallback, Bitmap bitmap, int index, List bitmapList) {
        this.callback = splitCallback;
        this.bitmap = bitmap;
        this.index = index;
        this.bitmapList = bitmapList;
    }

    @Override
    public void run() {
        try {
            // Height is 433 for paper type 6 and 485 otherwise, converted to pixels; the frame
            // carries this height and the 20-times-density bottom gap, not the image.
            float desiredHeight = CommonUtil.getInstance().toPixels(callback.task.listener.activity,
                    callback.paperType == 6 ? 433 : 485);
            FrameLayout layout = new FrameLayout(callback.task.listener.activity);
            layout.setBackgroundColor(callback.task.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int bottomMargin = (int) (callback.task.listener.activity.getResources().getDisplayMetrics().density
                    * 20f);
            llParams.setMargins(0, 0, 0, bottomMargin);
            llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llParams.height = (int) (desiredHeight + 0.5);
            layout.setLayoutParams(llParams);
            ImageView image = new ImageView(callback.task.listener.activity);
            // The image fills the frame and is centred; the counter, added after it, is drawn on
            // top of it.
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageParams.gravity = Gravity.CENTER;
            image.setLayoutParams(imageParams);
            Bitmap b = bitmap.copy(bitmap.getConfig(), true);
            image.setImageBitmap(ImageEnhancer.resizeBitmap(b, TattooPrintActivity.getContentLayout(callback.task.listener.activity).getWidth()));
            layout.addView(image);
            // Page number label, e.g. "1/4"
            TextView numLabel = new TextView(callback.task.listener.activity);
            FrameLayout.LayoutParams numLabelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int dpEight = AutoSizeUtils.dp2px(callback.task.listener.activity, 8);
            // The counter gets an 8 dp top margin and an 8 dp right margin.
            numLabelParams.setMargins(0, dpEight, dpEight, 0);
            // Layout gravity 18 puts the counter at the start side; any other value puts it at the
            // end.
            numLabelParams.gravity = callback.layoutGravity == 18 ? Gravity.START : Gravity.END;
            int dpTwo = AutoSizeUtils.dp2px(callback.task.listener.activity, 2);
            int dpTen = AutoSizeUtils.dp2px(callback.task.listener.activity, 10);
            numLabel.setPadding(dpTen, dpTwo, dpTen, dpTwo);
            // The label is the one-based position over the piece count: index 1 of 4 pieces reads
            // 2/4.
            numLabel.setText(String.format("%d/%d", index + 1, bitmapList.size()));
            // The sp size is converted to pixels first, so the size is set in raw pixel units to
            // avoid scaling it twice.
            numLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(callback.task.listener.activity, 12));
            numLabel.setTextColor(callback.task.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            numLabel.setBackgroundResource(R.drawable.shape_rounded_rectangle_7f000000);
            numLabel.setLayoutParams(numLabelParams);
            layout.addView(numLabel);
            TattooPrintActivity.getContentLayout(callback.task.listener.activity).addView(layout);
            // Only the last page hides loading; earlier pages keep it visible while later ones are
            // still pending.
            if (index == bitmapList.size() - 1) {
                callback.task.listener.activity.hideLoading();
            }
            // The first stored bitmap gives the size; this runs for each page while updateSize is
            // set, not only for the last one.
            if (callback.task.listener.updateSize) {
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
