/*
 * A centered, full-screen-width progress dialog for a multi-page print job, showing the current
 * page, the total page count and the printed length. Its cancel button opens a confirmation popup,
 * and the owner decides the outcome through CancelCallback: the dialog hides the button and closes
 * only when onConfirm returns true. setTotalPages stores the count that updateCurrentPage counts
 * down from, so it should be called before progress updates arrive. Back and Home keys are
 * swallowed while the printer's label detection is running.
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

import me.jessyan.autosize.utils.ScreenUtils;

import callback.CancelPrintCallback;
import click.ClickUtils;
import com.jess.arms.integration.AppManager;
import log.Logger;
import com.lxj.xpopup.XPopup;
import app.printer2.DeviceManager;

public class PrintProgressDialog2 extends BaseWindowDialog {

    private TextView allPageView;
    private TextView currentPageView;
    private GifImageView loadingView;
    private TextView cancelButton;
    private CancelCallback cancelCallback;
    /**
     * Set only by setTotalPages, not by updatePageInfo; updateCurrentPage reads it to turn an
     * index into a page number.
     */
    private int totalPages;
    private TextView totalView;

    public PrintProgressDialog2(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // Clearing the callback after closing means a confirmation arriving later finds it null
        // and does nothing, so a reused dialog needs setCancelCallback again.
        super.dismiss();
        if (cancelCallback != null) {
            cancelCallback = null;
        }
    }

    @Override
    public void initViews() {
        setCanceledOnTouchOutside(false);
        totalView = findViewById(R.id.tv_total);
        currentPageView = findViewById(R.id.tv_cur_page);
        allPageView = findViewById(R.id.tv_all_page);
        loadingView = findViewById(R.id.imgLoading);
        cancelButton = findViewById(R.id.tv_cancel_print);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtils reports as too fast are ignored, which avoids stacking
                // confirmation popups.
                if (ClickUtils.isFastClick(view)) return;

                // The popup is attached to the app's current activity, not to this dialog's
                // context.
                Activity activity = AppManager.getAppManager().getCurrentActivity();

                CustomCancelPrintPopup cancelPrintPopup = new CustomCancelPrintPopup(activity, new CancelPrintCallback() {
                    @Override
                    public boolean onConfirmClick() {
                        Logger.log("取消打印");
                        if (cancelCallback != null) {
                            // Only an accepted cancellation hides the button and closes the
                            // dialog; if onConfirm returns false, the progress stays on screen.
                            if (cancelCallback.onConfirm()) {
                                hideCancelButton();
                                dismiss();
                            }
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancelClick() {
                        return true;
                    }

                });
                // Outside touches and Back cannot close the popup, so the user must choose one of
                // its buttons.
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(cancelPrintPopup)
                        .show();
            }
        });
        // The drawable is cast to GifDrawable, and if one is already present it is stopped, so the
        // printing animation stays still here.
        ImageLoader2.loadFromAssets(getContext(), R.mipmap.image_printing, loadingView);
        GifDrawable gifDrawable;
        if ((gifDrawable = ((GifDrawable) loadingView.getDrawable())) != null) {
            gifDrawable.stop();
        }
    }

    public interface CancelCallback {
        boolean onConfirm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_print_progress;
    }

    public void hideCancelButton() {
        if (cancelButton != null) {
            cancelButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Home and Back are consumed while a label height query is running (getLabelButton); otherwise
     * they fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean labelDetecting = DeviceManager.getInstance().isLabelDetecting();
        boolean pressed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_MOVE_HOME:
            case KeyEvent.KEYCODE_BACK:
                pressed = labelDetecting;
                break;
        }
        return pressed ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * Shows "/pages" and the length through the page_result_length format; the cancel button
     * appears only for more than one page, e.g. pages 1 hides it and pages 3 shows it.
     */
    public void updatePageInfo(int pages, float length) {
        if (allPageView != null) {
            allPageView.setText("/" + pages);
        }

        if (totalView != null) {
            String format = getContext().getResources().getString(R.string.page_result_length, length);
            totalView.setText(format);
        }
        if (cancelButton != null) {
            if (pages > 1) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setCancelCallback(CancelCallback callback) {
        cancelCallback = callback;
    }

    /**
     * The count is kept for updateCurrentPage and shown as "/pages"; min and max are not used
     * here.
     */
    public void setTotalPages(int pages, float min, float max) {
        totalPages = pages;
        if (allPageView != null) {
            allPageView.setText("/" + pages);
        }
    }

    public void showCancelButton() {
        if (cancelButton != null) {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // The window is stretched to the screen width and centered before it is shown, then the
        // counter is reset to "1"; if currentPageView was never found, the exception is caught and
        // printed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenSize(getContext())[0];
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        super.show();
        try {
            currentPageView.setText("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCurrentPage(int index) {
        // Indexes count down, e.g. with totalPages 5, index 5 gives page 1 and index 1 gives page
        // 5; the last page hides the cancel button, and any earlier page shows it.
        int curPage = totalPages - index + 1;
        currentPageView.setText(String.valueOf(curPage));
        if (curPage == totalPages) {
            hideCancelButton();
        } else {
            showCancelButton();
        }
    }

}
