/*
 * Bottom popup that edits a text sticker's content and style. It reads the initial text, colour,
 * size, spacing, alignment and font flags from the TextSticker2 it is given and copies them into
 * its controls. It never writes to the sticker: each user change is posted on the default EventBus
 * as a MessageEvent with a numeric code. onCreate() binds the views, registers for events and
 * fills the three panels (text edit, size/colour/typeface, spacing/alignment/style), and
 * onViewClicked() handles every tap. While registered, codes 10053 and 10128 make it rebuild the
 * typeface list from the database.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelTypefaceAdapter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import log.Logger;

import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.sticker.TextSticker2;

import callback.OnItemClickListener2;

import app.storage.TtfDao;

import click.ClickUtils;

/**
 * Its layout comes from getImplLayoutId(), and its size is capped by getMaxHeight() and
 * getMaxWidth().
 */
public class CustomLabelBubblePopup extends BaseBottomPopupView {
    private int fontType = 9;
    /**
     * Initial text for the edit box. A null or empty value, or one equal to the double-click hint
     * string, is treated as no text at all.
     */
    private String contentText;
    /**
     * Read-only source of the starting style, used in onCreate() and again when the size tab
     * opens. This class never changes it, so it does not track edits made through posted events.
     */
    private TextSticker2 styleParams;
    /**
     * Divisor that turns the sticker's effective text size into seek-bar progress, for example 48
     * / 2 = 24. A zero here makes the float division give infinity or NaN.
     */
    private float fontScale;

    /**
     * Only stores the arguments. No view exists yet, so nothing can be touched until onCreate()
     * binds them.
     */
    public CustomLabelBubblePopup(Context context, String contentText, TextSticker2 styleParams, float fontScale) {
        super(context);
        this.contentText = contentText;
        this.styleParams = styleParams;
        this.fontScale = fontScale;
    }

    /**
     * The three tab icons decide which of editLayout, fontSizeScroll and fontStyleLayout is
     * visible. The delayed click handlers read their selected flags to skip reopening a panel that
     * is already open.
     */
    private ImageView hidePanView;
    private ImageView fontSizeView;
    private ImageView fontStyleView;
    private LinearLayout editLayout;
    private EditText contentEditText;
    private NestedScrollView fontSizeScroll;
    private ImageView fontSizeDecreaseView;
    /**
     * Each numeric setting has two seek bars, a plain one and an Ar one. Only one is visible,
     * chosen by whether the current language id is 18, and only that one gets a listener; both
     * still receive the initial progress.
     */
    private IndicatorSeekBar fontSizeSeekBar;
    private IndicatorSeekBar fontSizeSeekBarAr;
    private ImageView fontSizeIncreaseView;
    /**
     * Colour swatches. Their selected flags are set only through setFontColor(), which matches
     * them by hex string.
     */
    private ImageView color000000View;
    private ImageView color333333View;
    private ImageView color666666View;
    private ImageView color999999View;
    private ImageView colorCCCCCCView;
    private ImageView colorFFFFFFView;
    private RecyclerView recyclerView;
    /**
     * Created in initFontSize(). onEvent() and the font-size tab handler call it, so neither may
     * run before onCreate() has finished.
     */
    private LabelTypefaceAdapter typefaceAdapter;
    private LinearLayout fontStyleLayout;
    private ImageView lineSpaceView;
    private IndicatorSeekBar lineSpaceSeekBar;
    private IndicatorSeekBar lineSpaceSeekBarAr;
    private ImageView letterSpaceView;
    private IndicatorSeekBar letterSpaceSeekBar;
    private IndicatorSeekBar letterSpaceSeekBarAr;
    private ImageView alignLeftView;
    private ImageView alignCenterView;
    private ImageView alignRightView;
    private ImageView boldView;
    private ImageView italicView;
    private ImageView underlineView;
    private ImageView strikeThruView;

    /**
     * 初始化数据
     */
    @Override
    protected  void onCreate() {
        super.onCreate();
        hidePanView = findViewById(R.id.imgHidePan);
        fontSizeView = findViewById(R.id.imgFontSize);
        fontStyleView = findViewById(R.id.imgFontStyle);

        editLayout = findViewById(R.id.llEditView);
        contentEditText = findViewById(R.id.et_bubble_content);

        fontSizeScroll = findViewById(R.id.nsvFontSize);
        fontSizeDecreaseView = findViewById(R.id.imgFontSizeDecrease);
        fontSizeSeekBar = findViewById(R.id.fontSizeSeekBar);
        fontSizeSeekBarAr = findViewById(R.id.fontSizeSeekBarAr);
        fontSizeIncreaseView = findViewById(R.id.imgFontSizeIncrease);

        color000000View = findViewById(R.id.imgColor000000);
        color333333View = findViewById(R.id.imgColor333333);
        color666666View = findViewById(R.id.imgColor666666);
        color999999View = findViewById(R.id.imgColor999999);
        colorCCCCCCView = findViewById(R.id.imgColorCCCCCC);
        colorFFFFFFView = findViewById(R.id.imgColorFFFFFF);

        recyclerView = findViewById(R.id.recyclerView);

        fontStyleLayout = findViewById(R.id.llFontStyle);
        lineSpaceView = findViewById(R.id.imgFontLineSpace);
        lineSpaceSeekBar = findViewById(R.id.fontLineSpaceSeekBar);
        lineSpaceSeekBarAr = findViewById(R.id.fontLineSpaceSeekBarAr);
        letterSpaceView = findViewById(R.id.imgFontLetterSpace);
        letterSpaceSeekBar = findViewById(R.id.fontLetterSpaceSeekBar);
        letterSpaceSeekBarAr = findViewById(R.id.fontLetterSpaceSeekBarAr);

        alignLeftView = findViewById(R.id.iv_align_left);
        alignCenterView = findViewById(R.id.iv_align_center);
        alignRightView = findViewById(R.id.iv_align_right);
        boldView = findViewById(R.id.img_text_bold);
        italicView = findViewById(R.id.img_text_italic);
        underlineView = findViewById(R.id.img_text_underline);
        strikeThruView = findViewById(R.id.imgTextStrikeThru);

        // Every clickable control goes to onViewClicked(), which switches on the view id. A new
        // control needs both a listener here and a case there.
        hidePanView.setOnClickListener(this::onViewClicked);
        fontSizeView.setOnClickListener(this::onViewClicked);
        fontStyleView.setOnClickListener(this::onViewClicked);
        findViewById(R.id.close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvOk).setOnClickListener(this::onViewClicked);
        color000000View.setOnClickListener(this::onViewClicked);
        color333333View.setOnClickListener(this::onViewClicked);
        color666666View.setOnClickListener(this::onViewClicked);
        color999999View.setOnClickListener(this::onViewClicked);
        colorCCCCCCView.setOnClickListener(this::onViewClicked);
        colorFFFFFFView.setOnClickListener(this::onViewClicked);
        alignLeftView.setOnClickListener(this::onViewClicked);
        alignCenterView.setOnClickListener(this::onViewClicked);
        alignRightView.setOnClickListener(this::onViewClicked);
        boldView.setOnClickListener(this::onViewClicked);
        italicView.setOnClickListener(this::onViewClicked);
        underlineView.setOnClickListener(this::onViewClicked);
        strikeThruView.setOnClickListener(this::onViewClicked);
        lineSpaceView.setOnClickListener(this::onViewClicked);
        letterSpaceView.setOnClickListener(this::onViewClicked);
        fontSizeDecreaseView.setOnClickListener(this::onViewClicked);
        fontSizeIncreaseView.setOnClickListener(this::onViewClicked);

        // Registration happens here and is undone only in onDismiss(). If onCreate() runs twice without onDismiss() in
        // between, EventBus throws because the subscriber is already registered.
        EventBus.getDefault().register(this);

        // Starts on the edit panel with only that tab selected. initEditText() then flips the edit
        // tab's flag, as noted inside it.
        hidePanView.setSelected(true);
        fontSizeView.setSelected(false);
        fontStyleView.setSelected(false);

        editLayout.setVisibility(View.VISIBLE);
        fontSizeScroll.setVisibility(View.GONE);
        fontStyleLayout.setVisibility(View.GONE);

        initEditText();
        //设置文字颜色
        String formatColor = String.format("#%06X", 0xFFFFFF & (styleParams.getTextColor()));
        Logger.log("formatColor = " + formatColor);
        // setFontColor() also posts code 10208, so creating the popup already broadcasts the
        // sticker's current colour. A colour that is not one of the six swatches leaves every
        // swatch unselected. Example: 0xFF333333 masked to 0x333333 formats as "#333333", which
        // selects the second swatch.
        setFontColor(formatColor);
        // Runs after the colour step and before initStyleControls(). Both read styleParams
        // directly, so their order only affects which listeners exist first.
        initFontSize();
        initStyleControls();
    }

    /**
     * Fills the edit box and then attaches its watcher. Because setText() runs before
     * addTextChangedListener(), loading the initial text posts nothing.
     */
    private void initEditText() {
        String hintText = getResources().getString(R.string.doubleClick2Edit);
        if (TextUtils.isEmpty(contentText) || (hintText.equals(contentText))) {
            contentEditText.setHint(hintText);
            contentEditText.setText("");
        } else {
            contentEditText.setHint("");
            contentEditText.setText(contentText);
            // Puts the cursor after the last character, so typing continues the existing text.
            contentEditText.setSelection(contentText.length());
        }

        // This toggle runs after hidePanView was set selected in onCreate(), so once initialisation
        // finishes the edit tab is deselected. onShow() sets it selected again when the popup is shown.
        hidePanView.setSelected(!hidePanView.isSelected());
        //监听文本框内容
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts the whole current text with code 10207 after every change, so each
                // keystroke produces an event carrying the full string, not the difference.
                String tempText = contentEditText.getText().toString();
                EventBus.getDefault().post(new MessageEvent(10207, tempText));
            }
        });
    }

    //初始化字号大小
    private void initFontSize() {
        // Example: an effective size of 30 with fontScale 1.5 gives progress 20. The seek bar's
        // own range decides how an out-of-range value is shown.
        float progress = (styleParams.getEffectiveTextSize() / fontScale);

        int langId = LanguageManager.getInstance().getCurrentLanguageId();
        fontSizeSeekBar.setVisibility((langId == 18) ? View.GONE : View.VISIBLE);
        fontSizeSeekBarAr.setVisibility((langId == 18) ? View.VISIBLE : View.GONE);
        // Both bars get the same progress so switching languages later still shows the right
        // value. Progress is set before any listener is attached, so this posts no size event.
        fontSizeSeekBar.setProgress(progress);
        fontSizeSeekBarAr.setProgress(progress);
        if (langId == 18) {
            fontSizeSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int size = seekParams.progress;
                    // Limits for the +/- buttons: at 6 or below the decrease button is dimmed and
                    // unclickable, and at 100 or above the increase button is. Example: size 6
                    // disables decrease, and moving to 7 enables both again.
                    if (size <= 6) {
                        fontSizeDecreaseView.setAlpha(0.3f);
                        fontSizeDecreaseView.setClickable(false);
                    } else if (size >= 100) {
                        fontSizeIncreaseView.setAlpha(0.3f);
                        fontSizeIncreaseView.setClickable(false);
                    } else {
                        fontSizeDecreaseView.setAlpha(1f);
                        fontSizeIncreaseView.setAlpha(1f);
                        fontSizeDecreaseView.setClickable(true);
                        fontSizeIncreaseView.setClickable(true);
                    }
                    Logger.log("当前字体大小为：size = " + size);
                    //这里才是根据变化的字号大小来调整界面中的字号
                    if (seekParams.fromUser) {
                        // Stores the size under "font_size9" before broadcasting it with code
                        // 10097, so the saved value and the event carry the same number.
                        PreferencesUtils.put("font_size9", size);
                        EventBus.getDefault().post(new MessageEvent(10097, size));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        } else {
            // Same logic as the branch above but on the other seek bar. A change to one listener
            // must be copied to the other.
            fontSizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int size = seekParams.progress;
                    if (size <= 6) {
                        fontSizeDecreaseView.setAlpha(0.3f);
                        fontSizeDecreaseView.setClickable(false);
                    } else if (size >= 100) {
                        fontSizeIncreaseView.setAlpha(0.3f);
                        fontSizeIncreaseView.setClickable(false);
                    } else {
                        fontSizeDecreaseView.setAlpha(1f);
                        fontSizeIncreaseView.setAlpha(1f);
                        fontSizeDecreaseView.setClickable(true);
                        fontSizeIncreaseView.setClickable(true);
                    }
                    Logger.log("当前字体大小为：size = " + size);
                    //这里才是根据变化的字号大小来调整界面中的字号
                    if (seekParams.fromUser) {
                        PreferencesUtils.put("font_size9", size);
                        EventBus.getDefault().post(new MessageEvent(10097, size));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        }

        List<TtfDbEntity> list = getTtfData();
        // The grid shows the list built by getTtfData(): the default entry first, up to seven
        // stored fonts, then the font-library entry. Item clicks below depend on those two special
        // ids.
        typefaceAdapter = new LabelTypefaceAdapter(list, 9);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(typefaceAdapter);
        typefaceAdapter.setClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(int position, Object data) {
                TtfDbEntity item = (TtfDbEntity) data;
                int typeFaceId = item.getTtfId();
                // The -2 entry is the font-library item appended by getTtfData(). It opens
                // FontStoreActivity and writes no preference.
                if (typeFaceId == -2) {
                    FontStoreActivity.launch(CustomLabelBubblePopup.this.getContext(), 9, false);
                } else if (typeFaceId == -1) {
                    //点击的是默认字体
                    PreferencesUtils.put("font_style9", typeFaceId);
                    // Code 10112 carries the chosen entry itself. The adapter is refreshed
                    // afterwards, presumably so it can read the new "font_style9" value.
                    EventBus.getDefault().post(new MessageEvent(10112, item));
                    //通知界面中所有的typeface改变
                    typefaceAdapter.notifyDataSetChanged();
                } else {
                    File fontFile = FileUtil.getFontFile(typeFaceId);
                    // The preference is saved before the file check, so "font_style9" changes even
                    // when the font file is absent.
                    PreferencesUtils.put("font_style9", typeFaceId);
                    if (fontFile.exists()) {
                        //从该路径创建的字体
                        Typeface createTypeface = Typeface.createFromFile(fontFile.getPath());
                        if (null != createTypeface) {
                            EventBus.getDefault().post(new MessageEvent(10112, item));
                            typefaceAdapter.notifyDataSetChanged();
                        } else {
                            // postSticky() keeps this MessageEvent for subscribers that register
                            // later. EventBus keeps one sticky event per event class, so it
                            // replaces any earlier sticky MessageEvent.
                            EventBus.getDefault().postSticky(new MessageEvent(10069, item));
                            typefaceAdapter.notifyDataSetChanged();
                        }
                    } else {
                        EventBus.getDefault().postSticky(new MessageEvent(10069, item));
                        //通知界面中所有的typeface改变
                        typefaceAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initStyleControls() {
        //初始化行间距
        float lineSpace = styleParams.getLineSpacingScale();
        lineSpaceView.setAlpha((lineSpace != 0f) ? 1.0f : 0.3f);
        // Set before the listeners below are attached, so initialisation posts no 10209 event.
        lineSpaceSeekBar.setProgress(lineSpace);
        lineSpaceSeekBarAr.setProgress(lineSpace);
        //判断是中文还是阿拉伯文，显示相应的seekBar
        int langId = LanguageManager.getInstance().getCurrentLanguageId();
        lineSpaceSeekBar.setVisibility((langId == 18) ? View.GONE : View.VISIBLE);
        lineSpaceSeekBarAr.setVisibility((langId == 18) ? View.VISIBLE : View.GONE);
        if (langId == 18) {
            lineSpaceSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // Uses progressFloat, unlike the integer font-size bar, so fractional spacing
                    // values are kept. Example: dragging to 1.5 posts 1.5 with code 10209.
                    float lineSpace = seekParams.progressFloat;
                    lineSpaceView.setAlpha((lineSpace != 0f) ? 1.0f : 0.3f);
                    Logger.log("当前行间距大小为：lineSpace = " + lineSpace);
                    if (seekParams.fromUser) {
                        EventBus.getDefault().post(new MessageEvent(10209, lineSpace));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        } else {
            // Copy of the Ar-bar listener above. Both must stay identical.
            lineSpaceSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float lineSpace = seekParams.progressFloat;
                    lineSpaceView.setAlpha((lineSpace != 0f) ? 1.0f : 0.3f);
                    Logger.log("当前行间距大小为：lineSpace = " + lineSpace);
                    if (seekParams.fromUser) {
                        EventBus.getDefault().post(new MessageEvent(10209, lineSpace));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        }

        //初始化字间距
        float letterSpace = styleParams.getLetterSpacing();
        letterSpaceView.setAlpha((letterSpace != 0f) ? 1.0f : 0.3f);
        // As with line spacing, progress is set before any listener exists, so no 10210 event is
        // posted during setup.
        letterSpaceSeekBar.setProgress(letterSpace);
        letterSpaceSeekBarAr.setProgress(letterSpace);
        //判断是中文还是阿拉伯文，显示相应的seekBar
        letterSpaceSeekBar.setVisibility((langId == 18) ? View.GONE : View.VISIBLE);
        letterSpaceSeekBarAr.setVisibility((langId == 18) ? View.VISIBLE : View.GONE);
        if (langId == 18) {
            letterSpaceSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // Fractional letter spacing goes out under code 10210. The icon is dimmed only
                    // at exactly 0.
                    float tempValue = seekParams.progressFloat;
                    letterSpaceView.setAlpha((tempValue != 0f) ? 1.0f : 0.3f);
                    Logger.log("当前字符间距大小为：letterSpace = " + tempValue);
                    if (seekParams.fromUser) {
                        EventBus.getDefault().post(new MessageEvent(10210, tempValue));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        } else {
            // Copy of the Ar-bar letter-spacing listener above.
            letterSpaceSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float tempValue = seekParams.progressFloat;
                    letterSpaceView.setAlpha((tempValue != 0f) ? 1.0f : 0.3f);
                    Logger.log("当前字符间距大小为：letterSpace = " + tempValue);
                    if (seekParams.fromUser) {
                        EventBus.getDefault().post(new MessageEvent(10210, tempValue));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        }
        //初始化对齐方式
        int align = styleParams.getGravity();
        // The sticker's gravity values 0, 1 and 2 select the left, centre and right icons. Any
        // other value leaves all three dimmed and unselected.
        alignLeftView.setSelected(align == 0);
        alignLeftView.setAlpha(align == 0 ? 1.0f : 0.3f);
        alignCenterView.setSelected(align == 1);
        alignCenterView.setAlpha(align == 1 ? 1.0f : 0.3f);
        alignRightView.setSelected(align == 2);
        alignRightView.setAlpha(align == 2 ? 1.0f : 0.3f);

        //初始化字体样式
        boolean isFakeBold = styleParams.isFakeBold();
        // Bold mirrors fake bold, and italic is shown as active whenever the text skew is
        // non-zero, whatever its sign.
        boldView.setSelected(isFakeBold);
        boldView.setAlpha(isFakeBold ? 1f : 0.3f);

        float skewX = styleParams.getTextSkew();
        italicView.setSelected(skewX != 0f);
        italicView.setAlpha(skewX != 0f ? 1f : 0.3f);

        boolean isUnderline = styleParams.isUnderline();
        underlineView.setSelected(isUnderline);
        underlineView.setAlpha(isUnderline ? 1f : 0.3f);

        boolean isStrikeThrough = styleParams.isStrikeThrough();
        strikeThruView.setSelected(isStrikeThrough);
        strikeThruView.setAlpha(isStrikeThrough ? 1f : 0.3f);
    }

    /**
     * Compares the hex string without regard to case, so "#cccccc" still selects the CCCCCC
     * swatch. It posts 10208 on every call, including repeated taps on the swatch that is already
     * selected.
     */
    private void setFontColor(String colorHex) {
        color000000View.setSelected(colorHex.equalsIgnoreCase("#000000"));
        color333333View.setSelected(colorHex.equalsIgnoreCase("#333333"));
        color666666View.setSelected(colorHex.equalsIgnoreCase("#666666"));
        color999999View.setSelected(colorHex.equalsIgnoreCase("#999999"));
        colorCCCCCCView.setSelected(colorHex.equalsIgnoreCase("#CCCCCC"));
        colorFFFFFFView.setSelected(colorHex.equalsIgnoreCase("#FFFFFF"));
        EventBus.getDefault().post(new MessageEvent(10208, colorHex));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register call in onCreate(); after this, events 10053 and 10128 no longer
        // refresh the list.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected  void onShow() {
        super.onShow();
        try {
            hidePanView.setSelected(true);
            fontSizeView.setSelected(false);
            fontStyleView.setSelected(false);

            editLayout.setVisibility(View.VISIBLE);
            fontSizeScroll.setVisibility(View.GONE);
            fontStyleLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        // A rapid repeat tap on the same view is dropped before any state changes.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int viewId = view.getId();
        switch (viewId) {
            case R.id.imgHidePan:
                // Toggling the edit tab shows the keyboard when it becomes selected and hides it
                // otherwise. The edit panel stays visible in both cases.
                hidePanView.setSelected(!hidePanView.isSelected());
                fontSizeView.setSelected(false);
                fontStyleView.setSelected(false);
                if (hidePanView.isSelected()) {
                    KeyboardUtils.showSoftInput(contentEditText);
                } else {
                    KeyboardUtils.hideSoftInput(contentEditText);
                }
                editLayout.setVisibility(View.VISIBLE);
                fontSizeScroll.setVisibility(View.GONE);
                fontStyleLayout.setVisibility(View.GONE);
                break;
            case R.id.close:
                KeyboardUtils.hideSoftInput(contentEditText);
                dismiss();
                break;
            case R.id.tvOk:
                contentEditText.getText().toString();
                KeyboardUtils.hideSoftInput(contentEditText);
                dismiss();
                break;
            case R.id.imgFontSize:
                // The keyboard is hidden first and the panel switch runs 100 ms later on the UI
                // thread. The runnable re-checks the tab flag, so a second tap inside that window
                // does not switch twice.
                KeyboardUtils.hideSoftInput(contentEditText);
                //设置点击后的颜色及显示状态
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!fontSizeView.isSelected()) {
                            hidePanView.setSelected(false);
                            fontSizeView.setSelected(true);
                            fontStyleView.setSelected(false);

                            editLayout.setVisibility(View.GONE);
                            fontSizeScroll.setVisibility(View.VISIBLE);
                            fontStyleLayout.setVisibility(View.GONE);

                            try {
                                if (null != styleParams) {
                                    // Opening the size panel resets "font_style9" to the sticker's
                                    // own font id and refreshes the grid. The highlight therefore
                                    // follows the sticker rather than the last pick made in an
                                    // earlier session.
                                    PreferencesUtils.put("font_style9", Integer.valueOf(styleParams.getFontIdOrDefault()));
                                    typefaceAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 100);
                break;
            case R.id.imgFontStyle:
                // Same delayed switch as the size tab, but it touches no preference or adapter.
                KeyboardUtils.hideSoftInput(contentEditText);
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!fontStyleView.isSelected()) {
                            hidePanView.setSelected(false);
                            fontSizeView.setSelected(false);
                            fontStyleView.setSelected(true);

                            editLayout.setVisibility(View.GONE);
                            fontSizeScroll.setVisibility(View.GONE);
                            fontStyleLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }, 100);
                break;
            case R.id.imgColor000000:
                // Each swatch passes its fixed hex string. setFontColor() updates the selection
                // and posts it.
                setFontColor("#000000");
                break;
            case R.id.imgColor333333:
                setFontColor("#333333");
                break;
            case R.id.imgColor666666:
                setFontColor("#666666");
                break;
            case R.id.imgColor999999:
                setFontColor("#999999");
                break;
            case R.id.imgColorCCCCCC:
                setFontColor("#CCCCCC");
                break;

            case R.id.imgColorFFFFFF:
                setFontColor("#FFFFFF");
                break;

            case R.id.iv_align_left:
                // A change is posted only when the tapped icon was not already selected, so
                // tapping the active alignment does nothing. The event carries an android Gravity
                // constant.
                if (!alignLeftView.isSelected()) {
                    alignLeftView.setSelected(true);
                    alignLeftView.setAlpha(1f);
                    alignCenterView.setSelected(false);
                    alignCenterView.setAlpha(0.3f);
                    alignRightView.setSelected(false);
                    alignRightView.setAlpha(0.3f);
                    EventBus.getDefault().post(new MessageEvent(10101, Gravity.LEFT));
                }
                break;
            case R.id.iv_align_center:
                if (!alignCenterView.isSelected()) {
                    alignLeftView.setSelected(false);
                    alignLeftView.setAlpha(0.3f);
                    alignCenterView.setSelected(true);
                    alignCenterView.setAlpha(1f);
                    alignRightView.setSelected(false);
                    alignRightView.setAlpha(0.3f);
                    EventBus.getDefault().post(new MessageEvent(10101, Gravity.CENTER));
                }
                break;
            case R.id.iv_align_right:
                if (!alignRightView.isSelected()) {
                    alignLeftView.setSelected(false);
                    alignLeftView.setAlpha(0.3f);
                    alignCenterView.setSelected(false);
                    alignCenterView.setAlpha(0.3f);
                    alignRightView.setSelected(true);
                    alignRightView.setAlpha(1f);
                    EventBus.getDefault().post(new MessageEvent(10101, Gravity.RIGHT));
                }
                break;
            case R.id.img_text_bold:
                // Each style toggle flips its flag, dims or lights the icon to match, and posts
                // the new boolean. The codes are 10098 (bold), 10099 (italic), 10100 (underline)
                // and 10213 (strike-through).
                boldView.setSelected(!boldView.isSelected());
                boldView.setAlpha(boldView.isSelected() ? 1f : 0.3f);
                EventBus.getDefault().post(new MessageEvent(10098, boldView.isSelected()));
                break;
            case R.id.img_text_italic:
                italicView.setSelected(!italicView.isSelected());
                italicView.setAlpha(italicView.isSelected() ? 1f : 0.3f);
                EventBus.getDefault().post(new MessageEvent(10099, italicView.isSelected()));
                break;
            case R.id.img_text_underline:
                underlineView.setSelected(!underlineView.isSelected());
                underlineView.setAlpha(underlineView.isSelected() ? 1f : 0.3f);
                EventBus.getDefault().post(new MessageEvent(10100, underlineView.isSelected()));
                break;

            case R.id.imgTextStrikeThru:
                strikeThruView.setSelected(!strikeThruView.isSelected());
                strikeThruView.setAlpha(strikeThruView.isSelected() ? 1f : 0.3f);
                EventBus.getDefault().post(new MessageEvent(10213, strikeThruView.isSelected()));
                break;
            case R.id.imgFontLineSpace:
                // Resets the visible bar to 0. That change is not fromUser, so the listener stays
                // quiet and 0 is posted here explicitly with code 10209.
                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    lineSpaceSeekBarAr.setProgress(0.0f);
                } else {
                    lineSpaceSeekBar.setProgress(0.0f);
                }
                EventBus.getDefault().post(new MessageEvent(10209, 0.0f));
                break;
            case R.id.imgFontSizeDecrease:
            case R.id.imgFontSizeIncrease: {
                IndicatorSeekBar sizeBar = (LanguageManager.getInstance().getCurrentLanguageId() == 18) ? fontSizeSeekBarAr : fontSizeSeekBar;
                // Steps the visible bar by one and reads the value back, so the bar's own min and
                // max clamp the stored number. Example: progress 20 with decrease gives 19, which
                // is saved under "font_size9" and posted as 10097.
                sizeBar.setProgress(sizeBar.getProgress() + ((viewId == R.id.imgFontSizeDecrease) ? -1 : 1));
                int newSize = sizeBar.getProgress();
                PreferencesUtils.put("font_size9", newSize);
                EventBus.getDefault().post(new MessageEvent(10097, newSize));
                break;
            }
            case R.id.imgFontLetterSpace:
                // Mirrors the line-spacing reset but uses the letter-spacing bars and code 10210.
                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    letterSpaceSeekBarAr.setProgress(0.0f);
                } else {
                    letterSpaceSeekBar.setProgress(0.0f);
                }
                EventBus.getDefault().post(new MessageEvent(10210, 0.0f));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_lable_bubble_popup;
    }


    @Override
    protected int getMaxHeight() {
        // Caps the height at 90% of the app height, for example 2000 px gives 1800 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.9f);
    }

    @Override
    protected int getMaxWidth() {
        // Allows the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }

    /**
     * 从数据库中获取7个字体
     */
    public List<TtfDbEntity> getTtfData() {
        List<TtfDbEntity> allList = TtfDao.getInstance().findAll();
        int size = allList.size();
        Logger.log("allList = " + size);
        List<TtfDbEntity> list = new ArrayList<>();
        int maxIndex = Math.min(size, 7);
        for (int i = 0; i < maxIndex; i++) {
            list.add(allList.get(i));
        }

        //在第一个位置添加'默认字体'
        TtfDbEntity dbDefaultEntity = new TtfDbEntity();
        dbDefaultEntity.setTtfId(-1);
        dbDefaultEntity.setName(getContext().getResources().getString(R.string.notes_Default_font));
        dbDefaultEntity.setSelect(true);
        // Inserting at 0 shifts the database fonts one place right, so the default entry is always
        // first.
        list.add(0, dbDefaultEntity);

        //在最后一个位置添加'字体库'
        TtfDbEntity dbStoreEntity = new TtfDbEntity();
        dbStoreEntity.setTtfId(-2);
        dbStoreEntity.setName(getContext().getResources().getString(R.string.notes_Font_library));
        dbStoreEntity.setSelect(true);
        // Adding at list.size() is the same as appending, so the library entry is always last.
        list.add(list.size(), dbStoreEntity);
        Logger.log("list = " + list);
        return list;
    }

    //通知字体列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        // Both codes rebuild the list from the database on the main thread. They arrive only
        // between registration in onCreate() and unregistration in onDismiss().
        switch (event.getEventCode()) {
            case 10053:
                typefaceAdapter.setList(getTtfData());
                break;
            case 10128:
                typefaceAdapter.setList(getTtfData());
                break;
            default:
                break;
        }
    }
}
