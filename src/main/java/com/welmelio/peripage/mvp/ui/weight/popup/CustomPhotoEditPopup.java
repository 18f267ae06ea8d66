/*
 * A bottom popup for adjusting an image's brightness and contrast, mirroring it, and triggering
 * crop, filter or confirm. Slider values are not passed to the listener. Instead they are posted
 * as sticky MessageEvents: 10071 with brightness, 10070 with contrast, and 10072 for each mirror
 * tap. Close undoes the session: it posts the initial values again, adds one more 10072 if
 * mirrored is true, posts 10153 and dismisses. Crop, filter and sure go to OnEditActionListener.
 * The current language id picks which of two slider pairs is visible and wired.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

/**
 * 图片处理
 */
public class CustomPhotoEditPopup extends BaseBottomPopupView
{

    private IndicatorSeekBar      brightnessSeekBar;
    private IndicatorSeekBar      contrastSeekBar;
    private IndicatorSeekBar      brightnessSeekBarAr;
    private IndicatorSeekBar      contrastSeekBarAr;
    /**
     * These are the values the popup opened with; Close puts both sliders back to them and posts
     * them again.
     */
    private float                 initialBrightness;
    private float                 initialContrast;
    private OnEditActionListener  actionListener;
    private float                 currentBrightness;
    private float                 currentContrast;
    /**
     * True after an odd number of mirror taps. Close uses it to post one extra 10072 so that the
     * taps cancel out.
     */
    private boolean               mirrored;

    public CustomPhotoEditPopup(Context context, float brightness, float contrast, OnEditActionListener listener)
    {
        super(context);
        this.initialBrightness = brightness;
        this.initialContrast = contrast;
        this.actionListener = listener;
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();

        brightnessSeekBar = findViewById(R.id.brightnessSeekBar);
        contrastSeekBar = findViewById(R.id.contrastSeekBar);

        brightnessSeekBarAr = findViewById(R.id.brightnessSeekBarAr);
        contrastSeekBarAr = findViewById(R.id.contrastSeekBarAr);

        // Taps on rootView reach onOptionClick but fall into the default branch and do nothing.
        findViewById(R.id.rootView).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvClose).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvSure).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvCrop).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvMirror).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvFilter).setOnClickListener(this::onOptionClick);


        // 语言为 18 时使用 Ar 版本的进度条
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        // Language id 18 shows the Ar pair and hides the other. Both pairs get the initial
        // progress, but only the visible pair gets listeners below.
        brightnessSeekBar.setVisibility(currentLanguageId == 18 ? GONE : VISIBLE);
        brightnessSeekBarAr.setVisibility(currentLanguageId == 18 ? VISIBLE : GONE);
        brightnessSeekBar.setProgress(this.initialBrightness);
        brightnessSeekBarAr.setProgress(this.initialBrightness);
        currentBrightness = this.initialBrightness;

        contrastSeekBar.setVisibility(currentLanguageId == 18 ? GONE : VISIBLE);
        contrastSeekBarAr.setVisibility(currentLanguageId == 18 ? VISIBLE : GONE);
        contrastSeekBar.setProgress(this.initialContrast);
        contrastSeekBarAr.setProgress(this.initialContrast);
        currentContrast = this.initialContrast;

        if (currentLanguageId == 18)
        {
            // Only the Ar pair also reports an edit action on each release.
            brightnessSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener()
            {
                @Override
                public void onSeeking(SeekParams seekParams)
                {

                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar)
                {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar)
                {
                    // Values are posted only when a drag ends, never while seeking, so each
                    // release posts exactly one sticky event.
                    currentBrightness = seekBar.getProgress();
                    EventBus.getDefault().postSticky(new MessageEvent(10071, currentBrightness));
                    CommonUtil.getInstance().reportEditAction("调整");
                }
            });
            contrastSeekBarAr.setOnSeekChangeListener(new OnSeekChangeListener()
            {
                @Override
                public void onSeeking(SeekParams seekParams)
                {

                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar)
                {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar)
                {
                    currentContrast = seekBar.getProgress();
                    EventBus.getDefault().postSticky(new MessageEvent(10070, currentContrast));
                    CommonUtil.getInstance().reportEditAction("调整");
                }
            });

        }
        else
        {
            brightnessSeekBar.setOnSeekChangeListener(new OnSeekChangeListener()
            {
                @Override
                public void onSeeking(SeekParams seekParams)
                {

                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar)
                {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar)
                {
                    // Same posting as the Ar brightness slider, but without the edit-action
                    // report.
                    currentBrightness = seekBar.getProgress();
                    EventBus.getDefault().postSticky(new MessageEvent(10071, currentBrightness));
                }
            });
            contrastSeekBar.setOnSeekChangeListener(new OnSeekChangeListener()
            {
                @Override
                public void onSeeking(SeekParams seekParams)
                {

                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar)
                {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar)
                {
                    currentContrast = seekBar.getProgress();
                    EventBus.getDefault().postSticky(new MessageEvent(10070, currentContrast));
                }
            });
        }


    }

    @Override
    protected void onDismiss()
    {
        super.onDismiss();
    }

    @Override
    protected void onShow()
    {
        super.onShow();
    }

    public void onOptionClick(View v)
    {
        if (ClickUtils.isFastClick(v))
        {
            return;
        }
        switch (v.getId())
        {
            case R.id.tvCrop:
                if (actionListener != null)
                {
                    actionListener.onCrop();
                }
                break;
            case R.id.tvFilter:
                if (actionListener != null)
                {
                    actionListener.onFilter();
                }
                break;
            case R.id.tvClose:
                // The language is read again here rather than stored, so the pair that is reset
                // matches the language at close time.
                int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                if (currentLanguageId == 18)
                {
                    brightnessSeekBarAr.setProgress(initialBrightness);
                    contrastSeekBarAr.setProgress(initialContrast);
                }
                else
                {
                    brightnessSeekBar.setProgress(initialBrightness);
                    contrastSeekBar.setProgress(initialContrast);
                }
                // EventBus keeps one sticky event per class, so each of these MessageEvents
                // replaces the previous one as the sticky value.
                EventBus.getDefault().postSticky(new MessageEvent(10071, initialBrightness));
                EventBus.getDefault().postSticky(new MessageEvent(10070, initialContrast));
                if (mirrored)
                {
                    // One more toggle undoes an odd count. For example, three taps leave mirrored
                    // true, and this fourth toggle restores the original orientation.
                    EventBus.getDefault().postSticky(new MessageEvent(10072, 1));
                }
                // 10153 is posted last, after every reset event.
                EventBus.getDefault().postSticky(new MessageEvent(10153));
                dismiss();
                break;
            case R.id.tvSure:
                if (actionListener != null)
                {
                    // Sure posts nothing itself; the values already posted on release are kept.
                    actionListener.onSure();
                }
                dismiss();
                break;
            case R.id.tvMirror:
                // Every tap posts the same 10072 event with payload 1, in both directions; only
                // the flag records the parity.
                mirrored = !mirrored;// 每次取反，下次才是初始值
                EventBus.getDefault().postSticky(new MessageEvent(10072, 1));
                break;
            default:
                break;

        }

    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.view_custom_photo_edit_popup;
    }

    @Override
    protected int getMaxWidth()
    {
        return XPopupUtils.getAppWidth(getContext());
    }

    public interface OnEditActionListener
    {
        void onCrop();

        void onFilter();

        void onSure();
    }
}
