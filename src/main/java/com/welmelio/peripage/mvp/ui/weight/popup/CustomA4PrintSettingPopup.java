/*
 * A bottom popup that collects print settings: paper type, length mode, density, copy count, page
 * range, text or image mode, paper size, reduction layout and an optional font zoom. It returns
 * them through a PrintSettingListener. The constructors only copy arguments into fields. onCreate
 * binds the views, corrects paperType for the connected device, reads saved preferences and runs
 * the update methods so the selection states match the fields. Each option click changes a field
 * and reruns the matching update method. Confirm writes the fields to PreferencesUtils and passes
 * them to the callback. The host activity's class decides range limits and which sections are
 * visible.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4ExcelPrintActivity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WrongPrintActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.HashMap;
import java.util.Map;

import callback.PrintSettingListener;

import app.printer2.DeviceManager;

import click.ClickUtils;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * All popup state lives in the fields below; the constructors set them and clicks change them.
 * Layout and size bounds come from the three overrides at the end, which BaseBottomPopupView uses.
 */
public class CustomA4PrintSettingPopup extends BaseBottomPopupView {

    /**
     * May be null; every use in onBottomClick checks it first, so a null listener still lets the
     * popup save preferences and dismiss.
     */
    private PrintSettingListener callback;

    private TextView letterPaper, legalPaper, a4Paper, a5Paper, b5Paper, rollPaper, textPrint, imgPrint, foldPaper, foldPaper4OKorea, perforatingPaper, continuousMethod;
    private TextView a4LengthText, physicalLengthText, densityThin, densityMedium, densityRich, printModel, printNumText, printRangeText;
    private ImageView minusButton, plusButton;
    private LinearLayout printModeLayout, printTypeTip, printRangeLayout;
    private LinearLayout a4PaperTypeLayout;
    private LinearLayout a4NewPaperLayout;
    private LinearLayout fontSizeLayout;
    private IndicatorSeekBar fontSizeSeekBar,fontSizeSeekBarAr;
    private LinearLayout minimoLayout;
    private LinearLayout minimo1Layout, minimo2Layout, minimo3Layout;
    private LinearLayout a3MinimoLayout;
    private LinearLayout a3Minimo1Layout, a3Minimo2Layout;
    private LinearLayout continuousPaper;
    private LinearLayout printMethodLayout;
    private LinearLayout splitMethodLayout;

    // paperType: 0 roll paper, 1 fold paper, 3 perforating paper
    private int paperType, lengthType, density, printNum, rangeStart, rangeEnd , maxRange ,defaultRange;

    /**
     * True selects the text print button, false the image print button; it is sent unchanged to
     * the callback on confirm.
     */
    private boolean textPrintMode;
    /**
     * Visibility switches set by the constructor: showPrintMode for the mode row and tip,
     * showContinuous for the continuous-paper row when paperType is 0, showFontSize for the font
     * zoom row.
     */
    private boolean showPrintMode, showContinuous, showFontSize;
    /**
     * Only the first constructor sets this; the others leave it 0. A value of 1 shows the two A3
     * reduction options in place of the three per-sheet options.
     */
    private int a3MinimoMode;
    /**
     * Current zoom from the seek bar. A value of 0 at construction means the saved
     * KEY_NAME_ANALYZE_WEB_ZOOM value (default 120) is loaded in onCreate.
     */
    private int fontZoom;
    /**
     * True when the constructor received zoom 0; confirm then compares against, and writes back
     * to, the saved preference instead of defaultZoom.
     */
    private boolean useSavedZoom;
    /**
     * The zoom passed to the constructor, kept so confirm can compare the final slider value
     * against it when useSavedZoom is false.
     */
    private int defaultZoom;
    // 0 A4, 1 Letter, 2 Legal, 4 A5, 5 B5
    private int paperSize = 0;

    /**
     * When true, tapping any paper-size button shows a toast and leaves paperSize unchanged.
     */
    private boolean channelRestricted = false;

    /**
     * The only constructor that takes a3MinimoMode. defaultRange is fixed at 1 and the font size
     * row stays hidden.
     */
    public CustomA4PrintSettingPopup(Context context, int paperType, int lengthType, int density, int printNum, int rangeStart, int rangeEnd,
                                     int maxRange, boolean showPrint, boolean textPrintMode,
                                     boolean showContinuous, int a3MinimoMode, PrintSettingListener paperContListener) {
        super(context);
        this.callback = paperContListener;
        this.paperType = paperType;
        this.lengthType = lengthType;
        this.density = density;
        this.printNum = printNum;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.maxRange = maxRange;
        this.defaultRange = 1;
        this.showPrintMode = showPrint;
        this.textPrintMode = textPrintMode;
        this.showContinuous = showContinuous;
        this.a3MinimoMode = a3MinimoMode;
        this.showFontSize = false;
    }

    /**
     * Like the first constructor without a3MinimoMode, so the document reduction section shows the
     * per-sheet options rather than the A3 ones.
     */
    public CustomA4PrintSettingPopup(Context context, int paperType, int lengthType, int density, int printNum, int rangeStart, int rangeEnd,
                                     int maxRange, boolean showPrint, boolean textPrintMode,
                                     boolean showContinuous, PrintSettingListener paperContListener) {
        super(context);
        this.callback = paperContListener;
        this.paperType = paperType;
        this.lengthType = lengthType;
        this.density = density;
        this.printNum = printNum;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.maxRange = maxRange;
        this.defaultRange = 1;
        this.showPrintMode = showPrint;
        this.textPrintMode = textPrintMode;
        this.showContinuous = showContinuous;
        this.showFontSize = false;
    }


    /**
     * Takes an explicit defaultRange, which becomes the range limit for roll paper with physical
     * length in A4WrongPrintActivity.
     */
    public CustomA4PrintSettingPopup(Context context, int paperType, int lengthType, int density, int printNum, int rangeStart, int rangeEnd,
                                     int maxRange, int defaultRange, boolean showPrintMode, boolean textPrintMode,
                                     boolean contoniuous, PrintSettingListener paperContListener) {
        super(context);
        this.callback = paperContListener;
        this.paperType = paperType;
        this.lengthType = lengthType;
        this.density = density;
        this.printNum = printNum;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.maxRange = maxRange;
        this.defaultRange = defaultRange;
        this.showPrintMode = showPrintMode;
        this.textPrintMode = textPrintMode;
        this.showContinuous = contoniuous;
        this.showFontSize = false;
    }


    /**
     * Adds channelRestricted, which blocks paper-size changes; otherwise the same as the
     * defaultRange constructor.
     */
    public CustomA4PrintSettingPopup(Context context, int paperType, int lengthType, int density, int printNum, int rangeStart, int rangeEnd,
                                     int maxRange, int defaultRange, boolean showPrintMode, boolean textPrintMode,
                                     boolean contoniuous, boolean channelRestricted, PrintSettingListener paperContListener) {
        super(context);
        this.callback = paperContListener;
        this.paperType = paperType;
        this.lengthType = lengthType;
        this.density = density;
        this.printNum = printNum;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.maxRange = maxRange;
        this.defaultRange = defaultRange;
        this.showPrintMode = showPrintMode;
        this.textPrintMode = textPrintMode;
        this.showContinuous = contoniuous;
        this.channelRestricted = channelRestricted;
        this.showFontSize = false;

    }

    /**
     * The only constructor that can show the font size row. defaultRange is fixed at 1.
     */
    public CustomA4PrintSettingPopup(Context context, int paperType, int lengthType, int density, int printNum, int rangeStart, int rangeEnd,
                                     int maxRange, boolean showPrintMode, boolean textPrintMode,
                                     boolean showContinuous, boolean showFontSize, int fontZoom, PrintSettingListener callback) {
        super(context);
        this.callback = callback;
        this.paperType = paperType;
        this.lengthType = lengthType;
        this.density = density;
        this.printNum = printNum;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.maxRange = maxRange;
        this.defaultRange = 1;
        this.showPrintMode = showPrintMode;
        this.textPrintMode = textPrintMode;
        this.showContinuous = showContinuous;
        this.showFontSize = showFontSize;
        this.fontZoom = fontZoom;
        this.defaultZoom = fontZoom;
        // Example: fontZoom 0 gives useSavedZoom true, so onCreate loads the saved zoom and
        // confirm saves the new one. fontZoom 110 gives false, and confirm compares against 110
        // without saving.
        this.useSavedZoom = fontZoom == 0;
    }

    /**
     * Runs when the popup content is built. Every view lookup happens before the update methods
     * are called, because each update method reads or writes those views.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        letterPaper = findViewById(R.id.tvLetter);
        legalPaper = findViewById(R.id.tvLegal);
        a4Paper = findViewById(R.id.tvA4);
        a5Paper = findViewById(R.id.tvA5);
        b5Paper = findViewById(R.id.tvB5);

        rollPaper = findViewById(R.id.tvRollPaper);
        foldPaper = findViewById(R.id.tvFoldPaper);
        foldPaper4OKorea = findViewById(R.id.tvFoldPaper4OKorea);
        perforatingPaper = findViewById(R.id.tvPerforatingPaper);
        continuousPaper = findViewById(R.id.llContinuousPaper);
        a4LengthText = findViewById(R.id.tvA4Length);
        physicalLengthText = findViewById(R.id.tvPhysicalLength);
        densityThin = findViewById(R.id.tvDensityThin);
        densityMedium = findViewById(R.id.tvDensityMedium);
        densityRich = findViewById(R.id.tvDensityRich);
        printModel = findViewById(R.id.tvPrintModel);
        printModeLayout = findViewById(R.id.llPrintMode);
        textPrint = findViewById(R.id.tvTextPrint);
        imgPrint = findViewById(R.id.tvImgPrint);
        printTypeTip = findViewById(R.id.llPrintTypeTip);
        minusButton = findViewById(R.id.imgMinus);
        printNumText = findViewById(R.id.tvPrintNum);
        plusButton = findViewById(R.id.imgPlus);
        printRangeLayout = findViewById(R.id.llPrintRange);
        printRangeText = findViewById(R.id.tvPrintRange);
        a4PaperTypeLayout = findViewById(R.id.llA4PaperType);
        a4NewPaperLayout = findViewById(R.id.llA4newPaper);
        fontSizeLayout = findViewById(R.id.llFontSize);
        fontSizeSeekBar = findViewById(R.id.fontSizeSeekBar);
        fontSizeSeekBarAr = findViewById(R.id.fontSizeSeekBarAr);
        minimoLayout = findViewById(R.id.llMinimo);
        minimo1Layout = findViewById(R.id.llMinimo1);
        minimo2Layout = findViewById(R.id.llMinimo2);
        minimo3Layout = findViewById(R.id.llMinimo3);
        a3MinimoLayout = findViewById(R.id.llA3Minimo);
        a3Minimo1Layout = findViewById(R.id.llA3Minimo1);
        a3Minimo2Layout = findViewById(R.id.llA3Minimo2);
        printMethodLayout = findViewById(R.id.llPrintMethod);
        splitMethodLayout = findViewById(R.id.llSplitMethod);
        continuousMethod = findViewById(R.id.tvContinuousMethod);
        // Close, confirm and the range row go through onBottomClick, which ignores rapid repeat
        // taps via ClickUtils.
        findViewById(R.id.imgClose).setOnClickListener(this::onBottomClick);
        findViewById(R.id.imgConfirm).setOnClickListener(this::onBottomClick);
        findViewById(R.id.llPrintRange).setOnClickListener(this::onBottomClick);

        // The selectable options go through onOptionClick, which has no fast-click guard.
        rollPaper.setOnClickListener(this::onOptionClick);
        foldPaper.setOnClickListener(this::onOptionClick);
        foldPaper4OKorea.setOnClickListener(this::onOptionClick);
        perforatingPaper.setOnClickListener(this::onOptionClick);
        a4LengthText.setOnClickListener(this::onOptionClick);
        physicalLengthText.setOnClickListener(this::onOptionClick);
        densityThin.setOnClickListener(this::onOptionClick);
        densityMedium.setOnClickListener(this::onOptionClick);
        densityRich.setOnClickListener(this::onOptionClick);
        textPrint.setOnClickListener(this::onOptionClick);
        imgPrint.setOnClickListener(this::onOptionClick);
        minusButton.setOnClickListener(this::onOptionClick);
        plusButton.setOnClickListener(this::onOptionClick);
        letterPaper.setOnClickListener(this::onOptionClick);
        legalPaper.setOnClickListener(this::onOptionClick);
        a5Paper.setOnClickListener(this::onOptionClick);
        b5Paper.setOnClickListener(this::onOptionClick);
        a4Paper.setOnClickListener(this::onOptionClick);
        minimo1Layout.setOnClickListener(this::onOptionClick);
        minimo2Layout.setOnClickListener(this::onOptionClick);
        minimo3Layout.setOnClickListener(this::onOptionClick);
        a3Minimo1Layout.setOnClickListener(this::onOptionClick);
        a3Minimo2Layout.setOnClickListener(this::onOptionClick);
        splitMethodLayout.setOnClickListener(this::onOptionClick);
        continuousMethod .setOnClickListener(this::onOptionClick);

        // Exactly one of the two fold buttons is visible, chosen by isA4oAndKoreaLanguage;
        // setPaperType may later hide either again depending on the device.
        foldPaper.setVisibility(CommonUtil.getInstance().isA4oAndKoreaLanguage() ? View.GONE : View.VISIBLE);
        foldPaper4OKorea.setVisibility(CommonUtil.getInstance().isA4oAndKoreaLanguage() ? View.VISIBLE : View.GONE);


        // The saved print method is 0 for split and 1 for continuous. Any other stored value
        // leaves both unselected until the user taps one.
        int printMtherTpye = PreferencesUtils.getInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE",0);
        splitMethodLayout.setSelected(printMtherTpye==0);
        continuousMethod.setSelected(printMtherTpye==1);
        // A stored paper type of 4 is turned into roll paper (0) and saved before the device
        // checks run.
        if (paperType == 4) {
            PreferencesUtils.putInt("a4PrintPaperType", 0);
            this.paperType = 0;
        }

        // The device check runs after that, so it wins. Roll-only and label devices force 3 and
        // save it. No-perforating devices force 1 for this showing without saving it.
        if (DeviceManager.getInstance().isRollOnlyDevice() || DeviceManager.getInstance().isLabelDevice()) {
            PreferencesUtils.putInt("a4PrintPaperType", 3);
            this.paperType = 3;
        } else if (DeviceManager.getInstance().isNoPerforatingDevice()) {
            this.paperType = 1;
        }
        // Strips both the full-width and the ASCII colon from the print mode label so it shows
        // without a trailing separator.
        String popString = printModel.getText().toString().replace("：", "").replace(":", "");
        printModel.setText(popString);
        // paperSize must be loaded before updatePaperSize, which selects the matching size button
        // and builds the length label from it.
        paperSize = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        a4NewPaperLayout.setVisibility(CommonUtil.getInstance().isMultiPaperSizeSupported() ? View.VISIBLE : View.GONE);
        // updatePaperKind calls setPaperType, which calls updatePaperSize again.
        // updateMinimoOptions needs lengthType and a3MinimoMode, which are already set by the
        // constructor.
        updatePaperSize();
        updatePaperKind();
        updateMinimoOptions();
        updateDensity();
        updatePrintMode();
        updatePrintNum();

        // The initial range comes straight from the constructor arguments; later edits come from
        // the range popup or from clamping in onOptionClick.
        printRangeText.setText(String.format("%d - %d", rangeStart, rangeEnd));
        // This runs after updatePrintMode, so the range row's visibility at first show depends
        // only on the host activity and maxRange.
        printRangeLayout.setVisibility(getContext() instanceof A4WrongPrintActivity || maxRange == 0 ? View.GONE : View.VISIBLE);
        fontSizeLayout.setVisibility(showFontSize ? View.VISIBLE : View.GONE);
        if (showFontSize) {
            // A zoom of 0 means none was supplied, so the saved web zoom is used, falling back to
            // 120.
            if (fontZoom == 0) {
                fontZoom = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM",120);
            }

            // When the current language id is 18, the Ar seek bar is shown in place of the
            // standard one. Both get the same progress, but only the visible bar gets a listener.
            int currentLangId = LanguageManager.getInstance().getCurrentLanguageId();
            fontSizeSeekBar.setVisibility(currentLangId == 18 ? View.GONE : View.VISIBLE);
            fontSizeSeekBarAr.setVisibility(currentLangId == 18 ? View.VISIBLE : View.GONE);
            fontSizeSeekBar.setProgress(fontZoom);
            fontSizeSeekBarAr.setProgress(fontZoom);

            if (currentLangId == 18){
                fontSizeSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onSeeking(SeekParams seekParams) {
                        // Each drag step only updates fontZoom; nothing is saved or reported until
                        // confirm.
                        fontZoom = seekParams.progress;
                    }

                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                    }
                });
            }else {
                fontSizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onSeeking(SeekParams seekParams) {
                        // Same as the listener above, for the standard seek bar.
                        fontZoom = seekParams.progress;
                    }

                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                    }
                });
            }

        }
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    /**
     * Handles close, confirm and the range row. The fields built up by onOptionClick are read here
     * on confirm.
     */
    public void onBottomClick(View view) {
        // A second tap soon after the first is dropped, so confirm cannot fire the callback twice.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        // Close reports onCancel and dismisses without writing any preference. Preferences already
        // written by option clicks, such as the print method or black paper flag, stay as they
        // are.
        if (id == R.id.imgClose) {
            if (callback != null)
                callback.onCancel();
            dismiss();
        } else if (id == R.id.imgConfirm) {
            // A reversed range, e.g. 5 - 3, shows an error toast and keeps the popup open. An
            // equal start and end is accepted.
            if (rangeEnd < rangeStart) {
                ToastUtils.showText(getResources().getString(R.string.str_error_pape_range));
            } else {
                // These preferences are written before the null check on callback, so the chosen
                // paper type, density and size persist even without a listener.
                PreferencesUtils.putBoolean("KEY_A4_SHOW_PAPER_TYPE", false);
                PreferencesUtils.putInt("a4PrintPaperType", paperType);
                PreferencesUtils.putInt("printThickness13", density);
                PreferencesUtils.putInt("a4BigPaperTypePopup", paperSize);
                if (callback != null) {
                    // Outside the document and wrong-print activities, roll paper with physical
                    // length always prints page 1 only. Example: range 2 - 6 is reported as 1 - 1.
                    if (!(getContext() instanceof A4DocumentPrintActivity) && !(getContext() instanceof A4WrongPrintActivity) &&
                            (paperType == 0) && (lengthType == 1)) {
                        rangeStart = 1;
                        rangeEnd = 1;
                    }

                    if (getContext() instanceof A4DocumentPrintActivity || getContext() instanceof A4ExcelPrintActivity){
                        // The three per-sheet options are saved as 1, 2 and 4 pages per sheet,
                        // with 1 as the fallback. updateMinimoOptions reads these same codes back.
                        // Only the document and Excel hosts save them.
                        int minimoType = minimo2Layout.isSelected()?2 : minimo3Layout.isSelected()?4 : 1;
                        PreferencesUtils.putInt("KEY_NAME_SHOW_A4_MINIMO_TYPE",minimoType);

                        // True when the A3 split option is selected; updateMinimoOptions uses it
                        // to restore that choice next time.
                        boolean minimoType2 = a3Minimo2Layout.isSelected();
                        PreferencesUtils.putBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT",minimoType2);
                    }

                    if (showFontSize) {
                        // zoomChanged is true when the final zoom equals the reference value.
                        // Example: saved 120, slider left at 120, so true and onFontZoomChanged is
                        // not called. Slider moved to 130, so false, the preference becomes 130,
                        // and onFontZoomChanged(130) runs after onConfirmWithZoom.
                        boolean zoomChanged;
                        if (useSavedZoom) {
                            int savedZoom = PreferencesUtils.getInt("KEY_NAME_ANALYZE_WEB_ZOOM", 120);
                            zoomChanged = savedZoom == fontZoom;
                        } else {
                            zoomChanged = defaultZoom == fontZoom;
                        }
                        callback.onConfirmWithZoom(paperType, lengthType, density, printNum, rangeStart, rangeEnd,
                                textPrintMode, zoomChanged);

                        // The saved zoom is written only after the comparison above. Writing it
                        // first would make a saved-zoom comparison always equal.
                        if (useSavedZoom) {
                            PreferencesUtils.putInt("KEY_NAME_ANALYZE_WEB_ZOOM", fontZoom);
                        }
                        if (!zoomChanged) {
                            callback.onFontZoomChanged(fontZoom);
                        }
                    } else {
                        // Without the font row, the plain onConfirm receives the same values minus
                        // the zoom flag.
                        callback.onConfirm(paperType, lengthType, density, printNum, rangeStart, rangeEnd, textPrintMode);
                    }
                }
                // Confirm dismisses even when callback is null, as long as the range is valid.
                dismiss();
            }
        } else if (id == R.id.llPrintRange) {

            // Upper bound for the range popup. Roll paper with physical length outside the
            // document activity gets defaultRange in the wrong-print activity and 1 elsewhere.
            // Every other case gets maxRange. Example: maxRange 12, roll, physical, ordinary host,
            // so the bound is 1.
            int maxMax = !(getContext() instanceof A4DocumentPrintActivity) && (paperType == 0) && (lengthType == 1) ?
                        getContext() instanceof A4WrongPrintActivity ? defaultRange : 1 : maxRange;

            CustomA4PrintRangePopup customA4PrintRangePopup = new CustomA4PrintRangePopup(getContext(),rangeStart,rangeEnd,maxMax,
                    (start, end) -> {
                        // The range popup returns values one lower than the fields hold, so one is
                        // added to each. Only the text is refreshed here; validation happens on
                        // confirm.
                        rangeStart = start+1;
                        rangeEnd = end+1;

                        printRangeText.setText(String.format("%d - %d",rangeStart,rangeEnd));

                    });
            // The nested range popup can only be closed by its own controls, not by an outside
            // touch or back press.
            new XPopup.Builder(getContext()).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(customA4PrintRangePopup).show();
        }
    }

    /**
     * Handles option taps. Each branch changes one field and refreshes the views that depend on
     * it; nothing is reported until confirm, except the events and print-method preference written
     * below.
     */
    public void onOptionClick(View view) {
        int id = view.getId();
        if (id == R.id.tvRollPaper || id == R.id.tvFoldPaper || id == R.id.tvFoldPaper4OKorea || id == R.id.tvPerforatingPaper) {
            // Perforating maps to 3, the standard fold button to 1, and both roll and the Korea
            // fold button to 0. The view id, not the code, is passed to setPaperType so it can
            // tell the two 0 cases apart.
            paperType = id == R.id.tvPerforatingPaper ? 3 : id == R.id.tvFoldPaper ? 1 : 0;
            setPaperType(view.getId());

            // For the two paperType 0 buttons, only the range text changes to 1 - 1 under the roll
            // plus physical rule. The range fields keep their values until confirm collapses them.
            if (id == R.id.tvRollPaper || id == R.id.tvFoldPaper4OKorea) {
                if (!(getContext() instanceof A4DocumentPrintActivity) && !(getContext() instanceof A4WrongPrintActivity) &&
                        (paperType == 0) && (lengthType == 1)) {
                    printRangeText.setText(String.format("%d - %d", 1, 1));
                }
            } else {
                // In the wrong-print activity both ends are capped at maxRange. Example: 5 - 8
                // with maxRange 3 becomes 3 - 3.
                if (getContext() instanceof A4WrongPrintActivity) {
                    rangeStart = rangeStart>maxRange?maxRange:rangeStart;
                    rangeEnd = rangeEnd>maxRange?maxRange:rangeEnd;
                }

                printRangeText.setText(String.format("%d - %d", rangeStart, rangeEnd));
            }
        } else if (id == R.id.tvA4Length) {
            // Switching to paper-size length reruns updateMinimoOptions, which shows the reduction
            // section only in this mode. The range text is then restored from the fields, undoing
            // any 1 - 1 display.
            lengthType = 0;
            updateMinimoOptions();

            if (getContext() instanceof A4WrongPrintActivity) {
                rangeStart = rangeStart>maxRange?maxRange:rangeStart;
                rangeEnd = rangeEnd>maxRange?maxRange:rangeEnd;
            }
            printRangeText.setText(String.format("%d - %d", rangeStart, rangeEnd));

        } else if (id == R.id.tvPhysicalLength) {
            // Physical length hides the reduction options. With roll paper outside the document
            // and wrong-print hosts, the text shows 1 - 1 to match what confirm will report.
            lengthType = 1;
            updateMinimoOptions();
            if (!(getContext() instanceof A4DocumentPrintActivity) && !(getContext() instanceof A4WrongPrintActivity) &&
                    (paperType == 0) && (lengthType == 1)) {
                printRangeText.setText(String.format("%d - %d", 1, 1));
            }
        } else if (id == R.id.tvDensityThin) {
            // Each density button sets its code and updateDensity reselects, so exactly one of the
            // three shows as selected.
            density = 0;
            updateDensity();
        } else if (id == R.id.tvDensityMedium) {
            density = 1;
            updateDensity();
        } else if (id == R.id.tvDensityRich) {
            density = 2;
            updateDensity();
        } else if (id == R.id.tvTextPrint) {
            textPrintMode = true;
            updatePrintMode();
        } else if (id == R.id.tvImgPrint) {
            textPrintMode = false;
            updatePrintMode();
        } else if (id == R.id.imgMinus) {
            // The count never goes below 1; updatePrintNum also greys out and disables the minus
            // button at 1.
            if (printNum > 1) {
                printNum -= 1;
            }
            updatePrintNum();
        } else if (id == R.id.imgPlus) {
            // The count increases while below 100; updatePrintNum makes the plus button
            // unclickable once printNum reaches 99.
            if (printNum < 100) {
                printNum += 1;
            }
            updatePrintNum();

        } else if (id == R.id.tvLetter) {
            // When restricted, the toast text depends on whether the saved print channel is
            // "history". paperSize and the selection stay unchanged. The same check repeats for
            // each size button below.
            if(channelRestricted){
                String channel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                ToastUtils.showText(getContext().getResources().getString("history".equals(channel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
            }else {
                // Size codes are 1 Letter, 2 Legal, 4 A5, 5 B5 and 0 A4; updatePaperSize selects
                // the matching button and renames the length option.
                paperSize = 1;
                updatePaperSize();
            }

        } else if (id == R.id.tvLegal) {
            if(channelRestricted){
                String channel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                ToastUtils.showText(getContext().getResources().getString("history".equals(channel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
            }else {
                paperSize = 2;
                updatePaperSize();
            }

        } else if (id == R.id.tvA5) {
            if(channelRestricted){
                String channel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                ToastUtils.showText(getContext().getResources().getString("history".equals(channel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
            }else {
                paperSize = 4;
                updatePaperSize();
            }

        } else if (id == R.id.tvB5) {
            if(channelRestricted){
                String channel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                ToastUtils.showText(getContext().getResources().getString("history".equals(channel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
            }else {
                paperSize = 5;
                updatePaperSize();
            }

        } else if (id == R.id.tvA4) {
            if(channelRestricted){
                String channel = PreferencesUtils.getString("KEY_NAME_A4_PRINT_CHANNEL", "");
                ToastUtils.showText(getContext().getResources().getString("history".equals(channel) ? R.string.str_only_support_original : R.string.str_imgPrint_selected_again));
            }else {
                paperSize = 0;
                updatePaperSize();
            }

        } else if (id == R.id.llMinimo1) {
            // The events fire and the selection changes only when the option was not already
            // selected, so repeated taps report once. Only one of the three layouts stays
            // selected, and confirm reads that selection.
            if (!minimo1Layout.isSelected()) {
                EventReporter.getInstance().reportLanguageEvent("文档打印_1页每张");
                Map<String,String> data = new HashMap<>();
                data.put("type","1页每张");
                EventReporter.getInstance().reportEvent("文档打印_缩印的类型",data);

                minimo1Layout.setSelected(true);
                minimo2Layout.setSelected(false);
                minimo3Layout.setSelected(false);
            }
        } else if (id == R.id.llMinimo2) {
            // Same pattern for the second per-sheet option, which confirm saves as type 2.
            if (!minimo2Layout.isSelected()) {
                EventReporter.getInstance().reportLanguageEvent("文档打印_2页每张");
                Map<String,String> data = new HashMap<>();
                data.put("type","2页每张");
                EventReporter.getInstance().reportEvent("文档打印_缩印的类型",data);

                minimo1Layout.setSelected(false);
                minimo2Layout.setSelected(true);
                minimo3Layout.setSelected(false);
            }
        } else if (id == R.id.llMinimo3) {
            // Same pattern for the third option, which confirm saves as type 4.
            if (!minimo3Layout.isSelected()) {//4页每张
                EventReporter.getInstance().reportLanguageEvent("文档打印_4页每张");
                Map<String,String> data = new HashMap<>();
                data.put("type","4页每张");
                EventReporter.getInstance().reportEvent("文档打印_缩印的类型",data);

                minimo1Layout.setSelected(false);
                minimo2Layout.setSelected(false);
                minimo3Layout.setSelected(true);
            }
        } else if (id == R.id.llA3Minimo1) {
            // The two A3 options are mutually exclusive; confirm stores whether the second one is
            // selected.
            if (!a3Minimo1Layout.isSelected()) {
                EventReporter.getInstance().reportLanguageEvent("文档打印_A3缩小到1张");
                Map<String,String> data = new HashMap<>();
                data.put("type","A3缩小到1张");
                EventReporter.getInstance().reportEvent("文档打印_缩印的类型",data);

                a3Minimo1Layout.setSelected(true);
                a3Minimo2Layout.setSelected(false);
            }
        } else if (id == R.id.llA3Minimo2) {
            // Same pattern for the A3 split option.
            if (!a3Minimo2Layout.isSelected()) {
                EventReporter.getInstance().reportLanguageEvent("文档打印_A3分拆到2张");
                Map<String,String> data = new HashMap<>();
                data.put("type","A3分成2张");
                EventReporter.getInstance().reportEvent("文档打印_缩印的类型",data);

                a3Minimo1Layout.setSelected(false);
                a3Minimo2Layout.setSelected(true);
            }
        }else if (id == R.id.llSplitMethod) {
            // Unlike most options, the print method is saved immediately, so it persists even if
            // the popup is closed without confirming.
            if (!splitMethodLayout.isSelected()) {
                splitMethodLayout.setSelected(true);
                continuousMethod.setSelected(false);
                PreferencesUtils.putInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE",0);
            }
        }else if (id == R.id.tvContinuousMethod) {
            if (!continuousMethod.isSelected()) {
                splitMethodLayout.setSelected(false);
                continuousMethod.setSelected(true);
                PreferencesUtils.putInt("KEY_NAME_A4O_AND_KOREA_LANGUAGE_PRINT_MOTHERE_TYPE",1);
            }
        }
    }

    /**
     * 更新薄厚
     */
    private void updateDensity() {
        // Density outside 0 to 2 leaves all three buttons unselected.
        densityThin.setSelected(density == 0);
        densityMedium.setSelected(density == 1);
        densityRich.setSelected(density == 2);
    }

    private void updatePaperSize() {
        // Only the button matching paperSize is selected; an unknown code such as 3 selects none.
        letterPaper.setSelected(paperSize == 1);
        legalPaper.setSelected(paperSize == 2);
        a4Paper.setSelected(paperSize == 0);
        a5Paper.setSelected(paperSize == 4);
        b5Paper.setSelected(paperSize == 5);
        // When multiple sizes are supported, the length label names the chosen size. Any other
        // paperSize, and all unsupported cases, show A4.
        if (CommonUtil.getInstance().isMultiPaperSizeSupported()) {
            if (paperSize == 1) {
                a4LengthText.setText(getResources().getString(R.string.str_a4_length, "Letter"));
            } else if (paperSize == 2) {
                a4LengthText.setText(getResources().getString(R.string.str_a4_length, "Legal"));
            } else if (paperSize == 4) {
                a4LengthText.setText(getResources().getString(R.string.str_a4_length, "A5"));
            } else if (paperSize == 5) {
                a4LengthText.setText(getResources().getString(R.string.str_a4_length, "B5"));
            } else {
                a4LengthText.setText(getResources().getString(R.string.str_a4_length, "A4"));
            }
        } else {
            a4LengthText.setText(getResources().getString(R.string.str_a4_length, "A4"));
        }


    }

    private void updatePaperKind() {
        // Restores the black-paper choice. The Korea fold button is selected only when the Korea
        // language mode is active and the saved flag is true; otherwise 0 is passed, which is no
        // button id, so setPaperType takes its roll paper branch.
        boolean isA4oAndKoreaLanguage = CommonUtil.getInstance().isA4oAndKoreaLanguage();
        boolean color = isA4oAndKoreaLanguage && PreferencesUtils.getBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER",false);
        setPaperType(color?R.id.tvFoldPaper4OKorea:0);
    }

    private void updateMinimoOptions() {
        // The two length buttons mirror lengthType; a value other than 0 or 1 selects neither.
        a4LengthText.setSelected(lengthType == 0);
        physicalLengthText.setSelected(lengthType == 1);
        // The reduction section appears only in the document or Excel host with paper-size length;
        // every other case hides both variants.
        if ((getContext() instanceof A4DocumentPrintActivity || getContext() instanceof A4ExcelPrintActivity) && lengthType == 0) {
            if (a3MinimoMode == 1) {
                // Selections come from the values saved on the last confirm. Example: a saved
                // minimo type of 2 selects the second per-sheet option; an unknown value selects
                // none.
                boolean isChoiceA3Minimo2 = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT",false);
                minimoLayout.setVisibility(View.GONE);
                a3MinimoLayout.setVisibility(View.VISIBLE);
                a3Minimo1Layout.setSelected(!isChoiceA3Minimo2);
                a3Minimo2Layout.setSelected(isChoiceA3Minimo2);
            } else {
                minimoLayout.setVisibility(View.VISIBLE);
                a3MinimoLayout.setVisibility(View.GONE);
                int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                minimo1Layout.setSelected(minimoType == 1);
                minimo2Layout.setSelected(minimoType == 2);
                minimo3Layout.setSelected(minimoType == 4);
            }
        } else {
            minimoLayout.setVisibility(View.GONE);
            a3MinimoLayout.setVisibility(View.GONE);
        }
    }

    private void updatePrintMode() {
        // The mode row and its tip are shown or hidden together.
        if (showPrintMode) {
            printModeLayout.setVisibility(View.VISIBLE);
            printTypeTip.setVisibility(View.VISIBLE);
        } else {
            printModeLayout.setVisibility(View.GONE);
            printTypeTip.setVisibility(View.GONE);
        }
        textPrint.setSelected(textPrintMode);
        imgPrint.setSelected(!textPrintMode);
        // The wrong-print host never shows the range row. Elsewhere it also needs a non-zero
        // maxRange and a visible print mode row.
        if (getContext() instanceof A4WrongPrintActivity) {
            printRangeLayout.setVisibility(View.GONE);
        } else {
            printRangeLayout.setVisibility(maxRange == 0 || !showPrintMode ? View.GONE : View.VISIBLE);
        }
    }

    private void updatePrintNum() {
        // The copy count is formatted as a plain integer with no leading zeros.
        printNumText.setText(String.format("%d", printNum));
        // The minus button is dimmed to 30% and made unclickable at 1 or less; the plus button
        // does the same at 99 or more.
        minusButton.setAlpha(printNum <= 1 ? 0.3f : 1f);
        minusButton.setClickable(!(printNum <= 1));
        plusButton.setAlpha(printNum >= 99 ? 0.3f : 1f);
        plusButton.setClickable(!(printNum >= 99));
    }

    /**
     * Receives a view id, not a paper-type code; the parameter shadows the field, so the field is
     * read as this.paperType throughout.
     */
    private void setPaperType(int paperType) {
        if (paperType == R.id.tvFoldPaper4OKorea) {
            // The black-paper flag is written on every call, including the one from onCreate, so
            // it always matches the last button state.
            PreferencesUtils.putBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER",true);
            // Only one of the two paperType 0 buttons can show as selected, decided by which id
            // was passed.
            foldPaper4OKorea.setSelected(this.paperType == 0);
            rollPaper.setSelected(false);
        }else {
            PreferencesUtils.putBoolean("KEY_NAME_A4O_AND_KOREA_LANGUAGE_BLACK_PAPER",false);
            foldPaper4OKorea.setSelected(false);
            rollPaper.setSelected(this.paperType == 0);
        }

        // Device checks are tried in order and the first match wins. This branch hides both 0-type
        // buttons and shows fold or perforating according to the device's limits.
        if (DeviceManager.getInstance().isNewPpgDevice()) {
            rollPaper.setVisibility(View.GONE);
            foldPaper.setVisibility(DeviceManager.getInstance().isNoFoldDevice() ? View.GONE : View.VISIBLE);
            foldPaper4OKorea.setVisibility(View.GONE);
            perforatingPaper.setVisibility(DeviceManager.getInstance().isNoPerforatingDevice() ? View.GONE : View.VISIBLE);
            foldPaper.setSelected(this.paperType == 1);
            perforatingPaper.setSelected(this.paperType == 3);
            a4PaperTypeLayout.setVisibility(DeviceManager.getInstance().isNoFoldDevice() ? View.GONE : View.VISIBLE);
        } else if (DeviceManager.getInstance().isSpecialPaperDevice()) {
            a4PaperTypeLayout.setVisibility(View.GONE);
        } else if (DeviceManager.getInstance().isRollOnlyDevice() || DeviceManager.getInstance().isLabelDevice()) {
            // Roll-only and label devices hide the whole paper type section; onCreate has already
            // forced paperType to 3 for them.
            a4PaperTypeLayout.setVisibility(View.GONE);
            perforatingPaper.setSelected(true);
        } else if (DeviceManager.getInstance().isCutPaperDevice() || DeviceManager.getInstance().isDualRollDevice() || DeviceManager.getInstance().isA4OConnectedDevice() || DeviceManager.getInstance().isPagedPaperDevice()) {
            foldPaper.setVisibility(View.GONE);
            perforatingPaper.setVisibility(View.VISIBLE);
            // For this device group the fold button is hidden, and the perforating button shows as
            // selected for both code 1 and code 3.
            perforatingPaper.setSelected(this.paperType == 1 || this.paperType == 3);
        } else if (DeviceManager.getInstance().isA40FamilyDevice()) {
            foldPaper.setVisibility(View.VISIBLE);
            perforatingPaper.setVisibility(View.VISIBLE);
            foldPaper.setSelected(this.paperType == 1);
            perforatingPaper.setSelected(this.paperType == 3);
        } else {
            foldPaper.setVisibility(View.VISIBLE);
            perforatingPaper.setVisibility(View.GONE);
            foldPaper.setSelected(this.paperType == 1);
        }

        // The continuous-paper row appears only for paperType 0 and only when the constructor
        // asked for it.
        continuousPaper.setVisibility(showContinuous && this.paperType == 0 ? View.VISIBLE : View.GONE);

        a4NewPaperLayout.setVisibility(CommonUtil.getInstance().isMultiPaperSizeSupported() ? View.VISIBLE : View.GONE);

        if (CommonUtil.getInstance().isA4oAndKoreaLanguage()) {
            // In Korea language mode the print method row needs the Korea fold button both
            // selected and visible. Continuous paper keeps its visibility only while that button
            // is selected.
            printMethodLayout.setVisibility(foldPaper4OKorea.isSelected()&&(foldPaper4OKorea.getVisibility() == VISIBLE)? View.VISIBLE : View.GONE);
            continuousPaper.setVisibility(foldPaper4OKorea.isSelected()?continuousPaper.getVisibility():View.GONE);
        }else {
            printMethodLayout.setVisibility(View.GONE);
        }
        // Called last so the length label reflects the current paperSize after any visibility
        // changes above.
        updatePaperSize();
    }

    @Override
    protected int getImplLayoutId() {
        // The view ids looked up in onCreate must exist in this layout.
        return R.layout.view_custom_a4_print_setting_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 90% of the app height, truncating to whole pixels; width may use the
        // full app width.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.9f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
