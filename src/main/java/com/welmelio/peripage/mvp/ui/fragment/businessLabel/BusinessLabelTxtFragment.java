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

import contract.ViewMarkerF3;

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
public class BusinessLabelTxtFragment extends BaseBindingFragment<BusinessLabelTxtPresenter, FragmentBusinessLabelTxtBinding> implements ViewMarkerF3 {


    private TextView pageLengthPanel;
    private TextView ttfToggleLayout;
    private TextView ttfToggleIcon;
    private LinearLayout continuousPaperText;
    private LinearLayout pageLineView;
    private LinearLayout pageLengthText;
    private LinearLayout pageLength;
    private ImageView pageLengthCm;
    private LinearLayout draftName;
    private LinearLayout fontListLayout;
    private LinearLayout titleText;
    private LinearLayout recyclerView;
    private LinearLayout columnControlsLayout;
    private LinearLayout addSpacingButton;
    private TextView confirmText;//当前字号
    private TextView paperSizeList;
    private TextView getLabelButton;
    private ImageView deleteBgButton;
    private ImageView previewList;
    private TextView addColumnButton;//打印份数
    private TextView pageWidthPx;
    private TextView normalSizeLayout;
    private LabelTypefaceAdapter compressPresenter;
    private TextSticker firstLoad;
    private boolean isCreated;

    private IndicatorSeekBar boldBtn;
    private RecyclerView blackPaperText;
    private IndicatorSeekBar heightLabel;
    private ImageView spacingLabel;
    private ImageView diameterLabel;
    private ImageView fontSizeUpBtn;
    private ImageView colorBtn8;
    private ImageView colorBtn7;
    private ImageView colorBtn6;
    private ImageView colorBtn5;
    private IndicatorSeekBar colorBtn4;
    private IndicatorSeekBar colorBtn3;
    private IndicatorSeekBar colorBtn2;
    private IndicatorSeekBar colorBtn1;
    private ImageView columnCountText;
    private ImageView columnSettingLayout;
    private ImageView subColumnButton;
    private ImageView pageLengthField;
    private boolean fromRestore = true;

    public static BusinessLabelTxtFragment newInstance() {
        return new BusinessLabelTxtFragment();
    }



    private void selectTab(int idx) {
        // -1 closes the panel. 0, 1 and 2 pick the style, font and data tabs, and each tab's
        // header and body are switched together.
        if (idx == -1) {
            EventBus.getDefault().post(new MessageEvent(10222, -1));
            EventBus.getDefault().post(new MessageEvent(10290));
        } else {
            EventBus.getDefault().post(new MessageEvent(10224, idx == 0));
            recyclerView.setSelected(idx == 0);
            pageLengthPanel.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            pageLengthPanel.setTypeface(Typeface.defaultFromStyle(idx == 0 ? Typeface.BOLD : Typeface.NORMAL));
            pageLineView.setSelected(idx == 1);
            ttfToggleLayout.setTypeface(Typeface.defaultFromStyle(idx == 1 ? Typeface.BOLD : Typeface.NORMAL));
            pageLengthText.setSelected(idx == 2);
            ttfToggleIcon.setTypeface(Typeface.defaultFromStyle(idx == 2 ? Typeface.BOLD : Typeface.NORMAL));
            titleText.setVisibility(idx == 0 ? View.VISIBLE : View.GONE);
            continuousPaperText.setVisibility(idx == 1 ? View.VISIBLE : View.GONE);
            fontListLayout.setVisibility(idx == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 读取并返回页面行间距的值，包括整数和浮点数。
     * @return 页面行间距的值，默认返回0。
     */
    private float readLineSpacing() {
        // The same key may hold either a float or an int, so a failed float read falls back to an
        // int read. A stored int 2 comes back as 2.0f.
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
        boolean isBold, isItalic, isUnderLine, isDeleteLine;
        int deleteBg;
        int type, start;
        boolean normal;

        // 检查firstLoad是否为空，以确定获取哪种类型的文本信息
        if (firstLoad != null) {
            // 获取新式文本信息
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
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
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = firstLoad.getTextView().getTextOldInfoDTO();
                String fontAli = oldInfo.getFontAli();
                try {
                    // Old templates store alignment either as a number or as a word. "Left"
                    // becomes 3 (Gravity.LEFT) and "RIGHT" becomes 5 (Gravity.RIGHT). Anything
                    // else that is not numeric, including null, becomes 17 (Gravity.CENTER).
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
            type = 1;
            // With no sticker, progressive data starts off, with step and count at 1 and no arch
            // type.
            start = 1;
            normal = false;
            deleteBg = 0;
        }

        //界面状态恢复
        spacingLabel.setAlpha(alignment == Gravity.LEFT ? 1.0f : 0.3f);
        diameterLabel.setAlpha(alignment == Gravity.CENTER ? 1.0f : 0.3f);
        fontSizeUpBtn.setAlpha(alignment == Gravity.RIGHT ? 1.0f : 0.3f);

        colorBtn8.setAlpha(isBold ? 1.0f : 0.3f);
        colorBtn7.setAlpha(isItalic ? 1.0f : 0.3f);
        colorBtn6.setAlpha(isUnderLine ? 1.0f : 0.3f);
        colorBtn5.setAlpha(isDeleteLine ? 1.0f : 0.3f);

        deleteBgButton.setSelected(deleteBg == 1);
        previewList.setSelected(deleteBg == 2);
        normalSizeLayout.setSelected(normal);
        if (normalSizeLayout.isSelected()) {
            draftName.setVisibility(View.VISIBLE);
            columnControlsLayout.setVisibility(View.VISIBLE);
            addSpacingButton.setVisibility(View.GONE);
            pageWidthPx.setText(String.valueOf(type));
            if (type <= 1) {
                columnCountText.setAlpha(0.3f);
            } else {
                columnCountText.setAlpha(1.0f);
            }
            if (type >= 100) {
                columnSettingLayout.setAlpha(0.3f);
            } else {
                columnSettingLayout.setAlpha(1.0f);
            }
            addColumnButton.setText(String.valueOf(start));
            if (start <= 1) {
                subColumnButton.setAlpha(0.3f);
            } else {
                subColumnButton.setAlpha(1.0f);
            }
            if (start >= 100) {
                pageLengthCm.setAlpha(0.3f);
            } else {
                pageLengthCm.setAlpha(1.0f);
            }
        } else {
            draftName.setVisibility(View.GONE);
            columnControlsLayout.setVisibility(View.GONE);
            addSpacingButton.setVisibility(View.GONE);
        }


    }

    /**
     * 设置字体列表RecyclerView。
     * 该方法初始化并配置RecyclerView，用于展示可用的字体选择功能，包括设置布局管理器、适配器和点击事件监听器。
     */
    private void setupTypefaceList() {
        // 设置初始字体类型ID
        if(firstLoad!=null) {
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
            if(newInfo!=null) {
                // The template font id must be numeric, or parseInt throws here.
                PreferencesUtils.putInt("font_style11", Integer.parseInt(newInfo.getFontID()));
            }else {
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = firstLoad.getTextView().getTextOldInfoDTO();
                PreferencesUtils.putInt("font_style11", Integer.parseInt(oldInfo.getFontId()));
            }
        }
        // 通过Presenter获取字体数据列表
        List<TtfDbEntity> typefaceList = presenter.getTtfData(context);
        // 创建LabelTypefaceAdapter，用于绑定字体数据到RecyclerView
        compressPresenter = new LabelTypefaceAdapter(typefaceList, 11);
        // 创建GridLayoutManager，用于设置RecyclerView的布局
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        blackPaperText.setLayoutManager(layoutManager);
        // 设置RecyclerView的适配器
        blackPaperText.setAdapter(compressPresenter);
        // 设置适配器的项点击监听器，用于处理字体选择事件
        compressPresenter.setClickListener(new OnItemClickListener2() { @Override public void onItemClick(int position, Object item) {
            TtfDbEntity ttfDbEntity = (TtfDbEntity) item;
            int tag = ttfDbEntity.getTtfId();
            // tag有可能为 -2 或 -1或有具体的值
            if (tag == -2) {
                // 启动字体商店Activity
                FontStoreActivity.launch(getContext(), 11, false);
            } else if (tag == -1) {
                PreferencesUtils.putInt("font_style11", tag);
                EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
                compressPresenter.notifyDataSetChanged();
            } else {
                File ff = FileUtil.getFontFile(tag);
                PreferencesUtils.putInt("font_style11", tag);
                // A missing file or a font that cannot be loaded posts a sticky event instead of
                // applying the font. The id has already been saved by then.
                if (ff.exists()) {
                    // 检查字体设备是否支持
                    Typeface typeface = Typeface.createFromFile(ff.getPath());
                    if (typeface != null) {
                        EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
                        compressPresenter.notifyDataSetChanged();
                    }  else { // 字体设备不支持
                        EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
                        compressPresenter.notifyDataSetChanged();
                    }
                } else { // 字体文件不存在
                    EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
                    compressPresenter.notifyDataSetChanged();
                }
            }
        }});
    }

    private void setupFontSizeAndSpacing() {
        // 1. 先定义和赋值 fontIntSize
        int fontIntSize;
        if(firstLoad!=null) {
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
            if(newInfo!=null) {
                fontIntSize = newInfo.getFontIntSize();
                try {
                    // The parsed string size replaces the int field when parsing succeeds. If it
                    // fails, the stored int size is kept.
                    fontIntSize = BarcodeUtils.fontSizeOf(newInfo.getFontSize());
                    newInfo.setFontIntSize(fontIntSize);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = firstLoad.getTextView().getTextOldInfoDTO();
                String isMm = oldInfo.getFontSizeMm();
                if(TextUtils.isEmpty(isMm)) {
                    fontIntSize = BarcodeUtils.fontSizeOf(oldInfo.getFontSize());
                }else {
                    // A millimetre size is converted to a font size with a floor of 12. The result
                    // is written back as the old-format size string.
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
        boldBtn.setVisibility(langId == 18 ? View.GONE : View.VISIBLE);
        heightLabel.setVisibility(langId == 18 ? View.VISIBLE : View.GONE);
        // Language 18 uses a second set of sliders. Only one slider of each pair is visible, and
        // only that one gets a listener.
        if (langId == 18) {
            float fontSize = fontIntSize;
            // 确保字号在滚动条范围内
            if (fontSize > heightLabel.getMax()) {
                fontSize = heightLabel.getMax();
            } else if (fontSize < heightLabel.getMin()) {
                fontSize = heightLabel.getMin();
            }
            int fontIntSize2 = (int) fontSize;
            confirmText.setText(String.valueOf(fontIntSize2));
            heightLabel.setProgress(fontIntSize2);
            heightLabel.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    Logger.debug("当前字体大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putInt("font_size11", progress);
                        confirmText.setText(String.valueOf(progress));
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
            if (fontSize > boldBtn.getMax()) {
                fontSize = boldBtn.getMax();
            } else if (fontSize < boldBtn.getMin()) {
                fontSize = boldBtn.getMin();
            }
            int fontIntSize2 = (int) fontSize;
            confirmText.setText(String.valueOf(fontIntSize2));
            boldBtn.setProgress(fontIntSize2);
            boldBtn.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    int progress = seekParams.progress;
                    Logger.debug("当前字体大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putInt("font_size11", progress);
                        confirmText.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10097, progress));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {}
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {}
            });
        }
        float spacingValue = 0f;
        if(firstLoad!=null) {
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
            if(newInfo!=null) {
                spacingValue = newInfo.getKerning();
            }else{
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = firstLoad.getTextView().getTextOldInfoDTO();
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
        paperSizeList.setText(String.valueOf(spacingValue));
        // 设置字间距滚动条的可见性
        colorBtn4.setVisibility(langId == 18 ? View.GONE : View.VISIBLE);
        colorBtn2.setVisibility(langId == 18 ? View.VISIBLE : View.GONE);
        if (langId == 18) {
            colorBtn2.setProgress(spacingValue);
            colorBtn2.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float progress = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_letter_space11", progress);
                        paperSizeList.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10210, progress));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    float progress = seekBar.getProgressFloat();
                    paperSizeList.setText(String.valueOf(progress));
                }
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {}
            });
        } else {
            colorBtn4.setProgress(spacingValue);
            colorBtn4.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float progress = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_letter_space11", progress);
                        paperSizeList.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10210, progress));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    float progress = seekBar.getProgressFloat();
                    paperSizeList.setText(String.valueOf(progress));
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {}
            });
        }
        float lineSpacingValue = 0f;
        if(firstLoad!=null) {
            TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
            if(newInfo!=null) {
                lineSpacingValue = newInfo.getLineSpace();
            }else {
                TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = firstLoad.getTextView().getTextOldInfoDTO();
                lineSpacingValue = oldInfo.getLineSpacing();
            }
        }else {
            // 读取行间距值
            lineSpacingValue = readLineSpacing();
        }
        // 设置行间距显示
        getLabelButton.setText(String.valueOf(lineSpacingValue));
        // 设置行间距滚动条的可见性
        colorBtn3.setVisibility(langId == 18 ? View.GONE : View.VISIBLE);
        colorBtn1.setVisibility(langId == 18 ? View.VISIBLE : View.GONE);
        if (langId == 18) {
            colorBtn1.setProgress(lineSpacingValue);
            colorBtn1.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float progress = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_line_space11", progress);
                        getLabelButton.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10209, progress));
                    }
                }
                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    float progress = seekBar.getProgressFloat();
                    getLabelButton.setText(String.valueOf(progress));
                }
                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {}
            });

        } else {
            colorBtn3.setProgress(lineSpacingValue);
            colorBtn3.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    float progress = seekParams.progressFloat;
                    Logger.debug("当前行间距大小为：size = " + progress);
                    if (seekParams.fromUser) {
                        PreferencesUtils.putFloat("font_style_line_space11", progress);
                        getLabelButton.setText(String.valueOf(progress));
                        EventBus.getDefault().post(new MessageEvent(10209, progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                    float progress = seekBar.getProgressFloat();
                    getLabelButton.setText(String.valueOf(progress));
                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {}
            });

        }
    }




    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected FragmentBusinessLabelTxtBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelTxtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        recyclerView = binding.llTabStyle;
        pageLineView = binding.llTabFont;
        pageLengthText = binding.llTabData;
        pageLengthPanel = binding.tvTabStyle;
        ttfToggleLayout = binding.tvTabFont;
        ttfToggleIcon = binding.tvTabData;
        titleText = binding.llFontView;
        confirmText = binding.tvFontSize;
        continuousPaperText = binding.llFontTypeface;
        fontListLayout = binding.llDataView;
        boldBtn = binding.fontSizeSeekBar;
        blackPaperText = binding.recyclerView;
        heightLabel = binding.fontSizeSeekBarAr;
        spacingLabel = binding.imgAlignLeft;
        diameterLabel = binding.imgAlignCenter;
        fontSizeUpBtn = binding.imgAlignRight;
        colorBtn8 = binding.imgTextBold;
        colorBtn7 = binding.imgTextItalic;
        colorBtn6 = binding.imgTextUnderline;
        colorBtn5 = binding.imgTextStrikeThru;
        colorBtn4 = binding.fontLetterSpaceSeekBar;
        colorBtn3 = binding.fontLineSpaceSeekBar;
        colorBtn2 = binding.fontLetterSpaceSeekBarAr;
        colorBtn1 = binding.fontLineSpaceSeekBarAr;
        getLabelButton = binding.tvFontLineSpace;
        paperSizeList = binding.tvFontLetterSpace;
        normalSizeLayout = binding.tvProgressiveData;
        draftName = binding.llCurrentInput;
        columnCountText = binding.imgStepMinus;
        pageWidthPx = binding.tvStepNum;
        columnSettingLayout = binding.imgStepPlus;
        columnControlsLayout = binding.llPrintNumView;
        subColumnButton = binding.imgPrintMinus;
        addColumnButton = binding.tvPrintNum;
        pageLengthCm = binding.imgPrintPlus;
        addSpacingButton = binding.llTestAddView;
        pageLength = binding.llTextShape;
        deleteBgButton = binding.imgTextShapeUp;
        previewList = binding.imgTextShapeDown;
    }

    public void onClick(View v) {
        // Repeated taps in quick succession are dropped.
        if(ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgAlignLeft: //左对齐 3：Gravity.LEFT
                // Alpha is the only record of the alignment state: 1.0f means selected and 0.3f
                // means not. Tapping the button that is already selected does nothing and posts no
                // event.
                if(spacingLabel.getAlpha() == 0.3f) {
                    PreferencesUtils.putInt("font_style_gravity11", Gravity.LEFT);
                    spacingLabel.setAlpha(1.0f);
                    diameterLabel.setAlpha(0.3f);
                    fontSizeUpBtn.setAlpha(0.3f);
                    EventBus.getDefault().post(new MessageEvent(10234, true));
                }
                break;
            case R.id.imgAlignCenter: //居中 17: Gravity.CENTER
                if(diameterLabel.getAlpha() == 0.3f) {
                    PreferencesUtils.putInt("font_style_gravity11", Gravity.CENTER);
                    spacingLabel.setAlpha(0.3f);
                    diameterLabel.setAlpha(1.0f);
                    fontSizeUpBtn.setAlpha(0.3f);
                    EventBus.getDefault().post(new MessageEvent(10234, true));
                }
                break;
            case R.id.imgAlignRight: //右对齐 5:GRAVITY.RIGHT
                if(fontSizeUpBtn.getAlpha() == 0.3f) {
                    PreferencesUtils.putInt("font_style_gravity11", Gravity.RIGHT);
                    spacingLabel.setAlpha(0.3f);
                    diameterLabel.setAlpha(0.3f);
                    fontSizeUpBtn.setAlpha(1.0f);
                    EventBus.getDefault().post(new MessageEvent(10234, true));
                }
                break;
            case R.id.imgTextBold: //加粗 BOLD
                float alphaBold = colorBtn8.getAlpha();
                // Any alpha other than exactly 1.0 counts as off, so the tap turns it on. The
                // saved boolean is then read back from the new alpha.
                colorBtn8.setAlpha((alphaBold != 1.0) ? 1.0f : 0.3f);
                PreferencesUtils.putBoolean("font_style_bold11", colorBtn8.getAlpha() == 1.0);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                break;
            case R.id.imgTextItalic: //斜体
                float alphaItalic = colorBtn7.getAlpha();
                colorBtn7.setAlpha((alphaItalic != 1.0) ? 1.0f : 0.3f);
                PreferencesUtils.putBoolean("font_style_italic11", colorBtn7.getAlpha() == 1.0);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                break;
            case R.id.imgTextUnderline: //下划线
                float alphaUnderline = colorBtn6.getAlpha();
                colorBtn6.setAlpha((alphaUnderline != 1.0) ? 1.0f : 0.3f);
                PreferencesUtils.putBoolean("font_style_underline11", colorBtn6.getAlpha() == 1.0);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                break;
            case R.id.imgTextStrikeThru: //删除线
                float alphaStrikeThru = colorBtn5.getAlpha();
                colorBtn5.setAlpha((alphaStrikeThru != 1.0) ? 1.0f : 0.3f);
                PreferencesUtils.putBoolean("font_style_strikeThru11", colorBtn5.getAlpha() == 1.0);
                EventBus.getDefault().post(new MessageEvent(10234, true));
                break;
            case R.id.tvStepNum:
                try {
                    CustomInputPopup customInputPopup = new CustomInputPopup(context,
                            pageWidthPx.getText().toString(),
                            new ItemClickListener() {
                                public void onInput(String str) {
                                    int icount = Integer.parseInt(str);
                                    // The popup's number sets the enabled look of the minus and
                                    // plus buttons. 1 or below dims minus, and 100 or above dims
                                    // plus.
                                    if (icount <= 1) {
                                        columnCountText.setAlpha(0.3f);
                                    } else {
                                        columnCountText.setAlpha(1.0f);
                                    }
                                    if (icount >= 100) {
                                        columnSettingLayout.setAlpha(0.3f);
                                    } else {
                                        columnSettingLayout.setAlpha(1.0f);
                                    }
                                    pageWidthPx.setText(str);
                                    // The value is written only to an attached sticker. With no
                                    // sticker, only the label changes and no event is posted.
                                    if(firstLoad!=null) {
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                                        if(newInfo!=null) {
                                            newInfo.setAutoAddNumber(icount);
                                        }else {
                                            firstLoad.getTextView().getTextOldInfoDTO().setAutoAddNumber(icount);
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
            case R.id.tvPrintNum:
                try {
                    CustomInputPopup customInputPopup = new CustomInputPopup(context,
                            addColumnButton.getText().toString(),
                            new ItemClickListener() {
                                public void onInput(String input) {
                                    int num = Integer.parseInt(input);
                                    if (num <= 1) {
                                        subColumnButton.setAlpha(0.3f);
                                    } else {
                                        subColumnButton.setAlpha(1.0f);
                                    }
                                    if (num >= 100) {
                                        pageLengthCm.setAlpha(0.3f);
                                    } else {
                                        pageLengthCm.setAlpha(1.0f);
                                    }
                                    addColumnButton.setText(input);
                                    if(firstLoad!=null) {
                                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                                        if(newInfo!=null) {
                                            newInfo.setAutoAddCount(num);
                                        }else {
                                            firstLoad.getTextView().getTextOldInfoDTO().setAutoAddCount(num);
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
            case R.id.tvProgressiveData: //自动换行
                try {
                    String source;
                    int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                    Map<String, Object> reportMap = new HashMap<>();
                    // A device type of 1 reports "PB40"; every other value, including the default
                    // 0, reports "PB20".
                    source = deviceType == 1 ? "PB40" : "PB20";
                    reportMap.put("source", source);
                    EventReporter.getInstance().reportEvent("商业标签机_创建标签_递变数据", reportMap);

                    String log = null;
                    int type = 1;
                    int start = 1;
                    if(firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            log = newInfo.getText();
                            type = newInfo.getAutoAddNumber();
                            start = newInfo.getAutoAddCount();
                        }else {
                            TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = firstLoad.getTextView().getTextOldInfoDTO();
                            log = oldInfo.getTextContent();
                            type = oldInfo.getAutoAddNumber();
                            start = oldInfo.getAutoAddCount();
                        }
                    }
                    // Progressive data can only be switched on when the text contains a number.
                    // Otherwise the panel is forced closed and a toast is shown.
                    if (TextUtils.isEmpty(log) || !CommonUtil.getInstance().hasVariableNumber(log)) {
                        ToastUtils.show(getResources().getString(R.string.str_no_mutable_data));
                        normalSizeLayout.setSelected(false);
                        draftName.setVisibility(View.GONE);
                        columnControlsLayout.setVisibility(View.GONE);
                        addSpacingButton.setVisibility(View.GONE);
                        return;
                    }
                    // A stored step or count of 0 is shown as 1, because the controls only allow 1
                    // to 100.
                    if(type==0) {
                        type++;
                    }
                    if(start==0) {
                        start++;
                    }
                    // This toggles the switch. The step and count are written to the views only
                    // when it turns on, and the wrap flag is written back to the sticker either
                    // way.
                    normalSizeLayout.setSelected(!normalSizeLayout.isSelected());
                    if (normalSizeLayout.isSelected()) {
                        draftName.setVisibility(View.VISIBLE);
                        columnControlsLayout.setVisibility(View.VISIBLE);
                        addSpacingButton.setVisibility(View.GONE);
                        pageWidthPx.setText(String.valueOf(type));
                        addColumnButton.setText(String.valueOf(start));
                    } else {
                        draftName.setVisibility(View.GONE);
                        columnControlsLayout.setVisibility(View.GONE);
                        addSpacingButton.setVisibility(View.GONE);
                    }
                    if(firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoWrap(normalSizeLayout.isSelected());
                        }else {
                            firstLoad.getTextView().getTextOldInfoDTO().setAutoWrap(normalSizeLayout.isSelected());
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imgTextShapeDown:
                deleteBgButton.setSelected(false);
                previewList.setSelected(!previewList.isSelected());
                // The two shape buttons exclude each other. Tapping one clears the other and
                // toggles itself, and both states are posted.
                EventBus.getDefault().post(new MessageEvent(10273, deleteBgButton.isSelected(),previewList.isSelected()));
                break;
            case R.id.imgTextShapeUp:
                deleteBgButton.setSelected(!deleteBgButton.isSelected());
                previewList.setSelected(false);
                EventBus.getDefault().post(new MessageEvent(10273, deleteBgButton.isSelected(),previewList.isSelected()));
                break;
            case R.id.imgTestAddPlus:
                try {
                    String log = null;
                    if(firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            log = newInfo.getText();
                        }else {
                            log = firstLoad.getTextView().getTextOldInfoDTO().getTextContent();
                        }
                    }
                    if (TextUtils.isEmpty(log) || !CommonUtil.getInstance().hasVariableNumber(log)) {
                        ToastUtils.show(getResources().getString(R.string.str_no_mutable_data));
                        normalSizeLayout.setSelected(false);
                        draftName.setVisibility(View.GONE);
                        columnControlsLayout.setVisibility(View.GONE);
                        addSpacingButton.setVisibility(View.GONE);
                        return;
                    }
                    String backNumString = "";
                    // A result of "-1" means no number could be taken from the text, and the tap
                    // is ignored.
                    String contentString = CommonUtil.getInstance().extractNumber(log);
                    if (contentString.equalsIgnoreCase("-1"))
                        return;
                    try {
                        // For a decimal, only the digits after the point are stepped, as an
                        // integer. For example "3.5" with step 2 gives "3.7", and "3.9" with step
                        // 2 gives "3.11". An integer such as "7" with step 2 gives "9".
                        if (contentString.contains(".")) {
                            String[] strArray = contentString.split("\\.");
                            backNumString = strArray[0] + "." + (Integer.parseInt(strArray[1]) + Integer.parseInt(pageWidthPx.getText().toString()));
                        } else {
                            backNumString = String.valueOf(Integer.parseInt(contentString) + Integer.parseInt(pageWidthPx.getText().toString()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If the step could not be applied, backNumString is still empty. Both parses
                    // then fail and the text is left unchanged.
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
                    if (firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        // replace() rewrites every occurrence of the found number in the text, not
                        // only the first.
                        String contentRp = log.replace(contentString, backNumString);
                        if(newInfo!=null) {
                            newInfo.setText(contentRp);
                        }else {
                            firstLoad.getTextView().getTextOldInfoDTO().setTextContent(contentRp);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, contentRp));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgTestAddMinus:
                try {
                    String log = null;
                    if(firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            log = newInfo.getText();
                        }else {
                            log = firstLoad.getTextView().getTextOldInfoDTO().getTextContent();
                        }
                    }
                    if (TextUtils.isEmpty(log) || !CommonUtil.getInstance().hasVariableNumber(log)) {
                        ToastUtils.show(getResources().getString(R.string.str_no_mutable_data));
                        normalSizeLayout.setSelected(false);
                        draftName.setVisibility(View.GONE);
                        columnControlsLayout.setVisibility(View.GONE);
                        addSpacingButton.setVisibility(View.GONE);
                        return;
                    }
                    String backNumString = "";
                    String contentString = CommonUtil.getInstance().extractNumber(log);
                    if (contentString.equalsIgnoreCase("-1"))
                        return;
                    try {
                        // Subtraction mirrors the plus case: for a decimal, only the fractional
                        // digits are reduced. For example "10" with step 3 gives "7".
                        if (CommonUtil.getInstance().isDecimal(contentString)) {
                            String[] strArray = contentString.split("\\.");
                            backNumString = strArray[0] + "." + (Integer.parseInt(strArray[1]) - Integer.parseInt(pageWidthPx.getText().toString()));
                        } else {
                            backNumString = String.valueOf(Integer.parseInt(contentString) - Integer.parseInt(pageWidthPx.getText().toString()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A result below zero is dropped and the text keeps its old value. A result
                    // that does not parse throws, and the outer catch handles it.
                    if (Float.parseFloat(backNumString) < 0)
                        return;
                    if (firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        String contentRp = log.replace(contentString, backNumString);
                        if(newInfo!=null) {
                            newInfo.setText(contentRp);
                        }else {
                            firstLoad.getTextView().getTextOldInfoDTO().setTextContent(contentRp);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, contentRp));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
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




    public void onSideClick(View v) {
        switch (v.getId()) {
            case R.id.imgStepMinus:
                int width = Integer.parseInt(pageWidthPx.getText().toString());
                // The step is kept within 1 to 100. After a decrement, plus is always usable
                // again.
                if (width > 1) {
                    width--;
                    pageWidthPx.setText(String.valueOf(width));
                    if (width <= 1) {
                        columnCountText.setAlpha(0.3f);
                    } else {
                        columnCountText.setAlpha(1.0f);
                    }
                    if(firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoAddNumber(width);
                        }else {
                            firstLoad.getTextView().getTextOldInfoDTO().setAutoAddNumber(width);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }
                }
                columnSettingLayout.setAlpha(1.0f);
                break;
            case R.id.imgStepPlus:
                int width2 = Integer.parseInt(pageWidthPx.getText().toString());
                // After an increment, minus is always usable again, since the value is then at
                // least 2.
                if (width2 < 100) {
                    width2++;
                    pageWidthPx.setText(String.valueOf(width2));
                    if (width2 >= 100) {
                        columnSettingLayout.setAlpha(0.3f);
                    } else {
                        columnSettingLayout.setAlpha(1.0f);
                    }
                    if(firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoAddNumber(width2);
                        }else {
                            firstLoad.getTextView().getTextOldInfoDTO().setAutoAddNumber(width2);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }
                }
                columnCountText.setAlpha(1.0f);
                break;
            case R.id.imgPrintMinus:
                int icount = Integer.parseInt(addColumnButton.getText().toString());
                // The count follows the same 1 to 100 rule as the step.
                if (icount > 1) {
                    icount--;
                    addColumnButton.setText(String.valueOf(icount));
                    if (icount <= 1) {
                        subColumnButton.setAlpha(0.3f);
                    } else {
                        subColumnButton.setAlpha(1.0f);
                    }
                    if(firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoAddCount(icount);
                        }else {
                            firstLoad.getTextView().getTextOldInfoDTO().setAutoAddCount(icount);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }

                }
                pageLengthCm.setAlpha(1.0f);
                break;
            case R.id.imgPrintPlus:
                int jcount = Integer.parseInt(addColumnButton.getText().toString());
                if (jcount < 100) {
                    jcount++;
                    addColumnButton.setText(String.valueOf(jcount));
                    if (jcount >= 100) {
                        pageLengthCm.setAlpha(0.3f);
                    } else {
                        pageLengthCm.setAlpha(1.0f);
                    }
                    if(firstLoad!=null) {
                        TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                        if(newInfo!=null) {
                            newInfo.setAutoAddCount(jcount);
                        }else {
                            firstLoad.getTextView().getTextOldInfoDTO().setAutoAddCount(jcount);
                        }
                        EventBus.getDefault().post(new MessageEvent(10234, true));
                    }
                }
                subColumnButton.setAlpha(1.0f);
                break;
        }
    }


    public void setData(Object data) {
        if (data instanceof TextSticker) {
            // Any value that is not a TextSticker clears the sticker, so the controls fall back to
            // saved preferences.
            isCreated = true;
            firstLoad = (TextSticker)data;
        } else {
            firstLoad = null;
        }
        // fromRestore stays true until the first onVisible. Before that, setData only records the
        // sticker, because the views and the adapter used below may not be ready.
        if (!fromRestore) {
            String log = null;
            int type = 1;
            int start = 1;
            boolean normal = false;
            int deleteBg = 0;
            if(firstLoad!=null) {
                TemplateUrl.ControlInfosDTO.TextInfoDTO newInfo = firstLoad.getTextView().getTextInfoDTO();
                if(newInfo!=null) {
                    log = newInfo.getText();
                    deleteBg = newInfo.getArchType();
                    type = newInfo.getAutoAddNumber();
                    start = newInfo.getAutoAddCount();
                    normal = newInfo.isAutoWrap();
                    PreferencesUtils.putInt("font_style11", Integer.parseInt(newInfo.getFontID()));
                }else{
                    TemplateUrl.DataDTO.ContentDTO.MetaDataDTO.TextInfoDTO oldInfo = firstLoad.getTextView().getTextOldInfoDTO();
                    log = oldInfo.getTextContent();
                    deleteBg = oldInfo.getArchType();
                    type = oldInfo.getAutoAddNumber();
                    start = oldInfo.getAutoAddCount();
                    normal = oldInfo.getAutoWrap();
                    PreferencesUtils.putInt("font_style11", Integer.parseInt(oldInfo.getFontId()));
                }
            }

            // This restore runs only when the text has no number, so those stickers still get
            // their arch type and progressive-data state shown.
            if (TextUtils.isEmpty(log) || !CommonUtil.getInstance().hasVariableNumber(log)) {
                normalSizeLayout.setSelected(false);
                draftName.setVisibility(View.GONE);
                columnControlsLayout.setVisibility(View.GONE);
                addSpacingButton.setVisibility(View.GONE);

                deleteBgButton.setSelected(deleteBg == 1);
                previewList.setSelected(deleteBg == 2);
                normalSizeLayout.setSelected(normal);
                if (normalSizeLayout.isSelected()) {
                    draftName.setVisibility(View.VISIBLE);
                    columnControlsLayout.setVisibility(View.VISIBLE);
                    addSpacingButton.setVisibility(View.GONE);
                    pageWidthPx.setText(String.valueOf(type));
                    if (type <= 1) {
                        columnCountText.setAlpha(0.3f);
                    } else {
                        columnCountText.setAlpha(1.0f);
                    }
                    if (type >= 100) {
                        columnSettingLayout.setAlpha(0.3f);
                    } else {
                        columnSettingLayout.setAlpha(1.0f);
                    }
                    addColumnButton.setText(String.valueOf(start));
                    if (start <= 1) {
                        subColumnButton.setAlpha(0.3f);
                    } else {
                        subColumnButton.setAlpha(1.0f);
                    }
                    if (start >= 100) {
                        pageLengthCm.setAlpha(0.3f);
                    } else {
                        pageLengthCm.setAlpha(1.0f);
                    }
                } else {
                    draftName.setVisibility(View.GONE);
                    columnControlsLayout.setVisibility(View.GONE);
                    addSpacingButton.setVisibility(View.GONE);
                }
            }

            List<TtfDbEntity> typefaceList = presenter.getTtfData(context);
            // compressPresenter is created in setupTypefaceList, which onVisible runs before
            // fromRestore can make this branch reachable.
            compressPresenter.setList(typefaceList);


            setupFontSizeAndSpacing();
            refreshStyleState();
        }
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        fromRestore = false;
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        boolean isLabelEdit = activity instanceof BusinessLabelEditActivity;
        // The data tab is shown only when the current activity is BusinessLabelEditActivity.
        pageLengthText.setVisibility(isLabelEdit ? View.VISIBLE : View.GONE);

        int pType = CommonUtil.getInstance().getDeviceType();
        // This row is shown only for device type 5.
        pageLength.setVisibility(pType == 5 ? View.VISIBLE : View.GONE);
        selectTab(0);
        setupTypefaceList();
        setupFontSizeAndSpacing();
        refreshStyleState();

        // isCreated is set when a sticker arrives and cleared on the next visible pass.
        if(firstLoad!=null) {
            isCreated = false;
        }
    }

    @Override
    public void killMyself() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case 10053:
            case 10128:
                List<TtfDbEntity> typefaceList = presenter.getTtfData(context);
                compressPresenter.setList(typefaceList);
                break;
            case 10236:
                // The raw value is stored first. Cases 2 and CENTER then overwrite it with
                // Gravity.CENTER.
                int joustType = (int) event.getMessage();
                PreferencesUtils.putInt("font_style_gravity11", joustType);
                switch (joustType) {
                    case 2:
                        PreferencesUtils.putInt("font_style_gravity11", Gravity.CENTER);
                        spacingLabel.setAlpha(0.3f);
                        diameterLabel.setAlpha(1.0f);
                        fontSizeUpBtn.setAlpha(0.3f);
                        return;
                    // RIGHT falls through to the code after the switch, which highlights the
                    // right-align button.
                    case Gravity.LEFT:
                        spacingLabel.setAlpha(1.0f);
                        diameterLabel.setAlpha(0.3f);
                        fontSizeUpBtn.setAlpha(0.3f);
                        return;
                    case Gravity.RIGHT:
                        break;
                    case Gravity.CENTER:
                        spacingLabel.setAlpha(0.3f);
                        diameterLabel.setAlpha(1.0f);
                        fontSizeUpBtn.setAlpha(0.3f);
                        return;
                    // Any other value highlights left-align and returns, skipping the right-align
                    // highlight below.
                    default:
                        PreferencesUtils.putInt("font_style_gravity10", Gravity.LEFT);
                        spacingLabel.setAlpha(1.0f);
                        diameterLabel.setAlpha(0.3f);
                        fontSizeUpBtn.setAlpha(0.3f);
                        return;
                }
                spacingLabel.setAlpha(0.3f);
                diameterLabel.setAlpha(0.3f);
                fontSizeUpBtn.setAlpha(1.0f);
                break;
            case 10237: //加减文字大小
                if(event.getMessage() instanceof TextSticker) {
                    firstLoad = (TextSticker) event.getMessage();
                    // The step works on the stored size, not the slider. Taps stop at 100 going up
                    // and 12 going down, each with a toast.
                    int tag = PreferencesUtils.getInt("font_size11", 22);
                    // 1 enlarges the text; any other value shrinks it.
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
                    boldBtn.setProgress(tag);
                    // The size is read back from the slider, so the stored value follows the
                    // slider's own min and max.
                    int size = boldBtn.getProgress();
                    PreferencesUtils.putInt("font_size11", size);
                    confirmText.setText(String.valueOf(size));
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
