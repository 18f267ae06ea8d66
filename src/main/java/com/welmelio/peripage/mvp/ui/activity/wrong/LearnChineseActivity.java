/*
 * Shows three tab pages in one container and switches between them when a tab is clicked. initView
 * caches the three tab layouts from the binding, and initData(Bundle) then builds or recovers the
 * three fragments, selects tab 0 and reports its event, so it relies on initView having run first.
 * onViewClick swaps the visible fragment and moves the tab selection. currentIndex and the
 * fragments array are the shared state: currentIndex always points at the slot of the fragment now
 * shown, and the click handler reads it to know which fragment to hide.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLearnChineseBinding;
import com.welmelio.peripage.mvp.presenter.wrong.LearnChinesePresenter;
import com.welmelio.peripage.mvp.ui.fragment.wrong.BeautifulSentenceFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.CommonCharacterFragment;
import com.welmelio.peripage.mvp.ui.fragment.wrong.DailyConversationFragment;
import com.welmelio.peripage.util.EventReporter;

import com.jess.arms.di.component.AppComponent;

import me.yokeyword.fragmentation.SupportFragment;

import app.di.DaggerLearnChineseComponent;

import contract.LearnChineseView;

import click.ClickUtils;

public class LearnChineseActivity extends BaseBindingActivity<LearnChinesePresenter, ActivityLearnChineseBinding> implements LearnChineseView {
    private LinearLayout commonCharacterTab;
    private LinearLayout dailyConversationTab;
    private LinearLayout beautifulSentenceTab;

    private CommonCharacterFragment commonCharacterFragment;
    private DailyConversationFragment dailyConversationFragment;
    private BeautifulSentenceFragment beautifulSentenceFragment;

    /**
     * Holds the three tab fragments by tab position: 0 common characters, 1 daily conversation, 2
     * beautiful sentences. currentIndex and every showHideFragment call index into this array.
     */
    private SupportFragment[] fragments = new SupportFragment[3];

    /**
     * Slot of the visible fragment. It starts at 0 because both branches of initData(Bundle) leave
     * fragment 0 showing.
     */
    private int currentIndex = 0;

    /**
     * Needs no extras; the page always opens on tab 0.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LearnChineseActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearnChineseComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes room for the status bar above rootActionbar and uses dark status-bar icons to suit
        // a light title bar.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // If no CommonCharacterFragment is attached, this is a fresh start and all three fragments
        // are created. Otherwise the fragment manager has restored them after recreation, and
        // adding new ones would stack duplicate fragments in the container.
        if ((SupportFragment) findFragment(CommonCharacterFragment.class) == null) {
            if (commonCharacterFragment == null) {
                commonCharacterFragment = CommonCharacterFragment.newInstance();
            }
            fragments[0] = commonCharacterFragment;
            if (dailyConversationFragment == null) {
                dailyConversationFragment = DailyConversationFragment.newInstance();
            }
            fragments[1] = dailyConversationFragment;
            if (beautifulSentenceFragment == null) {
                beautifulSentenceFragment = BeautifulSentenceFragment.newInstance();
            }
            fragments[2] = beautifulSentenceFragment;
            // Adds all three fragments to R.id.container at once and shows only index 0, so later
            // tab switches only toggle visibility and never re-create a fragment.
            loadMultipleRootFragment(R.id.container, 0, fragments);
        } else {
            // Recovers the restored instances so the fragments array refers to the fragments that
            // are really attached.
            if (commonCharacterFragment == null) {
                commonCharacterFragment = (CommonCharacterFragment) findFragment(CommonCharacterFragment.class);
            }
            fragments[0] = commonCharacterFragment;
            if (dailyConversationFragment == null) {
                dailyConversationFragment = (DailyConversationFragment) findFragment(DailyConversationFragment.class);
            }
            fragments[1] = dailyConversationFragment;
            if (beautifulSentenceFragment == null) {
                beautifulSentenceFragment = (BeautifulSentenceFragment) findFragment(BeautifulSentenceFragment.class);
            }
            fragments[2] = beautifulSentenceFragment;
            // The restored fragments keep their old visibility, so tab 0 is shown again to match
            // currentIndex and the selected tab.
            showHideFragment(fragments[0], fragments[1]);
            showHideFragment(fragments[0], fragments[2]);
        }

        // The tab shown first is reported here, because onViewClick skips the report when the
        // clicked tab is already current.
        EventReporter.getInstance().reportLanguageEvent("学习中文_常用汉字");
        // Tab selection must match currentIndex = 0, or the highlighted tab and the visible page
        // disagree.
        commonCharacterTab.setSelected(true);
        dailyConversationTab.setSelected(false);
        beautifulSentenceTab.setSelected(false);
    }



    /**
     * Caches the tab layouts for the later setSelected calls; initData(Bundle) uses them.
     */
    @Override
    protected void initView() {
        commonCharacterTab = binding.llCommonCharacter;
        dailyConversationTab = binding.llDailyConversation;
        beautifulSentenceTab = binding.llBeautifulSentence;
    }

    @Override
    protected void initData() {
        // The close button and all three tabs go through onViewClick, so every click shares its
        // fast-click guard.
        binding.close.setOnClickListener(this::onViewClick);
        binding.llCommonCharacter.setOnClickListener(this::onViewClick);
        binding.llDailyConversation.setOnClickListener(this::onViewClick);
        binding.llBeautifulSentence.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityLearnChineseBinding createViewBinding() {
        return ActivityLearnChineseBinding.inflate(getLayoutInflater());
    }

    /**
     * Each tab case leaves early if its tab is already current. Otherwise it reports the tab,
     * highlights only that tab, shows the new fragment while hiding fragments[currentIndex], and
     * then stores the new index.
     */
    public void onViewClick(View view) {
        // Drops a repeated tap on the same view that comes too soon after the last one.
        if (ClickUtils.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.llCommonCharacter:
                // Clicking the current tab would show and hide the same fragment, so nothing is
                // done.
                if (currentIndex == 0) {
                    return;
                }
                EventReporter.getInstance().reportLanguageEvent("学习中文_常用汉字");
                commonCharacterTab.setSelected(true);
                dailyConversationTab.setSelected(false);
                beautifulSentenceTab.setSelected(false);
                // The first argument is shown and the second hidden. Example: with currentIndex 2,
                // this hides fragments[2] and shows fragments[0].
                showHideFragment(fragments[0], fragments[currentIndex]);
                // Updated only after the swap, because the hide argument above must still read the
                // old index.
                currentIndex = 0;
                break;
            case R.id.llDailyConversation:
                if (currentIndex == 1) {
                    return;
                }
                EventReporter.getInstance().reportLanguageEvent("学习中文_日常对话");
                commonCharacterTab.setSelected(false);
                dailyConversationTab.setSelected(true);
                beautifulSentenceTab.setSelected(false);
                // Example: from tab 0, fragments[1] is shown, fragments[0] hidden, and
                // currentIndex becomes 1.
                showHideFragment(fragments[1], fragments[currentIndex]);
                currentIndex = 1;
                break;
            case R.id.llBeautifulSentence:
                if (currentIndex == 2) {
                    return;
                }
                EventReporter.getInstance().reportLanguageEvent("学习中文_美文");
                commonCharacterTab.setSelected(false);
                dailyConversationTab.setSelected(false);
                beautifulSentenceTab.setSelected(true);
                // From tab 0 or 1, fragments[2] replaces fragments[currentIndex], and currentIndex
                // becomes 2.
                showHideFragment(fragments[2], fragments[currentIndex]);
                currentIndex = 2;
                break;
            default:
                break;
        }
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {

    }
}
