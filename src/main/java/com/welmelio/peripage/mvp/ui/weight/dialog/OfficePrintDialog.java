/*
 * Shows print progress for a running job: the total length, the current page out of the page
 * count, a loading GIF, and cancel and close controls. The caller sets a PrintCallback and shows
 * the dialog, which calls onShow. Page data is fed in through updatePageInfo and
 * updateCurrentPage, and updateCloseVisibility toggles the close icon. Cancel and close both open
 * a CustomCancelPrintPopup; confirming it calls onCancelPrint and hides the cancel button, and for
 * the close icon it also dismisses. Dismissing drops the callback, and back and home keys are
 * swallowed while DeviceManager reports printing.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCancelPrintPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import callback.CancelPrintCallback;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import log.Logger;
import app.printer2.DeviceManager;

import java.math.BigDecimal;

import me.jessyan.autosize.utils.ScreenUtils;

import click.ClickUtils;

public class OfficePrintDialog extends BaseWindowDialog implements View.OnClickListener {
    private TextView totalText;
    private TextView curPageText;
    private TextView allPageText;
    private GifImageView loadingImage;
    private LinearLayout pagesLayout;
    private ImageView closeButton;
    /**
     * Length of one page as returned by calculatePageLength. It is set in updatePageInfo and read
     * by updateCurrentPage and logPercent.
     */
    private float pageLength;
    public PrintCallback callback;
    /**
     * Page count from the last updatePageInfo call; 0 until that call is made.
     */
    private int totalPages;
    private TextView cancelPrintButton;


    public OfficePrintDialog(Context context) {
        super(context);
    }


    public void setCallback(PrintCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        // The callback is cleared after super.dismiss(), so neither onShow nor onCancelPrint
        // reaches it until setCallback is called again.
        super.dismiss();
        if (this.callback != null) {
            this.callback = null;
        }
    }

    @Override
    public void initViews() {
        // Only outside touches are blocked here; back press is handled in onKeyDown.
        setCanceledOnTouchOutside(false);
        totalText = findViewById(R.id.tv_total);
        curPageText = findViewById(R.id.tv_cur_page);
        allPageText = findViewById(R.id.tv_all_page);
        loadingImage = findViewById(R.id.imgLoading);
        pagesLayout = findViewById(R.id.llPrintPages);
        closeButton = findViewById(R.id.imgClose);


        TextView lengthTitleText = findViewById(R.id.tv_print_length);
        cancelPrintButton = findViewById(R.id.tv_cancel_print);

        lengthTitleText.setText(MyApplication.getInstance().getString(R.string.img_cut_printing));
        cancelPrintButton.setText(MyApplication.getInstance().getString(R.string.cancel_print));

        cancelPrintButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The GIF is loaded and then stopped when a GifDrawable is present; a null drawable is
        // skipped.
        ImageLoader2.loadFromAssets(getContext(), R.mipmap.image_printing, loadingImage);
        GifDrawable gifDrawable = (GifDrawable) loadingImage.getDrawable();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    @Override
    public int getLayoutId() {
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

        if (view.getId() == R.id.imgClose || view.getId() == R.id.tv_cancel_print) {
            // The popup needs an activity to host it. When AppManager reports MainActivity, the
            // current FlutterBoost activity is used instead.
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            if (activity instanceof MainActivity) {
                activity = FlutterBoost.instance().currentActivity();
            }
            CustomCancelPrintPopup cancelPrintPopup = new CustomCancelPrintPopup(activity, new CancelPrintCallback() {
                @Override
                public boolean onConfirmClick() {
                    Logger.info("取消打印");
                    // Cancelling is passed to the callback, and the button is hidden even when the
                    // callback is null. Only the close icon dismisses this dialog; the cancel text
                    // leaves it open.
                    if (callback != null) {
                        callback.onCancelPrint();
                    }
                    cancelPrintButton.setVisibility(View.INVISIBLE);
                    if (view.getId() == R.id.imgClose) {
                        dismiss();
                    }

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
            // The close icon starts hidden on every show, and only updateCloseVisibility can
            // reveal it again.
            closeButton.setVisibility(View.GONE);

            // page info is hidden for these printer states
            int machineType = CommonUtil.getInstance().getMachineType();
            // INVISIBLE, unlike GONE, keeps the page row's space in the layout. The row is hidden
            // on a mini printer, or for machine type 5 in special print mode.
            pagesLayout.setVisibility(DeviceManager.getInstance().isMiniPrinter() ? View.INVISIBLE :
                    (machineType == 5 && DeviceManager.getInstance().isSpecialPrintMode() ? View.INVISIBLE :
                            View.VISIBLE));

            // default is 1
            curPageText.setText("1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onShow runs after the views are reset, so page data it pushes is not overwritten by the
        // "1" default.
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, home and move-home presses are consumed (true is returned) only while printing;
        // otherwise the base handling applies.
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
     * calculatePageLength(102). With 3 pages, the total shown is 3 × pageLength, unrounded, passed
     * through the page_result_length format. A heightInches of 0 makes percent infinite or NaN.
     */
    public void updatePageInfo(int pages, float heightInches, float allowance) {
        this.totalPages = pages;

        float percent = DeviceManager.getInstance().getPrintWidth() * allowance / heightInches;
        this.pageLength = DeviceManager.getInstance().calculatePageLength(percent + 100);
        float result = this.pageLength * pages;
        allPageText.setText("/" + pages);

        String resultString = String.format(MyApplication.getInstance().getString(R.string.page_result_length), result);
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

        // The shown page counts backwards. With 5 total pages, curPage 5 shows 1 and curPage 1
        // shows 5. Cancel is hidden when the shown number equals the total, which happens at
        // curPage 1.
        int pageTmp = totalPages - curPage + 1;
        curPageText.setText(String.valueOf(pageTmp));

        if (pageTmp == totalPages) {
            hideCancelButton();
        } else {
            showCancelButton();
        }
    }

    public void logPercent(float percent) {
        Logger.debug("mPageLength = " + pageLength + "，percent = " + percent + "，result = " + this.pageLength * percent);
    }

    public void updateCloseVisibility(boolean completed) {
        try {
            if (closeButton != null) {
                // closable in this printer state, or for machine type 5 in the special mode once completed
                int machineType = CommonUtil.getInstance().getMachineType();
                // Always closable on a mini printer. For machine type 5, closable only in special
                // print mode and when completed is true; in every other case the icon is GONE.
                boolean canClose = DeviceManager.getInstance().isMiniPrinter() || (machineType == 5 && DeviceManager.getInstance().isSpecialPrintMode() && completed);
                closeButton.setVisibility(canClose ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface PrintCallback {
        void onShow();

        void onCancelPrint();
    }
}
