/*
 * Drives a text-editing panel with style, font and data tabs for a single TextSticker, or for
 * saved preference defaults when no sticker is set. setData stores the sticker. onLazyInitView
 * then fills the font grid, the size and spacing seek bars and the style toggles from one of three
 * sources: the sticker's new-format info, its old-format info, or SharedPreferences keys ending in
 * 11. Most user actions write back into the sticker's info object or into preferences, then post a
 * MessageEvent code on the default EventBus. onEvent receives codes that reload the font list,
 * move the alignment icons or step the font size. Toggle state lives in icon alpha (1.0 on, 0.3
 * off) and in View selected flags, and the click handlers read that state back.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.app.Activity;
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
import com.welmelio.peripage.databinding.FragmentBusinessLabelTxtBinding;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelTxtPresenter;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelTypefaceAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomInputPopup;
import com.welmelio.peripage.util.BarcodeUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.sticker.TextSticker;

import callback.ItemClickListener;
import callback.OnItemClickListener2;

import app.di.BusinessLabelTxtComponent;

import contract.BusinessLabelTxtView;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.AppManager;

import click.ClickUtils;

import log.Logger;
import com.lxj.xpopup.XPopup;

/**
 * <pre>
 *     desc  : 商业标签文本编辑片段，处理文本样式、字体与递变数据设置。
 * </pre>
 */
public class BusinessLabelTxtFragment extends BaseBindingFragment<BusinessLabelTxtPresenter, FragmentBusinessLabelTxtBinding> implements BusinessLabelTxtView {


    private TextView tabStyleLabel;
    private TextView tabFontLabel;
    private TextView tabDataLabel;
    private LinearLayout fontPanel;
    private LinearLayout tabFont;
    private LinearLayout tabData;
    private LinearLayout textShapeLayout;
    private ImageView printPlusIcon;
    private LinearLayout currentInputLayout;
    private LinearLayout dataPanel;
    private LinearLayout stylePanel;
    private LinearLayout tabStyle;
    private LinearLayout printNumLayout;
    private LinearLayout testAddLayout;
    private TextView sizeValue;//当前字号
    private TextView letterSpaceValue;
    private TextView lineSpaceValue;
    private ImageView textShapeUpIcon;
    private ImageView textShapeDownIcon;
    private TextView printNumText;//打印份数
    private TextView stepNumText;
    private TextView progressiveDataText;
    /**
     * Created in setupTypefaceList. setData and onEvent call setList on it, so they depend on that
     * method having run first.
     */
    private LabelTypefaceAdapter typefaceAdapter;
    /**
     * The sticker whose text info is edited here. When it is null, values come from preferences,
     * and edits that need a sticker are only shown, never stored. setData sets it, and so does
     * event 10237.
     */
    private TextSticker textSticker;
    /**
     * Set to true when setData receives a sticker. onLazyInitView sets it back to false once a
     * sticker is present.
     */
    private boolean isCreated;

    private IndicatorSeekBar sizeSeekBar;
    private RecyclerView fontList;
    /**
     * The wide seek bars replace the standard ones when the current language id is 18. The setup
     * code keeps exactly one bar of each pair visible.
     */
    private IndicatorSeekBar sizeSeekBarWide;
    private ImageView alignLeftIcon;
    private ImageView alignCenterIcon;
    private ImageView alignRightIcon;
    private ImageView boldIcon;
    private ImageView italicIcon;
    private ImageView underlineIcon;
    private ImageView strikeIcon;
    private IndicatorSeekBar letterSpaceSeekBar;
    private IndicatorSeekBar lineSpaceSeekBar;
    private IndicatorSeekBar letterSpaceSeekBarWide;
    private IndicatorSeekBar lineSpaceSeekBarWide;
    private ImageView stepMinusIcon;
    private ImageView stepPlusIcon;
    private ImageView printMinusIcon;
    private ImageView pageLengthField;
    /**
     * Starts as true, so setData only stores the sticker until onLazyInitView sets this to false.
     * After that, every setData call re-reads the sticker into all panels.
     */
    private boolean fromRestore = true;

    /**
     * Builds an empty fragment. The sticker is supplied later through setData.
     */
    public static BusinessLabelTxtFragment newInstance() {
        return new BusinessLabelTxtFragment();
    }



    /**
     * An index of -1 closes the panel: it posts 10222 with -1 and then 10290, and leaves the tab
     * views alone. Indices 0, 1 and 2 select the style, font and data tabs. For these, 10224 is
     * posted with whether the style tab was chosen, the matching tab is marked selected with a
     * bold label, and only its panel stays visible. Example: idx 1 selects tabFont, bolds
     * tabFontLabel, shows fontPanel and hides stylePanel and dataPanel.
     */
    private void selectTab(int idx) {
        if (idx == -1) {
            EventBus.getDefault().post(new MessageEvent(10222, -1));
            EventBus.getDefault().post(new MessageEvent(10290));
        } else {
            EventBus.getDefault().post(new MessageEvent(10224, idx == 0));
            tabStyle.setSelected(idx == 0);
            tabStyleLabel.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tabStyleLabel.setTypeface(Typeface.defaultFromStyle(idx == 0 ? Typeface.BOLD : Typeface.NORMAL));
            tabFont.setSelected(idx == 1);
            tabFontLabel.setTypeface(Typeface.defaultFromStyle(idx == 1 ? Typeface.BOLD : Typeface.NORMAL));
            tabData.setSelected(idx == 2);
            tabDataLabel.setTypeface(Typeface.defaultFromStyle(idx == 2 ? Typeface.BOLD : Typeface.NORMAL));
            stylePanel.setVisibility(idx == 0 ? View.VISIBLE : View.GONE);
            fontPanel.setVisibility(idx == 1 ? View.VISIBLE : View.GONE);
            dataPanel.setVisibility(idx == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 读取并返回页面行间距的值，包括整数和浮点数。
     * @return 页面行间距的值，默认返回0。
     */
    private float readLineSpacing() {
        // If reading a float throws, for example because the stored value has another type, the
        // same key is read as an int. The int is widened to float on return, so a stored 2 comes
        // back as 2.0.
        try {
            // 尝试获取浮点类型的页面行间距值
            return PreferencesUtils.getFloat("font_style_line_space11", 0.0f);
        } catch (Exception e) {
            // 如果获取浮点类型失败，尝试获取整数类型，并返回
            return PreferencesUtils.getInt("font_style_line_space11", 0);
        }
    }


    /**
     * 根据首次加载的文本对象设置UI组件的选中状态。
     */
    private void refreshStyleState() {
        // 声明用于存储文本属性的变量
        int alignment;
        // These locals are filled from exactly one source. That is new-format info when present,
        // old-format info when the new one is null, or preferences when there is no sticker.
        boolean isBold, isItalic, isUnderLine, isDeleteLine;
        int deleteBg;
        int type, start;
        boolean normal;

        // 检查firstLoad是否为空，以确定获取哪种类型的文本信息
        if (textSticker != null) {
            // 获取新式文本信息
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
            if (newInfo != null) {
                alignment = newInfo.getAligment();
                isBold = newInfo.getBold();
                isItalic = newInfo.getItalic();
                isUnderLine = newInfo.getUnderline();
                isDeleteLine = newInfo.getStrikethrough();
                deleteBg = newInfo.getArchType();
                type = newInfo.getAutoAddNumber();
                start = newInfo.getAutoAddCount();
                normal = newInfo.isAutoWrap();
            } else {
                // 获取旧式文本信息
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = textSticker.getTextView().getTextOldInfoDTO();
                // Old-format alignment may be stored as a number or as text. A numeric string is
                // used as is. Otherwise "Left" maps to 3 and "RIGHT" to 5, ignoring case, and
                // anything else maps to 17, including null, which parseInt rejects. Those three
                // values equal Gravity.LEFT, Gravity.RIGHT and Gravity.CENTER, which the icon
                // checks below compare against.
                String fontAli = oldInfo.getFontAli();
                try {
                    alignment = Integer.parseInt(fontAli);
                } catch (Exception e) {
                    if ("Left".equalsIgnoreCase(fontAli)) {
                        alignment = 3;
                    } else if ("RIGHT".equalsIgnoreCase(fontAli)) {
                        alignment = 5;
                    } else {
                        alignment = 17;
                    }
                }
                isBold = oldInfo.getBold();
                isItalic = oldInfo.getItalic();
                isUnderLine = oldInfo.getUnderLine();
                isDeleteLine = oldInfo.getDeleteLine();
                deleteBg = oldInfo.getArchType();
                type = oldInfo.getAutoAddNumber();
                start = oldInfo.getAutoAddCount();
                normal = oldInfo.getAutoWrap();
            }
        } else {
            // 从 SharedPreferences 获取文本属性
            alignment = PreferencesUtils.getInt("font_style_gravity11", Gravity.CENTER);
            isBold = PreferencesUtils.getBoolean("font_style_bold11", false);
            isItalic = PreferencesUtils.getBoolean("font_style_italic11", false);
            isUnderLine = PreferencesUtils.getBoolean("font_style_underline11", false);
            isDeleteLine = PreferencesUtils.getBoolean("font_style_strikeThru11", false);
            // Without a sticker, only the alignment and style flags come from preferences. Step
            // and count start at 1, the progressive-data toggle is off and the shape is 0.
            type = 1;
            start = 1;
            normal = false;
            deleteBg = 0;
        }

        //界面状态恢复
        alignLeftIcon.setAlpha(alignment == Gravity.LEFT ? 1.0f : 0.3f);
        // The alignment icons match only exactly Gravity.LEFT, CENTER or RIGHT. Any other value,
        // such as a gravity combined with vertical flags, leaves all three icons dimmed at 0.3.
        alignCenterIcon.setAlpha(alignment == Gravity.CENTER ? 1.0f : 0.3f);
        alignRightIcon.setAlpha(alignment == Gravity.RIGHT ? 1.0f : 0.3f);

        // Alpha 1.0 marks an active style and 0.3 an inactive one. onClick reads these alpha
        // values back to decide what to toggle, so they act as the stored UI state.
        boldIcon.setAlpha(isBold ? 1.0f : 0.3f);
        italicIcon.setAlpha(isItalic ? 1.0f : 0.3f);
        underlineIcon.setAlpha(isUnderLine ? 1.0f : 0.3f);
        strikeIcon.setAlpha(isDeleteLine ? 1.0f : 0.3f);

        // An archType of 1 selects the upper shape icon and 2 selects the lower one. A value of 0
        // or any other value clears both.
        textShapeUpIcon.setSelected(deleteBg == 1);
        textShapeDownIcon.setSelected(deleteBg == 2);
        // The autoWrap flag drives the progressive-data toggle. When it is on, the step and count
        // rows show type and start, and each minus or plus icon is dimmed at its bound of 1 or
        // 100. Example: type 1 and start 100 dim stepMinusIcon and printPlusIcon and leave the
        // other two opaque. testAddLayout stays hidden in both branches.
        progressiveDataText.setSelected(normal);
        if (progressiveDataText.isSelected()) {
            currentInputLayout.setVisibility(View.VISIBLE);
            printNumLayout.setVisibility(View.VISIBLE);
            testAddLayout.setVisibility(View.GONE);
            stepNumText.setText(String.valueOf(type));
            if (type <= 1) {
                stepMinusIcon.setAlpha(0.3f);
            } else {
                stepMinusIcon.setAlpha(1.0f);
            }
            if (type >= 100) {
                stepPlusIcon.setAlpha(0.3f);
            } else {
                stepPlusIcon.setAlpha(1.0f);
            }
            printNumText.setText(String.valueOf(start));
            if (start <= 1) {
                printMinusIcon.setAlpha(0.3f);
            } else {
                printMinusIcon.setAlpha(1.0f);
            }
            if (start >= 100) {
                printPlusIcon.setAlpha(0.3f);
            } else {
                printPlusIcon.setAlpha(1.0f);
            }
        } else {
            currentInputLayout.setVisibility(View.GONE);
            printNumLayout.setVisibility(View.GONE);
            testAddLayout.setVisibility(View.GONE);
        }


    }

    /**
     * 设置字体列表RecyclerView。
     * 该方法初始化并配置RecyclerView，用于展示可用的字体选择功能，包括设置布局管理器、适配器和点击事件监听器。
     */
    private void setupTypefaceList() {
        // 设置初始字体类型ID
        if(textSticker!=null) {
            // Copies the sticker's font id into font_style11 before the adapter is built. The id
            // goes through Integer.parseInt, so it must be a numeric string.
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
            if(newInfo!=null) {
                PreferencesUtils.putInt("font_style11", Integer.parseInt(newInfo.getFontID()));
            }else {
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = textSticker.getTextView().getTextOldInfoDTO();
                PreferencesUtils.putInt("font_style11", Integer.parseInt(oldInfo.getFontId()));
            }
        }
        // 通过Presenter获取字体数据列表
        List<TtfDbEntity> typefaceList = presenter.getTtfData(context);
        // 创建LabelTypefaceAdapter，用于绑定字体数据到RecyclerView
        typefaceAdapter = new LabelTypefaceAdapter(typefaceList, 11);
        // 创建GridLayoutManager，用于设置RecyclerView的布局
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // The grid shows two fonts per row.
        fontList.setLayoutManager(layoutManager);
        // 设置RecyclerView的适配器
        fontList.setAdapter(typefaceAdapter);
        // 设置适配器的项点击监听器，用于处理字体选择事件
        typefaceAdapter.setClickListener(new OnItemClickListener2() { @Override public void onItemClick(int position, Object item) {
            // Two ids are special. An id of -2 only opens the font store, and nothing is stored.
            // An id of -1 is stored and posted as event 10112 straight away, with no file check.
            // Any other id is stored first and then checked against its font file on disk.
            TtfDbEntity ttfDbEntity = (TtfDbEntity) item;
            int tag = ttfDbEntity.getTtfId();
            // tag有可能为 -2 或 -1或有具体的值
            if (tag == -2) {
                // 启动字体商店Activity
                FontStoreActivity.launch(getContext(), 11, false);
            } else if (tag == -1) {
                PreferencesUtils.putInt("font_style11", tag);
                EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
                // notifyDataSetChanged redraws every cell after the new id is stored.
                typefaceAdapter.notifyDataSetChanged();
            } else {
                // The id is saved before the file checks. So font_style11 holds the new id even
                // when the file is missing or cannot be loaded.
                File ff = FileUtil.getFontFile(tag);
                PreferencesUtils.putInt("font_style11", tag);
                // Only an existing file is loaded. A missing file, like a null Typeface, posts
                // sticky event 10069 with the entity instead of 10112. Because it is sticky, a
                // subscriber that registers later still receives it.
                if (ff.exists()) {
                    // 检查字体设备是否支持
                    Typeface typeface = Typeface.createFromFile(ff.getPath());
                    if (typeface != null) {
                        EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
                        typefaceAdapter.notifyDataSetChanged();
                    }  else { // 字体设备不支持
                        EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
                        typefaceAdapter.notifyDataSetChanged();
                    }
                } else { // 字体文件不存在
                    EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
                    typefaceAdapter.notifyDataSetChanged();
                }
            }
        }});
    }

    /**
     * Fills the size, letter-spacing and line-spacing controls from the sticker or from
     * preferences, and attaches listeners that save and post each touch change. It runs from
     * onLazyInitView and again from every setData call after initialization, so the listeners are
     * set again each time.
     */
    private void setupFontSizeAndSpacing() {
        // 1. 先定义和赋值 fontIntSize
        int fontIntSize;
        if(textSticker!=null) {
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
            if(newInfo!=null) {
                // New-format info starts from the stored int size. It then tries to recompute the
                // size from the fontSize field with BarcodeUtils.fontSizeOf and writes the result
                // back. If the conversion throws, the stored int size is kept.
                fontIntSize = newInfo.getFontIntSize();
                try {
                    fontIntSize = BarcodeUtils.fontSizeOf(newInfo.getFontSize());
                    newInfo.setFontIntSize(fontIntSize);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = textSticker.getTextView().getTextOldInfoDTO();
                // Old-format info holds either a millimetre string or a plain size. A millimetre
                // value is converted with mmToFontSize, raised to at least 12, truncated to an int
                // and written over fontSize. Example: a conversion result of 9.7 gives 12, and
                // 30.6 gives 30. An empty millimetre string uses fontSizeOf on the plain size
                // instead.
                String isMm = oldInfo.getFontSizeMm();
                if(TextUtils.isEmpty(isMm)) {
                    fontIntSize = BarcodeUtils.fontSizeOf(oldInfo.getFontSize());
                }else {
                    fontIntSize = (int) Math.max(12.0f, CommonUtil.getInstance().mmToFontSize(Float.parseFloat(isMm)));
                    oldInfo.setFontSize(String.valueOf(fontIntSize));
                }
            }
        }else{
            // 获取 SharedPreferences 中保存的字体大小值
            fontIntSize = PreferencesUtils.getInt("font_size11", 22);
        }


        //2. 获取当前系统语言ID
        int langId = LanguageManager.getInstance().getCurrentLanguageId();
        // 根据语言调整滚动条显示
        sizeSeekBar.setVisibility(langId == 18 ? View.GONE : View.VISIBLE);
        // When the language id is 18, each of the three seek-bar pairs shows its wide bar and
        // hides the standard one. Otherwise the standard bar is shown.
        sizeSeekBarWide.setVisibility(langId == 18 ? View.VISIBLE : View.GONE);
        if (langId == 18) {
            // The size is clamped into the bar's own range before it is displayed, so the label
            // and the bar agree. Example: for a bar spanning 12 to 100, a size of 120 shows 100
            // and a size of 8 shows 12.
            float fontSize = fontIntSize;
            // 确保字号在滚动条范围内
            if (fontSize > sizeSeekBarWide.getMax()) {
                fontSize = sizeSeekBarWide.getMax();
            } else if (fontSize < sizeSeekBarWide.getMin()) {
                fontSize = sizeSeekBarWide.getMin();
            }
            int clampedFontSize = (int) fontSize;
            sizeValue.setText(String.valueOf(clampedFontSize));
            sizeSeekBarWide.setProgress(clampedFontSize);
            sizeSeekBarWide.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // fromUser separates touch changes from setProgress calls made in code. Only
                    // touch changes are saved to font_size11, shown in sizeValue and posted as
                    // event 10097 with the new size.
                    int progress = seekParams.progress;
                    Logger.debug("当前字体大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putInt("font_size11", progress);
                        sizeValue.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10097, progress));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {}
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {}
            });
        } else {
            float fontSize = fontIntSize;
            // 确保字号在滚动条范围内
            if (fontSize > sizeSeekBar.getMax()) {
                fontSize = sizeSeekBar.getMax();
            } else if (fontSize < sizeSeekBar.getMin()) {
                fontSize = sizeSeekBar.getMin();
            }
            // Same clamping and listener as the wide bar, applied to the standard bar.
            int clampedFontSize = (int) fontSize;
            sizeValue.setText(String.valueOf(clampedFontSize));
            sizeSeekBar.setProgress(clampedFontSize);
            sizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    Logger.debug("当前字体大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putInt("font_size11", progress);
                        sizeValue.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10097, progress));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {}
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {}
            });
        }
        // Letter spacing uses kerning from new-format info or fontSpacing from old-format info.
        // Without a sticker it is read from preferences as a float, with the same int fallback
        // readLineSpacing uses.
        float spacingValue = 0f;
        if(textSticker!=null) {
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
            if(newInfo!=null) {
                spacingValue = newInfo.getKerning();
            }else{
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = textSticker.getTextView().getTextOldInfoDTO();
                spacingValue = oldInfo.getFontSpacing();
            }
        }else{
            try {
                // 尝试以浮点数形式读取字符间距值
                spacingValue = PreferencesUtils.getFloat("font_style_letter_space11", 0.0f);
            } catch (Exception e) {
                // 捕获转换异常，若无法读取浮点数，则以整数形式读取并转换为浮点数
                spacingValue = PreferencesUtils.getInt("font_style_letter_space11", 0);
            }
        }
        // Spacing is not clamped like the size, so the label shows the raw value even if it lies
        // outside the bar's range.
        letterSpaceValue.setText(String.valueOf(spacingValue));
        // 设置字间距滚动条的可见性
        letterSpaceSeekBar.setVisibility(langId == 18 ? View.GONE : View.VISIBLE);
        letterSpaceSeekBarWide.setVisibility(langId == 18 ? View.VISIBLE : View.GONE);
        if (langId == 18) {
            letterSpaceSeekBarWide.setProgress(spacingValue);
            letterSpaceSeekBarWide.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // progressFloat is used because spacing may be fractional. Touch changes are
                    // saved as a float under font_style_letter_space11 and posted as event 10210.
                    float progress = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_letter_space11", progress);
                        letterSpaceValue.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10210, progress));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    // Starting a drag only refreshes the label from the bar's current position.
                    // Nothing is saved or posted until onSeeking sees a touch change.
                    float progress = seekBar.getProgressFloat();
                    letterSpaceValue.setText(String.valueOf(progress));
                }
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {}
            });
        } else {
            letterSpaceSeekBar.setProgress(spacingValue);
            letterSpaceSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float progress = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_letter_space11", progress);
                        letterSpaceValue.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10210, progress));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    float progress = seekBar.getProgressFloat();
                    letterSpaceValue.setText(String.valueOf(progress));
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {}
            });
        }
        // Line spacing follows the same three sources, using readLineSpacing in the preference
        // case. Touch changes are saved under font_style_line_space11 and posted as event 10209.
        float lineSpacingValue = 0f;
        if(textSticker!=null) {
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
            if(newInfo!=null) {
                lineSpacingValue = newInfo.getLineSpace();
            }else {
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = textSticker.getTextView().getTextOldInfoDTO();
                lineSpacingValue = oldInfo.getLineSpacing();
            }
        }else {
            // 读取行间距值
            lineSpacingValue = readLineSpacing();
        }
        // 设置行间距显示
        lineSpaceValue.setText(String.valueOf(lineSpacingValue));
        // 设置行间距滚动条的可见性
        lineSpaceSeekBar.setVisibility(langId == 18 ? View.GONE : View.VISIBLE);
        lineSpaceSeekBarWide.setVisibility(langId == 18 ? View.VISIBLE : View.GONE);
        if (langId == 18) {
            lineSpaceSeekBarWide.setProgress(lineSpacingValue);
            lineSpaceSeekBarWide.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float progress = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_line_space11", progress);
                        lineSpaceValue.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10209, progress));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    float progress = seekBar.getProgressFloat();
                    lineSpaceValue.setText(String.valueOf(progress));
                }
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {}
            });

        } else {
            lineSpaceSeekBar.setProgress(lineSpacingValue);
            lineSpaceSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float progress = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_line_space11", progress);
                        lineSpaceValue.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10209, progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    float progress = seekBar.getProgressFloat();
                    lineSpaceValue.setText(String.valueOf(progress));
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {}
            });

        }
    }




    /**
     * Left empty. Listeners are wired in the no-argument initData.
     */
    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected FragmentBusinessLabelTxtBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates through getLayoutInflater() without attaching to a parent, so the inflater and
        // container arguments are not used.
        return FragmentBusinessLabelTxtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Caches the binding's views into fields. Every other method reads these fields, so this
        // must have run before any of them.
        tabStyle = binding.llTabStyle;
        tabFont = binding.llTabFont;
        tabData = binding.llTabData;
        tabStyleLabel = binding.tvTabStyle;
        tabFontLabel = binding.tvTabFont;
        tabDataLabel = binding.tvTabData;
        stylePanel = binding.llFontView;
        sizeValue = binding.tvFontSize;
        fontPanel = binding.llFontTypeface;
        dataPanel = binding.llDataView;
        sizeSeekBar = binding.fontSizeSeekBar;
        fontList = binding.recyclerView;
        sizeSeekBarWide = binding.fontSizeSeekBarAr;
        alignLeftIcon = binding.imgAlignLeft;
        alignCenterIcon = binding.imgAlignCenter;
        alignRightIcon = binding.imgAlignRight;
        boldIcon = binding.imgTextBold;
        italicIcon = binding.imgTextItalic;
        underlineIcon = binding.imgTextUnderline;
        strikeIcon = binding.imgTextStrikeThru;
        letterSpaceSeekBar = binding.fontLetterSpaceSeekBar;
        lineSpaceSeekBar = binding.fontLineSpaceSeekBar;
        letterSpaceSeekBarWide = binding.fontLetterSpaceSeekBarAr;
        lineSpaceSeekBarWide = binding.fontLineSpaceSeekBarAr;
        lineSpaceValue = binding.tvFontLineSpace;
        letterSpaceValue = binding.tvFontLetterSpace;
        progressiveDataText = binding.tvProgressiveData;
        currentInputLayout = binding.llCurrentInput;
        stepMinusIcon = binding.imgStepMinus;
        stepNumText = binding.tvStepNum;
        stepPlusIcon = binding.imgStepPlus;
        printNumLayout = binding.llPrintNumView;
        printMinusIcon = binding.imgPrintMinus;
        printNumText = binding.tvPrintNum;
        printPlusIcon = binding.imgPrintPlus;
        testAddLayout = binding.llTestAddView;
        textShapeLayout = binding.llTextShape;
        textShapeUpIcon = binding.imgTextShapeUp;
        textShapeDownIcon = binding.imgTextShapeDown;
    }

    /**
     * Handles every control wired in initData except the four step and count icons.
     * ClickUtils.isFastClick drops rapid repeat taps before any branch runs.
     */
    public void onClick(View v) {
        if(ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgAlignLeft: //左对齐 3：Gravity.LEFT
                // Alignment buttons act only when their icon is dimmed, so tapping the alignment
                // that is already active does nothing. The choice is saved as a Gravity constant,
                // the three icons are updated, and 10234 with true is posted.
                if(alignLeftIcon.getAlpha() == 0.3f) {
                    PreferencesUtils.putInt("font_style_gravity11", Gravity.LEFT);
                    alignLeftIcon.setAlpha(1.0f);
                    alignCenterIcon.setAlpha(0.3f);
                    alignRightIcon.setAlpha(0.3f);
                    EventBus.getDefault().post(new MessageEvent(10234, true));
                }
                break;
            case R.id.imgAlignCenter: //居中 17: Gravity.CENTER
                if(alignCenterIcon.getAlpha() == 0.3f) {
                    PreferencesUtils.putInt("font_style_gravity11", Gravity.CENTER);
                    alignLeftIcon.setAlpha(0.3f);
                    alignCenterIcon.setAlpha(1.0f);
                    alignRightIcon.setAlpha(0.3f);
                    EventBus.getDefault().post(new MessageEvent(10234, true));
                }
                break;
            case R.id.imgAlignRight: //右对齐 5:GRAVITY.RIGHT
                if(alignRightIcon.getAlpha() == 0.3f) {
                    PreferencesUtils.putInt("font_style_gravity11", Gravity.RIGHT);
                    alignLeftIcon.setAlpha(0.3f);
                    alignCenterIcon.setAlpha(0.3f);
                    alignRightIcon.setAlpha(1.0f);
                    EventBus.getDefault().post(new MessageEvent(10234, true));
                }
                break;
            case R.id.imgTextBold: //加粗 BOLD
                // Each style toggle flips its icon between 1.0 and 0.3, saves the state read back
                // from the alpha it just set, and posts 10234. Any alpha other than exactly 1.0
                // counts as off, so a tap from that state turns the style on.
                float alphaBold = boldIcon.getAlpha();
                boldIcon.setAlpha((alphaBold != 1.0) ? 1.0f : 0.3f);
                PreferencesUtils.putBoolean("font_style_bold11", boldIcon.getAlpha() == 1.0);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                break;
            case R.id.imgTextItalic: //斜体
                float alphaItalic = italicIcon.getAlpha();
                italicIcon.setAlpha((alphaItalic != 1.0) ? 1.0f : 0.3f);
                PreferencesUtils.putBoolean("font_style_italic11", italicIcon.getAlpha() == 1.0);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                break;
            case R.id.imgTextUnderline: //下划线
                float alphaUnderline = underlineIcon.getAlpha();
                underlineIcon.setAlpha((alphaUnderline != 1.0) ? 1.0f : 0.3f);
                PreferencesUtils.putBoolean("font_style_underline11", underlineIcon.getAlpha() == 1.0);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                break;
            case R.id.imgTextStrikeThru: //删除线
                float alphaStrikeThru = strikeIcon.getAlpha();
                strikeIcon.setAlpha((alphaStrikeThru != 1.0) ? 1.0f : 0.3f);
                PreferencesUtils.putBoolean("font_style_strikeThru11", strikeIcon.getAlpha() == 1.0);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                break;
            // Opens a number popup seeded with the current step. The popup cannot be dismissed by
            // an outside touch or by the back key, and it opens the soft keyboard.
            case R.id.tvStepNum:
                try {
                    CustomInputPopup customInputPopup = new CustomInputPopup(context,
                            stepNumText.getText().toString(),
                            new ItemClickListener() {
                                public void onInput(String str) {
                                    // The 1 and 100 bounds only decide the icon alpha here. The
                                    // entered number is shown and stored as typed.
                                    int icount = Integer.parseInt(str);
                                    if (icount <= 1) {
                                        stepMinusIcon.setAlpha(0.3f);
                                    } else {
                                        stepMinusIcon.setAlpha(1.0f);
                                    }
                                    if (icount >= 100) {
                                        stepPlusIcon.setAlpha(0.3f);
                                    } else {
                                        stepPlusIcon.setAlpha(1.0f);
                                    }
                                    stepNumText.setText(str);
                                    // Without a sticker the step is only shown, not stored or
                                    // posted.
                                    if(textSticker!=null) {
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                                        if(newInfo!=null) {
                                            newInfo.setAutoAddNumber(icount);
                                        }else {
                                            textSticker.getTextView().getTextOldInfoDTO().setAutoAddNumber(icount);
                                        }
                                        EventBus.getDefault().post(new MessageEvent(10234, true));
                                    }
                                }
                                @Override
                                public void onCustomItemClick(Object obj) {
                                    // Forwards the popup's result to onInput, which expects it to
                                    // be a String.
                                    onInput((String) obj);
                                }
                            });
                    new XPopup.Builder(context)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .autoOpenSoftInput(true)
                            .asCustom(customInputPopup)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same popup flow as the step, but for the print count, which is kept in autoAddCount
            // and printNumText.
            case R.id.tvPrintNum:
                try {
                    CustomInputPopup customInputPopup = new CustomInputPopup(context,
                            printNumText.getText().toString(),
                            new ItemClickListener() {
                                public void onInput(String input) {
                                    int num = Integer.parseInt(input);
                                    if (num <= 1) {
                                        printMinusIcon.setAlpha(0.3f);
                                    } else {
                                        printMinusIcon.setAlpha(1.0f);
                                    }
                                    if (num >= 100) {
                                        printPlusIcon.setAlpha(0.3f);
                                    } else {
                                        printPlusIcon.setAlpha(1.0f);
                                    }
                                    printNumText.setText(input);
                                    if(textSticker!=null) {
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                                        if(newInfo!=null) {
                                            newInfo.setAutoAddCount(num);
                                        }else {
                                            textSticker.getTextView().getTextOldInfoDTO().setAutoAddCount(num);
                                        }
                                        EventBus.getDefault().post(new MessageEvent(10234, true));
                                    }
                                }
                                @Override
                                public void onCustomItemClick(Object obj) {
                                    onInput((String) obj);
                                }
                            });
                    new XPopup.Builder(context)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .autoOpenSoftInput(true)
                            .asCustom(customInputPopup)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // First reports an analytics event whose source label is one of two strings, chosen by
            // whether the stored device type is 1. The toggle can then change only if the
            // sticker's text contains a variable number.
            case R.id.tvProgressiveData: //自动换行
                try {
                    String source;
                    int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                    Map<String, Object> reportMap = new HashMap<>();
                    source = deviceType == 1 ? "PB40" : "PB20";
                    reportMap.put("source", source);
                    EventReporter.getInstance().reportEvent("商业标签机_创建标签_递变数据", reportMap);

                    String log = null;
                    int type = 1;
                    int start = 1;
                    if(textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            log = newInfo.getText();
                            type = newInfo.getAutoAddNumber();
                            start = newInfo.getAutoAddCount();
                        }else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = textSticker.getTextView().getTextOldInfoDTO();
                            log = oldInfo.getTextContent();
                            type = oldInfo.getAutoAddNumber();
                            start = oldInfo.getAutoAddCount();
                        }
                    }
                    // Without a sticker, log stays null. So this branch always turns the toggle
                    // off, hides the rows and shows the no-mutable-data toast.
                    if (TextUtils.isEmpty(log) || !CommonUtil.getInstance().hasVariableNumber(log)) {
                        ToastUtils.show(getResources().getString(R.string.str_no_mutable_data));
                        progressiveDataText.setSelected(false);
                        currentInputLayout.setVisibility(View.GONE);
                        printNumLayout.setVisibility(View.GONE);
                        testAddLayout.setVisibility(View.GONE);
                        return;
                    }
                    // A stored step or count of 0 is displayed as 1. The raised values only go to
                    // the text views, and the sticker keeps its 0 until a later edit writes one.
                    if(type==0) {
                        type++;
                    }
                    if(start==0) {
                        start++;
                    }
                    // Inverts the current toggle state. The result is written into the sticker's
                    // autoWrap flag, which is the same flag refreshStyleState and setData read.
                    progressiveDataText.setSelected(!progressiveDataText.isSelected());
                    if (progressiveDataText.isSelected()) {
                        currentInputLayout.setVisibility(View.VISIBLE);
                        printNumLayout.setVisibility(View.VISIBLE);
                        testAddLayout.setVisibility(View.GONE);
                        stepNumText.setText(String.valueOf(type));
                        printNumText.setText(String.valueOf(start));
                    } else {
                        currentInputLayout.setVisibility(View.GONE);
                        printNumLayout.setVisibility(View.GONE);
                        testAddLayout.setVisibility(View.GONE);
                    }
                    if(textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoWrap(progressiveDataText.isSelected());
                        }else {
                            textSticker.getTextView().getTextOldInfoDTO().setAutoWrap(progressiveDataText.isSelected());
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The two shape icons are mutually exclusive. Tapping one clears the other, and
            // tapping an already selected icon clears both. Example: with up selected, tapping
            // down gives up false and down true. Event 10273 carries both flags, up first.
            case R.id.imgTextShapeDown:
                textShapeUpIcon.setSelected(false);
                textShapeDownIcon.setSelected(!textShapeDownIcon.isSelected());
                EventBus.getDefault().post(new MessageEvent(10273, textShapeUpIcon.isSelected(),textShapeDownIcon.isSelected()));
                break;
            case R.id.imgTextShapeUp:
                textShapeUpIcon.setSelected(!textShapeUpIcon.isSelected());
                textShapeDownIcon.setSelected(false);
                EventBus.getDefault().post(new MessageEvent(10273, textShapeUpIcon.isSelected(),textShapeDownIcon.isSelected()));
                break;
            // Adds the current step to the number that extractNumber finds in the text. If the
            // text has no variable number, the toggle and rows are reset exactly as in the
            // progressive-data branch.
            case R.id.imgTestAddPlus:
                try {
                    String log = null;
                    if(textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            log = newInfo.getText();
                        }else {
                            log = textSticker.getTextView().getTextOldInfoDTO().getTextContent();
                        }
                    }
                    if (TextUtils.isEmpty(log) || !CommonUtil.getInstance().hasVariableNumber(log)) {
                        ToastUtils.show(getResources().getString(R.string.str_no_mutable_data));
                        progressiveDataText.setSelected(false);
                        currentInputLayout.setVisibility(View.GONE);
                        printNumLayout.setVisibility(View.GONE);
                        testAddLayout.setVisibility(View.GONE);
                        return;
                    }
                    String backNumString = "";
                    String contentString = CommonUtil.getInstance().extractNumber(log);
                    // A result of "-1" from extractNumber stops here, and the text is left
                    // unchanged.
                    if (contentString.equalsIgnoreCase("-1"))
                        return;
                    try {
                        // For a decimal, only the part after the point is increased, as an
                        // integer. Example: "12.5" with step 2 gives "12.7", and an integer "12"
                        // with step 2 gives "14".
                        if (contentString.contains(".")) {
                            String[] strArray = contentString.split("\\.");
                            backNumString = strArray[0] + "." + (Integer.parseInt(strArray[1]) + Integer.parseInt(stepNumText.getText().toString()));
                        } else {
                            backNumString = String.valueOf(Integer.parseInt(contentString) + Integer.parseInt(stepNumText.getText().toString()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The new value must parse as an int or a float, otherwise the text stays as
                    // it was. This also covers an empty string left when the addition above threw.
                    try {
                        //转换为整数，如果有异常，则尝试转换为浮点数，如果有异常，则返回
                        int loc = Integer.parseInt(backNumString);
                    } catch (Exception e) {
                        try {
                            float f = Float.parseFloat(backNumString);
                        } catch (Exception ef) {
                            return;
                        }
                    }
                    if (textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        // String.replace swaps every occurrence of the extracted number in the
                        // text. The new text itself is posted as the 10234 payload instead of
                        // true.
                        String contentRp = log.replace(contentString, backNumString);
                        if(newInfo!=null) {
                            newInfo.setText(contentRp);
                        }else {
                            textSticker.getTextView().getTextOldInfoDTO().setTextContent(contentRp);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, contentRp));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Mirrors the plus button with subtraction. Decimals are detected with isDecimal
            // instead of a check for a point.
            case R.id.imgTestAddMinus:
                try {
                    String log = null;
                    if(textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            log = newInfo.getText();
                        }else {
                            log = textSticker.getTextView().getTextOldInfoDTO().getTextContent();
                        }
                    }
                    if (TextUtils.isEmpty(log) || !CommonUtil.getInstance().hasVariableNumber(log)) {
                        ToastUtils.show(getResources().getString(R.string.str_no_mutable_data));
                        progressiveDataText.setSelected(false);
                        currentInputLayout.setVisibility(View.GONE);
                        printNumLayout.setVisibility(View.GONE);
                        testAddLayout.setVisibility(View.GONE);
                        return;
                    }
                    String backNumString = "";
                    String contentString = CommonUtil.getInstance().extractNumber(log);
                    if (contentString.equalsIgnoreCase("-1"))
                        return;
                    try {
                        if (CommonUtil.getInstance().isDecimal(contentString)) {
                            String[] strArray = contentString.split("\\.");
                            backNumString = strArray[0] + "." + (Integer.parseInt(strArray[1]) - Integer.parseInt(stepNumText.getText().toString()));
                        } else {
                            backNumString = String.valueOf(Integer.parseInt(contentString) - Integer.parseInt(stepNumText.getText().toString()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A result below zero is refused. Example: "1" with step 2 gives "-1" and
                    // nothing changes, while "5" gives "3". An empty result makes parseFloat
                    // throw, and the outer catch leaves the text unchanged.
                    if (Float.parseFloat(backNumString) < 0)
                        return;
                    if (textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        String contentRp = log.replace(contentString, backNumString);
                        if(newInfo!=null) {
                            newInfo.setText(contentRp);
                        }else {
                            textSticker.getTextView().getTextOldInfoDTO().setTextContent(contentRp);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, contentRp));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The tab rows map to indices 0 to 2, and the close icon passes -1.
            case R.id.llTabStyle:
                selectTab(0);
                break;
            case R.id.llTabFont:
                selectTab(1);
                break;
            case R.id.llTabData:    //数据
                selectTab(2);
                break;
            case R.id.imgClose:
                selectTab(-1);
                break;
        }
    }



    /**
     * Wires the click listeners. The four step and count icons go to onSideClick, which has no
     * fast-click guard, and every other control goes to onClick.
     */
    @Override
    protected void initData() {
        binding.imgClose.setOnClickListener(this::onClick);

        binding.llTabStyle.setOnClickListener(this::onClick);
        binding.llTabFont.setOnClickListener(this::onClick);
        binding.llTabData.setOnClickListener(this::onClick);
        binding.imgAlignLeft.setOnClickListener(this::onClick);
        binding.imgAlignCenter.setOnClickListener(this::onClick);
        binding.imgAlignRight.setOnClickListener(this::onClick);
        binding.imgTextBold.setOnClickListener(this::onClick);
        binding.imgTextItalic.setOnClickListener(this::onClick);
        binding.imgTextUnderline.setOnClickListener(this::onClick);
        binding.imgTextStrikeThru.setOnClickListener(this::onClick);
        binding.tvProgressiveData.setOnClickListener(this::onClick);
        binding.tvStepNum.setOnClickListener(this::onClick);

        binding.tvPrintNum.setOnClickListener(this::onClick);
        binding.imgTextShapeUp.setOnClickListener(this::onClick);
        binding.imgTextShapeDown.setOnClickListener(this::onClick);
        binding.imgTestAddMinus.setOnClickListener(this::onClick);
        binding.imgTestAddPlus.setOnClickListener(this::onClick);
        binding.imgStepMinus.setOnClickListener(this::onSideClick);
        binding.imgStepPlus.setOnClickListener(this::onSideClick);
        binding.imgPrintMinus.setOnClickListener(this::onSideClick);
        binding.imgPrintPlus.setOnClickListener(this::onSideClick);
    }




    /**
     * Moves the step (autoAddNumber) or the print count (autoAddCount) by one, within 1 to 100.
     * The current value is parsed from the text view, so that view must hold an integer string.
     */
    public void onSideClick(View v) {
        switch (v.getId()) {
            case R.id.imgStepMinus:
                int minusStep = Integer.parseInt(stepNumText.getText().toString());
                // At 1 the minus button changes nothing. Example: 2 becomes 1, the minus icon
                // dims, and the sticker is updated and 10234 posted when a sticker exists.
                if (minusStep > 1) {
                    minusStep--;
                    stepNumText.setText(String.valueOf(minusStep));
                    if (minusStep <= 1) {
                        stepMinusIcon.setAlpha(0.3f);
                    } else {
                        stepMinusIcon.setAlpha(1.0f);
                    }
                    if(textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoAddNumber(minusStep);
                        }else {
                            textSticker.getTextView().getTextOldInfoDTO().setAutoAddNumber(minusStep);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }
                }
                // The opposite icon is made opaque after every tap, even when the value was
                // already at its bound and did not change.
                stepPlusIcon.setAlpha(1.0f);
                break;
            case R.id.imgStepPlus:
                int plusStep = Integer.parseInt(stepNumText.getText().toString());
                if (plusStep < 100) {
                    plusStep++;
                    stepNumText.setText(String.valueOf(plusStep));
                    if (plusStep >= 100) {
                        stepPlusIcon.setAlpha(0.3f);
                    } else {
                        stepPlusIcon.setAlpha(1.0f);
                    }
                    if(textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoAddNumber(plusStep);
                        }else {
                            textSticker.getTextView().getTextOldInfoDTO().setAutoAddNumber(plusStep);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }
                }
                // Same pattern as the minus case: the minus icon is made opaque after any plus
                // tap.
                stepMinusIcon.setAlpha(1.0f);
                break;
            case R.id.imgPrintMinus:
                int minusCount = Integer.parseInt(printNumText.getText().toString());
                if (minusCount > 1) {
                    minusCount--;
                    printNumText.setText(String.valueOf(minusCount));
                    if (minusCount <= 1) {
                        printMinusIcon.setAlpha(0.3f);
                    } else {
                        printMinusIcon.setAlpha(1.0f);
                    }
                    if(textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoAddCount(minusCount);
                        }else {
                            textSticker.getTextView().getTextOldInfoDTO().setAutoAddCount(minusCount);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }

                }
                printPlusIcon.setAlpha(1.0f);
                break;
            case R.id.imgPrintPlus:
                int plusCount = Integer.parseInt(printNumText.getText().toString());
                if (plusCount < 100) {
                    plusCount++;
                    printNumText.setText(String.valueOf(plusCount));
                    if (plusCount >= 100) {
                        printPlusIcon.setAlpha(0.3f);
                    } else {
                        printPlusIcon.setAlpha(1.0f);
                    }
                    if(textSticker!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoAddCount(plusCount);
                        }else {
                            textSticker.getTextView().getTextOldInfoDTO().setAutoAddCount(plusCount);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }
                }
                printMinusIcon.setAlpha(1.0f);
                break;
        }
    }


    /**
     * Stores the sticker, or clears it for any other object, including null.
     */
    public void setData(Object data) {
        if (data instanceof TextSticker) {
            isCreated = true;
            textSticker = (TextSticker)data;
        } else {
            textSticker = null;
        }
        // Reached only after onLazyInitView has set fromRestore to false. Until then, setData just
        // keeps the sticker for the first setup to use.
        if (!fromRestore) {
            String log = null;
            int type = 1;
            int start = 1;
            boolean normal = false;
            int deleteBg = 0;
            // Copies the sticker's font id into font_style11, which requires a numeric id string,
            // and gathers the text and the progressive-data values.
            if(textSticker!=null) {
                TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = textSticker.getTextView().getTextInfoDTO();
                if(newInfo!=null) {
                    log = newInfo.getText();
                    deleteBg = newInfo.getArchType();
                    type = newInfo.getAutoAddNumber();
                    start = newInfo.getAutoAddCount();
                    normal = newInfo.isAutoWrap();
                    PreferencesUtils.putInt("font_style11", Integer.parseInt(newInfo.getFontID()));
                }else{
                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = textSticker.getTextView().getTextOldInfoDTO();
                    log = oldInfo.getTextContent();
                    deleteBg = oldInfo.getArchType();
                    type = oldInfo.getAutoAddNumber();
                    start = oldInfo.getAutoAddCount();
                    normal = oldInfo.getAutoWrap();
                    PreferencesUtils.putInt("font_style11", Integer.parseInt(oldInfo.getFontId()));
                }
            }

            // The progressive-data rows are set here only when the text has no variable number; in
            // the other case this block is skipped and refreshStyleState below sets them. Inside
            // the block the toggle is first cleared and then set from autoWrap, so a stored true
            // still turns it on.
            if (TextUtils.isEmpty(log) || !CommonUtil.getInstance().hasVariableNumber(log)) {
                progressiveDataText.setSelected(false);
                currentInputLayout.setVisibility(View.GONE);
                printNumLayout.setVisibility(View.GONE);
                testAddLayout.setVisibility(View.GONE);

                textShapeUpIcon.setSelected(deleteBg == 1);
                textShapeDownIcon.setSelected(deleteBg == 2);
                progressiveDataText.setSelected(normal);
                if (progressiveDataText.isSelected()) {
                    currentInputLayout.setVisibility(View.VISIBLE);
                    printNumLayout.setVisibility(View.VISIBLE);
                    testAddLayout.setVisibility(View.GONE);
                    stepNumText.setText(String.valueOf(type));
                    if (type <= 1) {
                        stepMinusIcon.setAlpha(0.3f);
                    } else {
                        stepMinusIcon.setAlpha(1.0f);
                    }
                    if (type >= 100) {
                        stepPlusIcon.setAlpha(0.3f);
                    } else {
                        stepPlusIcon.setAlpha(1.0f);
                    }
                    printNumText.setText(String.valueOf(start));
                    if (start <= 1) {
                        printMinusIcon.setAlpha(0.3f);
                    } else {
                        printMinusIcon.setAlpha(1.0f);
                    }
                    if (start >= 100) {
                        printPlusIcon.setAlpha(0.3f);
                    } else {
                        printPlusIcon.setAlpha(1.0f);
                    }
                } else {
                    currentInputLayout.setVisibility(View.GONE);
                    printNumLayout.setVisibility(View.GONE);
                    testAddLayout.setVisibility(View.GONE);
                }
            }

            List<TtfDbEntity> typefaceList = presenter.getTtfData(context);
            // typefaceAdapter is created in setupTypefaceList, which onVisible runs before
            // fromRestore can make this branch reachable.
            typefaceAdapter.setList(typefaceList);


            // Both calls rebuild the controls from the new sticker, and setupFontSizeAndSpacing
            // also sets the seek-bar listeners again.
            setupFontSizeAndSpacing();
            refreshStyleState();
        }
    }


    /**
     * Performs the first full setup from the sticker that setData stored earlier, or from
     * preferences if there is none.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // From this point on, setData refreshes the panels instead of only storing the sticker.
        fromRestore = false;
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        boolean isLabelEdit = activity instanceof BusinessLabelEditActivity;
        // The data tab is shown only when the current activity is a BusinessLabelEditActivity. The
        // text shape row is shown only when the device type is 5.
        tabData.setVisibility(isLabelEdit ? View.VISIBLE : View.GONE);

        int pType = CommonUtil.getInstance().getDeviceType();
        textShapeLayout.setVisibility(pType == 5 ? View.VISIBLE : View.GONE);
        // Order: select the style tab, build the font list, then fill the size, spacing and style
        // toggles.
        selectTab(0);
        setupTypefaceList();
        setupFontSizeAndSpacing();
        refreshStyleState();

        // isCreated goes back to false once a sticker has been applied here.
        if(textSticker!=null) {
            isCreated = false;
        }
    }

    @Override
    public void killMyself() {

    }

    /**
     * Runs on the main thread, so it can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // Codes 10053 and 10128 reload the font list. Code 10236 sets the alignment icons from a
        // gravity value. Code 10237 steps the font size.
        switch (event.getEventCode()) {
            case 10053:
            case 10128:
                List<TtfDbEntity> typefaceList = presenter.getTtfData(context);
                typefaceAdapter.setList(typefaceList);
                break;
            case 10236:
                // The message must be an Integer. The raw value is saved first, and then a known
                // value sets the icons.
                int joustType = (int) event.getMessage();
                PreferencesUtils.putInt("font_style_gravity11", joustType);
                switch (joustType) {
                    // A value of 2 is saved again as Gravity.CENTER and shown as center. Values
                    // other than 2, LEFT, RIGHT and CENTER highlight the left icon.
                    case 2:
                        PreferencesUtils.putInt("font_style_gravity11", Gravity.CENTER);
                        alignLeftIcon.setAlpha(0.3f);
                        alignCenterIcon.setAlpha(1.0f);
                        alignRightIcon.setAlpha(0.3f);
                        return;
                    // RIGHT falls through to the code after the switch, which highlights the
                    // right-align button.
                    case Gravity.LEFT:
                        alignLeftIcon.setAlpha(1.0f);
                        alignCenterIcon.setAlpha(0.3f);
                        alignRightIcon.setAlpha(0.3f);
                        return;
                    case Gravity.RIGHT:
                        break;
                    case Gravity.CENTER:
                        alignLeftIcon.setAlpha(0.3f);
                        alignCenterIcon.setAlpha(1.0f);
                        alignRightIcon.setAlpha(0.3f);
                        return;
                    default:
                        PreferencesUtils.putInt("font_style_gravity10", Gravity.LEFT);
                        alignLeftIcon.setAlpha(1.0f);
                        alignCenterIcon.setAlpha(0.3f);
                        alignRightIcon.setAlpha(0.3f);
                        return;
                }
                alignLeftIcon.setAlpha(0.3f);
                alignCenterIcon.setAlpha(0.3f);
                alignRightIcon.setAlpha(1.0f);
                break;
            case 10237: //加减文字大小
                // Only a TextSticker payload is handled, and it replaces the current sticker. The
                // size is read from font_size11, not from the sticker, and moved by one within 12
                // to 100. At a bound a toast is shown and nothing changes. Example: 22 with
                // direction 1 becomes 23, while 100 with direction 1 only shows the maximum toast.
                if(event.getMessage() instanceof TextSticker) {
                    textSticker = (TextSticker) event.getMessage();
                    int tag = PreferencesUtils.getInt("font_size11", 22);
                    // The object must be an Integer, and any direction other than 1 shrinks the
                    // size.
                    int direction = (int) event.getObject();
                    if (direction == 1) { //放大
                        if (tag >= 100) { //达到最大值
                            ToastUtils.show(getResources().getString(R.string.str_business_label_label_menu_zoomin_max));
                            return;
                        }
                        tag++;
                    } else {
                        if (tag <= 12) { //达到最小值
                            ToastUtils.show(getResources().getString(R.string.str_business_label_label_menu_zoomout_mix));
                            return;
                        }
                        tag--;
                    }
                    // The size always goes through the standard sizeSeekBar, even when the wide
                    // bar is the visible one. The value saved and posted as 10097 is what that bar
                    // reports after setProgress.
                    sizeSeekBar.setProgress(tag);
                    int size = sizeSeekBar.getProgress();
                    PreferencesUtils.putInt("font_size11", size);
                    sizeValue.setText(String.valueOf(size));
                    EventBus.getDefault().post(new MessageEvent(10097, size));
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * 通过组件为本Fragment注入依赖。
     *
     * @param appComponent 应用组件
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        BusinessLabelTxtComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
