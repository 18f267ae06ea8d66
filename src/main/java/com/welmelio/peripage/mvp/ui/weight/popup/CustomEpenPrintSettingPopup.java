/*
 * Bottom sheet for adjusting copy count, print density, font size and, optionally, which content
 * parts to print (original image, original text, translation). onCreate binds the views, seeds
 * working fields from the passed EpenPrintParameters and from preferences, then renders each
 * group. Click handlers only change the working fields and refresh the views. Confirm writes
 * copies and content flags into the shared parameters object and saves font size and density to
 * preferences. Content toggles and font size changes are posted on EventBus as they happen, so
 * listeners get them even when the user then closes without confirming; close and confirm both
 * hand the parameters object to the listener and dismiss.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.epen.EpenPrintParameters;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import callback.ItemClickListener;

import click.ClickUtils;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 功能：点阵笔打印设置弹窗
 *
 */
public class CustomEpenPrintSettingPopup extends BaseBottomPopupView {

    private TickSeekBar fontSizeSeekBar;
    /**
     * Working copy count, kept within 1..99 by the plus and minus handlers and written to
     * printParameters only on confirm.
     */
    private int printCount;
    /**
     * Selected density, where 0, 1 and 2 match the thin, medium and rich labels; read from and
     * saved under the preference key printThickness14.
     */
    private int densityLevel;
    /**
     * Working font size, mirrored by the seek bar progress and saved under font_size14 only on
     * confirm.
     */
    private int fontSize;
    /**
     * 原图
     */
    private boolean originalImg = true;
    /**
     * 原文
     */
    private boolean originalText = true;
    /**
     * 译文
     */
    private boolean translation = true;
    /**
     * May be null; close and confirm both check it before calling.
     */
    private ItemClickListener itemClickListener;
    /**
     * Confirm calls this object's setters, so the edits land on the same instance the caller
     * passed in.
     */
    private EpenPrintParameters printParameters;
    /**
     * When false the content row is hidden, so the three flags cannot change and confirm writes
     * back the values read at creation.
     */
    private boolean showPrintContent;

    private TextView densityThinText;
    private TextView densityMediumText;
    private TextView densityRichText;
    private ImageView minusImage;
    private TextView printNumText;
    private ImageView plusImage;
    private ImageView fontSizeDecreaseImage;
    private ImageView fontSizeIncreaseImage;
    private LinearLayout originalImgLayout;
    private LinearLayout originalTextLayout;
    private LinearLayout translationLayout;
    private LinearLayout printContentLayout;

    public CustomEpenPrintSettingPopup(Context context, boolean showPrintContent, EpenPrintParameters printParameters, ItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        this.printParameters = printParameters;
        this.showPrintContent = showPrintContent;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_epen_print_setting_popup;
    }


    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the app height; e.g. an app height of 2000 px gives 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        densityThinText = findViewById(R.id.tvDensityThin); //浓度：浅
        densityMediumText = findViewById(R.id.tvDensityMedium); //浓度：中
        densityRichText = findViewById(R.id.tvDensityRich); //浓度：浓
        fontSizeDecreaseImage = findViewById(R.id.imgFontSizeDecrease); //字体大小减少
        fontSizeIncreaseImage = findViewById(R.id.imgFontSizeIncrease); //字体大小增加
        fontSizeSeekBar = findViewById(R.id.seek_bar); //字体大小SeekBar
        minusImage = findViewById(R.id.imgMinus); //打印份数减少
        printNumText = findViewById(R.id.tvPrintNum); //打印份数
        plusImage = findViewById(R.id.imgPlus); //打印份数增加
        originalImgLayout = findViewById(R.id.llOriginalImg); //原图选项
        originalTextLayout = findViewById(R.id.llOriginalText); //原文选项
        translationLayout = findViewById(R.id.llTranslation); //译文选项
        printContentLayout = findViewById(R.id.llPrintContent); //打印内容选择


        findViewById(R.id.imgClose).setOnClickListener(this::onSettingClick); //关闭
        findViewById(R.id.imgConfirm).setOnClickListener(this::onSettingClick); //确认
        fontSizeDecreaseImage.setOnClickListener(this::onSettingClick); //字体大小减少
        fontSizeIncreaseImage.setOnClickListener(this::onSettingClick); //字体大小增加

        originalImgLayout.setOnClickListener(this::onSettingClick); //原图选项
        originalTextLayout.setOnClickListener(this::onSettingClick); //原文选项
        translationLayout.setOnClickListener(this::onSettingClick); //译文选项

        densityThinText.setOnClickListener(this::onDensityOrCountClick); //浓度：浅
        densityMediumText.setOnClickListener(this::onDensityOrCountClick); //浓度：中
        densityRichText.setOnClickListener(this::onDensityOrCountClick); //浓度：浓
        minusImage.setOnClickListener(this::onDensityOrCountClick); //打印份数减少
        plusImage.setOnClickListener(this::onDensityOrCountClick); //打印份数增加


        // Copies come from the passed parameters, while density and font size come from
        // preferences, defaulting to 1 (medium) and 16 when nothing has been saved.
        printCount = printParameters.getCount();
        densityLevel = PreferencesUtils.getInt("printThickness14", 1);
        fontSize = PreferencesUtils.getInt("font_size14", 16);


        originalImg = printParameters.isOriginalImg();
        originalText = printParameters.isOriginalText();
        translation = printParameters.isTranslation();

        fontSizeDecreaseImage.setColorFilter(getResources().getColor(R.color.color3FAC33));
        fontSizeIncreaseImage.setColorFilter(getResources().getColor(R.color.color3FAC33));

        //根据语言设置SeekBar的方向
        int languageId = LanguageManager.getInstance().getLanguageId();
        // A language id of 18 makes the seek bar run right to left; any other id keeps it left to
        // right.
        fontSizeSeekBar.setR2L(languageId == 18);

        //浓度
        updateDensityViews();

        //打印份数
        updatePrintCountViews();

        //打印内容选择
        printContentLayout.setVisibility(showPrintContent ? View.VISIBLE : View.GONE);
        // updateOriginalOptionViews also posts the content event, so that event is sent on open
        // only when the row is visible.
        if (showPrintContent) {
            updateOriginalOptionViews();

        }
        // The progress is set before the listener is attached, so this initial value does not
        // reach onSeeking; no font event is posted and the font buttons keep their layout state
        // until the first change.
        fontSizeSeekBar.setProgress(fontSize);
        fontSizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Keeps the working font size in step with the bar, then refreshes the font
                // buttons and posts the font event.
                fontSize = seekParams.progress;
                Logger.log("mFontSize = " + fontSize);
                updateFontSizeViews();
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    public void onSettingClick(View view) {
        // Fast repeated taps are dropped before any branch runs, close and confirm included.
        if (ClickUtils.isFastClick(view)) return;
        switch (view.getId()) {
            // Close discards the edits: the listener receives the parameters unchanged and no
            // preferences are written.
            case R.id.imgClose:
                if (itemClickListener != null) {
                    itemClickListener.onCustomItemClick(printParameters);
                }
                dismiss();
                break;
            // The working fields are copied into printParameters and the font size and density are
            // persisted before the listener is told and the popup closes.
            case R.id.imgConfirm:
                printParameters.setCount(printCount);
                printParameters.setOriginalImg(originalImg);
                printParameters.setOriginalText(originalText);
                printParameters.setTranslation(translation);
                PreferencesUtils.putInt("font_size14", fontSize);
                PreferencesUtils.putInt("printThickness14", densityLevel);
                if (itemClickListener != null) {
                    itemClickListener.onCustomItemClick(printParameters);
                }
                dismiss();
                break;
            case R.id.imgFontSizeDecrease:
                // Steps by one and is clamped to 1..30 here; e.g. 1 minus one gives 0, which is
                // reset to 1. updateFontSizeViews separately makes the decrease button unclickable
                // at 12 or below.
                fontSize--;
                if (fontSize < 1) {
                    fontSize = 1;
                }
                // Pushing the value back to the bar keeps the bar and the field equal.
                fontSizeSeekBar.setProgress(fontSize);
                break;
            case R.id.imgFontSizeIncrease:
                fontSize++;
                if (fontSize > 30) {
                    fontSize = 30;
                }
                fontSizeSeekBar.setProgress(fontSize);
                break;
            case R.id.llOriginalImg:
                // Refuses to clear the last selected option: if the image is the only one on, a
                // toast shows and nothing changes, so the user cannot turn off all three.
                if (originalImg && !originalText && !translation) {
                    ToastUtils.show(getResources().getString(R.string.str_must_be_selected));
                    return;
                }
                originalImg = !originalImg;
                updateOriginalOptionViews();
                break;
            case R.id.llOriginalText:
                // Same rule as above, for the case where the original text is the only option left
                // on.
                if (!originalImg && originalText && !translation) {
                    ToastUtils.show(getResources().getString(R.string.str_must_be_selected));
                    return;
                }
                originalText = !originalText;
                updateOriginalOptionViews();
                break;
            case R.id.llTranslation:
                // Same rule as above, for the case where the translation is the only option left
                // on.
                if (!originalImg && !originalText && translation) {
                    ToastUtils.show(getResources().getString(R.string.str_must_be_selected));
                    return;
                }
                translation = !translation;
                updateOriginalOptionViews();
                break;
        }
    }


    /**
     * Unlike onSettingClick, these taps are not filtered by ClickUtils.isFastClick, so each tap
     * counts.
     */
    public void onDensityOrCountClick(View view) {
        switch (view.getId()) {
            case R.id.tvDensityThin:
                densityLevel = 0;
                updateDensityViews();
                break;
            case R.id.tvDensityMedium:
                densityLevel = 1;
                updateDensityViews();
                break;
            case R.id.tvDensityRich:
                densityLevel = 2;
                updateDensityViews();
                break;
            case R.id.imgMinus:
                // Keeps the count within 1..99: minus at 1 and plus at 99 leave it unchanged, and
                // the views are refreshed either way.
                if (printCount > 1) {
                    printCount--;
                }
                updatePrintCountViews();
                break;
            case R.id.imgPlus:
                if (printCount < 99) {
                    printCount++;
                }
                updatePrintCountViews();
                break;
        }
    }

    private void updateDensityViews() {
        // Exactly one label is selected for levels 0 to 2; any other stored value selects none.
        densityThinText.setSelected(densityLevel == 0);
        densityMediumText.setSelected(densityLevel == 1);
        densityRichText.setSelected(densityLevel == 2);
    }

    /**
     * Mirrors the three flags onto the option rows, then posts event 10174 carrying all three
     * flags each time it runs, including the first render.
     */
    private void updateOriginalOptionViews() {
        originalImgLayout.setSelected(originalImg);
        originalTextLayout.setSelected(originalText);
        translationLayout.setSelected(translation);
        //选中或取消选中就会发送这个事件
        EventBus.getDefault().post(new MessageEvent(10174, originalImg, originalText, translation));
    }

    /**
     * Called on every seek change; after setting the button states it posts event 10009 with the
     * new size.
     */
    private void updateFontSizeViews() {

        // The decrease button is dimmed to 30% and made unclickable at 12 or below, and the
        // increase button at 30 or above; e.g. size 12 dims decrease only, and size 20 leaves both
        // active.
        fontSizeDecreaseImage.setAlpha(fontSize <= 12 ? 0.3f : 1f);
        fontSizeDecreaseImage.setClickable(fontSize > 12);

        fontSizeIncreaseImage.setAlpha(fontSize >= 30 ? 0.3f : 1f);
        fontSizeIncreaseImage.setClickable(fontSize < 30);

        //改变字体大小时发送这个事件
        EventBus.getDefault().post(new MessageEvent(10009, fontSize));

    }

    private void updatePrintCountViews() {
        // Shows the count, and dims and disables minus at 1 and plus at 99, matching the bounds in
        // onDensityOrCountClick.
        printNumText.setText(String.format("%d", printCount));
        minusImage.setAlpha(printCount <= 1 ? 0.3f : 1f);
        minusImage.setClickable(printCount > 1);

        plusImage.setAlpha(printCount >= 99 ? 0.3f : 1f);
        plusImage.setClickable(printCount < 99);
    }

}
