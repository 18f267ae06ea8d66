/*
 * Shows print progress: page count, total paper length, the current page and a cancel control.
 * Cancellation is confirmed through a separate XPopup on the top activity. Callers set a
 * PrintListener and call show(), which resets the status text and page to 1 and then calls
 * onDialogShown. updatePageInfo or setPrintProgress computes a rounded per-page length and the
 * total, and updateCurrentPage turns remaining rows into the shown page and toggles the cancel
 * button. dismiss() drops the listener, so a reused dialog needs setListener again before its next
 * show.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomCancelPrintPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;

import app.printer2.DeviceManager;

import com.jess.arms.integration.AppManager;

import log.Logger;

import click.ClickUtils;

import callback.CancelPrintCallback;

import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;

import me.jessyan.autosize.utils.ScreenUtils;

public class OfficePrintDialog2 extends BaseWindowDialog implements View.OnClickListener {

    /**
     * Set by the length methods and read by updateCurrentPage to turn remaining rows into a page
     * number.
     */
    private int pageCount;
    /**
     * Only matters when no PB series device is connected; a PB connection always shows the control
     * area and hides the page area.
     */
    private boolean showControls = true;

    /**
     * Per-page length rounded half up to one decimal, shared by updateCurrentPage and logPercent.
     */
    private float pageLength;

    /**
     * Public and cleared on dismiss, so a cancel confirmed after dismissal reaches no one.
     */
    public PrintListener listener;

    private LinearLayout printPagesLayout;
    private TextView totalLengthText;
    private TextView currentPageText;
    private TextView totalPageText;
    private TextView printLengthText;
    private ImageView closeImage;
    private RelativeLayout printControlLayout;
    private TextView cancelPrintText;
    private GifImageView loadingImage;

    public interface PrintListener {
        void onDialogShown();

        void onPrintCancelled();
    }

    public OfficePrintDialog2(Context context) {
        super(context);
        showControls = true;
    }

    public OfficePrintDialog2(Context context, boolean showControls) {
        super(context);
        this.showControls = showControls;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is dropped after the window closes, so callbacks from a still-open cancel
        // popup are silently skipped.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void initViews() {
        // 设置弹窗不可取消
        setCancelable(false);

        printPagesLayout = findViewById(R.id.llPrintPages);
        totalLengthText = findViewById(R.id.tv_total);
        currentPageText = findViewById(R.id.tv_cur_page);
        totalPageText = findViewById(R.id.tv_all_page);
        loadingImage = findViewById(R.id.imgLoading);
        cancelPrintText = findViewById(R.id.tv_cancel_print);
        printControlLayout = findViewById(R.id.rlPrintControl);
        printLengthText = findViewById(R.id.tv_print_length);
        closeImage = findViewById(R.id.imgClose);

        if (DeviceManager.getInstance().isPbSeriesConnected()) {
            printControlLayout.setVisibility(View.VISIBLE);
            printPagesLayout.setVisibility(View.GONE);
        } else {
            if (showControls) {
                printControlLayout.setVisibility(View.VISIBLE);
            } else {
                printControlLayout.setVisibility(View.GONE);
            }
        }
        cancelPrintText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        // If the loaded drawable is already a GifDrawable, it is stopped, so the printing
        // animation does not run as the dialog is built.
        ImageLoader2.loadFromAssets(getContext(), R.mipmap.image_printing, loadingImage);
        GifDrawable drawable = (GifDrawable) loadingImage.getDrawable();
        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_office_print;
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when it
     * toggles.
     */
    public void hideCancelButton() {
        if (cancelPrintText != null) {
            cancelPrintText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.imgClose || v.getId() == R.id.tv_cancel_print) {
            // 取栈顶的Activity
            final Activity topActivity = AppManager.getAppManager().getTopActivity();
            // Confirming notifies the listener and hides the cancel text. Only a tap on the close
            // icon also dismisses; after the cancel text the dialog stays open so the caller can
            // switch it to setCancelMode(true).
            CustomCancelPrintPopup popup = new CustomCancelPrintPopup(topActivity, new CancelPrintCallback() {
                @Override
                public boolean onConfirmClick() {
                    Logger.info("取消打印");
                    if (null != listener) {
                        listener.onPrintCancelled();
                    }
                    cancelPrintText.setVisibility(View.INVISIBLE);
                    if (v.getId() == R.id.imgClose) {
                        OfficePrintDialog2.this.dismiss();
                    }
                    return true;
                }

                @Override
                public boolean onCancelClick() {
                    return true;
                }
            });

            // The confirmation cannot be closed by an outside tap or back, so the user must pick
            // one of its buttons.
            new XPopup.Builder(topActivity)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .asCustom(popup)
                    .show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, home and move-home are consumed only while the device reports printing. Example:
        // back during a print returns true and does nothing, while back when idle goes to super.
        boolean printing = DeviceManager.getInstance().isPrinting();
        // 打印中屏蔽返回键和Home键
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME
                && keyCode != KeyEvent.KEYCODE_MOVE_HOME || !printing) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    public void setListener(PrintListener listener) {
        this.listener = listener;
    }

    /**
     * Rounds the length to one decimal and multiplies it by the page count, adding pageCount - 1
     * when needFilterFirstLine is set. Example: 12.34 and 3 pages give 12.3 per page, about 36.9,
     * plus 2, so about 38.9 is shown. The current page is not touched.
     */
    public void updatePageInfo(int pageCount, final float length, boolean needFilterFirstLine) {
        this.pageCount = pageCount;
        BigDecimal bigDecimal = new BigDecimal(length);
        pageLength = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        float printLength = pageLength * pageCount;
        int fix = 0;
        if (needFilterFirstLine) {
            fix = pageCount - 1;
        }
        totalPageText.setText("/" + pageCount);
        String result = String.format(getContext().getString(R.string.page_result_length), printLength + fix);
        totalLengthText.setText(result);
    }

    public void setPrintProgress(int pageCount, int progress, int widthPixels) {
        this.pageCount = pageCount;
        // Scales the paper width by widthPixels over progress, adds 100 and lets DeviceManager
        // scale it. The result is then rounded and multiplied like updatePageInfo, with no
        // page-count term added.
        float percent = DeviceManager.getInstance().getPaperWidth2() * widthPixels / progress;
        float length = percent + 100.0F;
        length = DeviceManager.getInstance().computeScaledLength(length);
        BigDecimal bigDecimal = new BigDecimal(length);
        pageLength = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        float printLength = pageLength * pageCount;
        totalPageText.setText("/" + pageCount);
        String result = String.format(getContext().getString(R.string.page_result_length), printLength);
        totalLengthText.setText(result);
    }

    /**
     * Runs the same steps and view updates as setPrintProgress.
     */
    public void setPrintProgressAlt(int pageCount, int progress, int widthPixels) {
        this.pageCount = pageCount;
        float rawLength = DeviceManager.getInstance().getPaperWidth2() * widthPixels / progress;
        float adjustedLength = rawLength + 100.0F;
        float buffer = DeviceManager.getInstance().computeScaledLength(adjustedLength);
        BigDecimal converter = new BigDecimal(buffer);
        pageLength = converter.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        float printLength = pageLength * pageCount;
        totalPageText.setText("/" + pageCount);
        String result = String.format(getContext().getString(R.string.page_result_length), printLength);
        totalLengthText.setText(result);
    }

    @Override
    public void show() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        super.show();
        try {
            // The close icon is hidden on every show, and only updateCloseVisibility shows it
            // again.
            closeImage.setVisibility(View.GONE);
            printLengthText.setText(R.string.img_cut_printing);
            if (DeviceManager.getInstance().isPbSeriesConnected()) {
                printControlLayout.setVisibility(View.VISIBLE);
                printPagesLayout.setVisibility(View.GONE);
            } else {
                if (showControls) {
                    printControlLayout.setVisibility(View.VISIBLE);
                } else {
                    printControlLayout.setVisibility(View.GONE);
                }
            }
            // Wrapped on its own so a failure setting the page text still lets onDialogShown run.
            try {
                currentPageText.setText("1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) {
                // Called after super.show() and the view reset, so the listener starts its work
                // once the dialog is visible.
                listener.onDialogShown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCancelMode(boolean printCanceled) {
        // Switches the status text between the cancelled title and the printing text without
        // touching the buttons.
        printLengthText.setText(printCanceled ? R.string.str_print_cancel_title : R.string.img_cut_printing);
    }

    public void logPercent(float result) {
        // Logs pageLength times the given factor and changes no views.
        Logger.debug("mPageLength = " + pageLength + "，percent = " + result + "，result = " + pageLength * result);
    }

    public void showCancelButton() {
        if (cancelPrintText != null) {
            cancelPrintText.setVisibility(View.VISIBLE);
        }
    }

    public void updateCloseVisibility(boolean multiPrint) {
        try {
            if (closeImage != null) {
                int deviceType = CommonUtil.getInstance().getDeviceType();
                // Visible when a PB series device is connected, or when the device type is 5 on an
                // A40 device during a multi-print; otherwise hidden.
                closeImage.setVisibility(DeviceManager.getInstance().isPbSeriesConnected()
                        || (deviceType == 5 && DeviceManager.getInstance().isA40Device() && multiPrint)
                        ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCurrentPage(int paintRows) {
        float printLength = paintRows * pageLength;
        BigDecimal bigDecimal = new BigDecimal(printLength);
        float result = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        // Treats paintRows as pages still to print, counting the current one. Example: with 5
        // pages, 5 rows show page 1 and 3 rows show page 3, both with cancel visible. 1 row shows
        // page 5 and hides cancel.
        int offsetTotal = pageCount - paintRows + 1;
        Logger.debug("total = " + pageCount + ", curPage = " + offsetTotal);
        currentPageText.setText(String.valueOf(offsetTotal));
        if (offsetTotal == pageCount) {
            hideCancelButton();
        } else {
            showCancelButton();
        }
    }
}
