/*
 * Hosts three child pages for editing a text item (text input, font and style) stacked in one
 * container, and switches between them through three tab icons whose selected state mirrors the
 * visible page. The text item is an EditorContentBean that arrives and leaves over EventBus: the
 * handler for action_get_add_text stores it in editorContent, and the class reposts it under that
 * tag when the input page is opened. Finish and add-new-text clicks post their own tags instead of
 * changing data here. updateIcons relies on the icon fields bound in initView, so that must run
 * before initData(Bundle).
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.DaggerEditorAddTextComponent;

import click.ClickUtils;

import contract.EditorAddTextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddTextBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTextPresenter;
import com.welmelio.peripage.util.CommonUtil;

import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文本
 */
public class EditorAddTextFragment extends BaseBindingFragment<EditorAddTextPresenter, FragmentEditorAddTextBinding>
        implements EditorAddTextView {

    /**
     * Created once in initData and added to the child manager under fixed tags; showFragment only
     * toggles their visibility, so each page keeps its state between tab switches.
     */
    private Fragment keyboardFragment;
    private Fragment fontFragment;
    private Fragment styleFragment;
    private FragmentManager fragmentManager;

    private EditorContentBean editorContent;
    private ImageView fontIcon;
    private ImageView keyboardIcon;
    private ImageView textStyleIcon;

    /**
     * Hides all three pages, then shows the one whose tag matches, in a single commit. The tags
     * are the ones given in initData, so "EditorFrameFragment" shows fontFragment and
     * "EditorLengthFragment" shows styleFragment. An unknown tag leaves all three hidden.
     */
    private void showFragment(String targetTag) {
        fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(keyboardFragment);
        ft.hide(fontFragment);
        ft.hide(styleFragment);
        if (targetTag.equals("EditorSettingFragment")) {
            ft.show(keyboardFragment);
        } else if (targetTag.equals("EditorFrameFragment")) {
            ft.show(fontFragment);
        } else if (targetTag.equals("EditorLengthFragment")) {
            ft.show(styleFragment);
        }
        ft.commit();
    }

    public static EditorAddTextFragment newInstance() {
        return new EditorAddTextFragment();
    }

    /**
     * Index 0 selects the keyboard icon, 1 the font icon and 2 the style icon; any other value
     * deselects all three. onTabClick reads this selected state to skip reopening the page already
     * shown.
     */
    private void updateIcons(int selectedIndex) {
        keyboardIcon.setSelected(selectedIndex == 0);
        fontIcon.setSelected(selectedIndex == 1);
        textStyleIcon.setSelected(selectedIndex == 2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // 创建所有Fragment
        keyboardFragment = EditorAddTextKeyBoardFragment.newInstance();
        fontFragment = EditorAddTextFontFragment.newInstance();
        styleFragment = EditorAddTextStyleFragment.newInstance();
        // 添加所有Fragment
        ft.add(R.id.frameLayout_editor_add_text, keyboardFragment,
                "EditorSettingFragment");
        ft.add(R.id.frameLayout_editor_add_text, fontFragment, "EditorFrameFragment");
        ft.add(R.id.frameLayout_editor_add_text, styleFragment,
                "EditorLengthFragment");
        // 提交事务
        ft.commit();
        // The add transaction and the hide/show transaction in showFragment are committed
        // separately; commits on one manager run in order, so the pages exist before they are
        // hidden and shown.
        updateIcons(0);
        // 默认显示第一个Fragment
        showFragment("EditorSettingFragment");
        // Sends the current editorContent to the child pages. If it is still null, handlers that
        // test instanceof EditorContentBean ignore the event, including updateTextWithTag.
        EventBus.getDefault()
                .post(new MessageEvent("action_get_add_text", editorContent));
    }

    @Override
    public void onLazyInit() {

    }

    @Override
    public void showLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTextWithTag(MessageEvent event) {
        // 根据不同的tagId执行不同的任务
        switch (event.getTagId()) {
            // Keeps the latest bean so that a later keyboard-tab click can send it back to the
            // pages; other tags and non-bean messages are ignored.
            case "action_get_add_text":
                Object obj = event.getMessage();
                if (obj instanceof EditorContentBean) {
                    editorContent = (EditorContentBean) obj;
                }
                break;
        }
    }

    @Override
    protected void initView() {

        keyboardIcon = binding.ivKeyboard;
        fontIcon = binding.ivFont;
        textStyleIcon = binding.ivTextStyle;
    }

    @Override
    protected void initData() {
        binding.imgFrameFinish.setOnClickListener(this::onTabClick);
        binding.ivKeyboard.setOnClickListener(this::onTabClick);
        binding.ivFont.setOnClickListener(this::onTabClick);
        binding.ivTextStyle.setOnClickListener(this::onTabClick);
        binding.ivAddNewText.setOnClickListener(this::onTabClick);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerEditorAddTextComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected FragmentEditorAddTextBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentEditorAddTextBinding.inflate(getLayoutInflater());
    }

    public void onTabClick(View view) {
        // Taps that ClickUtils treats as too fast are dropped before any page switch or event.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            // Finish returns the tabs to the input page and closes the soft keyboard before
            // telling listeners the text is done.
            case R.id.img_frame_finish:
                updateIcons(0);
                showFragment("EditorSettingFragment");
                CommonUtil.getInstance().hideKeyboard(activity);
                EventBus.getDefault()
                        .post(new MessageEvent("action_text_finish",
                                "EDITOR_ADD_TEXT_FINISH"));
                break;
            case R.id.iv_keyboard:
                // Acts only when another tab is active. Reposting editorContent lets the input
                // page reload the text and open the keyboard again.
                if (!keyboardIcon.isSelected()) {
                    updateIcons(0);
                    showFragment("EditorSettingFragment");
                    EventBus.getDefault()
                            .post(new MessageEvent("action_get_add_text", editorContent));
                }
                break;
            case R.id.iv_font:
                // Like the style tab, switching here also closes the soft keyboard; tapping the
                // tab already shown does nothing.
                if (!fontIcon.isSelected()) {
                    updateIcons(1);
                    showFragment("EditorFrameFragment");
                    CommonUtil.getInstance().hideKeyboard(activity);
                }
                break;
            case R.id.iv_text_style:
                if (!textStyleIcon.isSelected()) {
                    updateIcons(2);
                    showFragment("EditorLengthFragment");
                    CommonUtil.getInstance().hideKeyboard(activity);
                }
                break;
            // Resets to the input page as finish does, but posts action_text_add_new_text instead.
            case R.id.iv_add_new_text:
                CommonUtil.getInstance().hideKeyboard(activity);
                updateIcons(0);
                showFragment("EditorSettingFragment");
                EventBus.getDefault()
                        .post(new MessageEvent("action_text_add_new_text",
                                "EDITOR_ADD_TEXT_ADD_NEW_TEXT"));
                break;
        }
    }
}
