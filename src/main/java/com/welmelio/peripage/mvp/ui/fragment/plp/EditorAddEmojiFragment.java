/*
 * Hosts an emoji panel with two tabs, each backed by a child fragment placed in the same
 * container. It switches between them by hiding both children and then showing one. Two icon views
 * act as the tab buttons and carry the selected state. An incoming "action_get_add_emoji" event
 * supplies the shared content bean and resets the panel to the first tab. The add-new and finish
 * buttons then post events that carry that bean or an action id.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddEmojiBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddEmojiPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.di.DaggerEditorAddEmojiComponent;

import com.jess.arms.di.component.AppComponent;

import contract.EditorAddEmojiView;

public class EditorAddEmojiFragment extends BaseBindingFragment<EditorAddEmojiPresenter, FragmentEditorAddEmojiBinding>
        implements EditorAddEmojiView {

    private ImageView emojiShowView; // 展示表情view
    private ImageView emojiZoomView; // 自定义图标尺寸view

    private FragmentManager fragmentManager;
    private BaseBindingFragment showFragment, zoomFragment;
    /**
     * These tags are used both when the children are added and when choosing which one to show;
     * switchFragment compares against these exact strings.
     */
    private static String showFragmentTag = "EditorAddEmojiShowFragment";
    private static String zoomFragmentTag = "EditorAddEmojiZoomFragment";
    /**
     * Set only from the "action_get_add_emoji" event; onClick reads it for the add-new and finish
     * buttons, so those buttons rely on that event having arrived.
     */
    private EditorContentBean contentBean;

    public EditorAddEmojiFragment() {
    }

    /**
     * Hides both children first so at most one is visible after the commit; a tag that matches
     * neither constant leaves both hidden. The commit is asynchronous and is applied after
     * transactions committed earlier.
     */
    private void switchFragment(String tag) {
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(showFragment);
        transaction.hide(zoomFragment);
        if (tag.equals(showFragmentTag)) {
            transaction.show(showFragment);
        } else if (tag.equals(zoomFragmentTag)) {
            transaction.show(zoomFragment);
        }
        transaction.commit();
    }

    public static EditorAddEmojiFragment newInstance() {
        EditorAddEmojiFragment fragment = new EditorAddEmojiFragment();
        return fragment;
    }

    /**
     * 切换选中的标签
     *
     * @param position 位置
     */
    private void selectTab(int position) {
        // Highlights the tab icon for position 0 or 1; any other value clears both highlights and
        // leaves the visible child unchanged.
        emojiShowView.setSelected(position == 0);
        emojiZoomView.setSelected(position == 1);
        if (position == 0) {
            switchFragment(showFragmentTag);
        } else if (position == 1) {
            switchFragment(zoomFragmentTag);
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        // Builds the injection component from the app component, with this fragment as the module,
        // then injects this instance.
        DaggerEditorAddEmojiComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 加载fragment

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Both children are created and added once, then shown or hidden rather than replaced, so
        // each keeps its state across tab switches.
        showFragment = EditorAddEmojiShowFragment.newInstance();
        zoomFragment = EditorAddEmojiZoomFragment.newInstance();
        transaction.add(R.id.frameLayout_editor_add_emoji, showFragment, showFragmentTag);
        transaction.add(R.id.frameLayout_editor_add_emoji, zoomFragment, zoomFragmentTag);
        transaction.commit();


        // Queued after the add transaction, so the hides and the show apply to fragments already
        // added; the result is the show tab visible and the zoom tab hidden.
        switchFragment(showFragmentTag);


    }

    @Override
    protected void initView() {
        emojiShowView = binding.ivEmojiShow;
        emojiZoomView = binding.ivEmojiZoom;
    }

    @Override
    protected void initData() {
        binding.ivEmojiShow.setOnClickListener(this::onClick);
        binding.ivEmojiZoom.setOnClickListener(this::onClick);
        binding.ivAddNewEmoji.setOnClickListener(this::onClick);
        binding.tvEmojiFinish.setOnClickListener(this::onClick);
    }

    @Override
    protected FragmentEditorAddEmojiBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEditorAddEmojiBinding.inflate(getLayoutInflater());
    }


    /**
     * 控件点击监听
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_emoji_show://展示表情
                selectTab(0);
                break;
            case R.id.iv_emoji_zoom://自定义Emoji尺寸
                selectTab(1);
                break;
            case R.id.iv_add_new_emoji://添加新的Emoji图片
                // Posts the add-new action only when the bean already marks its content as an
                // emoji; otherwise the tap does nothing.
                if (contentBean.isEmojiContentState()) {

                    EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_ADD_EMOJI_ADD_NEW_EMOJI"));

                }
                break;
            case R.id.tv_emoji_finish://完成选择
                EventBus.getDefault().post(new MessageEvent("action_enoji_finish", contentBean)); // 发送emoji 到编辑层

                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTextWithTag(MessageEvent event) {
        switch (event.getTagId()) {
            case "action_get_add_emoji":
                if (event.getMessage() instanceof EditorContentBean) {

                    contentBean = (EditorContentBean) event.getMessage();
                    // Each time a bean arrives, the panel returns to the show tab.
                    selectTab(0);

                }

                break;
        }
    }

}
