/*
 * Centered progress dialog for a multi-page tattoo print job. It plays a Lottie animation, shows a
 * "(current/total)" page title, and drives one text button whose label and nextAction decide the
 * code reported to the ItemClickListener. onShow resets the UI and then calls the listener's
 * no-argument onCustomItemClick. After that, callers push state through updatePrintProgress,
 * setPrintNextTextContent, setOutPaperTypeHint and onPrintStateChanged, which share nextAction and
 * cutLength with the click handler. The cancel image marks the device job inactive and closes the
 * dialog, and while the printer reports ready the back and home keys are swallowed.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;

import app.printer2.DeviceManager;

import callback.ItemClickListener;

import click.ClickUtils;

import java.math.BigDecimal;

import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.XPopup;

public class CustomTattooPrintPopup extends BaseCenterPopupView {

    private ImageView cancelPrintImage;
    private LottieAnimationView printingAnimation;
    private TextView printNextText;
    private TextView printingTitle;
    /**
     * 1 means the button finishes the job. Any other value (2 is the only one set here) is what a
     * "next page" tap reports, because onPopupClick falls back to nextAction when the label is
     * neither cancel nor complete.
     */
    private int nextAction = 1;

    /**
     * Multiplier used in updatePrintProgress. It starts at 29.7, but resetPrintingUi and
     * setErrorPaperTypeHint both set it to 27.7, so once the popup has been shown it is 27.7.
     */
    private float cutLength = 29.7f;
    /**
     * Derived from the remaining-page count in updatePrintProgress. totalPages itself is fixed by
     * the constructor.
     */
    private int currentPage = 1;
    private int totalPages;
    private ItemClickListener listener;

    /**
     * 设置下一步按钮的文本，为 1 时显示打印完成
     *
     * @param getCutNext 下一步动作，1 表示完成
     */
    public void setPrintNextTextContent(int getCutNext) {
        // Stored so that a later tap on the button reports this value. Alpha and clickability are
        // left as they were.
        nextAction = getCutNext;
        printNextText.setText(getCutNext == 1 ? R.string.print_complete : R.string.str_print_next_page);
    }

    /**
     * 设置正在处理的文本提示或执行下一步的提示
     *
     * @param processing 正在处理的文本提示
     */
    public void setPrintNextTextContent(boolean processing) {
        if (processing) {
            // Any alpha other than exactly 1 also makes the button unclickable, because
            // setPrintNextStatus enables clicks only at 1.
            setPrintNextStatus(.3f);
            printNextText.setText(R.string.str_data_processing);
        } else {
            setPrintNextStatus(1);
            printNextText.setText(R.string.img_print_next);
        }
        printNextText.setVisibility(View.VISIBLE);
    }

    public CustomTattooPrintPopup(Context context, int totalPages, ItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.totalPages = totalPages;
    }

    private void resetPrintingUi() {
        cutLength = 27.7f;
        // The title always restarts at page 1; for example, totalPages 3 gives the printing string
        // followed by (1/3).
        printingTitle.setText(String.format("%s%s", getResources().getString(R.string.img_cut_printing), String.format("(1/%d)", totalPages)));
        if (totalPages == 1) {
            hideCancelImage();
            hidePrintNextText();
        } else {
            showCancelImage();
            showPrintNextText();
        }
        // A single-page job finishes on its only tap, while longer jobs start with the "next page"
        // action 2.
        nextAction = totalPages > 1 ? 2 : 1;
        printNextText.setText(R.string.str_print_next_page);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        printingAnimation = findViewById(R.id.imgPrinting);
        printingTitle = findViewById(R.id.tvPrintingTitle);
        cancelPrintImage = findViewById(R.id.imgCancelPrint);
        printNextText = findViewById(R.id.tvCancel);
        // All three clickable views share one handler that switches on the view id.
        cancelPrintImage.setOnClickListener(this::onPopupClick);
        printNextText.setOnClickListener(this::onPopupClick);
        findViewById(R.id.tvTattooPaperHint).setOnClickListener(this::onPopupClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        try {
            // Any exception is printed and swallowed so the rest of dismissal is unaffected.
            printingAnimation.cancelAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onShow() {
        // This calls super.show(), not super.onShow(). The animation is started and the UI reset before
        // the listener is told the popup is showing.
        super.show();
        printingAnimation.playAnimation();
        resetPrintingUi();
        onPrintReady();
        // This runs after resetPrintingUi, so the cancel image stays hidden even for multi-page
        // jobs until showCancelImage is called, for example by onPrintStateChanged or
        // setOutPaperTypeHint.
        hideCancelImage();
        // The button starts dimmed and unclickable even though resetPrintingUi has just made it
        // visible.
        setPrintNextStatus(.3f);
        if (listener != null) {
            listener.onCustomItemClick();
        }
    }

    public void hidePrintNextText() {
        // The null checks let these helpers be called before onCreate has bound the views.
        try {
            if (printNextText != null) {
                printNextText.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideCancelImage() {
        try {
            if (cancelPrintImage != null) {
                cancelPrintImage.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPopupClick(View v) {
        // Rapid repeated taps on the same view are ignored.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgCancelPrint:
                //取消打印
                DeviceManager.getInstance().setJobActive(false);
                hideCancelImage();
                dismiss();
                break;
            case R.id.tvCancel:
                //下一步
                setPrintNextStatus(0.3f);
                String label = printNextText.getText().toString();
                // The label is rewritten only when the tapped text was neither cancel nor
                // complete. With nextAction 1 it becomes an enabled "complete" button; otherwise
                // it shows "next page" and stays disabled until re-enabled.
                if (!getResources().getString(R.string.graffiti_cancel).equals(label) && !getResources().getString(R.string.print_complete).equals(label)) {
                    if(nextAction != 1) {
                        printNextText.setText(R.string.str_print_next_page);
                    } else {
                        printNextText.setText(getResources().getString(R.string.print_complete));
                        setPrintNextStatus(1);
                    }
                }
                if (listener != null) {
                    // The code comes from the label read before the rewrite: cancel text gives -1,
                    // complete text gives 1, and anything else gives nextAction. For example, a
                    // "next page" label with nextAction 2 reports 2.
                    int result = 1;
                    if (getResources().getString(R.string.graffiti_cancel).equals(label)) {
                        result = -1;
                    } else if (getResources().getString(R.string.print_complete).equals(label)) {
                        result = 1;
                    } else {
                        result = nextAction;
                    }
                    listener.onCustomItemClick(result);
                }
                break;
            case R.id.tvTattooPaperHint:
                // Opens a second popup on top that cannot be closed by touching outside, pressing
                // back or dragging.
                CustomTattooAddPaperHintPopup tattooPaperHintPopup = new CustomTattooAddPaperHintPopup(getContext(),
                        true, null);
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.FALSE)
                        .enableDrag(false)
                        .asCustom(tattooPaperHintPopup)
                        .show();
                break;
        }
    }

    public void onPrintReady() {

    }

    public void showPrintNextText() {
        try {
            if (printNextText != null) {
                printNextText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCancelImage() {
        try {
            if (cancelPrintImage != null) {
                cancelPrintImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * currentCutLength counts the pages still to print. With totalPages 5, a count of 5 gives
     * (1/5) and 1 gives (5/5), while 0 falls back to page 1. At 1 remaining, both the cancel image
     * and the button are hidden.
     */
    public void updatePrintProgress(int currentCutLength) {
        float printLength = currentCutLength * cutLength;
        BigDecimal length = new BigDecimal(printLength);
        length = length.setScale(1, BigDecimal.ROUND_HALF_UP);
        printLength = length.floatValue();
        currentPage = currentCutLength != 0 ? totalPages - currentCutLength + 1 : 1;
        String title = String.format("%s%s", getResources().getString(R.string.img_cut_printing), String.format("(%d/%d)", currentPage, totalPages));
        printingTitle.setText(title);
        if (currentCutLength == 1) {
            hideCancelImage();
            hidePrintNextText();
        } else {
            showPrintNextText();
        }
    }

    public void onPrintStateChanged(boolean isFinished) {
        showCancelImage();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_tattoo_print;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean printerReady = DeviceManager.getInstance().isPrinterReady();
        // 打印机就绪时拦截返回键、Home 键和 122 键
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MOVE_HOME) && printerReady) {
            // Returning true consumes the key; in all other cases the base popup decides.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setErrorPaperTypeHint(int type) {
        // Passes type to the connected device and resets the multiplier used by
        // updatePrintProgress.
        DeviceManager.getInstance().getConnectedDevice().setA9576(type);
        cutLength = 27.7f;
    }

    public void setOutPaperTypeHint(int type) {
        // Re-arms the dialog for another page: action 2, cancel image visible and button enabled.
        nextAction = 2;
        showCancelImage();
        setPrintNextStatus(1);
    }

    /**
     * Only an alpha of exactly 1 makes the button clickable, so the 0.3 used elsewhere disables
     * it.
     */
    public void setPrintNextStatus(float alpha) {
        printNextText.setAlpha(alpha);
        printNextText.setClickable(alpha == 1);
    }
}
