/*
 * Drives an editing panel for a date/time label element, with three tabs (format, style, font)
 * whose controls edit the date and time patterns, the date/time mode, alignment, four on/off text
 * toggles, size, letter and line spacing, and the typeface. State comes either from a bound
 * TimeSticker or, when none is bound, from PreferencesUtils keys ending in "10". Each user change
 * is written back to those keys and announced on the default EventBus under a numeric event code.
 * Incoming bus events in onEvent refresh the font list, the shown date or time, the size after
 * zoom steps and the alignment icons. The order of setup matters: initView caches the views,
 * initData attaches click listeners, and onLazyInitView wires the switches, fonts and seek bars
 * and fills every control, and only after that does bindData refresh widgets.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelTimeBinding;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTimePresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelTypefaceAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomFreeStyleFormatPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.DateFormatUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.sticker.TimeSticker;

import callback.OnItemClickListener2;

import app.di.BusinessLabelTimeComponentImpl;

import contract.BusinessLabelTimeView;

import click.ClickUtils;

import com.lxj.xpopup.XPopup;

import com.bigkoo.pickerview.view.TimePickerView;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

/**
 * Acts as the view for BusinessLabelTimePresenter, from which it pulls the typeface entries
 * (getTtfData) and the date/time picker (getTimePickerView).
 */
public class BusinessLabelTimeFragment extends BaseBindingFragment<BusinessLabelTimePresenter, FragmentBusinessLabelTimeBinding> implements BusinessLabelTimeView {

    /**
     * View references copied from the binding in initView; they stay null until initView has run,
     * and the rest of the class reads these fields rather than the binding.
     */
    private LinearLayout tabFormat;
    private LinearLayout tabStyle;
    private LinearLayout tabFont;
    private TextView tabFormatLabel;
    private TextView tabStyleLabel;
    private TextView tabFontLabel;
    private LinearLayout formatPanel;
    private LinearLayout stylePanel;
    private LinearLayout fontPanel;
    private RecyclerView fontList;
    private LinearLayout dateSection;
    private SwitchButton dateSwitch;
    private TextView dateText;
    private LinearLayout dateFormatSection;
    private TextView dateFormatValue;
    private LinearLayout timeOptions;
    private SwitchButton timeSwitch;
    private TextView timeText;
    private LinearLayout timeFormatSection;
    private TextView timeFormatValue;
    private IndicatorSeekBar sizeSeekBar;
    /**
     * Alternate size bar shown instead of sizeSeekBar when the current language id is 18; the
     * letter and line spacing bars below pair up the same way, and only one bar of each pair is
     * visible.
     */
    private IndicatorSeekBar sizeSeekBarWide;
    /**
     * The alignment and text toggle icons hold their on/off state in their alpha: 1.0 means on and
     * 0.3 means off, and onLabelClick reads the alpha back to decide what a tap does.
     */
    private ImageView alignLeftIcon;
    private ImageView alignCenterIcon;
    private ImageView alignRightIcon;
    private ImageView boldIcon;
    private ImageView italicIcon;
    private ImageView underlineIcon;
    private ImageView strikeIcon;
    private IndicatorSeekBar letterSpaceSeekBar;
    private IndicatorSeekBar lineSpaceSeekBar;
    private TextView sizeValue;
    private TextView lineSpaceValue;
    private TextView letterSpaceValue;
    private IndicatorSeekBar letterSpaceSeekBarWide;
    private IndicatorSeekBar lineSpaceSeekBarWide;
    /**
     * Last picker built by the presenter for the date or time row; it is replaced on each tap and
     * may be null if the presenter returns none.
     */
    private TimePickerView timePicker;
    /**
     * Target patterns for DateFormatUtils.convertFormat, sent with every 10232 event; a time
     * pattern of "hh:mm:ss" or "hh:mm" also switches the source pattern used to read
     * defaultDateTime from HH to hh.
     */
    private String dateFormat;
    private String timeFormat;
    /**
     * Mode derived from the two switches or read from the sticker; the values are listed where
     * updateDateTime derives it.
     */
    private int dateTimeMode;
    /**
     * Full date-time string that the date and time texts are formatted from; built in
     * updateDateTime with two-digit fields and replaced by the string carried in a 10212 event.
     */
    private String defaultDateTime;
    /**
     * Sticker being edited, or null; when null, every control falls back to the saved preference
     * values.
     */
    private TimeSticker fontStyle;
    /**
     * Created once in setupFontList during onLazyInitView; bindData and onEvent only swap its list
     * with setList.
     */
    private LabelTypefaceAdapter fontAdapter;
    /**
     * Fields that defaultDateTime is assembled from; month is 1-based here because updateDateTime
     * adds one to Calendar.MONTH.
     */
    private int year, month, day, hour, minute, second;
    /**
     * Starts true and is set false in onLazyInitView; bindData stores a sticker at any time but
     * refreshes widgets only once this is false, so a sticker bound earlier is applied by
     * onLazyInitView itself.
     */
    private boolean viewReady = true;

    /**
     * Package-level static accessors for private fields; the anonymous listeners in setupFontList
     * and setupSeekBars reach the font adapter and the three value labels through them.
     */
    static TextView getTimeText(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.timeText;
    }

    static TextView getDateFormatValue(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.dateFormatValue;
    }

    static TextView getTimeFormatValue(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.timeFormatValue;
    }

    static void setDateFormat(BusinessLabelTimeFragment businessLabelTimeFragment, String dateFormat) {
        businessLabelTimeFragment.dateFormat = dateFormat;
    }

    static void setTimeFormat(BusinessLabelTimeFragment businessLabelTimeFragment, String timeFormat) {
        businessLabelTimeFragment.timeFormat = timeFormat;
    }

    static String getDateFormat(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.dateFormat;
    }

    static void setDateTimeMode(BusinessLabelTimeFragment businessLabelTimeFragment, int dateTimeMode) {
        businessLabelTimeFragment.dateTimeMode = dateTimeMode;
    }

    static String getDefaultDateTime(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.defaultDateTime;
    }

    static LinearLayout getDateSection(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.dateSection;
    }

    static LinearLayout getDateFormatSection(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.dateFormatSection;
    }

    static int getDateTimeMode(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.dateTimeMode;
    }

    static LinearLayout getTimeFormatSection(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.timeFormatSection;
    }

    static SwitchButton getDateSwitch(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.dateSwitch;
    }

    static LinearLayout getTimeOptions(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.timeOptions;
    }

    static SwitchButton getTimeSwitch(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.timeSwitch;
    }

    static String getTimeFormat(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.timeFormat;
    }
    static TextView getDateText(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.dateText;
    }

    static TextView getSizeValue(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.sizeValue;
    }

    static TextView getLineSpaceValue(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.lineSpaceValue;
    }

    static TextView getLetterSpaceValue(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.letterSpaceValue;
    }

    static LabelTypefaceAdapter getFontAdapter(BusinessLabelTimeFragment businessLabelTimeFragment) {
        return businessLabelTimeFragment.fontAdapter;
    }

    /**
     * Creates a fragment with no arguments; a sticker, if any, is supplied afterwards through
     * bindData.
     */
    public static BusinessLabelTimeFragment newInstance() {

        return new BusinessLabelTimeFragment();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component from the app-wide component with this fragment as the
        // view, then injects into this fragment.
        BusinessLabelTimeComponentImpl.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Binds a TimeSticker for editing, or clears the binding for any other object, null included.
     * Before onLazyInitView only the field is set; afterwards the date/time texts, icons, size and
     * spacing bars and the font list are refreshed. Exceptions are printed and swallowed, so a
     * failure partway leaves the earlier steps applied.
     */
    public void bindData(Object data) {
        try {
            if (data instanceof TimeSticker) {
                this.fontStyle = (TimeSticker) data;
            } else {
                this.fontStyle = null;
            }
            if (!viewReady) {
                updateDateTime();
                refreshStyleIcons();
                // With no sticker the size and spacing widgets keep their current values; only the
                // font list is reloaded and the current state rebroadcast.
                if (fontStyle != null) {
                    // Saves the sticker's typeface id as the selected font; the id string must
                    // parse as an integer, otherwise the catch below skips the rest of this
                    // refresh.
                    PreferencesUtils.putInt("font_style10", Integer.parseInt(fontStyle.getTextTypefaceId()));
                    int labelFontSize = fontStyle.getTextSize();
                    int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                    float letterSpace = fontStyle.getTextLetterSpace();
                    float lineSpace = fontStyle.getTextLineSpace();
                    int finalFontSize;
                    int progressValue;
                    // Only the bar set made visible for language id 18 is updated, which matches
                    // the visibility chosen in onLazyInitView.
                    if (currentLanguageId == 18) {
                        // Clamps the sticker size into the bar's range, so a size above getMax
                        // becomes the max and one below getMin becomes the min; with a range of 12
                        // to 100, for example, 8 gives 12, 40 stays 40 and 150 gives 100.
                        finalFontSize = (int) ((labelFontSize > sizeSeekBarWide.getMax()) ? sizeSeekBarWide.getMax() : Math.max((float) labelFontSize, sizeSeekBarWide.getMin()));
                        sizeSeekBarWide.setProgress((float) finalFontSize);
                        // The size that gets saved is read back from the bar rather than taken
                        // from finalFontSize, so the value the bar actually settled on is what
                        // goes to font_size10.
                        progressValue = sizeSeekBarWide.getProgress();
                        letterSpaceSeekBarWide.setProgress(letterSpace);
                        lineSpaceSeekBarWide.setProgress(lineSpace);
                    } else {
                        finalFontSize = (int) ((labelFontSize > sizeSeekBar.getMax()) ? sizeSeekBar.getMax() : Math.max((float) labelFontSize, sizeSeekBar.getMin()));
                        sizeSeekBar.setProgress((float) finalFontSize);
                        progressValue = sizeSeekBar.getProgress();
                        letterSpaceSeekBar.setProgress(letterSpace);
                        lineSpaceSeekBar.setProgress(lineSpace);
                    }
                    // The label shows the clamped size, not the raw sticker size.
                    sizeValue.setText(String.valueOf(finalFontSize));
                    PreferencesUtils.putInt("font_size10", progressValue);
                    letterSpaceValue.setText(String.valueOf(letterSpace));
                    lineSpaceValue.setText(String.valueOf(lineSpace));
                }
                // Reloads the typeface entries so the adapter reflects the font id saved above.
                List<TtfDbEntity> ttfData = this.presenter.getTtfData(this.context);
                fontAdapter.setList(ttfData);
                if (this.fontStyle == null) {
                    // Announces mode, date-time string and patterns only when no sticker is bound.
                    EventBus.getDefault().post(new MessageEvent(10232, Integer.valueOf(dateTimeMode), defaultDateTime, dateFormat, timeFormat));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        // Every later step reads these fields, so this must have run before onLazyInitView or a
        // post-init bindData touches them.
        this.tabFormat = this.binding.llTabFormat;
        this.tabStyle = this.binding.llTabStyle;
        this.tabFont = this.binding.llTabFont;
        this.tabFormatLabel = this.binding.tvTabFormat;
        this.tabStyleLabel = this.binding.tvTabStyle;
        this.tabFontLabel = this.binding.tvTabFont;
        this.formatPanel = this.binding.llFormatView;
        this.stylePanel = this.binding.llFontView;
        this.fontPanel = this.binding.llFontTypeface;
        this.fontList = this.binding.recyclerView;
        this.dateSection = this.binding.llAdjustDate;
        this.dateSwitch = this.binding.switchButtonDate;
        this.dateText = this.binding.tvAdjustDate;
        this.dateFormatSection = this.binding.llDateFormat;
        this.dateFormatValue = this.binding.tvDateFormat;
        this.timeOptions = this.binding.llAdjustTime;
        this.timeSwitch = this.binding.switchButtonTime;
        this.timeText = this.binding.tvAdjustTime;
        this.timeFormatSection = this.binding.llTimeFormat;
        this.timeFormatValue = this.binding.tvTimeFormat;
        this.sizeSeekBar = this.binding.fontSizeSeekBar;
        this.sizeSeekBarWide = this.binding.fontSizeSeekBarAr;
        this.sizeValue = this.binding.tvFontSize;
        this.alignLeftIcon = this.binding.imgAlignLeft;
        this.alignCenterIcon = this.binding.imgAlignCenter;
        this.alignRightIcon = this.binding.imgAlignRight;
        this.boldIcon = this.binding.imgTextBold;
        this.italicIcon = this.binding.imgTextItalic;
        this.underlineIcon = this.binding.imgTextUnderline;
        this.strikeIcon = this.binding.imgTextStrikeThru;
        this.letterSpaceSeekBar = this.binding.fontLetterSpaceSeekBar;
        this.lineSpaceSeekBar = this.binding.fontLineSpaceSeekBar;
        this.letterSpaceSeekBarWide = this.binding.fontLetterSpaceSeekBarAr;
        this.lineSpaceSeekBarWide = this.binding.fontLineSpaceSeekBarAr;
        this.lineSpaceValue = this.binding.tvFontLineSpace;
        this.letterSpaceValue = this.binding.tvFontLetterSpace;
    }

    @Override
    protected void initData() {
        // Routes each clickable control through onLabelClick, which dispatches on the view id; the
        // switches and seek bars get their own listeners in onLazyInitView instead.
        binding.imgClose.setOnClickListener(this::onLabelClick);
        binding.llTabFormat.setOnClickListener(this::onLabelClick);
        binding.llTabStyle.setOnClickListener(this::onLabelClick);
        binding.llTabFont.setOnClickListener(this::onLabelClick);
        binding.tvAdjustDate.setOnClickListener(this::onLabelClick);
        binding.tvDateFormat.setOnClickListener(this::onLabelClick);
        binding.tvAdjustTime.setOnClickListener(this::onLabelClick);
        binding.tvTimeFormat.setOnClickListener(this::onLabelClick);
        binding.imgAlignLeft.setOnClickListener(this::onLabelClick);
        binding.imgAlignCenter.setOnClickListener(this::onLabelClick);
        binding.imgAlignRight.setOnClickListener(this::onLabelClick);
        binding.imgTextBold.setOnClickListener(this::onLabelClick);
        binding.imgTextItalic.setOnClickListener(this::onLabelClick);
        binding.imgTextUnderline.setOnClickListener(this::onLabelClick);
        binding.imgTextStrikeThru.setOnClickListener(this::onLabelClick);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Selecting the format tab goes through the click listener attached in initData, so that
        // listener must already be set.
        tabFormat.performClick();
        viewReady = false;
        setupSwitchListeners();
        updateDateTime();
        refreshStyleIcons();
        setupFontList();
        setupSeekBars();
        int fontSize;
        int labelFontSize;
        // A bound sticker's size is also saved as font_size10, so zoom steps in onEvent start from
        // it; without a sticker the saved size is used, 16 by default.
        if (fontStyle != null) {
            labelFontSize = this.fontStyle.getTextSize();
            PreferencesUtils.putInt("font_size10", labelFontSize);
        } else {
            labelFontSize = PreferencesUtils.getInt("font_size10", 16);
        }
        // Language id 18 swaps in the alternate bars for size, letter and line spacing, and the
        // other set is hidden with GONE.
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        this.sizeSeekBar.setVisibility(currentLanguageId == 18 ? View.GONE : View.VISIBLE);
        this.sizeSeekBarWide.setVisibility(currentLanguageId == 18 ? View.VISIBLE : View.GONE);
        if (currentLanguageId == 18) {
            // Clamps before showing and setting: a saved 200 on a bar whose max is 100 shows and
            // sets 100, while the preference keeps 200 until the user moves the bar or zooms.
            fontSize = (int) ((labelFontSize > this.sizeSeekBarWide.getMax()) ? this.sizeSeekBarWide.getMax() : Math.max(labelFontSize, this.sizeSeekBarWide.getMin()));
            this.sizeValue.setText(String.valueOf(fontSize));
            this.sizeSeekBarWide.setProgress(fontSize);
        } else {
            fontSize = (int) ((labelFontSize > this.sizeSeekBar.getMax()) ? this.sizeSeekBar.getMax() : Math.max(labelFontSize, this.sizeSeekBar.getMin()));
            this.sizeValue.setText(String.valueOf(fontSize));
            this.sizeSeekBar.setProgress(fontSize);
        }
        // Letter spacing comes from the sticker or the saved value, 0 by default; the same
        // variable is then reused for line spacing with the same fallback.
        float spacing;
        if (fontStyle != null) {
            spacing = fontStyle.getTextLetterSpace();
        } else {
            spacing = PreferencesUtils.getFloat("font_style_letter_space10", 0.0f);
        }
        letterSpaceValue.setText(String.valueOf(spacing));
        letterSpaceSeekBar.setVisibility(currentLanguageId == 18 ? View.GONE : View.VISIBLE);
        letterSpaceSeekBarWide.setVisibility(currentLanguageId == 18 ? View.VISIBLE : View.GONE);
        if (currentLanguageId == 18) {
            letterSpaceSeekBarWide.setProgress(spacing);
        } else {
            letterSpaceSeekBar.setProgress(spacing);
        }
        if (fontStyle != null) {
            spacing = fontStyle.getTextLineSpace();
        } else {
            spacing = PreferencesUtils.getFloat("font_style_line_space10", 0.0f);
        }
        lineSpaceValue.setText(String.valueOf(spacing));
        lineSpaceSeekBar.setVisibility(currentLanguageId == 18 ? View.GONE : View.VISIBLE);
        lineSpaceSeekBarWide.setVisibility(currentLanguageId == 18 ? View.VISIBLE : View.GONE);
        if (currentLanguageId == 18) {
            lineSpaceSeekBarWide.setProgress(spacing);
        } else {
            lineSpaceSeekBar.setProgress(spacing);
        }
        // Broadcasts the initial mode, date-time string and patterns after every control has been
        // filled.
        EventBus.getDefault().post(new MessageEvent(10232, Integer.valueOf(dateTimeMode), defaultDateTime, dateFormat, timeFormat));
    }

    @Override
    public void killMyself() {

    }

    /**
     * Handles bus events on the main thread by event code; codes not listed below are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        int eventCode = messageEvent.getEventCode();
        // Either of these two codes only reloads the typeface list from the presenter into the
        // existing adapter.
        if (eventCode == 10053 || eventCode == 10128) {
            List<TtfDbEntity> ttfData = this.presenter.getTtfData(this.context);
            fontAdapter.setList(ttfData);
        } else if (eventCode == 10212) {
            // The 10212 payload must be a String date-time and a Boolean, and anything else is
            // ignored. True reformats the date text with dateFormat and false the time text with
            // timeFormat; both store the string as defaultDateTime and rebroadcast the state.
            Object message = messageEvent.getMessage();
            Object object = messageEvent.getObject();
            if (message instanceof String && object instanceof Boolean) {
                this.defaultDateTime = (String) message;
                boolean dateChanged = ((Boolean) object).booleanValue();
                if (dateChanged) {
                    try {
                        String format="";
                        // Hours are read as hh only when the time pattern is one of the two hh
                        // forms; any other time pattern, null included, reads them as HH.
                        if (!"hh:mm:ss".equals(this.timeFormat) && !"hh:mm".equals(this.timeFormat)) {
                            format = "yyyy-MM-dd HH:mm:ss";
                        } else {
                            format = "yyyy-MM-dd hh:mm:ss";
                        }
                        // convertFormat takes the source pattern, the target pattern and the
                        // string; if it throws, both the text update and the broadcast are
                        // skipped.
                        String formatDateTime = DateFormatUtils.getInstance().convertFormat(format, this.dateFormat, this.defaultDateTime);
                        // toDisplayText wraps the converted string for display; every date and
                        // time text in this class goes through the same call.
                        this.dateText.setText(CommonUtil.getInstance().toDisplayText(formatDateTime));
                        EventBus.getDefault().post(new MessageEvent(10232, Integer.valueOf(dateTimeMode), defaultDateTime, dateFormat, timeFormat));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String format="";
                        if (!"hh:mm:ss".equals(this.timeFormat) && !"hh:mm".equals(this.timeFormat)) {
                            format = "yyyy-MM-dd HH:mm:ss";
                        } else {
                            format = "yyyy-MM-dd hh:mm:ss";
                        }
                        // The false branch formats with timeFormat into the time text, repeating
                        // the same source-pattern rule.
                        String formatDateTime = DateFormatUtils.getInstance().convertFormat(format, this.timeFormat, this.defaultDateTime);
                        this.timeText.setText(CommonUtil.getInstance().toDisplayText(formatDateTime));
                        EventBus.getDefault().post(new MessageEvent(10232, Integer.valueOf(dateTimeMode), defaultDateTime, dateFormat, timeFormat));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (eventCode == 10237) {
            Object message = messageEvent.getMessage();
            // The sticker is replaced before the bounds check, so it is kept even when the step is
            // refused.
            if (message instanceof TimeSticker) {
                this.fontStyle = (TimeSticker) message;
                // Zoom steps start from the saved size rather than the sticker, which is why
                // bindData and onLazyInitView keep font_size10 in step.
                int labelFontSize = PreferencesUtils.getInt("font_size10", 16);
                // The object must be an Integer; 1 zooms in by one point and any other value zooms
                // out by one.
                int zoomType = (Integer) messageEvent.getObject();
                if (zoomType == 1) {
                    // Sizes of 100 or more refuse to grow and sizes of 12 or less refuse to
                    // shrink, showing a toast; for example 99 zooms in to 100, and a second zoom
                    // in stops at the toast.
                    if (labelFontSize >= 100) {
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_zoomin_max));
                        return;
                    }
                    labelFontSize++;
                } else {
                    if (labelFontSize <= 12) {
                        ToastUtils.showText(getResources().getString(R.string.str_business_label_label_menu_zoomout_mix));
                        return;
                    }
                    labelFontSize--;
                }
                int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                int newFontSize;
                if (currentLanguageId == 18) {
                    this.sizeSeekBarWide.setProgress((float) labelFontSize);
                    // The applied size is read back from the visible bar, so if the bar's own
                    // range is narrower its clamp wins over the stepped value.
                    newFontSize = this.sizeSeekBarWide.getProgress();
                } else {
                    this.sizeSeekBar.setProgress((float) labelFontSize);
                    newFontSize = this.sizeSeekBar.getProgress();
                }
                // Saves, shows and broadcasts the size actually applied, under the same 10097 code
                // the size bars use.
                PreferencesUtils.putInt("font_size10", newFontSize);
                this.sizeValue.setText(String.valueOf(newFontSize));
                EventBus.getDefault().post(new MessageEvent(10097, Integer.valueOf(newFontSize)));
            }
        } else if (eventCode == 10236) {
            // Stores the received gravity first and then normalises it: 2 is stored as
            // Gravity.CENTER, LEFT, RIGHT and CENTER are kept, and any other value is stored as
            // LEFT. The three alignment icons are then lit to match.
            int gravity = (Integer) messageEvent.getMessage();
            PreferencesUtils.putInt("font_style_gravity10", gravity);
            if (gravity == 2) {
                PreferencesUtils.putInt("font_style_gravity10", Gravity.CENTER);
                this.alignLeftIcon.setAlpha(0.3f);
                this.alignCenterIcon.setAlpha(1.0f);
                this.alignRightIcon.setAlpha(0.3f);
                return;
            } else if (gravity != Gravity.LEFT) {
                if (gravity != Gravity.RIGHT) {
                    if (gravity != Gravity.CENTER) {
                        PreferencesUtils.putInt("font_style_gravity10", Gravity.LEFT);
                        this.alignLeftIcon.setAlpha(1.0f);
                        this.alignCenterIcon.setAlpha(0.3f);
                        this.alignRightIcon.setAlpha(0.3f);
                        return;
                    }
                    this.alignLeftIcon.setAlpha(0.3f);
                    this.alignCenterIcon.setAlpha(1.0f);
                    this.alignRightIcon.setAlpha(0.3f);
                    return;
                }
            } else {
                this.alignLeftIcon.setAlpha(1.0f);
                this.alignCenterIcon.setAlpha(0.3f);
                this.alignRightIcon.setAlpha(0.3f);
                return;
            }
            // Reached only for Gravity.RIGHT.
            this.alignLeftIcon.setAlpha(0.3f);
            this.alignCenterIcon.setAlpha(0.3f);
            this.alignRightIcon.setAlpha(1.0f);
        }
    }

    @Override
    protected FragmentBusinessLabelTimeBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates the layout's binding with the fragment's own inflater and no parent.
        return FragmentBusinessLabelTimeBinding.inflate(getLayoutInflater());
    }

    /**
     * Dispatches clicks from the controls wired in initData by view id, dropping taps that
     * ClickUtils.isFastClick reports; unknown ids do nothing.
     */
    public void onLabelClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // Default for the four text toggles: a tap turns an icon at 1.0 off to 0.3, and an icon at
        // any other alpha on to 1.0.
        float newAlpha = 0.3f;
        switch (view.getId()) {
            case R.id.tvDateFormat:
                // Opens the date pattern popup with the current pattern. On a pick the date text
                // is reformatted first, and the new pattern is stored only if that conversion did
                // not throw.
                CustomFreeStyleFormatPopup customFreeStyleFormatPopup = new CustomFreeStyleFormatPopup(this.context, true, this.dateFormat, (i, selectedFormat) -> {
                    try {
                        String sourcePattern="";
                        // The source pattern follows the current time pattern, which a date pick
                        // does not change.
                        if (!"hh:mm:ss".equals(this.timeFormat) && !"hh:mm".equals(this.timeFormat)) {
                            sourcePattern = "yyyy-MM-dd HH:mm:ss";
                        } else {
                            sourcePattern = "yyyy-MM-dd hh:mm:ss";
                        }
                        String formatDateTime = DateFormatUtils.getInstance().convertFormat(sourcePattern, selectedFormat, this.defaultDateTime);
                        this.dateFormat = selectedFormat;
                        this.dateFormatValue.setText(selectedFormat);
                        this.dateText.setText(CommonUtil.getInstance().toDisplayText(formatDateTime));
                        EventBus.getDefault().post(new MessageEvent(10232, Integer.valueOf(dateTimeMode), defaultDateTime, dateFormat, timeFormat));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // The popup ignores back presses and outside touches and is shown without a
                // shadow.
                new XPopup.Builder(this.context).dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(customFreeStyleFormatPopup).show();
                return;
            case R.id.tvTimeFormat:
                // Same flow for the time pattern; the source pattern is chosen from the time
                // pattern in force before this pick, and timeFormat changes only after
                // convertFormat succeeds.
                CustomFreeStyleFormatPopup customFreeStyleFormatPopup2 = new CustomFreeStyleFormatPopup(this.context, false, this.timeFormat, (i, selectedFormat) -> {
                    try {
                        String sourcePattern="";
                        if (!"hh:mm:ss".equals(this.timeFormat) && !"hh:mm".equals(this.timeFormat)) {
                            sourcePattern = "yyyy-MM-dd HH:mm:ss";
                        } else {
                            sourcePattern = "yyyy-MM-dd hh:mm:ss";
                        }
                        String formatDateTime = DateFormatUtils.getInstance().convertFormat(sourcePattern, selectedFormat, this.defaultDateTime);
                        this.timeFormat = selectedFormat;
                        this.timeFormatValue.setText(selectedFormat);
                        this.timeText.setText(CommonUtil.getInstance().toDisplayText(formatDateTime));
                        EventBus.getDefault().post(new MessageEvent(10232, Integer.valueOf(dateTimeMode), defaultDateTime, dateFormat, timeFormat));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                new XPopup.Builder(this.context).dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(false).asCustom(customFreeStyleFormatPopup2).show();
                return;
            case R.id.imgAlignCenter:
                // A tap acts only when this icon is dim, so tapping the active alignment saves and
                // posts nothing; the exact float comparison holds because this class only ever
                // sets these alphas to 0.3f or 1.0f.
                if (this.alignCenterIcon.getAlpha() == 0.3f) {
                    PreferencesUtils.putInt("font_style_gravity10", Gravity.CENTER);
                    this.alignLeftIcon.setAlpha(0.3f);
                    this.alignCenterIcon.setAlpha(1.0f);
                    this.alignRightIcon.setAlpha(0.3f);
                    // Alignment changes post 10234 with true, the same event the four text toggles
                    // post after saving.
                    EventBus.getDefault().post(new MessageEvent(10234, true));
                    return;
                }
                return;
            case R.id.imgAlignLeft:
                if (this.alignLeftIcon.getAlpha() == 0.3f) {
                    PreferencesUtils.putInt("font_style_gravity10", Gravity.LEFT);
                    this.alignLeftIcon.setAlpha(1.0f);
                    this.alignCenterIcon.setAlpha(0.3f);
                    this.alignRightIcon.setAlpha(0.3f);
                    EventBus.getDefault().post(new MessageEvent(10234, true));
                    return;
                }
                return;
            case R.id.imgAlignRight:
                if (this.alignRightIcon.getAlpha() == 0.3f) {
                    PreferencesUtils.putInt("font_style_gravity10", Gravity.RIGHT);
                    this.alignLeftIcon.setAlpha(0.3f);
                    this.alignCenterIcon.setAlpha(0.3f);
                    this.alignRightIcon.setAlpha(1.0f);
                    EventBus.getDefault().post(new MessageEvent(10234, true));
                    return;
                }
                return;
            // Closing posts two events in this order: 10222 carrying -1, then 10290.
            case R.id.imgClose:
                EventBus.getDefault().post(new MessageEvent(10222, -1));
                EventBus.getDefault().post(new MessageEvent(10290));
                return;
            case R.id.imgTextBold:
                // Bold at 0.3 becomes 1.0 and saves true, while bold at 1.0 takes the default 0.3
                // and saves false; the saved boolean is read back from the alpha just set.
                if (this.boldIcon.getAlpha() != 1.0f) {
                    newAlpha = 1.0f;
                }
                this.boldIcon.setAlpha(newAlpha);
                PreferencesUtils.putBoolean("font_style_bold10", this.boldIcon.getAlpha() == 1.0f);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                return;
            // Italic follows the same toggle, save and 10234 post as bold, under its own key.
            case R.id.imgTextItalic:
                if (this.italicIcon.getAlpha() != 1.0f) {
                    newAlpha = 1.0f;
                }
                this.italicIcon.setAlpha(newAlpha);
                PreferencesUtils.putBoolean("font_style_italic10", this.italicIcon.getAlpha() == 1.0f);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                return;
            // Strike-through follows the same toggle, save and post pattern.
            case R.id.imgTextStrikeThru:
                if (this.strikeIcon.getAlpha() != 1.0f) {
                    newAlpha = 1.0f;
                }
                this.strikeIcon.setAlpha(newAlpha);
                PreferencesUtils.putBoolean("font_style_strikeThru10", this.strikeIcon.getAlpha() == 1.0f);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                return;
            // Underline follows the same toggle, save and post pattern.
            case R.id.imgTextUnderline:
                if (this.underlineIcon.getAlpha() != 1.0f) {
                    newAlpha = 1.0f;
                }
                this.underlineIcon.setAlpha(newAlpha);
                PreferencesUtils.putBoolean("font_style_underline10", this.underlineIcon.getAlpha() == 1.0f);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                return;
            case R.id.llTabFont:
                selectTab(2);
                return;
            case R.id.llTabFormat:
                selectTab(0);
                return;
            case R.id.llTabStyle:
                selectTab(1);
                return;
            case R.id.tvAdjustDate:
                // The presenter builds a picker with the mode, the date pattern and the date-time
                // string, passing true here and false for the time row; a null picker is simply
                // not shown.
                this.timePicker = this.presenter.getTimePickerView(this.context, this.dateTimeMode, true, this.dateFormat, null, this.defaultDateTime);
                if (this.timePicker != null) {
                    this.timePicker.show();
                    return;
                }
                return;
            case R.id.tvAdjustTime:
                this.timePicker = this.presenter.getTimePickerView(this.context, this.dateTimeMode, false, this.timeFormat, null, this.defaultDateTime);
                if (this.timePicker != null) {
                    this.timePicker.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Index 0 is the format tab, 1 is style and 2 is font. The selected tab's label is bold and
     * the others normal, and only the selected tab's panel is visible.
     */
    private void selectTab(int tabIndex) {
        this.tabFormat.setSelected(tabIndex == 0);
        this.tabFormatLabel.setTypeface(Typeface.defaultFromStyle(tabIndex == 0 ? Typeface.BOLD : Typeface.NORMAL));
        this.tabStyle.setSelected(tabIndex == 1);
        this.tabStyleLabel.setTypeface(Typeface.defaultFromStyle(tabIndex == 1 ? Typeface.BOLD : Typeface.NORMAL));
        this.tabFont.setSelected(tabIndex == 2);
        this.tabFontLabel.setTypeface(Typeface.defaultFromStyle(tabIndex == 2 ? Typeface.BOLD : Typeface.NORMAL));
        this.formatPanel.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        this.stylePanel.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        this.fontPanel.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each switch enables or dims its own rows, and turning one off while the other is already off
     * turns the other back on, so at least one stays checked. The mode is then recomputed from
     * both switches and the state rebroadcast.
     */
    private void setupSwitchListeners() {
        this.dateSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            this.dateText.setClickable(isChecked);
            this.dateFormatValue.setClickable(isChecked);
            this.dateSection.setAlpha(isChecked ? 1.0f : 0.3f);
            this.dateFormatSection.setAlpha(isChecked ? 1.0f : 0.3f);
            if (!isChecked && !this.timeSwitch.isChecked()) {
                this.timeSwitch.setChecked(true);
            }
            // Date off with time on gives 1002, date on with time off gives 1000, and both on give
            // 1001; both off would also give 1001, but the line above has just re-checked the time
            // switch, so the result is 1002.
            this.dateTimeMode = (!this.dateSwitch.isChecked() && this.timeSwitch.isChecked()) ? 1002 : (this.dateSwitch.isChecked() && !this.timeSwitch.isChecked()) ? 1000 : 1001;
            EventBus.getDefault().post(new MessageEvent(10232, Integer.valueOf(this.dateTimeMode), this.defaultDateTime, this.dateFormat, this.timeFormat));
        });

        this.timeSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            this.timeText.setClickable(isChecked);
            this.timeFormatValue.setClickable(isChecked);
            this.timeOptions.setAlpha(isChecked ? 1.0f : 0.3f);
            this.timeFormatSection.setAlpha(isChecked ? 1.0f : 0.3f);
            if (!isChecked && !this.dateSwitch.isChecked()) {
                this.dateSwitch.setChecked(true);
            }
            // Same mapping as the date listener; turning time off while date is off first
            // re-checks date, so that case yields 1000.
            this.dateTimeMode = (!this.dateSwitch.isChecked() && this.timeSwitch.isChecked()) ? 1002 : (this.dateSwitch.isChecked() && !this.timeSwitch.isChecked()) ? 1000 : 1001;
            EventBus.getDefault().post(new MessageEvent(10232, Integer.valueOf(this.dateTimeMode), this.defaultDateTime, this.dateFormat, this.timeFormat));
        });
    }

    /**
     * Loads mode, date-time fields and patterns from the sticker. Without one, it keeps the shown
     * patterns, derives the mode from the switches and takes the current clock time. It then
     * rebuilds defaultDateTime and the date and time texts from those fields.
     */
    private void updateDateTime() {
        if (fontStyle != null) {
            this.dateTimeMode = fontStyle.getTimeType();
            this.year = fontStyle.getYear();
            this.month = fontStyle.getMonth();
            this.day = fontStyle.getDay();
            this.hour = fontStyle.getHour();
            this.minute = fontStyle.getMin();
            this.second = fontStyle.getSecond();
            this.dateFormat = fontStyle.getDateFormat();
            this.timeFormat = fontStyle.getTimeFormat();
            this.dateFormatValue.setText(this.dateFormat);
            this.timeFormatValue.setText(this.timeFormat);
            // The switches follow the sticker's mode: 1000 checks date only, 1002 time only and
            // 1001 both, while any other mode leaves both unchecked.
            this.dateSwitch.setChecked(this.dateTimeMode == 1000 || this.dateTimeMode == 1001);
            this.timeSwitch.setChecked(this.dateTimeMode == 1002 || this.dateTimeMode == 1001);
        } else {
            // A non-empty stored pattern is shown and the fields are then read back from the
            // labels, so an empty field picks up whatever text the label already holds.
            if (!TextUtils.isEmpty(this.dateFormat)) {
                this.dateFormatValue.setText(this.dateFormat);
            }
            if (!TextUtils.isEmpty(this.timeFormat)) {
                this.timeFormatValue.setText(this.timeFormat);
            }
            this.dateFormat = this.dateFormatValue.getText().toString();
            this.timeFormat = this.timeFormatValue.getText().toString();
            // 1000: date only, 1001: date and time, 1002: time only
            this.dateTimeMode = (this.dateSwitch.isChecked() || !this.timeSwitch.isChecked()) ? (this.dateSwitch.isChecked() && !this.timeSwitch.isChecked()) ? 1000 : 1001 : 1002;
            Calendar instance = Calendar.getInstance();
            this.year = instance.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the +1; HOUR_OF_DAY runs from 0 to 23.
            this.month = instance.get(Calendar.MONTH) + 1;
            this.day = instance.get(Calendar.DAY_OF_MONTH);
            this.hour = instance.get(Calendar.HOUR_OF_DAY);
            this.minute = instance.get(Calendar.MINUTE);
            this.second = instance.get(Calendar.SECOND);
        }
        // Single-digit parts get a leading zero, so month 3 becomes "03" and hour 9 becomes "09"
        // while 12 stays "12"; the year is not padded.
        String monthText = this.month < 10 ? String.format("0%d", this.month) : String.valueOf(this.month);
        String dayText = this.day < 10 ? String.format("0%d", this.day) : String.valueOf(this.day);
        String hourText = this.hour < 10 ? String.format("0%d", this.hour) : String.valueOf(this.hour);
        String minuteText = this.minute < 10 ? String.format("0%d", this.minute) : String.valueOf(this.minute);
        String secondText = this.second < 10 ? String.format("0%d", this.second) : String.valueOf(this.second);
        // The result has the shape year-MM-dd HH:mm:ss with a 24-hour hour, the layout the source
        // patterns below read.
        this.defaultDateTime = String.format("%d-%s-%s %s:%s:%s", this.year, monthText, dayText, hourText, minuteText, secondText);
        Logger.debug("mDefaultDateTime = " + this.defaultDateTime);
        // Starts from the hh source pattern and switches to HH unless the time pattern is one of
        // the two hh forms, matching the choice in onEvent and onLabelClick.
        String sourcePattern = "yyyy-MM-dd hh:mm:ss";
        if (!"hh:mm:ss".equals(this.timeFormat) && !"hh:mm".equals(this.timeFormat)) {
            sourcePattern = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            // The plain yyyy-MM-dd pattern needs no conversion, so the date text is the part of
            // defaultDateTime before the space; an exception here leaves the date text unchanged.
            if (this.dateFormat.equals("yyyy-MM-dd")) {
                this.dateText.setText(CommonUtil.getInstance().toDisplayText(this.defaultDateTime.split(" ")[0]));
            } else {
                String formatDateTime = DateFormatUtils.getInstance().convertFormat(sourcePattern, this.dateFormat, this.defaultDateTime);
                this.dateText.setText(CommonUtil.getInstance().toDisplayText(formatDateTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Formatted in its own try so that a failure on the date side does not block the time
        // text.
        try {
            String formatDateTime2 = DateFormatUtils.getInstance().convertFormat(sourcePattern, this.timeFormat, this.defaultDateTime);
            this.timeText.setText(CommonUtil.getInstance().toDisplayText(formatDateTime2));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Lights each alignment and toggle icon from the sticker when one is bound, otherwise from the
     * saved preferences, where alignment defaults to Gravity.CENTER and each toggle to off. An
     * alignment other than LEFT, CENTER or RIGHT leaves all three alignment icons dim.
     */
    private void refreshStyleIcons() {
        int gravity = 0;
        boolean bold = false;
        boolean italic = false;
        boolean underline = false;
        boolean strikeThru = false;
        // With a sticker, the toggles come from the sticker getters named below, and italic counts
        // as on for any non-zero getTextItalic value.
        if (this.fontStyle != null) {
            gravity = this.fontStyle.getTextGravity();
            bold = this.fontStyle.isTimeShown();
            italic = this.fontStyle.getTextItalic() != 0.0f;
            underline = this.fontStyle.isWeekShown();
            strikeThru = this.fontStyle.isDateShown();
        } else {
            gravity = PreferencesUtils.getInt("font_style_gravity10", Gravity.CENTER);
            bold = PreferencesUtils.getBoolean("font_style_bold10", false);
            italic = PreferencesUtils.getBoolean("font_style_italic10", false);
            underline = PreferencesUtils.getBoolean("font_style_underline10", false);
            strikeThru = PreferencesUtils.getBoolean("font_style_strikeThru10", false);
        }
        this.alignLeftIcon.setAlpha(gravity == Gravity.LEFT ? 1.0f : 0.3f);
        this.alignCenterIcon.setAlpha(gravity == Gravity.CENTER ? 1.0f : 0.3f);
        this.alignRightIcon.setAlpha(gravity == Gravity.RIGHT ? 1.0f : 0.3f);
        this.boldIcon.setAlpha(bold ? 1.0f : 0.3f);
        this.italicIcon.setAlpha(italic ? 1.0f : 0.3f);
        this.underlineIcon.setAlpha(underline ? 1.0f : 0.3f);
        this.strikeIcon.setAlpha(strikeThru ? 1.0f : 0.3f);
    }

    /**
     * Saves the bound sticker's typeface id, then builds a two-column grid of typeface entries
     * from the presenter. A tap is handled by id: -2 opens the font store, -1 is selected straight
     * away, and any other id is selected and then checked against its local font file.
     */
    private void setupFontList() {
        if (this.fontStyle != null) {
            PreferencesUtils.putInt("font_style10", Integer.parseInt(fontStyle.getTextTypefaceId()));
        }
        List<TtfDbEntity> ttfData = this.presenter.getTtfData(this.context);
        // The adapter gets the entries and 10; bindData and onEvent later swap its list with
        // setList rather than building a new adapter.
        this.fontAdapter = new LabelTypefaceAdapter(ttfData, 10);
        this.fontList.setLayoutManager(new GridLayoutManager(this.context, 2));
        this.fontList.setAdapter(this.fontAdapter);
        this.fontAdapter.setClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int i, Object item) {
                TtfDbEntity ttfDbEntity = (TtfDbEntity) item;
                int ttfId = ttfDbEntity.getTtfId();
                if (ttfId == -2) {
                    FontStoreActivity.launch(BusinessLabelTimeFragment.this.context, 10, false);
                } else if (ttfId == -1) {
                    PreferencesUtils.putInt("font_style10", ttfId);
                    EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
                    BusinessLabelTimeFragment.getFontAdapter(BusinessLabelTimeFragment.this).notifyDataSetChanged();
                } else {
                    // The id is saved before the file check, so the preference changes even when
                    // the file is missing or fails to load.
                    File fontFile = FileUtil.getFontFile(ttfId);
                    PreferencesUtils.putInt("font_style10", ttfId);
                    // A file that exists and loads as a Typeface is announced with 10112; a
                    // missing file, or a null typeface, is posted as a sticky 10069 event instead.
                    // Each branch then redraws the grid after the preference change.
                    if (fontFile.exists()) {
                        if (Typeface.createFromFile(fontFile.getPath()) != null) {
                            EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
                            BusinessLabelTimeFragment.getFontAdapter(BusinessLabelTimeFragment.this).notifyDataSetChanged();
                        } else {
                            EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
                            BusinessLabelTimeFragment.getFontAdapter(BusinessLabelTimeFragment.this).notifyDataSetChanged();
                        }
                    } else {
                        EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
                        BusinessLabelTimeFragment.getFontAdapter(BusinessLabelTimeFragment.this).notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Attaches listeners only to the bar set visible for the current language id, where 18 chooses
     * the alternate set. Each listener saves and broadcasts only user-driven changes, so the
     * setProgress calls in onLazyInitView, bindData and onEvent do not echo back. Size uses the
     * integer progress and event 10097, while letter and line spacing use the float progress with
     * events 10210 and 10209.
     */
    private void setupSeekBars() {
        if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
            this.sizeSeekBarWide.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    Logger.debug("当前字体大小为：size = " + progress);
                    // Saves, shows and broadcasts the integer size; programmatic progress changes
                    // only log.
                    if (seekParams.fromUser) {
                        PreferencesUtils.putInt("font_size10", progress);
                        BusinessLabelTimeFragment.getSizeValue(BusinessLabelTimeFragment.this).setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10097, Integer.valueOf(progress)));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }
            });
            this.letterSpaceSeekBarWide.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float letterSpaceValue = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + letterSpaceValue);
                    if (seekParams.fromUser) {
                        // Letter spacing is saved as a float under its own key before the label
                        // and the 10210 event follow.
                        PreferencesUtils.putFloat("font_style_letter_space10", letterSpaceValue);
                        BusinessLabelTimeFragment.getLetterSpaceValue(BusinessLabelTimeFragment.this).setText(String.valueOf(letterSpaceValue));
                        EventBus.getDefault().post(new MessageEvent(10210, Float.valueOf(letterSpaceValue)));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                    // When a drag starts, the label is synced to the bar's exact float value
                    // before any change arrives.
                    float progressFloat = indicatorSeekBar.getProgressFloat();
                    BusinessLabelTimeFragment.getLetterSpaceValue(BusinessLabelTimeFragment.this).setText(String.valueOf(progressFloat));
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }
            });
            this.lineSpaceSeekBarWide.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float lineSpaceValue = seekParams.progressFloat;
                    Logger.debug("当前字符间距大小为：size = " + lineSpaceValue);
                    if (seekParams.fromUser) {
                        // Line spacing is saved as a float and posted as 10209, mirroring the
                        // letter spacing listener.
                        PreferencesUtils.putFloat("font_style_line_space10", lineSpaceValue);
                        BusinessLabelTimeFragment.getLineSpaceValue(BusinessLabelTimeFragment.this).setText(String.valueOf(lineSpaceValue));
                        EventBus.getDefault().post(new MessageEvent(10209, Float.valueOf(lineSpaceValue)));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                    float progressFloat = indicatorSeekBar.getProgressFloat();
                    BusinessLabelTimeFragment.getLineSpaceValue(BusinessLabelTimeFragment.this).setText(String.valueOf(progressFloat));
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }
            });
        } else {
            // Same listeners for the default bar set; the language id is read once when they are
            // attached, so they stay on this set for the fragment's life.
            this.sizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    Logger.debug("当前字体大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putInt("font_size10", progress);
                        BusinessLabelTimeFragment.getSizeValue(BusinessLabelTimeFragment.this).setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10097, Integer.valueOf(progress)));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }
            });
            this.letterSpaceSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float letterSpaceValue = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + letterSpaceValue);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_letter_space10", letterSpaceValue);
                        BusinessLabelTimeFragment.getLetterSpaceValue(BusinessLabelTimeFragment.this).setText(String.valueOf(letterSpaceValue));
                        EventBus.getDefault().post(new MessageEvent(10210, Float.valueOf(letterSpaceValue)));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                    float progressFloat = indicatorSeekBar.getProgressFloat();
                    BusinessLabelTimeFragment.getLetterSpaceValue(BusinessLabelTimeFragment.this).setText(String.valueOf(progressFloat));
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }
            });
            this.lineSpaceSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float lineSpaceValue = seekParams.progressFloat;
                    Logger.debug("当前字符间距大小为：size = " + lineSpaceValue);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_line_space10", lineSpaceValue);
                        BusinessLabelTimeFragment.getLineSpaceValue(BusinessLabelTimeFragment.this).setText(String.valueOf(lineSpaceValue));
                        EventBus.getDefault().post(new MessageEvent(10209, Float.valueOf(lineSpaceValue)));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                    float progressFloat = indicatorSeekBar.getProgressFloat();
                    BusinessLabelTimeFragment.getLineSpaceValue(BusinessLabelTimeFragment.this).setText(String.valueOf(progressFloat));
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }
            });
        }
    }
}
