/*
 * Builds one numbered page preview on the UI thread: a fixed-height white FrameLayout holding the
 * scaled page image and an "n/total" label in a top corner, appended to the activity's content
 * layout. Loading is hidden only when the last entry of pages is added, so posting one runnable
 * per page in order hides it once at the end. While updateSize is set, each run stores the first
 * bitmap's size on the activity and opens the print popup. An exception hides loading and is
 * printed.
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

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import app.imaging.ImageEnhancer;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

class AddNumberedPageCopyRunnable implements Runnable {
    final PrintTask parent;
    final int paperType;
    final Bitmap pageBitmap;
    /**
     * Chooses the label's side: 18 places it at the start edge, and every other value places it at
     * the end edge.
     */
    final int gravityKey;
    /**
     * Zero-based position of this page in pages, used for the label text and for the last-page
     * test.
     */
    final int pageIndex;
    /**
     * Only size() is read, for the label's total and the last-page comparison.
     */
    final List pages;

    AddNumberedPageCopyRunnable(PrintTask parent, int paperType, Bitmap pageBitmap, int gravityKey, int pageIndex, List pages) {
        this.parent = parent;
        this.paperType = paperType;
        this.pageBitmap = pageBitmap;
        this.gravityKey = gravityKey;
        this.pageIndex = pageIndex;
        this.pages = pages;
    }

    @Override
    public void run() {
        try {
            // The height is 433 dp for paperType 6 and 485 dp otherwise.
            float pageHeight = CommonUtil.getInstance().dp2px(this.parent.listener.activity, this.paperType == 6 ? 433.0F : 485.0F);
            FrameLayout pageLayout = new FrameLayout(this.parent.listener.activity);
            pageLayout.setBackgroundColor(this.parent.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, (int)(this.parent.listener.activity.getResources().getDisplayMetrics().density * 20.0F));
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The +0.5 rounds the pixel height before truncation, so 1454.6 becomes 1455.
            layoutParams.height = (int)(pageHeight + 0.5);
            pageLayout.setLayoutParams(layoutParams);
            ImageView imageView = new ImageView(this.parent.listener.activity);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Center gravity centers the image inside the frame.
            imageParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageParams);
            // The copy, not the original, is passed to the resize and scaled to the content
            // layout's current width.
            imageView.setImageBitmap(ImageEnhancer.resizeBitmap(this.pageBitmap.copy(this.pageBitmap.getConfig(), true), TattooPrintActivity.getContentLayout(this.parent.listener.activity).getWidth()));
            pageLayout.addView(imageView);
            TextView pageNumberView = new TextView(this.parent.listener.activity);
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = AutoSizeUtils.dp2px(this.parent.listener.activity, 8.0F);
            // Margins are (left 0, top 8 dp, right 8 dp, bottom 0), so a start-aligned label sits
            // flush against the left edge with a top gap.
            labelParams.setMargins(0, margin, margin, 0);
            int gravity;
            if (this.gravityKey == 18) {
                gravity = Gravity.START;
            } else {
                gravity = Gravity.END;
            }

            // Only horizontal gravity is set, and FrameLayout then places the label at the top by
            // default.
            labelParams.gravity = gravity;
            int verticalPadding = AutoSizeUtils.dp2px(this.parent.listener.activity, 2.0F);
            int horizontalPadding = AutoSizeUtils.dp2px(this.parent.listener.activity, 10.0F);
            pageNumberView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // Shows a one-based position; for example, pageIndex 2 of 5 pages displays "3/5".
            pageNumberView.setText(String.format("%d/%d", this.pageIndex + 1, this.pages.size()));
            // The unit is pixels; the value was already converted from 12sp.
            pageNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(this.parent.listener.activity, 12.0F));
            pageNumberView.setTextColor(this.parent.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            pageNumberView.setBackgroundResource(R.drawable.shape_rounded_rectangle_7f000000);
            pageNumberView.setLayoutParams(labelParams);
            pageLayout.addView(pageNumberView);
            TattooPrintActivity.getContentLayout(this.parent.listener.activity).addView(pageLayout);
            // With 5 pages, only the runnable for pageIndex 4 hides loading, so earlier pages keep
            // the indicator up.
            if (this.pageIndex == this.pages.size() - 1) {
                this.parent.listener.activity.hideLoading();
            }

            // This runs for every page, so the popup is invoked once per added page while the flag
            // stays true.
            if (this.parent.listener.updateSize) {
                Bitmap firstBitmap = (Bitmap)TattooPrintActivity.getBitmapList(this.parent.listener.activity).get(0);
                TattooPrintActivity.setBitmapWidth(this.parent.listener.activity, firstBitmap.getWidth());
                TattooPrintActivity.setBitmapHeight(this.parent.listener.activity, firstBitmap.getHeight());
                TattooPrintActivity.invokeShowPrintPopup(this.parent.listener.activity);
            }
        } catch (Exception e) {
            // A failure on any page hides loading, so the indicator does not wait for a last page
            // that may never be added.
            this.parent.listener.activity.hideLoading();
            e.printStackTrace();
        }

    }
}
