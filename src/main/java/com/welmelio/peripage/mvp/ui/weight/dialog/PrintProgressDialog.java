/*
 * Shows print progress with a loading GIF, the current page out of the page count, an optional
 * total length and a cancel button. The caller sets a PrintCallback and shows the dialog. show()
 * calls onShow and, if DeviceManager reports a print in progress, puts the page counter in its
 * start state. Page data comes from updatePageInfo or refreshPageInfo (count plus rounded length)
 * or from setPageInfo (count only). updateCurrentPage moves the counter and toggles cancel.
 * Confirming the cancel popup calls onCancelPrint and hides the button without dismissing, while
 * dismissing drops the callback.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCancelPrintPopup;
import com.welmelio.peripage.util.ImageLoader2;

import callback.CancelPrintCallback;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import log.Logger;
import app.printer2.DeviceManager;

import java.math.BigDecimal;

import me.jessyan.autosize.utils.ScreenUtils;

import click.ClickUtils;

public class PrintProgressDialog extends BaseWindowDialog implements View.OnClickListener {
    private TextView totalText;
    private TextView curPageText;
    private TextView allPageText;
    private GifImageView loadingImage;
    /**
     * Set by updatePageInfo and refreshPageInfo; setPageInfo leaves it unchanged.
     */
    private float pageLength;
    public PrintCallback callback;
    private int totalPages;
    private TextView cancelPrintButton;


    public PrintProgressDialog(Context context) {
        super(context);
    }


    public void setCallback(PrintCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs before the callback is cleared. From then on, onCancelPrint and
        // onShow are not called until setCallback is used again.
        super.dismiss();
        if (this.callback != null) {
            this.callback = null;
        }
    }

    @Override
    public void initViews() {
        setCanceledOnTouchOutside(false);
        totalText = findViewById(R.id.tv_total);
        curPageText = findViewById(R.id.tv_cur_page);
        allPageText = findViewById(R.id.tv_all_page);
        loadingImage = findViewById(R.id.imgLoading);
        cancelPrintButton = findViewById(R.id.tv_cancel_print);


        cancelPrintButton.setOnClickListener(this);

        ImageLoader2.loadFromAssets(getContext(), R.mipmap.image_printing, loadingImage);
        GifDrawable gifDrawable = (GifDrawable) loadingImage.getDrawable();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    @Override
    public int getLayoutId() {
        // Shares the office print layout, so the same view IDs are looked up in initViews.
        return R.layout.dialog_office_print;
    }


    public void hideCancelButton() {
        if (cancelPrintButton != null) {
            cancelPrintButton.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        if (view.getId() == R.id.tv_cancel_print) {
            // The popup is hosted by the activity AppManager reports as current, with back press
            // and outside touch disabled.
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            CustomCancelPrintPopup cancelPrintPopup = new CustomCancelPrintPopup(activity, new CancelPrintCallback() {
                @Override
                public boolean onConfirmClick() {
                    Logger.info("取消打印");
                    if (callback != null) {
                        callback.onCancelPrint();
                    }
                    // The cancel button is hidden even when no callback is set, and the progress
                    // dialog itself stays open.
                    cancelPrintButton.setVisibility(View.INVISIBLE);

                    return true;
                }

                @Override
                public boolean onCancelClick() {
                    return true;
                }

            });


            new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(cancelPrintPopup)
                    .show();

        }
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenSize(getContext())[0];
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);

        super.show();
        try {
            // default is 1
            curPageText.setText("1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callback != null) {
            // onShow runs before the in-progress check, so any page count it sets is the one
            // updateCurrentPage(totalPages) uses. With 4 pages the counter shows 1 and cancel is
            // visible; with 1 page it also shows 1, but cancel is hidden.
            callback.onShow();

            if (DeviceManager.getInstance().isPrintInProgress()) {
                updateCurrentPage(totalPages);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While printing, back, home and move-home presses are consumed; otherwise the base dialog
        // handles them.
        boolean printing = DeviceManager.getInstance().isPrinting();
        boolean consumed;
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME ||
                keyCode == KeyEvent.KEYCODE_MOVE_HOME) && printing) {
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }


    /**
     * Example: print width 48, allowance 0.5 and heightInches 12 give percent 2, so pageLength =
     * calculatePageLength(102). If that returns 12.34, three pages give 37.02, which is rounded
     * half-up to one decimal as 37.0 before formatting.
     */
    public void updatePageInfo(int pages, float heightInches, float allowance) {
        this.totalPages = pages;

        float percent = DeviceManager.getInstance().getPrintWidth() * allowance / heightInches;
        this.pageLength = DeviceManager.getInstance().calculatePageLength(percent + 100);
        float resultPageLength = new BigDecimal(pageLength * pages).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        allPageText.setText("/" + pages);

        String resultString = String.format(getContext().getString(R.string.page_result_length), resultPageLength);
        totalText.setText(resultString);
    }

    /**
     * Shows the page count alone, for jobs whose length is not known beforehand (label pages).
     */
    public void setPageInfo(int pages) {
        this.totalPages = pages;
        allPageText.setText("/" + pages);
    }

    /**
     * Performs the same computation and view updates as updatePageInfo.
     */
    public void refreshPageInfo(int pages, float heightInches, float allowance) {
        this.totalPages = pages;

        float percent = DeviceManager.getInstance().getPrintWidth() * allowance / heightInches;
        this.pageLength = DeviceManager.getInstance().calculatePageLength(percent + 100);
        float resultPageLength = new BigDecimal(pageLength * pages).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        allPageText.setText("/" + pages);

        String resultString = String.format(getContext().getString(R.string.page_result_length), resultPageLength);
        totalText.setText(resultString);
    }

    public void showCancelButton() {
        if (cancelPrintButton != null) {
            cancelPrintButton.setVisibility(View.VISIBLE);
        }
    }


    public void updateCurrentPage(int curPage) {
        float resultLength = this.pageLength * curPage;
        new BigDecimal(resultLength).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        // Counts back from the total: with totalPages 5, curPage 2 shows 4 and leaves cancel
        // visible, while curPage 1 shows 5, which equals the total and hides cancel.
        int pageTmp = totalPages - curPage + 1;

        Logger.debug("total = " + totalPages + ", curPage = " + pageTmp);

        curPageText.setText(String.valueOf(pageTmp));

        if (pageTmp == totalPages) {
            hideCancelButton();
        } else {
            showCancelButton();
        }
    }

    public interface PrintCallback {
        void onShow();

        void onCancelPrint();
    }
}
