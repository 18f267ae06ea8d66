/*
 * Previews an image as a generated PDF and prints it page by page on the connected printer, with
 * settings for mode, density, speed, copies and paper type. onCreate asks the presenter to build
 * the PDF from imagePath, and onPdfReady loads it into pdfView, which fills totalPages and
 * pdfCore. startPrint checks the paper type and reads the page size, then calls showPrintPopup.
 * showPrintPopup fills the printPages queue with one entry per page per copy, and the popup's
 * onShow sends the first page through onDocPrintComplete. onEvent handles printer events: it drops
 * the head of the queue at 100% progress and steers the popup. The event handler, the popup
 * callbacks and the popup's onDismiss share the state flags declared below.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooPrintNewBinding;
import com.welmelio.peripage.mvp.model.A4History.CacheRecordBean;
import com.welmelio.peripage.mvp.model.entity.MuPDFCoreEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPorgress;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooPrintNewPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4CancelPrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4PrintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomP90PrintSettingHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectDensityPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectSpeedPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomTattooAddPaperHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomTattooPrintPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import com.jess.arms.di.component.AppComponent;

import app.printer2.BitmapCache;
import app.printer2.DeviceManager;

import app.di.DaggerTattooPrintNewComponent;

import click.ClickUtils;

import log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import callback.ThicknessCallback;
import callback.ItemClickListener;
import callback.SpeedCallback;

import contract.TattooPrintNewView;

/**
 * 纹身打印新版
 */
public class TattooPrintNewActivity extends BaseBindingActivity<TattooPrintNewPresenter, ActivityTattooPrintNewBinding> implements TattooPrintNewView {

    /**
     * Displays the PDF that the presenter builds from imagePath; loadPdf replaces its content each
     * time the preview is rebuilt after a mode, slider or paper change.
     */
    private PDFView pdfView;
    private LinearLayout printModelLayout;
    private LinearLayout tattooSettingLayout;
    private TextView printModelTitleText;
    private TextView picturePrintText ;
    private TextView blackWhitePrintText ;
    private TextView strokePrintText ;
    private LinearLayout printDensity4TattooLayout;
    private LinearLayout printDensityA4Layout;
    private LinearLayout a4PrintCopiesLayout;
    private LinearLayout printSpeedLayout;
    private LinearLayout printDensityLayout;
    private TextView printSpeedValueText;
    private TextView printDensityValueText;
    private TextView printCopiesText;
    private TextView printDensityA4Text;
    private ImageView p90SettingHintImage;
    private TextView notP90HintText;
    private TextView showPageText;
    private TextView printDensityLightText;
    private TextView printDensityMediumText;
    private TextView printDensityDarText;
    private LinearLayout printCopiesLayout;
    private ImageView minusImage;
    private TextView printNumText;
    private ImageView plusImage;
    private ImageView tattooPrintButton;

    /**
     * Zero-based density that startSetThickness sends in the popup's onShow. On printer type 6 it
     * is the stored 1-based thickness minus one, so a stored "5" gives 4. On other printers it is
     * 0, 1 or 2, set by the light, medium and dark buttons.
     */
    private int printDensity;
    private TextView rollPaperTab;
    private TextView foldPaperText;
    private TextView perforatingPaperText;
    private TextView tattooPaperText;

    /**
     * Number of copies, kept between 1 and 100 by the minus and plus buttons; showPrintPopup
     * repeats the page list this many times, and print state 0 repeats page 0 this many times.
     */
    private int printCopies = 1;
    private int paperType;
    /**
     * Page count that pdfView reports when the PDF finishes loading. It stays 0 until then, and a
     * 0 leaves the print queue empty.
     */
    private int totalPages;
    /**
     * True from the moment a page bitmap is handed to the printer until that page reaches 100% or
     * the paper runs out. If a ready status arrives while it is true, the popup closes and the
     * printer task is stopped.
     */
    private boolean printStarted;
    /**
     * Size of the full queue when it was built. Subtracting the current queue size from it gives
     * the number of pages already printed, which the out-of-paper hint shows.
     */
    private int totalPrintCount;
    /**
     * The A4 popup is used only when the printer type is 2; other types use tattooPrintPopup.
     * Every close path tries a4PrintPopup first and falls back to tattooPrintPopup only when it is
     * null.
     */
    private CustomA4PrintPopup a4PrintPopup;
    private CustomTattooPrintPopup tattooPrintPopup;

    private float paperWidth;
    private float paperHeight;

    /**
     * printerReady, outOfPaper and paperErrorShown, together with cancelRequested, decide in each
     * print popup's onDismiss whether the shared print state is cleared. It is cleared only when
     * all four are false.
     */
    private boolean printerReady;
    private boolean outOfPaper;
    private boolean paperErrorShown;
    //缺纸状态处理
    private boolean outOfPaperPending;
    /**
     * Queue of page indexes stored as strings; the head is the page being printed. Entries are
     * removed only when a 100% progress event arrives. onDocPrintComplete, the popup callbacks and
     * the events read its size to decide whether to send another page or close.
     */
    private List printPages = new ArrayList<>();
    private CustomA4CancelPrintPopup cancelPrintPopup;
    /**
     * Set while a cancel that starts with message "0x01" is in progress, so dismissing the print
     * popup leaves print state alone; the cancel popup's own onDismiss clears it instead. Message
     * "0x02" resets it.
     */
    private boolean cancelRequested;

    private String printFileName;
    /**
     * Opened on the generated PDF once it loads. startPrint reads the size of page 1 from it, and
     * onDestroy releases it.
     */
    private MuPDFCoreEntity pdfCore;
    /**
     * Path of the latest generated PDF; onDocPrintComplete passes it to the presenter so each
     * queued page can be rendered for the printer.
     */
    private String pdfPath;
    private int fileTabType;
    private CacheRecordBean cacheRecord;

    private LinearLayout blackWhiteDegreeLayout;/**黑白度布局*/
    private LinearLayout strokeDegreeLayout;/**笔画布局 */
    /**
     * Only one bar of each pair is visible, picked by language id 18 in initData. Listeners are
     * attached only to the visible pair, and mode switches move only the visible bar.
     */
    private IndicatorSeekBar blackWhiteDegreeSeekBar,blackWhiteDegreeSeekBarAr;/**黑白度SeekBar*/
    private TextView blackWhiteDegreeText;/**黑白度文本*/
    private IndicatorSeekBar strokeDegreeSeekBar,strokeDegreeSeekBarAr;/**笔画SeekBar*/
    private TextView strokeDegreeText;/**笔画文本*/
    // 默认黑白度
    private int blackWhiteValue = 120;
    // 默认笔画深浅
    private int strokeValue = 6;
    /**
     * Source image passed to the presenter each time the preview is rebuilt. If it is empty,
     * onCreate skips the first build and shows a load failure.
     */
    private String imagePath;//初始化文件路径

    /**
     * Puts the tab type, the image path and the file name into the intent. No cache record extra
     * is added, so cacheRecord reads null for launches made through here.
     */
    public static void start(Context context, int  a4PrintFileTabType, String filePath, String fileName) {
        Intent intent = new Intent(context, TattooPrintNewActivity.class);
        intent.putExtra("a4_print_file_tab_type", a4PrintFileTabType);
        intent.putExtra("ImagePrint_path",filePath);
        intent.putExtra("a4_print_file_name", fileName);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Sets the status bar with dark icons and padding for the action bar. The keep-screen-on
        // flag added next stays until onDestroy clears it, so the screen stays awake through a
        // long print.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Writes a starting paper type: 4 on Q4 devices, 0 on others. Both branches below end with
        // selectPaperType, which overwrites it with 4 for printer type 6 and 0 for any other type.
        // For example, a Q4 device of type 2 first stores 4, reads it into paperType, then stores
        // 0.
        if (DeviceManager.getInstance().isQ4Device()) {
            PreferencesUtils.putInt("a4PrintPaperType", 4);
        }else {
            PreferencesUtils.putInt("a4PrintPaperType", 0);
        }
        // Reads the cache record and the tab type for this screen; the tab type defaults to 1 when
        // the extra is absent.
        cacheRecord = (CacheRecordBean) getIntent().getSerializableExtra("a4_print_cache_record_bean");
        fileTabType = getIntent().getIntExtra("a4_print_file_tab_type", 1);
        imagePath=getIntent().getStringExtra("ImagePrint_path");
        printFileName = getIntent().getStringExtra("a4_print_file_name");
        // Strips both the full-width and the ASCII colon from these labels, so a label like
        // "Mode:" is shown as "Mode".
        printModelTitleText.setText(getResources().getString(R.string.print_mode).replace("：", "").replace(":", ""));
        printDensityA4Text.setText(getResources().getString(R.string.print_density).replace("：", "").replace(":", ""));
        String printCopiesStr = printCopiesText.getText().toString().replace("：", "").replace(":", "");
        printCopiesText.setText(printCopiesStr);
        // 读取打印速度
        String printSpeedValue = PreferencesUtils.getString("KEY_NAME_P90_PRINT_SPEED", "9");
        // Thickness defaults to "2" on P90 devices and "5" on other devices. The same default
        // decides below whether the recommendation suffix is shown.
        String printThickness = PreferencesUtils.getString("KEY_NAME_P90_PRINT_THICKNESS", DeviceManager.getInstance().isP90Device() ? "2" : "5");
        // Adds the recommendation suffix in brackets only when the stored speed is "9"; a stored
        // "6" is shown plain. The popup's onShow strips this suffix again to parse the speed, so
        // the two formats must stay in step.
        printSpeedValueText.setText(String.format("%s%s", printSpeedValue, "9".equals(printSpeedValue) ? String.format(" (%s)", getString(R.string.str_recommendation)) : ""));
        printDensityValueText.setText(String.format("%s%s", printThickness, (DeviceManager.getInstance().isP90Device() ? "2" : "5").equals(printThickness) ? String.format(" (%s)", getString(R.string.str_recommendation)) : ""));
        int printerType = CommonUtil.getInstance().getPrinterType();
        // Devices in black-white mode start in black-white mode with its slider visible; all other
        // devices start in picture mode with both sliders hidden. getPrintMode and getPrintValue
        // read these selected states.
        if (DeviceManager.getInstance().isBlackWhiteModeDevice() || DeviceManager.getInstance().isBlackWhiteModeSeries() || DeviceManager.getInstance().isBlackWhiteModeModel()) {
            picturePrintText.setSelected(false);
            blackWhitePrintText.setSelected(true);
            strokePrintText.setSelected(false);
            blackWhiteDegreeLayout.setVisibility(View.VISIBLE);
            strokeDegreeLayout.setVisibility(View.GONE);
        } else {
            //设置图片打印为默认选中
            picturePrintText.setSelected(true);
            blackWhitePrintText.setSelected(false);
            strokePrintText.setSelected(false);
            blackWhiteDegreeLayout.setVisibility(View.GONE);
            strokeDegreeLayout.setVisibility(View.GONE);
        }
        // Restores the slider values from preferences; the field defaults apply only when nothing
        // was saved. The seek bars are set to these values only when a mode is picked in
        // onViewClick.
        blackWhiteValue = PreferencesUtils.getInt("KEY_NAME_P90_PRINT_BLACKWHITE_VALUE",120);
        strokeValue = PreferencesUtils.getInt("KEY_NAME_P90_PRINT_STROKE_VALUE",6);
        blackWhiteDegreeText.setText(String.valueOf(blackWhiteValue));
        strokeDegreeText.setText(String.valueOf(strokeValue));
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        // Language id 18 swaps which tabs get the left and which the right rounded background. The
        // next lines show the Ar seek bars instead of the normal ones.
        if (languageId == 18) {
            rollPaperTab.setBackgroundResource(R.drawable.selector_rectangle_0f000000_3fac33_right_8);
            tattooPaperText.setBackgroundResource(R.drawable.selector_rectangle_0f000000_3fac33_left_8);
            picturePrintText.setBackgroundResource(R.drawable.selector_rectangle_0f000000_3fac33_right_8);
            strokePrintText.setBackgroundResource(R.drawable.selector_rectangle_0f000000_3fac33_left_8);

        } else {
            rollPaperTab.setBackgroundResource(R.drawable.selector_rectangle_0f000000_3fac33_left_8);
            tattooPaperText.setBackgroundResource(R.drawable.selector_rectangle_0f000000_3fac33_right_8);
            picturePrintText.setBackgroundResource(R.drawable.selector_rectangle_0f000000_3fac33_left_8);
            strokePrintText.setBackgroundResource(R.drawable.selector_rectangle_0f000000_3fac33_right_8);
        }

        blackWhiteDegreeSeekBar.setVisibility(languageId==18?View.GONE:View.VISIBLE);
        blackWhiteDegreeSeekBarAr.setVisibility(languageId==18?View.VISIBLE:View.GONE);
        strokeDegreeSeekBar.setVisibility(languageId==18?View.GONE:View.VISIBLE);
        strokeDegreeSeekBarAr.setVisibility(languageId==18?View.VISIBLE:View.GONE);

        // 黑白度滚动监听
        if (languageId==18) {
            // The four listeners differ only in the bar they watch. While dragging, the label
            // updates only if the matching mode is selected. On release, the value always goes
            // into the field, but it is saved and the preview rebuilt through the presenter only
            // for the selected mode.
            blackWhiteDegreeSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    if(blackWhitePrintText.isSelected()) {
                        blackWhiteValue = seekParams.progress;
                        blackWhiteDegreeText.setText(String.valueOf(blackWhiteValue));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    // The progress is copied even when black-white mode is off. getPrintValue
                    // ignores it in that case, and switching to the mode reloads the saved value
                    // anyway.
                    blackWhiteValue = seekBar.getProgress();
                    if(blackWhitePrintText.isSelected()) {
                        blackWhiteDegreeText.setText(String.valueOf(blackWhiteValue));
                        PreferencesUtils.putInt("KEY_NAME_P90_PRINT_BLACKWHITE_VALUE",blackWhiteValue);
                        presenter.getStickerBitmap4Pdf(TattooPrintNewActivity.this, imagePath);
                    }
                }
            });
            strokeDegreeSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    if(strokePrintText.isSelected()) {
                        strokeValue = seekParams.progress;
                        strokeDegreeText.setText(String.valueOf(strokeValue));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    strokeValue = seekBar.getProgress();
                    if(strokePrintText.isSelected()) {
                        strokeDegreeText.setText(String.valueOf(strokeValue));
                        PreferencesUtils.putInt("KEY_NAME_P90_PRINT_STROKE_VALUE",strokeValue);
                        presenter.getStickerBitmap4Pdf(TattooPrintNewActivity.this, imagePath);
                    }
                }
            });
        } else {
            // Same handling as the Ar bars above, attached to the normal bars that are visible for
            // every other language id.
            blackWhiteDegreeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    if(blackWhitePrintText.isSelected()) {
                        blackWhiteValue = seekParams.progress;
                        blackWhiteDegreeText.setText(String.valueOf(blackWhiteValue));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    blackWhiteValue = seekBar.getProgress();
                    if(blackWhitePrintText.isSelected()) {
                        blackWhiteDegreeText.setText(String.valueOf(blackWhiteValue));
                        PreferencesUtils.putInt("KEY_NAME_P90_PRINT_BLACKWHITE_VALUE",blackWhiteValue);
                        presenter.getStickerBitmap4Pdf(TattooPrintNewActivity.this, imagePath);
                    }
                }
            });
            strokeDegreeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    if(strokePrintText.isSelected()) {
                        strokeValue = seekParams.progress;
                        strokeDegreeText.setText(String.valueOf(strokeValue));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    strokeValue = seekBar.getProgress();
                    if(strokePrintText.isSelected()) {
                        strokeDegreeText.setText(String.valueOf(strokeValue));
                        PreferencesUtils.putInt("KEY_NAME_P90_PRINT_STROKE_VALUE",strokeValue);
                        presenter.getStickerBitmap4Pdf(TattooPrintNewActivity.this, imagePath);
                    }
                }
            });

        }

        // A9T
        if (printerType == 6) {
            // Tattoo printer path: the paper tabs, the thickness row and the tattoo print button
            // are shown, and the speed row only on P90 devices. The A4 density and copies rows are
            // hidden.
            printModelLayout.setVisibility(View.GONE);
            tattooSettingLayout.setVisibility(View.VISIBLE);
            printSpeedLayout.setVisibility(DeviceManager.getInstance().isP90Device() ? View.VISIBLE : View.GONE);

            paperType = 0;
            // Converts the stored 1-based thickness to the 0-based device value, so "5" becomes 4.
            // Integer.parseInt throws if the stored text is not a number.
            printDensity = Integer.parseInt(printThickness) - 1;
            notP90HintText.setVisibility(View.GONE);
            p90SettingHintImage.setVisibility(View.VISIBLE);

            printDensity4TattooLayout.setVisibility(View.VISIBLE);
            printDensityA4Layout.setVisibility(View.GONE);
            tattooPrintButton.setVisibility(View.VISIBLE);
            a4PrintCopiesLayout.setVisibility(View.GONE);

            // The rows are marked selected and given full alpha because onViewClick opens the
            // speed and density popups only while their row is selected.
            printSpeedLayout.setSelected(true);
            printSpeedLayout.setAlpha(1.0f);
            printDensityLayout.setSelected(true);
            printDensityLayout.setAlpha(1.0f);
            // 选中纹身纸
            selectPaperType(4);
        } else {
            // Other printers: density comes from the three-button row and the copies row is shown.
            // The speed and density rows are dimmed to 0.3 alpha and left unselected, so clicking
            // their values does nothing.
            printModelLayout.setVisibility(View.GONE);
            tattooSettingLayout.setVisibility(View.GONE);
            // 初始化PDF打印参数
            paperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            // Here the density is stored already 0-based (0 light, 1 medium, 2 dark) and defaults
            // to 1, medium.
            printDensity = PreferencesUtils.getInt("printThickness22", 1);
            printDensityLightText.setSelected(printDensity == 0);
            printDensityMediumText.setSelected(printDensity == 1);
            printDensityDarText.setSelected(printDensity == 2);
            notP90HintText.setVisibility(View.GONE);
            p90SettingHintImage.setVisibility(View.GONE);
            printDensity4TattooLayout.setVisibility(View.GONE);
            printDensityA4Layout.setVisibility(View.VISIBLE);
            tattooPrintButton.setVisibility(View.GONE);
            a4PrintCopiesLayout.setVisibility(View.VISIBLE);
            printSpeedLayout.setSelected(false);
            printSpeedLayout.setAlpha(0.3f);
            printDensityLayout.setSelected(false);
            printDensityLayout.setAlpha(0.3f);
            selectPaperType(0);
        }
    }

    //获取打印模式
    @Override
    public int getPrintMode() {
        // Returns 0 for picture, 1 for black-white and 2 for stroke mode; when no mode is selected
        // it also returns 2.
        if (picturePrintText.isSelected()){
            return 0;
        }
        if (blackWhitePrintText.isSelected()){
            return 1;
        }else if (strokePrintText.isSelected()){
            return 2;
        }
        return 2;
    }
    @Override
    public void showLoading() {
        showLoading2(false);
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter; every presenter call in this class assumes this injection has
        // already run.
        DaggerTattooPrintNewComponent.builder()
                .applicationComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityTattooPrintNewBinding createViewBinding() {
        return ActivityTattooPrintNewBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void initView() {
        // Caches the binding's views in fields. initData(Bundle) and onCreate read these fields,
        // so this must run before them or they would hit null views.
        pdfView = binding.pdfView;
        showPageText = binding.showPageText;
        p90SettingHintImage = binding.p90SettingHintImage;
        notP90HintText = binding.notP90HintText;
        printModelTitleText = binding.printModelTitleText;
        tattooSettingLayout = binding.tattooSettingLayout;
        printModelLayout = binding.printModelLayout;
        picturePrintText = binding.picturePrintText;
        blackWhitePrintText = binding.blackWhitePrintText;
        strokePrintText = binding.strokePrintText;
        printSpeedLayout = binding.printSpeedLayout;
        printDensity4TattooLayout = binding.printDensity4TattooLayout;
        printDensityA4Layout = binding.printDensityA4Layout;
        a4PrintCopiesLayout = binding.a4PrintCopiesLayout;
        printDensityLayout = binding.printDensityLayout;
        printSpeedValueText = binding.printSpeedValueText;
        printDensityValueText = binding.printDensityValueText;
        printCopiesText = binding.printCopiesText;
        printDensityA4Text = binding.printDensityA4Text;
        printDensityLightText = binding.printDensityLightText;
        printDensityMediumText = binding.printDensityMediumText;
        printDensityDarText = binding.printDensityDarText;
        printCopiesLayout = binding.printCopiesLayout;
        minusImage = binding.minusImage;
        printNumText = binding.printNumText;
        plusImage = binding.plusImage;
        tattooPrintButton = binding.tattooPrintButton;
        // The roll-paper tab field holds the binding's rollPaperText view.
        rollPaperTab = binding.rollPaperText;
        foldPaperText = binding.foldPaperText;
        perforatingPaperText = binding.perforatingPaperText;
        tattooPaperText = binding.tattooPaperText;
        blackWhiteDegreeLayout = binding.blackWhiteDegreeLayout;
        blackWhiteDegreeSeekBar = binding.blackWhiteDegreeSeekBar;
        blackWhiteDegreeSeekBarAr = binding.blackWhiteDegreeSeekBarAr;
        blackWhiteDegreeText = binding.blackWhiteDegreeText;
        strokeDegreeLayout = binding.strokeDegreeLayout;
        strokeDegreeSeekBar = binding.strokeDegreeSeekBar;
        strokeDegreeSeekBarAr = binding.strokeDegreeSeekBarAr;
        strokeDegreeText = binding.strokeDegreeText;

    }

    //获取打印内容的深浅程度
    @Override
    public int getPrintValue() {
        // Picture mode sends 0. Black-white and stroke modes send their slider value, by default
        // 120 and 6. When no mode is selected, the stroke value is returned.
        if (picturePrintText.isSelected()){
            return 0;
        }
        if (blackWhitePrintText.isSelected()){
            return blackWhiteValue;
        }else if (strokePrintText.isSelected()){
            return strokeValue;
        }
        return strokeValue;
    }

    @Override
    protected void initData() {
      // Sends every button and tab to onViewClick, which dispatches on the view id and first
      // ignores rapid repeat clicks.
      binding.closeButton.setOnClickListener(this::onViewClick);
      binding.p90SettingHintLayout.setOnClickListener(this::onViewClick);
      printSpeedValueText.setOnClickListener(this::onViewClick);
      printDensityValueText.setOnClickListener(this::onViewClick);
      minusImage.setOnClickListener(this::onViewClick);
      plusImage.setOnClickListener(this::onViewClick);
      binding.a4PrintButton.setOnClickListener(this::onViewClick);
      tattooPrintButton.setOnClickListener(this::onViewClick);
      printDensityLightText.setOnClickListener(this::onViewClick);
      printDensityMediumText.setOnClickListener(this::onViewClick);
      printDensityDarText.setOnClickListener(this::onViewClick);
      picturePrintText.setOnClickListener(this::onViewClick);
      blackWhitePrintText.setOnClickListener(this::onViewClick);
      strokePrintText.setOnClickListener(this::onViewClick);
      rollPaperTab.setOnClickListener(this::onViewClick);
      foldPaperText.setOnClickListener(this::onViewClick);
      perforatingPaperText.setOnClickListener(this::onViewClick);
      tattooPaperText.setOnClickListener(this::onViewClick);
    }
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     *  PDF 文件准备好后加载显示
     * */
    @Override
    public void onPdfReady(String path) {
        // Keeps the path so onDocPrintComplete can render pages from it later, then shows the
        // file.
        pdfPath = path;
        loadPdf(pdfPath);
    }

    public void onViewClick(View v) {
        if (ClickUtils.isFastClick(v)){   //用于防止短时间内多次点击控件（如按钮）导致多次触发事件
            return;
        }
        switch (v.getId()) {
            case R.id.close://关闭
                finish();
                break;
            case R.id.imBtnA4Print://开始打印
            case R.id.imgBtnTattooPrint://纹身开始打印
                // Both print buttons share this path. On printer type 6, while the hint preference
                // is true (its default), the add-paper hint popup opens first and the presenter's
                // print check runs from its callback. Otherwise the check runs at once.
                int printerType = CommonUtil.getInstance().getPrinterType();
                boolean shouldShow = PreferencesUtils.getBoolean("KEY_NAME_TATTOO_ADD_PAPER_HINT", true);
                if (printerType == 6 && shouldShow) {
                    CustomTattooAddPaperHintPopup tattooAddPaperhintPopup = new CustomTattooAddPaperHintPopup(this, false, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean flag) {
                            presenter.onPrintJudgment(TattooPrintNewActivity.this);
                        }
                    });
                    new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(tattooAddPaperhintPopup).show();
                } else {
                    presenter.onPrintJudgment(this);
                }
                break;
            case R.id.imgMinus://打印份数减
                // Keeps the copies at 1 or more; updateCopiesView then refreshes the number and
                // the enabled look of the buttons.
                if (printCopies > 1) {
                    printCopies--;
                }
                updateCopiesView();
                break;
            case R.id.imgPlus://打印份数加
                if (printCopies < 100) {
                    printCopies++;
                }
                updateCopiesView();
                break;
            case R.id.llP90SettingHint://弹出讲解说明窗口
                CustomP90PrintSettingHintPopup p90PrintSettingHintPopup = new CustomP90PrintSettingHintPopup(this);
                new XPopup.Builder(this).hasShadowBg(false).atView(p90SettingHintImage).asCustom(p90PrintSettingHintPopup).show();
                break;
            case R.id.tvPrintDensityValue://选择打印深浅
               // Acts only while the density row is selected, which initData sets only for printer
               // type 6. The popup returns a 1-based string. For example, "3" is shown with the
               // suffix if it is the device default, saved, and stored as printDensity 2.
               if(printDensityLayout.isSelected()){
                    CustomSelectDensityPopup selectDensityPopup = new CustomSelectDensityPopup(this, new ItemClickListener() {

                        @Override
                        public void onCustomItemClick(Object value1) {
                            String value=(String)value1;
                            printDensityValueText.setText(String.format("%s%s", value, (DeviceManager.getInstance().isP90Device() ? "2" : "5").equals(value) ? String.format(" (%s)", getString(R.string.str_recommendation)) : ""));
                            printDensity = Integer.parseInt(value) - 1;
                            PreferencesUtils.putString("KEY_NAME_P90_PRINT_THICKNESS", value);
                        }
                    });
                    new XPopup.Builder(this).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(selectDensityPopup).show();
                }
                break;
            case R.id.tvPrintSpeedValue://选择打印速度
                // The speed is only shown and saved here. It is read back from the label text when
                // printing starts in the popup's onShow.
                if(printSpeedLayout.isSelected()){
                    CustomSelectSpeedPopup selectSpeedPopup = new CustomSelectSpeedPopup(TattooPrintNewActivity.this, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(Object value1) {
                            String value=(String)value1;
                            printSpeedValueText.setText(String.format("%s%s", value, "9".equals(value) ? String.format(" (%s)", getString(R.string.str_recommendation)) : ""));
                            PreferencesUtils.putString("KEY_NAME_P90_PRINT_SPEED", value);
                        }

                    });
                    new XPopup.Builder(this).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(selectSpeedPopup).show();
                }
                break;
            case R.id.tvPrintDensityLig://打印深浅-浅
                // The A4 density buttons keep exactly one of the three selected and set the
                // 0-based density that startSetThickness receives.
                printDensity=0;
                printDensityLightText.setSelected(true);
                printDensityMediumText.setSelected(false);
                printDensityDarText.setSelected(false);
                 break;
            case R.id.tvPrintDensityMed://打印深浅-中
                printDensity=1;
                printDensityLightText.setSelected(false);
                printDensityMediumText.setSelected(true);
                printDensityDarText.setSelected(false);
                break;
            case R.id.tvPrintDensityDar://打印深浅-深
                printDensity=2;
                printDensityLightText.setSelected(false);
                printDensityMediumText.setSelected(false);
                printDensityDarText.setSelected(true);
                break;
            case R.id.tvPicturePrint://图片打印
                // Mode buttons act only when switching to a different mode. Clicking the current
                // mode does nothing, so the preview is not rebuilt.
                if(!picturePrintText.isSelected()){
                    blackWhiteDegreeLayout.setVisibility(View.GONE);
                    strokeDegreeLayout.setVisibility(View.GONE);
                    picturePrintText.setSelected(true);
                    blackWhitePrintText.setSelected(false);
                    strokePrintText.setSelected(false);
                    presenter.getStickerBitmap4Pdf(this,imagePath);
                }
                break;
            case R.id.tvBlackWhitePrint://黑白打印
                if(!blackWhitePrintText.isSelected()){
                    // Restores the saved value and moves the visible bar to it before the slider
                    // is shown, then rebuilds the preview in the new mode.
                    blackWhiteValue = PreferencesUtils.getInt("KEY_NAME_P90_PRINT_BLACKWHITE_VALUE",120);
                    if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                        blackWhiteDegreeSeekBarAr.setProgress(blackWhiteValue);
                    } else {
                        blackWhiteDegreeSeekBar.setProgress(blackWhiteValue);
                    }
                    blackWhiteDegreeText.setText(String.valueOf(blackWhiteValue));
                    blackWhiteDegreeLayout.setVisibility(View.VISIBLE);
                    strokeDegreeLayout.setVisibility(View.GONE);
                    picturePrintText.setSelected(false);
                    blackWhitePrintText.setSelected(true);
                    strokePrintText.setSelected(false);
                    presenter.getStickerBitmap4Pdf(this,imagePath);
                }
                break;
            case R.id.tvStrokePrint://笔画打印
                if(!strokePrintText.isSelected()){
                    strokeValue= PreferencesUtils.getInt("KEY_NAME_P90_PRINT_STROKE_VALUE",6);
                    if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                        strokeDegreeSeekBarAr.setProgress(strokeValue);
                    } else {
                        strokeDegreeSeekBar.setProgress(strokeValue);
                    }
                    strokeDegreeText.setText(String.valueOf(strokeValue));
                    blackWhiteDegreeLayout.setVisibility(View.GONE);
                    strokeDegreeLayout.setVisibility(View.VISIBLE);
                    picturePrintText.setSelected(false);
                    blackWhitePrintText.setSelected(false);
                    strokePrintText.setSelected(true);
                    presenter.getStickerBitmap4Pdf(this,imagePath);
                }
                break;

            case R.id.tvRollPaper://选择打印类型-单张纸
                // The roll, fold, perforating and tattoo tabs use codes 0, 1, 3 and 4; code 2 has
                // no tab here. Each tab stores its code and rebuilds the preview.
                selectPaperType(0);
                presenter.getStickerBitmap4Pdf(this,imagePath);
                break;
            case R.id.tvFoldPaper://选择打印类型-折页纸
                selectPaperType(1);
                presenter.getStickerBitmap4Pdf(this,imagePath);
                break;
            case R.id.tvPerforatingPaper://选择打印类型-穿孔纸
                selectPaperType(3);
                presenter.getStickerBitmap4Pdf(this,imagePath);
                break;
            case R.id.tvTattooPaper://选择打印类型-纹身纸
                selectPaperType(4);
                presenter.getStickerBitmap4Pdf(this,imagePath);
                break;
            default:
                break;
        }
    }

    private void selectPaperType(int type) {
        // Selects only the tab that matches the code, so a code with no tab leaves every tab
        // unselected. Tattoo paper hides the copies row with INVISIBLE, which keeps its space. The
        // code is saved under a4PrintPaperType, which startPrint, the paper-error hint and the
        // events read.
        rollPaperTab.setSelected(type==0);
        foldPaperText.setSelected(type==1);
        perforatingPaperText.setSelected(type==3);
        tattooPaperText.setSelected(type==4);
        printCopiesLayout.setVisibility(type==4?View.INVISIBLE:View.VISIBLE);
        PreferencesUtils.putInt("a4PrintPaperType", type);
    }
    private void updateCopiesView() {
        // Shows the current copy count. The minus button is dimmed to 0.3 alpha and made
        // unclickable at one copy, so the count cannot visibly go below 1.
        printNumText.setText(String.format("%d", printCopies));
        minusImage.setAlpha(printCopies > 1 ? 1.0f : 0.3f);
        minusImage.setClickable(printCopies > 1);
        plusImage.setAlpha(printCopies < 99 ? 1.0f : 0.3f);
        plusImage.setClickable(printCopies < 99);
    }

    private String getPaperErrorHint(int type) {
        // On Q4 devices that are not P90, the paper type carried by the event picks the paper name
        // in the error message; for example, 3 gives the perforating-paper name. Other devices
        // ignore the argument and build a change-paper message from the saved a4PrintPaperType.
        String paperHint = null;
        if (DeviceManager.getInstance().isQ4Device() && !DeviceManager.getInstance().isP90Device()) {
            String paperTypeText = type == 4 ? getResources().getString(R.string.str_tattoo_paper) :// 纹身纸
                    type == 3 ? getResources().getString(R.string.str_perforating_paper) :// 穿孔纸
                            type == 2 ? getResources().getString(R.string.str_a4_paper) :
                                    type == 1 ? getResources().getString(R.string.str_folded_paper) : getResources().getString(R.string.str_roll_paper);
            paperHint = getResources().getString(R.string.str_tattoo_paper_error_hint, paperTypeText);
        } else {
            int savedPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
            // For saved type 1, the name is perforating paper on devices that report
            // perforating-paper support and folded paper on others. Any value outside 1 to 4 falls
            // through to roll paper.
            paperHint = savedPaperType == 4 ? getResources().getString(R.string.str_chg_other_paper, "纹身纸") :// 纹身纸
                    savedPaperType == 3 ? getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_perforating_paper)) :// 穿孔纸
                            savedPaperType == 2 ? getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_a4_paper)) :
                                    savedPaperType == 1 ? getResources().getString(R.string.str_chg_other_paper, getResources().getString(DeviceManager.getInstance().isPerforatingPaperDevice() || DeviceManager.getInstance().isPerforatingPaperSeries() || DeviceManager.getInstance().isPerforatingPaperModel() || DeviceManager.getInstance().isPerforatingPaperVariant() ? R.string.str_perforating_paper : R.string.str_folded_paper)) : getResources().getString(R.string.str_chg_other_paper, getResources().getString(R.string.str_roll_paper));
        }
        return paperHint;
    }

    @Override
    public void startPrint() {
        // A paper tab must be selected, except on P90 devices and the A40 series, which may print
        // without one.
        if (!(rollPaperTab.isSelected() || foldPaperText.isSelected() || perforatingPaperText.isSelected()
                || tattooPaperText.isSelected())) {
            if (!(DeviceManager.getInstance().isP90Device() || DeviceManager.getInstance().isCurrentA40Series())) {
                ToastUtils.showText("先设置纸张类型");
                return;
            }
        }
        paperErrorShown = false;
        // Clears the error flag left by an earlier job, so that this job's popup dismiss can clear
        // print state again.
        PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);

        if (DeviceManager.getInstance().getConnectedDevice() != null) {
            // Device setup runs only when a device is connected; without one, the checks below and
            // the popup still run.
            DeviceManager.getInstance().applyA9Config(0, true);
            //设置纸张类型
            if (DeviceManager.getInstance().isQ4Device() && !DeviceManager.getInstance().isP90Device()) {
                // Q4 devices that are not P90 get the selected tab's code, 0 when no other tab
                // matches, and the code is saved again. All other devices get 0.
                int sendPaperType = 0;
                if (foldPaperText.isSelected()) {
                    sendPaperType = 1;
                } else if (perforatingPaperText.isSelected()) {
                    sendPaperType = 3;
                } else if (tattooPaperText.isSelected()) {
                    sendPaperType = 4;
                }
                PreferencesUtils.putInt("a4PrintPaperType", sendPaperType);
                DeviceManager.getInstance().sendPaperType(sendPaperType);
            } else {
                DeviceManager.getInstance().sendPaperType(0);
            }
        }

        // 打印重置
        printStarted = false;
        // Resets the flags from the previous job before the popup opens, because its callbacks and
        // the events read them.
        outOfPaper = false;
        printerReady = false;
        outOfPaperPending = false;
        // The page size is read from pdfCore, which is created only after the PDF loads and its
        // file exists; if that has not happened, pdfCore is null and printing does not start.
        if (pdfCore == null) {
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
            return;
        }
        // Converts the size of page 1 from pixels to millimetres for the A4 popup; the tattoo
        // popup does not take a paper size.
        PointF pointF = pdfCore.getPageSize(1);
        paperWidth = CommonUtil.getInstance().pixelsToMm(this, pointF.x);
        paperHeight = CommonUtil.getInstance().pixelsToMm(this, pointF.y);
        showPrintPopup();
    }

    // 弹窗显示
    private void showPrintPopup() {
        // Builds the queue as the page list repeated once per copy. With 3 pages and 2 copies it
        // holds "0","1","2","0","1","2" and totalPrintCount is 6. With 0 pages the queue stays
        // empty, and the first onDocPrintComplete just closes the popup.
        printPages.clear();
        List tmpPages = new ArrayList();
        for (int i = 0; i < totalPages; ++i) {
            tmpPages.add(String.valueOf(i));
        }
        int copyIndex = 0;
        while (copyIndex < printCopies) {
            printPages.addAll(tmpPages);
            totalPrintCount = printPages.size();
            ++copyIndex;
        }
        // Printer type 2 uses the A4 popup with the paper size; every other type uses the tattoo
        // popup. Apart from the popup calls, the two branches run the same flow.
        if (CommonUtil.getInstance().getPrinterType() == 2) {
            a4PrintPopup = new CustomA4PrintPopup(TattooPrintNewActivity.this, totalPrintCount, paperWidth, paperHeight, false, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int printState) {
                    Logger.log("******************* printState ******************* " + printState);
                    // State -1 stops the job by clearing the queue and the flags. A page already
                    // sent is not recalled here.
                    if (printState == -1) {
                        outOfPaperPending = false;
                        outOfPaper = false;
                        printerReady = false;
                        printPages.clear();
                    } else if (printState == 0) {
                        // State 0 restarts with only page 0, repeated once per copy: 3 copies give
                        // "0","0","0" and totalPrintCount 3. The first page is sent at once and
                        // the popup's index is reset to 0.
                        outOfPaperPending = false;
                        outOfPaper = false;
                        printerReady = false;
                        printPages.clear();
                        ArrayList printPageTemp = new ArrayList();
                        printPageTemp.add(String.valueOf(0));
                        int i = 0;
                        while (i < printCopies) {
                            printPages.addAll(printPageTemp);
                            totalPrintCount = printPages.size();
                            ++i;
                        }
                        onDocPrintComplete();
                        a4PrintPopup.updatePrintingIndex(0);
                    } else if (printState == 1) {
                        // State 1 clears the flags before closing, so onDismiss clears print state
                        // unless a paper error or a cancel is in progress.
                        outOfPaperPending = false;
                        outOfPaper = false;
                        printerReady = false;
                        a4PrintPopup.dismiss();
                    } else if (printState == 2) {
                        // State 2 continues the job. While an out-of-paper event is still pending
                        // (up to 1000 ms after it), the popup is told to show its next text
                        // instead. Otherwise the head page is sent and the popup shows how many
                        // remain.
                        outOfPaper = false;
                        printerReady = false;
                        if (outOfPaperPending) {
                            a4PrintPopup.setPrintNextTextContent(true);
                        } else if (printPages.size() > 0) {
                            onDocPrintComplete();
                            a4PrintPopup.updatePrintingIndex(printPages.size());
                        }
                    }
                }
            });
            new XPopup.Builder(this).setPopupCallback(new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    try {
                        // Print state is left alone when the printer reported ready, ran out of
                        // paper, hit a paper error or is cancelling, because those paths handle
                        // the job themselves.
                        if (printerReady == false && outOfPaper == false && paperErrorShown == false && cancelRequested == false) {
                            CommonUtil.getInstance().clearPrintState();
                        }
                    } catch(Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);
                    // A ready P90 device gets its speed set first and then its thickness; other
                    // devices only get the thickness. The speed is parsed back from the label: "9"
                    // plus the suffix becomes "9" and is sent as 8.
                    if (DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isP90Device()) {
                        int printSpeed = Integer.parseInt(printSpeedValueText.getText().toString().replace(getString(R.string.str_recommendation), "").replace(" ", "").replace("(", "").replace(")", ""));
                        // The first page is sent by onDocPrintComplete only after every device
                        // call succeeds. Any failure closes the popup, shows a print failure,
                        // hides loading and resets printStarted.
                        DeviceManager.getInstance().startPrintJob(printSpeed - 1, new SpeedCallback() {
                            @Override
                            public void onSpeedSet(boolean result) {
                                if (result) {
                                    DeviceManager.getInstance().startSetThickness(printDensity, new ThicknessCallback() {
                                        @Override
                                        public void onSetThickness(boolean success) {
                                            try {
                                                // Handles the result through runOnUiThread, because
                                                // it updates popups, toasts and fields.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (success) {
                                                            onDocPrintComplete();
                                                        } else {
                                                            if (a4PrintPopup != null) {
                                                                a4PrintPopup.dismiss();
                                                            }
                                                            ToastUtils.showText(getResources().getString(R.string.print_failed));
                                                            hideLoading();
                                                            printStarted = false;
                                                        }
                                                    }
                                                });
                                            } catch(Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (a4PrintPopup != null) {
                                                    a4PrintPopup.dismiss();
                                                }
                                                ToastUtils.showText(getResources().getString(R.string.print_failed));
                                                hideLoading();
                                                printStarted = false;
                                            }
                                        });
                                    } catch(Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else {
                        DeviceManager.getInstance().startSetThickness(printDensity, new ThicknessCallback() {
                            @Override
                            public void onSetThickness(boolean success) {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (success) {
                                                onDocPrintComplete();
                                            } else {
                                                if (a4PrintPopup != null) {
                                                    a4PrintPopup.dismiss();
                                                }
                                                ToastUtils.showText(getResources().getString(R.string.print_failed));
                                                hideLoading();
                                                printStarted = false;
                                            }
                                        }
                                    });
                                } catch(Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(a4PrintPopup).show();
        } else {
            // Same flow as the A4 popup, but progress is reported with updatePrintProgress and no
            // paper size is passed.
            tattooPrintPopup = new CustomTattooPrintPopup(TattooPrintNewActivity.this, totalPrintCount, new ItemClickListener(){
                @Override
                public void onCustomItemClick(int printState) {
                    Logger.log("******************* printState ******************* " + printState);
                    if (printState == -1) {
                        outOfPaperPending = false;
                        outOfPaper = false;
                        printerReady = false;
                        printPages.clear();
                    } else if (printState == 0) {
                        outOfPaperPending = false;
                        outOfPaper = false;
                        printerReady = false;
                        printPages.clear();
                        ArrayList printPageTemp = new ArrayList();
                        printPageTemp.add(String.valueOf(0));
                        int i = 0;
                        while (i < printCopies) {
                            printPages.addAll(printPageTemp);
                            totalPrintCount = printPages.size();
                            ++i;
                        }
                        onDocPrintComplete();
                        tattooPrintPopup.updatePrintProgress(0);
                    } else if (printState == 1) {
                        outOfPaperPending = false;
                        outOfPaper = false;
                        printerReady = false;
                        tattooPrintPopup.dismiss();
                    } else if (printState == 2) {
                        outOfPaper = false;
                        printerReady = false;
                        if (outOfPaperPending) {
                            tattooPrintPopup.setPrintNextTextContent(true);
                        } else if (printPages.size() > 0) {
                            onDocPrintComplete();
                            tattooPrintPopup.updatePrintProgress(printPages.size());
                        }
                    }
                }

            });
            // Applies the same dismiss and start logic as the A4 branch to the tattoo popup.
            new XPopup.Builder(this).setPopupCallback(new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    try {
                        if (printerReady == false && outOfPaper == false && paperErrorShown == false && cancelRequested == false) {
                            CommonUtil.getInstance().clearPrintState();
                        }
                    } catch(Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);
                    if (DeviceManager.getInstance().isPrinterReady() && DeviceManager.getInstance().isP90Device()) {
                        int printSpeed = Integer.parseInt(printSpeedValueText.getText().toString().replace(getString(R.string.str_recommendation), "").replace(" ", "").replace("(", "").replace(")", ""));
                        DeviceManager.getInstance().startPrintJob(printSpeed - 1, new SpeedCallback() {
                            @Override
                            public void onSpeedSet(boolean result) {
                                if (result) {
                                    DeviceManager.getInstance().startSetThickness(printDensity, new ThicknessCallback() {
                                        @Override
                                        public void onSetThickness(boolean success) {
                                            try {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (success) {
                                                            onDocPrintComplete();
                                                        } else {
                                                            if (tattooPrintPopup != null) {
                                                                tattooPrintPopup.dismiss();
                                                            }
                                                            ToastUtils.showText(getResources().getString(R.string.print_failed));
                                                            hideLoading();
                                                            printStarted = false;
                                                        }
                                                    }
                                                });
                                            } catch(Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (tattooPrintPopup != null) {
                                                    tattooPrintPopup.dismiss();
                                                }
                                                ToastUtils.showText(getResources().getString(R.string.print_failed));
                                                hideLoading();
                                                printStarted = false;
                                            }
                                        });
                                    } catch(Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else {
                        DeviceManager.getInstance().startSetThickness(printDensity, new ThicknessCallback() {
                            @Override
                            public void onSetThickness(boolean success) {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (success) {
                                                onDocPrintComplete();
                                            } else {
                                                if (tattooPrintPopup != null) {
                                                    tattooPrintPopup.dismiss();
                                                }
                                                ToastUtils.showText(getResources().getString(R.string.print_failed));
                                                hideLoading();
                                                printStarted = false;
                                            }
                                        }
                                    });
                                } catch(Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(tattooPrintPopup).show();
        }
    }

    // 获取下一页的打印图片并发送给打印机
    private synchronized void onDocPrintComplete() {
        Logger.log("******************* onDocPrintComplete *******************");
        // Sends the head page but does not remove it; removal waits for the 100% progress event.
        // The method is synchronized, so two callers cannot enter it at once, but the bitmap
        // callback may run after it returns.
        if (printPages.size() > 0) {
            try {
                // The presenter renders a page from pdfPath and the queue. The result arrives
                // through onCustomItemClick, which casts it and forwards it to onBitmapReady.
                presenter.getPrintBitmap(this, pdfPath, printPages, new ItemClickListener() {
                    public void onBitmapReady(Bitmap bitmap) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            if (printPages != null && printPages.size() > 0) {
                                // Sends the bitmap only if the printer is ready; otherwise the
                                // popup closes. Q4 devices get a horizontally mirrored copy (x
                                // scale -1). The first argument is true when this is the last
                                // queued page.
                                if (DeviceManager.getInstance().isPrinterReady()) {
                                    printStarted = true;
                                    Bitmap printBitmap = DeviceManager.getInstance().isQ4Device() ? BitmapUtils.flip(bitmap, -1f, 1f, false) : bitmap;
                                    DeviceManager.getInstance().startPrintBitmap(printPages.size() == 1, printBitmap);
                                } else if (a4PrintPopup != null) {
                                    a4PrintPopup.dismiss();
                                } else if (tattooPrintPopup != null) {
                                    tattooPrintPopup.dismiss();
                                }
                            } else if (a4PrintPopup != null) {
                                a4PrintPopup.dismiss();
                            } else if (tattooPrintPopup != null) {
                                tattooPrintPopup.dismiss();
                            }
                        } else {
                            // A null or recycled bitmap ends the job: loading is hidden, the popup
                            // closes and a print failure appears.
                            hideLoading();
                            if (a4PrintPopup != null) {
                                a4PrintPopup.dismiss();
                            } else if (tattooPrintPopup != null) {
                                tattooPrintPopup.dismiss();
                            }
                            ToastUtils.showText(getResources().getString(R.string.print_failed));
                            Logger.log(bitmap == null ? "bitmap is null"
                                    : bitmap.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled");
                        }
                    }

                    @Override
                    public void onCustomItemClick(Object o) {
                        onBitmapReady((Bitmap) o);
                    }
                });
            } catch (Exception ex) {
                // A failure while starting the render closes the popup and reports a print failure
                // in the same way.
                hideLoading();
                if (a4PrintPopup != null) {
                    a4PrintPopup.dismiss();
                } else {
                    if (tattooPrintPopup != null) {
                        tattooPrintPopup.dismiss();
                    }
                }
                ToastUtils.showText(getResources().getString(R.string.print_failed));
                ex.printStackTrace();
            }
        } else {
            // An empty queue means nothing is left to print, so the popup closes without calling
            // the presenter.
            if (a4PrintPopup != null) {
                a4PrintPopup.dismiss();
            } else {
                if (tattooPrintPopup != null) {
                    tattooPrintPopup.dismiss();
                }
            }
        }
    }

    private void loadPdf(String path) {
        // Loading stays shown until the load completes or a page fails. Pages fit the view width,
        // and the empty password opens files that have none.
        showLoading();
        pdfView.fromFile(new File(path))
                .password("")
                .pageFitPolicy(FitPolicy.WIDTH)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // totalPages sets how many page entries each copy adds to the queue in
                        // showPrintPopup.
                        totalPages = nbPages;
                        // pdfCore is created only if the file exists; otherwise it stays null, and
                        // startPrint stops before it reads the page size.
                        if (new File(path).exists()) {
                            pdfCore = new MuPDFCoreEntity(path);
                        }
                        hideLoading();
                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        t.printStackTrace();
                        hideLoading();
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // The page indicator is shown only for files with more than one page and
                        // counts from 1: page 0 of 3 shows "1/3".
                        showPageText.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
                        Logger.log("page = " + page + "，" + "pageCount = " + pageCount);
                        showPageText.setText(String.format("%d/%d", (page + 1), pageCount));
                    }
                })
                .load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pdfView is assigned in initView, so that must have run inside super.onCreate. Max and
        // mid zoom of 1.0 keep the page at fit-width size.
        pdfView.setSwipeEnabled(false);  // 禁止手动滑动
        pdfView.setMaxZoom(1.0f);        // 禁止放大
        pdfView.setMidZoom(1.0f);

        // Builds the first preview; when no image path was passed, nothing is loaded and a load
        // failure toast appears.
        if (!TextUtils.isEmpty(imagePath)){
            presenter.getStickerBitmap4Pdf(this,imagePath);
        }else {
            ToastUtils.showText(getResources().getString(R.string.loadFailed));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keep-screen-on flag added in initData and releases the PDF core; an error
        // during release is only logged.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            if (pdfCore != null) {
                pdfCore.onDestroy();
                pdfCore = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 1010 returns OK and Bluetooth is on, printing starts directly through
        // startPrint without going through onPrintJudgment.
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                // 用户打开蓝牙
                if(CommonUtil.getInstance().isBluetoothOn()){
                    startPrint();
                }
            }
        }
    }

    /**
     * Printer events arrive on the main thread and are told apart by event code. The message type
     * depends on the code: a String, an Integer or a PrintPorgress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            case 10170:
                String message = (String) messageEvent.getMessage();
                // "0x01" starts a cancel. cancelRequested is set before the dismiss, so the print
                // popup leaves print state alone. The cancel popup is built once and reused, its
                // own dismiss clears print state, and the printer task is then stopped.
                if ("0x01".equals(message)) {
                    cancelRequested = true;
                    if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                        a4PrintPopup.dismiss();
                    } else {
                        if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                            tattooPrintPopup.dismiss();
                        }
                    }
                    if (cancelPrintPopup == null) {
                        cancelPrintPopup = new CustomA4CancelPrintPopup(TattooPrintNewActivity.this);
                        new XPopup.Builder(TattooPrintNewActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                                try {
                                    CommonUtil.getInstance().clearPrintState();
                                } catch(Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }).asCustom(cancelPrintPopup);
                    }
                    cancelPrintPopup.show();
                    // 停止打印
                    DeviceManager.getInstance().stopPrinterTask();
                } else if ("0x02".equals(message)) {
                    // 隐藏取消打印提示
                    if (cancelPrintPopup != null) {
                        if (cancelPrintPopup.isShow()) {
                            cancelPrintPopup.dismiss();
                        }
                    }
                    // "0x02" ends the cancel: the job is marked inactive and the flag is reset, so
                    // later print popup dismisses clear print state again.
                    DeviceManager.getInstance().setJobActive(false);
                    cancelRequested = false;
                }
                break;
            case 10169:
                // The message is a paper type as an Integer; only Q4 devices that are not P90 use
                // it in the hint text.
                String paperError = getPaperErrorHint((Integer) messageEvent.getMessage());
                if (!TextUtils.isEmpty(paperError)) {
                    if (DeviceManager.getInstance().isQ4Device() && !DeviceManager.getInstance().isP90Device()) {
                        ToastUtils.showToastWithContext(this, paperError);
                    } else {
                        ToastUtils.showText(paperError);
                    }
                }
                // On the A40 series with pages left, the popup stays open with the saved paper
                // type hint and a next control. Otherwise paperErrorShown is set before the
                // dismiss so that onDismiss skips clearing print state.
                if ( a4PrintPopup != null) {
                    if (printPages.size() > 0 && DeviceManager.getInstance().isCurrentA40Series()) {
                        int errorPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                        a4PrintPopup.setErrorPaperTypeHint(errorPaperType);
                        a4PrintPopup.updatePrintingStatus(true);
                        a4PrintPopup.setPrintNextStatus(1.0f);
                        a4PrintPopup.setPrintNextTextContent(2);
                        a4PrintPopup.showCancelPrint();
                    } else {
                        paperErrorShown = true;
                        a4PrintPopup.dismiss();
                    }
                } else {
                    if (tattooPrintPopup != null) {
                        if (printPages.size() > 0 && DeviceManager.getInstance().isCurrentA40Series()) {
                            int errorPaperType = PreferencesUtils.getInt("a4PrintPaperType", 0);
                            tattooPrintPopup.setErrorPaperTypeHint(errorPaperType);
                            tattooPrintPopup.onPrintStateChanged(true);
                            tattooPrintPopup.setPrintNextStatus(1.0f);
                            tattooPrintPopup.setPrintNextTextContent(2);
                            tattooPrintPopup.showCancelImage();
                        } else {
                            paperErrorShown = true;
                            tattooPrintPopup.dismiss();
                        }
                    }
                }
                break;
            case 10140:
                int printerStatus = (Integer) messageEvent.getMessage();
                // Status 7 only clears readiness and leaves the popup as it is.
                if (printerStatus == 7) {
                    printerReady = false;
                } else if (printerStatus == 1) {
                    // 打印机就绪
                    printerReady = true;
                    // Ready while a page is in flight closes the popup and stops the printer task
                    // 800 ms later. Ready with nothing in flight shows the next control if pages
                    // are queued, or closes the popup if none are. printerReady is already true,
                    // so these dismisses skip clearPrintState.
                    if (printStarted) {
                        if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                            a4PrintPopup.dismiss();
                        } else {
                            if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                                tattooPrintPopup.dismiss();
                            }
                        }
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DeviceManager.getInstance().stopPrinterTask();
                            }
                        }, 800);
                    } else {
                        if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                            if (printPages.size() > 0) {
                                a4PrintPopup.setPrintNextStatus(1.0f);
                                a4PrintPopup.setPrintNextTextContent(false);
                                a4PrintPopup.showCancelPrint();
                            } else {
                                a4PrintPopup.dismiss();
                                hideLoading();
                            }
                        } else {
                            if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                                if (printPages.size() > 0) {
                                    tattooPrintPopup.setPrintNextStatus(1.0f);
                                    tattooPrintPopup.setPrintNextTextContent(false);
                                    tattooPrintPopup.showCancelImage();
                                } else {
                                    tattooPrintPopup.dismiss();
                                    hideLoading();
                                }
                            }
                        }
                    }
                    // Marks the job inactive for every ready status, whichever branch ran above.
                    DeviceManager.getInstance().setJobActive(false);
                } else if (printerStatus == 2) {
                    Logger.log("******************* STATUS_OUT_PAPER *******************");
                    // Status 2 is out of paper, and the page is no longer in flight. With pages
                    // left, the popup shows the printed count: totalPrintCount 6 with 4 queued
                    // shows 2. With none left, it closes.
                    outOfPaper = true;
                    printStarted = false;
                    Logger.log("******************* 缺纸mPrintPagesSize ******************* paperType = " + PreferencesUtils.getInt("a4PrintPaperType", 0) + "，printPagesSize = " + printPages.size());
                    if (printPages.size() > 0) {
                        outOfPaperPending = true;
                        if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                            a4PrintPopup.setOutPaperTypeHint(totalPrintCount - printPages.size());
                        } else {
                            if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                                tattooPrintPopup.setOutPaperTypeHint(totalPrintCount - printPages.size());
                            }
                        }
                    } else {
                        if (a4PrintPopup != null) {
                            a4PrintPopup.dismiss();
                        } else {
                            if (tattooPrintPopup != null) {
                                tattooPrintPopup.dismiss();
                            }
                        }
                    }
                    // outOfPaperPending lasts 1000 ms. A continue (state 2) within that window
                    // shows the next text instead of sending a page.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            outOfPaperPending = false;
                        }
                    }, 1000);
                }
                break;
            case 10092:
                hideLoading();
                break;
            case 10037:
                // Message 1 or 2 takes the cached gray bitmap; any other value takes the cached
                // print bitmap. It is sent as in onDocPrintComplete and mirrored on Q4, but
                // without a readiness check. A missing or recycled bitmap is ignored.
                int printDirect = (Integer) messageEvent.getMessage();
                Bitmap bitmap = null;
                if (printDirect == 1 || printDirect == 2) {
                    bitmap = BitmapCache.getInstance().getGrayBitmap();
                } else {
                    bitmap = BitmapCache.getInstance().getPrintBitmap();
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    if (printPages != null && printPages.size() > 0) {
                        printStarted = true;
                        Bitmap printBitmap = DeviceManager.getInstance().isQ4Device() == false ? bitmap : BitmapUtils.flip(bitmap, -1f, 1f, false);
                        DeviceManager.getInstance().startPrintBitmap(printPages == null || printPages.size() == 1 ? true : false, printBitmap);
                    } else {
                        if (a4PrintPopup != null) {
                            a4PrintPopup.dismiss();
                        } else {
                            if (tattooPrintPopup != null) {
                                tattooPrintPopup.dismiss();
                            }
                        }
                    }
                }
                break;
            case 10146:
                // Disconnection is handled under codes 10146 and 10003: the popup closes, a
                // disconnect toast shows for 4000 ms and the screen finishes. Code 10146 also
                // closes the cancel popup.
                if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                    a4PrintPopup.dismiss();
                } else {
                    if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                        tattooPrintPopup.dismiss();
                    }
                }
                if (cancelPrintPopup != null) {
                    if (cancelPrintPopup.isShow()) {
                        cancelPrintPopup.dismiss();
                    }
                }
                hideLoading();
                ToastUtils.showIconToastDelayed(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000);
                finish();
                break;
            case 10003:
                // 设备断开连接
                if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                    a4PrintPopup.dismiss();
                } else {
                    if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                        tattooPrintPopup.dismiss();
                    }
                }
                hideLoading();
                ToastUtils.showIconToastDelayed(R.mipmap.pop_pic_bluetooth_nor, getResources().getString(R.string.ble_disconnected_hint), 4000);
                finish();
                break;
            case 10171:
                 // 开始打印
                if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                    // When printing begins, the popup shows its cancel control.
                    a4PrintPopup.showCancelPrint();
                } else {
                    if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                        tattooPrintPopup.showCancelImage();
                    }
                }
                break;
            case 10144:
                // 更新返回百分比
                PrintPorgress printPorgress = (PrintPorgress)messageEvent.getMessage();
                // A null progress message returns from onEvent at once, before any popup update.
                if (printPorgress == null) {
                    return;
                }
                // A page counts as finished only when the count is 0 and the progress is exactly
                // 100.
                boolean countFinished = printPorgress.getCount() == 0;
                printPorgress.getProgress();
                // Every progress event starts the popup's printing display, whatever its value.
                if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                    a4PrintPopup.startPrintingAnimation();
                } else {
                    if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                        tattooPrintPopup.onPrintReady();
                    }
                }
                if (countFinished && printPorgress.getProgress() == 100f) {
                    if (outOfPaper) { // 进度100%,缺纸
                        // Out of paper at 100%: only Q4 devices drop the head page, so other
                        // devices keep it queued to print again. The popup then shows the printed
                        // count, or closes when nothing is left.
                        if (DeviceManager.getInstance().isQ4Device() && printPages.size() > 0) {
                            printPages.remove(0);
                        }
                        if (printPages.size() > 0) {
                            outOfPaperPending = false;
                            if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                                a4PrintPopup.setPrintNextTextContent(false);
                                a4PrintPopup.setOutPaperTypeHint(totalPrintCount - printPages.size());
                            } else {
                                if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                                    tattooPrintPopup.setPrintNextTextContent(false);
                                    tattooPrintPopup.setOutPaperTypeHint(totalPrintCount - printPages.size());
                                }
                            }
                        } else {
                            if (a4PrintPopup != null) {
                                a4PrintPopup.dismiss();
                            } else {
                                if (tattooPrintPopup != null) {
                                    tattooPrintPopup.dismiss();
                                }
                            }
                        }
                    } else { // 进度100%,非缺纸
                        // Normal finish: the head page is dropped, so a queue of 6 becomes 5, and
                        // printStarted is cleared. With pages left, the popup shows its next
                        // control; the next page is sent only when the popup reports state 2. With
                        // none left, it closes.
                        outOfPaperPending = false;
                        printStarted = false;
                        if (printPages.size() > 0) {
                            printPages.remove(0);
                        }
                        if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                            a4PrintPopup.updatePrintingStatus(true);
                        } else {
                            if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                                tattooPrintPopup.onPrintStateChanged(true);
                            }
                        }
                        if (printPages.size() > 0) {
                            if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                                a4PrintPopup.setPrintNextStatus(1.0f);
                                a4PrintPopup.setPrintNextTextContent(2);
                                a4PrintPopup.showCancelPrint();
                            } else {
                                if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                                    tattooPrintPopup.setPrintNextStatus(1.0f);
                                    tattooPrintPopup.setPrintNextTextContent(2);
                                    tattooPrintPopup.showCancelImage();
                                }
                            }
                        } else {
                            if (a4PrintPopup != null) {
                                a4PrintPopup.dismiss();
                            } else {
                                if (tattooPrintPopup != null) {
                                    tattooPrintPopup.dismiss();
                                }
                            }
                        }
                    }
                } else {
                    // Below 80%, the A4 popup refreshes its hint and the tattoo popup hides its
                    // cancel image.
                    if (printPorgress.getProgress() < 80f) {
                        if (a4PrintPopup != null && a4PrintPopup.isShow()) {
                            a4PrintPopup.refreshTattooHint();
                        } else {
                            if (tattooPrintPopup != null && tattooPrintPopup.isShow()) {
                                tattooPrintPopup.hideCancelImage();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
