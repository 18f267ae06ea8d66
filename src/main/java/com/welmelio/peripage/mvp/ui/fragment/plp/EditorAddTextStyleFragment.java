/*
 * Style page of the text editor: a size seek bar with step buttons, four toggles for bold, italic,
 * underline and strike-through, and three alignment buttons, all writing into the shared
 * EditorContentBean held in contentBean. After each change the bean is posted on EventBus under
 * action_set_text_content, either from the seek listener or from onButtonClick. The bean is
 * supplied by two events: action_get_add_text restores every control from it, and
 * action_text_seekbar_val updates only the size. Button alpha doubles as state, 1 for on and 0.3
 * for off, and the size buttons read it back to decide whether to act. Which of the two seek bars
 * is used depends on whether the current language id is 18.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import di.DaggerEditorAddTextStyleComponent;

import click.ClickUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddTextStyleBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextStylePresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import contract.EditorAddTextStyleView;

import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文本样式
 */
public class EditorAddTextStyleFragment extends BaseBindingFragment<EditorAddTextStylePresenter, FragmentEditorAddTextStyleBinding>
        implements EditorAddTextStyleView {
    /**
     * Two size bars exist in the layout. Only one is visible and wired, chosen in initData by
     * language id, and every size read or write below picks the same one by the same test.
     */
    private IndicatorSeekBar sizeSeekBar;
    private IndicatorSeekBar altSizeSeekBar;
    private ImageView decreaseButton;
    private ImageView increaseButton;
    private ImageView boldButton;
    private ImageView italicButton;
    private ImageView underlineButton;
    private ImageView strikeButton;
    private ImageView alignLeftButton;
    private ImageView alignCenterButton;
    private ImageView alignRightButton;
    //文本样式
    private EditorContentBean contentBean;

    public static EditorAddTextStyleFragment newInstance() {
        return new EditorAddTextStyleFragment();
    }

    /**
     * Dims all three alignment buttons, then lights the chosen one and stores its name in the
     * bean: 0 is LEFT, 1 CENTER, 2 RIGHT. Any other value leaves all three dimmed and the bean's
     * alignment unchanged.
     */
    private void setTextAlignment(int alignment) {
        alignLeftButton.setAlpha(0.3f);
        alignCenterButton.setAlpha(0.3f);
        alignRightButton.setAlpha(0.3f);
        if (alignment == 0) {
            alignLeftButton.setAlpha(1f);
            contentBean.setTextAlign("LEFT");
        } else if (alignment == 1) {
            alignCenterButton.setAlpha(1f);
            contentBean.setTextAlign("CENTER");
        } else if (alignment == 2) {
            alignRightButton.setAlpha(1f);
            contentBean.setTextAlign("RIGHT");
        }
    }

    /**
     * Flips one style flag and sets its button alpha from the new value: 0 bold, 1 italic, 2
     * underline, 3 strike-through. For example, bold false becomes true and its button goes to
     * alpha 1; a second call turns it back to 0.3.
     */
    private void toggleStyle(int styleIndex) {
        if (styleIndex == 0) {
            contentBean.setTextBold(!contentBean.getTextBold());
            boldButton.setAlpha(contentBean.getTextBold() ? 1f : 0.3f);
        } else if (styleIndex == 1) {
            contentBean.setTextItalic(!contentBean.getTextItalic());
            italicButton.setAlpha(contentBean.getTextItalic() ? 1f : 0.3f);
        } else if (styleIndex == 2) {
            contentBean.setTextUnderline(!contentBean.getTextUnderline());
            underlineButton.setAlpha(contentBean.getTextUnderline() ? 1f : 0.3f);
        } else if (styleIndex == 3) {
            contentBean.setTextStrikeThru(!contentBean.isTextStrikeThru());
            strikeButton.setAlpha(contentBean.isTextStrikeThru() ? 1f : 0.3f);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
        // The two bars are shown exclusively: id 18 shows the alternative bar and hides the other,
        // and any other id does the reverse.
        sizeSeekBar.setVisibility(currentLanguageId == 18 ? View.GONE : View.VISIBLE);
        altSizeSeekBar.setVisibility(currentLanguageId == 18 ? View.VISIBLE : View.GONE);
        // Only the visible bar gets a listener, so a size change on the hidden one posts nothing.
        if (currentLanguageId == 18) {
            altSizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // At the bar's maximum only the increase button is dimmed, and at its minimum
                    // only the decrease button; any value in between brings both back to alpha 1.
                    // With a maximum of 30, reaching 30 dims increase, so its click is ignored
                    // until the bar moves down again.
                    int progress = seekParams.progress;
                    if (altSizeSeekBar.getMax() == progress) {
                        increaseButton.setAlpha(0.3f);
                    } else if (altSizeSeekBar.getMin() == progress) {
                        decreaseButton.setAlpha(0.3f);
                    } else {
                        increaseButton.setAlpha(1f);
                        decreaseButton.setAlpha(1f);
                    }
                    // The raw progress value is stored as the text size, and the bean is posted on
                    // every seek step.
                    contentBean.setTextSize(progress);
                    EventBus.getDefault()
                            .post(new MessageEvent("action_set_text_content", contentBean));
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }
            });
        } else {
            sizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // Same handling as the other bar's listener: edge values dim the matching step
                    // button, and the progress becomes the bean's text size.
                    int progress = seekParams.progress;
                    if (sizeSeekBar.getMax() == progress) {
                        increaseButton.setAlpha(0.3f);
                    } else if (sizeSeekBar.getMin() == progress) {
                        decreaseButton.setAlpha(0.3f);
                    } else {
                        increaseButton.setAlpha(1f);
                        decreaseButton.setAlpha(1f);
                    }
                    contentBean.setTextSize(progress);
                    EventBus.getDefault()
                            .post(new MessageEvent("action_set_text_content", contentBean));
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }
            });
        }
    }

    @Override
    protected void initView() {
        sizeSeekBar = binding.fontSizeSeekBar;
        altSizeSeekBar = binding.fontSizeSeekBarAr;
        decreaseButton = binding.imgFontSizeDecrease;
        increaseButton = binding.imgFontSizeIncrease;
        boldButton = binding.imgTextBold;
        italicButton = binding.imgTextItalic;
        underlineButton = binding.imgTextUnderline;
        strikeButton = binding.imgTextStrikeThru;
        alignLeftButton = binding.imgTextTextLeft;
        alignCenterButton = binding.imgTextTextMid;
        alignRightButton = binding.imgTextTextRight;
    }

    @Override
    protected void initData() {
        binding.imgFontSizeDecrease.setOnClickListener(this::onButtonClick);
        binding.imgFontSizeIncrease.setOnClickListener(this::onButtonClick);
        binding.imgTextBold.setOnClickListener(this::onButtonClick);
        binding.imgTextItalic.setOnClickListener(this::onButtonClick);
        binding.imgTextUnderline.setOnClickListener(this::onButtonClick);
        binding.imgTextStrikeThru.setOnClickListener(this::onButtonClick);
        binding.imgTextTextLeft.setOnClickListener(this::onButtonClick);
        binding.imgTextTextMid.setOnClickListener(this::onButtonClick);
        binding.imgTextTextRight.setOnClickListener(this::onButtonClick);
    }

    @Override
    public void onLazyInit() {

    }

    @Override
    protected FragmentEditorAddTextStyleBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentEditorAddTextStyleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerEditorAddTextStyleComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void onButtonClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgFontSizeDecrease:
                // Acts only while the button is at full alpha, which the seek listener withdraws
                // at the minimum. This branch only moves the visible bar down by one; the bean's
                // size is written by that bar's listener, not here.
                if (decreaseButton.getAlpha() == 1) {
                    if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                        int progress = altSizeSeekBar.getProgress();
                        altSizeSeekBar.setProgress(progress - 1);
                    } else {
                        int progress = sizeSeekBar.getProgress();
                        sizeSeekBar.setProgress(progress - 1);
                    }
                }
                break;
            case R.id.imgFontSizeIncrease:
                // Mirror of the decrease case, one step up, blocked while the increase button is
                // dimmed at the maximum.
                if (increaseButton.getAlpha() == 1) {
                    if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                        int progress = altSizeSeekBar.getProgress();
                        altSizeSeekBar.setProgress(progress + 1);
                    } else {
                        int progress = sizeSeekBar.getProgress();
                        sizeSeekBar.setProgress(progress + 1);
                    }
                }
                break;
            case R.id.img_text_textleft:
                setTextAlignment(0);
                break;
            case R.id.img_text_textmid:
                setTextAlignment(1);
                break;
            case R.id.img_text_textright:
                setTextAlignment(2);
                break;
            case R.id.imgTextStrikeThru:
                toggleStyle(3);
                break;
            case R.id.img_text_italic:
                toggleStyle(1);
                break;
            case R.id.img_text_bold:
                toggleStyle(0);
                break;
            case R.id.img_text_underline:
                toggleStyle(2);
                break;
        }

        // Runs after every click that passes the fast-click check, so the bean is posted even when
        // a size button was dimmed and nothing changed.
        EventBus.getDefault()
                .post(new MessageEvent("action_set_text_content", contentBean));
    }

    @Override
    public void showLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTextSeekBarWithTag(MessageEvent event) {
        // 根据不同的tagId执行不同的任务
        switch (event.getTagId()) {
            // Full restore when the page receives a bean: the size bar, the four style buttons and
            // the alignment are all set from it.
            case "action_get_add_text":
                Object obj = event.getMessage();
                if (obj instanceof EditorContentBean) {
                    contentBean = (EditorContentBean) obj;
                    // Sets the size on the same bar that initData made visible, using the same
                    // language-id test.
                    int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                    if (currentLanguageId == 18) {
                        altSizeSeekBar.setProgress(contentBean.getTextSize());
                    } else {
                        sizeSeekBar.setProgress(contentBean.getTextSize());
                    }
                    // These flags set the selected state, while toggleStyle shows the state
                    // through alpha. The buttons' alpha is set here as well.
                    boldButton.setSelected(contentBean.getTextBold());
                    italicButton.setSelected(contentBean.getTextItalic());
                    underlineButton.setSelected(contentBean.getTextUnderline());
                    strikeButton.setSelected(contentBean.isTextStrikeThru());
                    boldButton.setAlpha(contentBean.getTextBold() ? 1f : 0.3f);
                    italicButton.setAlpha(contentBean.getTextItalic() ? 1f : 0.3f);
                    underlineButton.setAlpha(contentBean.getTextUnderline() ? 1f : 0.3f);
                    strikeButton.setAlpha(contentBean.isTextStrikeThru() ? 1f : 0.3f);
                    // The comparison ignores case, so "center" selects the middle button and
                    // setTextAlignment rewrites it as "CENTER". A null or unknown alignment
                    // matches nothing and leaves the buttons and bean as they were.
                    if ("LEFT".equalsIgnoreCase(contentBean.getTextAlign())) {
                        setTextAlignment(0);
                    } else if ("CENTER".equalsIgnoreCase(contentBean.getTextAlign())) {
                        setTextAlignment(1);
                    } else if ("RIGHT".equalsIgnoreCase(contentBean.getTextAlign())) {
                        setTextAlignment(2);
                    }
                }
                break;
            // Size-only refresh: the bean is replaced and the visible bar moved, but the style and
            // alignment buttons keep their current alpha.
            case "action_text_seekbar_val":
                Object message = event.getMessage();
                if (message instanceof EditorContentBean) {
                    contentBean = (EditorContentBean) message;
                    int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
                    if (currentLanguageId == 18) {
                        altSizeSeekBar.setProgress(contentBean.getTextSize());
                    } else {
                        sizeSeekBar.setProgress(contentBean.getTextSize());
                    }
                }
                break;
        }
    }
}
