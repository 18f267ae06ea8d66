/*
 * Shows a centered popup while a multi-page A4 or tattoo job prints. It reports the page count and
 * the total paper length, the page now printing, and a button whose label is next, next page,
 * cancel or complete. The constructor stores the page count and scales, and onCreate binds the
 * views. onShow runs refreshPrintState, starts the animation and fires the no-argument callback.
 * The caller then drives progress through updatePrintingIndex, updatePrintingStatus,
 * setOutPaperTypeHint and setErrorPaperTypeHint. paperLength, printNextType and printingIndex are
 * shared between these calls, and the button's current label itself decides what onClick reports
 * back.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooPrintNewActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.PreferencesUtils;

import callback.ItemClickListener;

import click.ClickUtils;

import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.printer2.DeviceManager;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomA4PrintPopup extends BaseCenterPopupView {
    private TextView totalPageText;
    private TextView physicalPrintHintText;
    private TextView powerHintText;
    private TextView printNextText;
    private TextView paperErrorHintText;
    private TextView paperPrintHintText;
    private ImageView printingImage;
    private ImageView cancelPrintImage;
    private LinearLayout tattooPaperHint;
    /**
     * Page count as passed in; every branch that shrinks the printed count or total length is
     * derived from it, never written back.
     */
    private int totalPageCount;
    /**
     * Receives the no-argument call from onShow and the int result from onClick (-1 cancel, 1
     * complete, otherwise printNextType).
     */
    private ItemClickListener printCallback;
    /**
     * Length of one printed page; overwritten by refreshPrintState and setErrorPaperTypeHint, then
     * multiplied by page counts for the totals shown.
     */
    private float paperLength = 29.7F;//单页纸张长度
    /**
     * With scaleTarget, scales the roll width in refreshPrintState: widthPX equals scaleTarget
     * times roll width divided by scaleBase, so a zero scaleBase divides by zero.
     */
    private float scaleBase;
    private float scaleTarget;
    private boolean isPreviewMode;//是否预览打印模式
    private boolean isLocked;//是否锁定了尺寸
    /**
     * Forwarded by onClick as the result whenever the label is neither cancel nor complete;
     * refreshPrintState sets 2 for multi-page jobs and 1 for single pages.
     */
    private int printNextType = 1;//控制下一步逻辑
    /**
     * 1-based index shown in the hint; onShow uses its initial 1, and updatePrintingIndex
     * recalculates it.
     */
    private int printingIndex = 1;//当前打印页数

    public CustomA4PrintPopup(Context context, int totalPageCount, float scaleBase, float scaleTarget, boolean isPreviewMode, ItemClickListener itemClickListener) {
        super(context);
        this.printCallback = itemClickListener;
        this.totalPageCount = totalPageCount;
        this.scaleBase = scaleBase;
        this.scaleTarget = scaleTarget;
        this.isPreviewMode = isPreviewMode;
    }


    /**
     * dataType 1-完成  其他-下一页
     */
    public void setPrintNextTextContent(int dataType) {
        // Stored so that a later click on a label other than cancel or complete reports this same
        // value to the callback.
        this.printNextType = dataType;
        this.printNextText.setText(dataType == 1 ? R.string.print_complete : R.string.str_print_next_page);
    }


    public void setPrintNextTextContent(boolean isProcessing) {
        // While processing, the button is dimmed to 0.3, which setPrintNextStatus also turns into
        // not clickable; it is made visible either way.
        setPrintNextStatus(isProcessing ? 0.3f : 1.0f);
        this.printNextText.setText(isProcessing ? R.string.str_data_processing : R.string.img_print_next);
        this.printNextText.setVisibility(View.VISIBLE);
    }

    public CustomA4PrintPopup(Context context, int totalPageCount, float scaleBase, float scaleTarget, boolean isPreviewMode, boolean isLocked, ItemClickListener itemClickListener) {
        super(context);
        this.printCallback = itemClickListener;
        this.totalPageCount = totalPageCount;
        this.scaleBase = scaleBase;
        this.scaleTarget = scaleTarget;
        this.isPreviewMode = isPreviewMode;
        this.isLocked = isLocked;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_print;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        totalPageText = findViewById(R.id.tvTotal);
        physicalPrintHintText = findViewById(R.id.tvPhysicalPrintHint);
        paperErrorHintText = findViewById(R.id.tvPaperErrorHint);
        paperPrintHintText = findViewById(R.id.tvPaperPrintHint);
        printNextText = findViewById(R.id.tvPrintNext);
        powerHintText = findViewById(R.id.tvPowerHint);
        printingImage = findViewById(R.id.imgPrinting);
        cancelPrintImage = findViewById(R.id.imgCancelPrint);
        tattooPaperHint = findViewById(R.id.llTattooPaperHint);
        // Device paper type: 0 shows the power hint and the next label; any other value shows
        // cancel instead. Black-paper mode overrides this to cancel without the hint.
        int paperType = DeviceManager.getInstance().getDeviceInfo().isA9576();
        if (isBlackPaperMode()) {
            powerHintText.setVisibility(View.INVISIBLE);
            printNextText.setText(R.string.cancel_print);
        } else {
            powerHintText.setVisibility(paperType == 0 ? View.VISIBLE : View.INVISIBLE);
            printNextText.setText((paperType == 0 ? R.string.img_print_next : R.string.cancel_print));
        }
        // The physical-print hint only appears in preview mode and takes no space otherwise.
        physicalPrintHintText.setVisibility(isPreviewMode ? View.VISIBLE : View.GONE);
        // When the loader invokes the listener, whatever GIF is in printingImage is stopped if
        // running, so it plays only after startPrintingAnimation or a next click starts it again.
        ImageLoader2.loadAsGifWithListener(getContext(), R.mipmap.a4_printing, printingImage, new ItemClickListener<GifDrawable>() {
            @Override
            public void onCustomItemClick(GifDrawable object) {
                GifDrawable gifDrawable = (GifDrawable) printingImage.getDrawable();
                if (gifDrawable != null && gifDrawable.isRunning()) {
                    gifDrawable.stop();
                }
            }

        });
        // All clickable views route through onClick, which tells them apart by view id.
        cancelPrintImage.setOnClickListener(v -> onClick(v));
        printNextText.setOnClickListener(v -> onClick(v));
        tattooPaperHint.setOnClickListener(v -> onClick(v));
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();

    }

    @Override
    protected void onShow() {
        super.onShow();
        // Runs first so the labels and printNextType it sets are in place before the button's
        // enabled state is decided below.
        refreshPrintState();
        int printPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//当前打印类型
        // Black-paper mode always enables the button; otherwise normal printing (stored type 0)
        // starts dimmed and unclickable, and every other type starts enabled.
        if (isBlackPaperMode()) {//黑标纸模式
            setPrintNextStatus(1.0f);
        } else {
            setPrintNextStatus(printPaperType == 0 ? 0.3f : 1.0f);
        }
        // Shows the hint for page printingIndex, which is 1 at first, followed by the
        // cutting/printing text; updatePrintingStatus later replaces that text by a completion
        // message.
        this.paperPrintHintText.setText(String.format("%s %s", getResources().getString(R.string.str_printing_index, printingIndex), getResources().getString(R.string.img_cut_printing)));
        this.paperPrintHintText.setVisibility(View.VISIBLE);
        startPrintingAnimation();
        refreshTattooHint();
        // Fired after the views are set up and the animation started; the caller presumably begins
        // sending pages from here.
        if (printCallback != null) {
            printCallback.onCustomItemClick();
        }
    }

    /**
     * 黑标纸模式：韩文环境下开启黑标纸开关，且打印模板类型为1
     */
    private boolean isBlackPaperMode() {
        // True only when the language is Korean, the black-paper switch (default on) is set and
        // the stored print type equals 1; any exception yields false.
        try {
            if (CommonUtil.getInstance().isKoreanLanguage()) {
                boolean isOpenBlackPaper = PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER", true);//A4黑标纸
                if (isOpenBlackPaper) {
                    int mPrintType = PreferencesUtils.getInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE", 0);
                    return mPrintType == 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 刷新按钮控制状态和显示结果
     */
    private void refreshPrintState() {
        int printPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//当前打印类型-0为普通打印
        float rollPaperWidth = DeviceManager.getInstance().getRollPaperWidth();//卷纸的宽度
        // Example: scaleTarget 2, scaleBase 1, roll width 5 and margin 0 give widthPX 10; with
        // bigPaperWidth 21 the paperLength below becomes 10 × 21 / 5 = 42.
        float widthPX = this.scaleTarget * rollPaperWidth / this.scaleBase + DeviceManager.getInstance().getPaperMargin();//转换为创建图片的过程
        float bigPaperWidth = 0;//A4单页纸的宽度
        // Chooses the sheet width: 0 gives 21, 4 gives 14.8, 5 gives 17.6, and every other value
        // (1, 2, 3…) gives 21.6.
        int bigPaperWidthType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);//仅在用于展示操作选择，用于控制纸张长度
        if (bigPaperWidthType == 0) {
            bigPaperWidth = 21f;
        } else if (bigPaperWidthType == 4) {
            bigPaperWidth = 14.8f;
        } else if (bigPaperWidthType == 5) {
            bigPaperWidth = 17.6f;
        } else {
            bigPaperWidth = 21.6f;
        }
        this.paperLength = widthPX * bigPaperWidth / rollPaperWidth;//换算为卷纸需要的宽度
        // The derived length above is kept only for preview mode with stored type 0 or another
        // type outside 1–3; tattoo screens always use 27.7 and the other cases use the fixed
        // table.
        if (getContext() instanceof TattooPrintActivity || getContext() instanceof TattooPrintNewActivity) {
            paperLength = 27.7f;
        } else if (!isPreviewMode || printPaperType == 2 || printPaperType == 1 || printPaperType == 3) {//按纸张类型确定单页长度
            // Fixed lengths per sheet type: 1 gives 27.9, 2 gives 35.6, 4 gives 21.0, 5 gives
            // 25.0, and 0, 3 and the rest give 29.7.
            if (bigPaperWidthType == 1) {
                paperLength = 27.9f;
            } else if (bigPaperWidthType == 2) {
                paperLength = 35.6f;
            } else if (bigPaperWidthType == 4) {
                paperLength = 21.0f;
            } else if (bigPaperWidthType == 5) {
                paperLength = 25.0f;
            } else {
                paperLength = 29.7f;
            }
        }
        String totalStr;
        int printPageCount;
        if ((getContext() instanceof TattooPrintActivity) || (getContext() instanceof TattooPrintNewActivity)) {
            printPageCount = totalPageCount;
            totalStr = getResources().getString((totalPageCount > 1 ? R.string.totalPages : R.string.totalPage), totalPageCount);
        } else if (getContext() instanceof A4DocumentPrintActivity && !isLocked && !isPreviewMode) {//考虑最小打印模式
            int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);//1-原尺寸  2-减半 4-缩小4倍
            if (type == 2) {
                int tempLength = totalPageCount % 2;
                // Rounding up by division: 5 pages at type 2 give 5/2 = 2, plus 1 for the
                // remainder, so 3 printed pages.
                printPageCount = (totalPageCount / 2) + (tempLength != 0 ? 1 : 0);//最终页数
                totalStr = getResources().getString((printPageCount > 1 ? R.string.totalPages : R.string.totalPage), printPageCount);
            } else if (type == 4) {
                int tempLength = totalPageCount % 4;
                printPageCount = (totalPageCount / 4) + (tempLength != 0 ? 1 : 0);//最终页数
                totalStr = getResources().getString((printPageCount > 1 ? R.string.totalPages : R.string.totalPage), printPageCount);
            } else {
                printPageCount = totalPageCount;
                totalStr = getResources().getString((totalPageCount > 1 ? R.string.totalPages : R.string.totalPage), totalPageCount);
            }
        } else {
            printPageCount = totalPageCount;
            totalStr = getResources().getString((totalPageCount > 1 ? R.string.totalPages : R.string.totalPage), totalPageCount);
        }
        // Total length is the single page length times the printed pages, e.g. 27.9 × 3 = 83.7,
        // formatted through the resource string.
        totalPageText.setText(String.format("%s,%s", totalStr, getResources().getString(R.string.str_total_page_length, paperLength * printPageCount)));//设置分页数据
        if (isBlackPaperMode()) {//黑标纸模式
            // Only the original totalPageCount matters here, not the shrunk count, so a 2-page job
            // halved to 1 page still gets the cancel or next label.
            printNextText.setText(totalPageCount > 1 ? R.string.cancel_print : R.string.print_complete);
        } else {
            printNextText.setText(totalPageCount > 1 ? (printPaperType == 0 ? R.string.str_print_next_page : R.string.cancel_print) : R.string.print_complete);
        }
        // A single-page job hides the button completely while keeping its complete label.
        printNextText.setVisibility(totalPageCount == 1 ? View.INVISIBLE : View.VISIBLE);
        refreshTattooHint();
        this.printNextType = totalPageCount > 1 ? 2 : 1;
    }

    //刷新过程控制操作逻辑
    public void refreshTattooHint() {
        // Can run before onCreate, which is why both views are null-checked; it hides the cancel
        // image and shows the tattoo paper hint only when the print mode is 6.
        try {
            if (cancelPrintImage != null) {
                cancelPrintImage.setVisibility(View.INVISIBLE);
            }
            if (tattooPaperHint != null) {
                int tempType = CommonUtil.getInstance().getPrintMode();
                tattooPaperHint.setVisibility(tempType == 6 ? View.VISIBLE : View.GONE);//是否需要隐藏显示情况
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View v) {
        // Drops repeated taps that ClickUtils treats as too fast, so one tap cannot send two
        // results.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.imgCancelPrint) {//取消打印
            // The printing flag is cleared first so that onKeyDown stops swallowing back and home
            // once the popup is dismissed.
            DeviceManager.getInstance().setPrinting(false);
            refreshTattooHint();
            dismiss();//隐藏当前弹窗
        } else if (id == R.id.tvPrintNext) {//下一页打印
            // The button is dimmed and disabled straight away; it only becomes clickable again
            // when code below or the caller restores alpha 1.0.
            setPrintNextStatus(0.3f);
            try {
                // A missing drawable or one that is not a GifDrawable throws here and is caught,
                // so the click still goes ahead.
                GifDrawable gifDrawable = (GifDrawable) printingImage.getDrawable();
                if (!gifDrawable.isRunning()) {
                    gifDrawable.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The label is read before being changed below; both the relabel decision and the
            // result sent to the callback rely on this old text.
            String printNextMsg = printNextText.getText().toString();
            refreshTattooHint();
            // Only a next, next page or processing label moves forward here: other paper types and
            // black-paper mode switch to an enabled cancel, while normal paper shows next page and
            // stays disabled.
            if (!getResources().getString(R.string.cancel_print).equals(printNextMsg) && !getResources().getString(R.string.print_complete).equals(printNextMsg)) {
                int printPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);//当前打印类型-0为普通打印
                if (isBlackPaperMode()) {//黑标纸模式按非普通打印处理
                    printPaperType = 1;
                }
                if (printPaperType != 0) {//非初始状态下-
                    printNextText.setText(getResources().getString(R.string.cancel_print));
                    setPrintNextStatus(1.0f);
                } else {
                    printNextText.setText(R.string.str_print_next_page);
                }
            }
            if (printCallback != null) {
                int resType = 0;
                // Result mapping from the old label: cancel gives -1, complete gives 1, and any
                // other label gives printNextType, normally 2 on multi-page jobs.
                if (getResources().getString(R.string.cancel_print).equals(printNextMsg)) {
                    resType = -1;
                } else if (getResources().getString(R.string.print_complete).equals(printNextMsg)) {
                    resType = 1;
                } else {
                    resType = printNextType;
                }
                this.printCallback.onCustomItemClick(resType);
            }
        } else if (id == R.id.llTattooPaperHint) {//添加纸张提示
            // The add-paper hint opens as a nested popup without a shadow that back or an outside
            // touch cannot close, so it has to be dismissed from inside.
            CustomTattooAddPaperHintPopup popup = new CustomTattooAddPaperHintPopup(getContext(), true, null);
            new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(popup).show();
        }
    }

    /**
     * 开始动画
     */
    public void startPrintingAnimation() {
        // A missing drawable is skipped, and a drawable that is not a GIF throws the cast
        // exception, which is caught and printed.
        try {
            GifDrawable gifDrawable = (GifDrawable) printingImage.getDrawable();
            if (gifDrawable != null && !gifDrawable.isRunning()) {
                gifDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示取消打印按钮，隐藏纸张提示
    public void showCancelPrint() {
        // Opposite of refreshTattooHint: the cancel image shows and the tattoo paper hint is
        // removed from layout.
        try {
            if (cancelPrintImage != null) {
                cancelPrintImage.setVisibility(View.VISIBLE);
            }
            if (tattooPaperHint != null) {
                tattooPaperHint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //当前打印页数
    public void updatePrintingIndex(int currentPage) {
        String printIndexHint;
        float printPaperLength = currentPage * paperLength;
        BigDecimal bigDecimal = new BigDecimal(printPaperLength);
        float newPrintPaperLength = bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();//页面长度保留一位小数
        // currentPage counts down the pages left: with 5 pages, currentPage 5 gives index 1 and
        // currentPage 1 gives index 5; a currentPage of 0 always shows 1.
        if (getContext() instanceof A4DocumentPrintActivity && !isLocked && !isPreviewMode) {//非锁定尺寸且非预览时考虑缩小打印
            int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);//1-原尺寸  2-减半 4-缩小4倍
            if (type == 2) {
                int tempLength = totalPageCount % 2;
                int sumMinIndex = (totalPageCount / 2) + (tempLength != 0 ? 1 : 0);//最终页数
                // Halved mode groups pages in pairs, rounding up: 5 pages give 3 sheets;
                // currentPage 5 gives tempCurrent 3 and index 1, and currentPage 2 gives
                // tempCurrent 1 and index 3.
                int tempCurrent = currentPage % 2 == 0 ? (currentPage / 2) : (currentPage / 2 + 1);
                printingIndex = currentPage != 0 ? (sumMinIndex - tempCurrent + 1) : 1;
                printIndexHint = String.format("%s %s", this.getResources().getString(R.string.str_printing_index, Math.max(printingIndex, 1)), getResources().getString(R.string.img_cut_printing));
            } else if (type == 4) {
                int tempLength = totalPageCount % 4;
                int sumMinIndex = (totalPageCount / 4) + (tempLength != 0 ? 1 : 0);//最终页数
                // Same approach in groups of four: 8 pages give 2 sheets, and currentPage 3 gives
                // tempCurrent 1 and index 2; Math.max keeps the shown index at 1 or more.
                int tempCurrent = currentPage % 4 == 0 ? (currentPage / 4) : (currentPage / 4 + 1);
                printingIndex = currentPage != 0 ? (sumMinIndex - tempCurrent + 1) : 1;
                printIndexHint = String.format("%s %s", this.getResources().getString(R.string.str_printing_index, Math.max(printingIndex, 1)), getResources().getString(R.string.img_cut_printing));
            } else {
                printingIndex = currentPage != 0 ? (totalPageCount - currentPage + 1) : 1;
                printIndexHint = String.format("%s %s", this.getResources().getString(R.string.str_printing_index, printingIndex), getResources().getString(R.string.img_cut_printing));
            }
        } else {
            printingIndex = currentPage != 0 ? (totalPageCount - currentPage + 1) : 1;
            printIndexHint = String.format("%s %s", this.getResources().getString(R.string.str_printing_index, printingIndex), getResources().getString(R.string.img_cut_printing));
        }
        this.paperPrintHintText.setText(printIndexHint);
        this.paperPrintHintText.setVisibility(View.VISIBLE);
        // currentPage 1 means the last page is printing, so the next button is hidden; any other
        // value shows it again.
        printNextText.setVisibility(currentPage == 1 ? View.INVISIBLE : View.VISIBLE);//只剩最后一页时隐藏按钮
        refreshTattooHint();
    }

    //打印完成后更新提示
    public void updatePrintingStatus(boolean isFinish) {
        if (this.paperPrintHintText != null) {
            // Edits the hint currently shown, so it only changes when that text still holds the
            // cutting/printing string set by onShow or updatePrintingIndex.
            String printHintStr = this.paperPrintHintText.getText().toString();
            // Reads the paper type that setErrorPaperTypeHint last stored on the device;
            // black-paper mode is then forced to 1, and any value other than 0 always shows the
            // plain complete text.
            int printPaperType = DeviceManager.getInstance().getDeviceInfo().isA9576();//当前打印类型-0为普通打印
            if (isBlackPaperMode()) {//黑标纸模式统一显示打印完成
                printPaperType = 1;
            }
            // Normal paper on a multi-page job gets the complete hint that asks for the next step;
            // every other case uses the plain complete string.
            this.paperPrintHintText.setText(printHintStr.replace(getResources().getString(R.string.img_cut_printing), getResources().getString((printPaperType == 0 && totalPageCount != 1 ? R.string.str_print_complete_hint : R.string.print_complete))));
            this.paperPrintHintText.setVisibility(View.VISIBLE);
            showCancelPrint();
            try {
                GifDrawable gifDrawable = (GifDrawable) printingImage.getDrawable();
                if (gifDrawable != null && !gifDrawable.isRunning()) {
                    gifDrawable.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed while the printer reports busy, so the popup cannot be left
        // in the middle of a job; every other key goes to the superclass.
        boolean isPrinterBusy = DeviceManager.getInstance().isPrinting();
        if (((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MOVE_HOME) && isPrinterBusy)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setErrorPaperTypeHint(int paperType) {
        // Stored on the device first, so a later updatePrintingStatus reads this paper type.
        DeviceManager.getInstance().getDeviceInfo().setA9576(paperType);
        if (getContext() instanceof TattooPrintActivity || getContext() instanceof TattooPrintNewActivity) {
            paperLength = 27.7f;
        } else if (!isPreviewMode || paperType == 2 || paperType == 1 || paperType == 3) {//按纸张类型确定单页长度
            int bigPaperWidthType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);//仅在用于展示操作选择，用于控制纸张长度
            if (bigPaperWidthType == 1) {
                paperLength = 27.9f;
            } else if (bigPaperWidthType == 2) {
                paperLength = 35.6f;
            } else if (bigPaperWidthType == 4) {
                paperLength = 21f;
            } else if (bigPaperWidthType == 5) {
                paperLength = 25f;
            } else {
                paperLength = 29.7f;
            }
        }
        float totalLength = 0;
        String totalPageStr;
        if ((getContext() instanceof TattooPrintActivity) || (getContext() instanceof TattooPrintNewActivity)) {
            totalLength = paperLength * totalPageCount;
            totalPageStr = getResources().getString((totalPageCount > 1 ? R.string.totalPages : R.string.totalPage), totalPageCount);
        } else if (getContext() instanceof A4DocumentPrintActivity && !isLocked && !isPreviewMode) {//考虑最小打印模式
            int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);//1-原尺寸  2-减半 4-缩小4倍
            if (type == 2) {
                int tempLength = totalPageCount % 2;
                int pageCount = (totalPageCount / 2) + (tempLength != 0 ? 1 : 0);//最终页数
                totalLength = paperLength * pageCount;
                totalPageStr = getResources().getString((pageCount > 1 ? R.string.totalPages : R.string.totalPage), pageCount);
            } else if (type == 4) {
                int tempLength = totalPageCount % 4;
                int pageCount = (totalPageCount / 4) + (tempLength != 0 ? 1 : 0);//最终页数
                totalLength = paperLength * pageCount;
                totalPageStr = getResources().getString((pageCount > 1 ? R.string.totalPages : R.string.totalPage), pageCount);
            } else {
                totalLength = paperLength * totalPageCount;
                totalPageStr = getResources().getString((totalPageCount > 1 ? R.string.totalPages : R.string.totalPage), totalPageCount);
            }
        } else {
            totalLength = paperLength * totalPageCount;
            totalPageStr = getResources().getString((totalPageCount > 1 ? R.string.totalPages : R.string.totalPage), totalPageCount);
        }
        this.totalPageText.setText(String.format("%s,%s", totalPageStr, getResources().getString(R.string.str_total_page_length, totalLength)));//设置分页数据
        if (isBlackPaperMode()) {//如果是黑标纸模式
            powerHintText.setVisibility(View.INVISIBLE);
        } else {
            powerHintText.setVisibility(paperType == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        this.paperErrorHintText.setVisibility(View.VISIBLE);
        // Models without perforation support always get the unsupported-perforating-paper message,
        // whatever paperType says.
        if (DeviceManager.getInstance().isNoPerforationModel() || DeviceManager.getInstance().isNoPerforationSeries()) {
            this.paperErrorHintText.setText(getResources().getString(R.string.str_not_supported_paper, getResources().getString(R.string.str_perforating_paper)));
        } else {
            // Paper name from the type: 2 gives A4, 1 or 3 gives perforating when any perforation
            // capability is reported and folded otherwise, 4 gives tattoo, and any other value
            // gives roll paper.
            String otherPaperHint = getResources().getString((paperType == 2 ? R.string.str_a4_paper : (paperType == 1 || paperType == 3 ? (DeviceManager.getInstance().supportsPerforatedPaper() || DeviceManager.getInstance().hasPerforationDetect() || DeviceManager.getInstance().hasPerforationCutter() || DeviceManager.getInstance().isPerforationSeries() ? R.string.str_perforating_paper : R.string.str_folded_paper) : (paperType == 4 ? R.string.str_tattoo_paper : R.string.str_roll_paper))));
            this.paperErrorHintText.setText(getResources().getString(R.string.str_recognized_other_paper, otherPaperHint));
        }
    }

    //某一页打印结束后提示操作
    public void setOutPaperTypeHint(int endCount) {
        String hintPageStr;
        // endCount is reduced by 1 in halved mode and by 3 in quarter mode, then clamped between 0
        // and totalPageCount; for example, endCount 3 at type 2 shows 2 completed.
        if (getContext() instanceof A4DocumentPrintActivity && !isLocked && !isPreviewMode) {
            int type = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);//1-原尺寸  2-减半 4-缩小4倍
            if (type == 2) {
                int tempLength = totalPageCount % 2;
                int totalLength = (totalPageCount / 2) + (tempLength != 0 ? 1 : 0);//最终页数
                hintPageStr = getResources().getString(R.string.str_print_completed_count, Math.min(totalPageCount, Math.max((endCount - 1), 0)), totalLength);

            } else if (type == 4) {
                int tempLength = totalPageCount % 4;
                int totalLength = (totalPageCount / 4) + (tempLength != 0 ? 1 : 0);//最终页数
                hintPageStr = getResources().getString(R.string.str_print_completed_count, Math.min(totalPageCount, Math.max((endCount - 3), 0)), totalLength);
            } else {
                hintPageStr = getResources().getString(R.string.str_print_completed_count, Math.min(totalPageCount, Math.max(endCount, 0)), totalPageCount);
            }
        } else {
            hintPageStr = getResources().getString(R.string.str_print_completed_count, Math.min(totalPageCount, Math.max(endCount, 0)), totalPageCount);
        }
        this.paperPrintHintText.setText(hintPageStr);
        this.paperPrintHintText.setVisibility(View.VISIBLE);
        // After each page the button returns to an enabled next label with printNextType 2, so the
        // next tap reports 2 to the callback.
        this.printNextText.setText(R.string.img_print_next);
        this.printNextType = 2;
        printNextText.setVisibility(View.VISIBLE);
        showCancelPrint();
        setPrintNextStatus(1.0f);//设置可用
    }

    /**
     * Only an alpha of exactly 1.0 leaves the button clickable; any other value, such as the 0.3
     * used in this class, disables it along with the dimming.
     */
    public void setPrintNextStatus(float alpha) {
        printNextText.setAlpha(alpha);
        printNextText.setClickable(alpha == 1.0f);//可点击状态控制
    }
}
