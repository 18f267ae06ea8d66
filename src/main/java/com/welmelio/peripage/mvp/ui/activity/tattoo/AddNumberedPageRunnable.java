/*
 * Builds one numbered page preview on the UI thread and adds it to the activity's content layout.
 * Each page is a fixed-height white FrameLayout holding the page image, scaled to the layout's
 * width, and a small "n/total" label in a top corner. The loading indicator is hidden only after
 * the final entry in pages is added. While updateSize is set, every run copies the first bitmap's
 * dimensions onto the activity and shows the print popup. Exceptions hide loading and print their
 * trace.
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

class AddNumberedPageRunnable implements Runnable {
    final PrintTask parent;
    final int paperType;
    final Bitmap pageBitmap;
    /**
     * A value of 18 puts the page label at the start edge, and any other value puts it at the end
     * edge.
     */
    final int gravityKey;
    /**
     * Zero-based index of this page; it drives both the label text and whether loading is hidden.
     */
    final int pageIndex;
    /**
     * Read only for its size.
     */
    final List pages;

    AddNumberedPageRunnable(PrintTask parent, int paperType, Bitmap pageBitmap, int gravityKey, int pageIndex, List pages) {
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
            // The frame height is 433 dp when paperType is 6, otherwise 485 dp.
            float pageHeight = CommonUtil.getInstance().dp2px(this.parent.listener.activity, this.paperType == 6 ? 433.0F : 485.0F);
            FrameLayout pageLayout = new FrameLayout(this.parent.listener.activity);
            pageLayout.setBackgroundColor(this.parent.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bottom margin of 20 dp is computed from raw density, for example 60 px at
            // density 3.
            layoutParams.setMargins(0, 0, 0, (int)(this.parent.listener.activity.getResources().getDisplayMetrics().density * 20.0F));
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Rounded to the nearest pixel by adding 0.5 before the cast; for example, 1298.4
            // gives 1298.
            layoutParams.height = (int)(pageHeight + 0.5);
            pageLayout.setLayoutParams(layoutParams);
            ImageView imageView = new ImageView(this.parent.listener.activity);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The scaled image is centered in the page frame.
            imageParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(imageParams);
            // A mutable copy of the page is scaled to the content layout's width; the field's
            // bitmap is not itself passed to resizeBitmap.
            imageView.setImageBitmap(ImageEnhancer.resizeBitmap(this.pageBitmap.copy(this.pageBitmap.getConfig(), true), TattooPrintActivity.getContentLayout(this.parent.listener.activity).getWidth()));
            pageLayout.addView(imageView);
            TextView pageNumberView = new TextView(this.parent.listener.activity);
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = AutoSizeUtils.dp2px(this.parent.listener.activity, 8.0F);
            // The left margin is zero, so only an end-aligned label gets 8 dp of horizontal inset;
            // both sides get 8 dp from the top.
            labelParams.setMargins(0, margin, margin, 0);
            int gravity;
            if (this.gravityKey == 18) {
                gravity = Gravity.START;
            } else {
                gravity = Gravity.END;
            }

            // No vertical gravity is given, so FrameLayout keeps the label at the top.
            labelParams.gravity = gravity;
            int verticalPadding = AutoSizeUtils.dp2px(this.parent.listener.activity, 2.0F);
            int horizontalPadding = AutoSizeUtils.dp2px(this.parent.listener.activity, 10.0F);
            pageNumberView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // The label is one-based: the first of 3 pages reads "1/3".
            pageNumberView.setText(String.format("%d/%d", this.pageIndex + 1, this.pages.size()));
            // The unit is pixels, since sp2px has already converted the size.
            pageNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(this.parent.listener.activity, 12.0F));
            pageNumberView.setTextColor(this.parent.listener.activity.getResources().getColor(R.color.colorFFFFFF));
            pageNumberView.setBackgroundResource(R.drawable.shape_rounded_rectangle_7f000000);
            pageNumberView.setLayoutParams(labelParams);
            pageLayout.addView(pageNumberView);
            TattooPrintActivity.getContentLayout(this.parent.listener.activity).addView(pageLayout);
            // Only the last page's runnable hides loading; for 3 pages that is pageIndex 2.
            if (this.pageIndex == this.pages.size() - 1) {
                this.parent.listener.activity.hideLoading();
            }

            // This is checked on each page, so while updateSize stays true the popup is invoked
            // for every page added.
            if (this.parent.listener.updateSize) {
                Bitmap firstBitmap = (Bitmap)TattooPrintActivity.getBitmapList(this.parent.listener.activity).get(0);
                TattooPrintActivity.setBitmapWidth(this.parent.listener.activity, firstBitmap.getWidth());
                TattooPrintActivity.setBitmapHeight(this.parent.listener.activity, firstBitmap.getHeight());
                TattooPrintActivity.invokeShowPrintPopup(this.parent.listener.activity);
            }
        } catch (Exception e) {
            // Hides loading on failure so the indicator is not left showing when the last page
            // never arrives.
            this.parent.listener.activity.hideLoading();
            e.printStackTrace();
        }

    }
}
