/*
 * Asks for the app language on first launch, using a wheel picker. initData hands mLanguages, the
 * wheel and the device locale to the presenter, which fills both. The presenter answers through
 * the CallbackView methods, and what each answer means depends on languageChosen: before a choice,
 * onLoadMore enables confirm and onRefresh falls back to the local list; after a choice, both
 * onRetry and onRefresh move on through goNext. Confirm is disabled while no list is shown and
 * again after a choice, so a second tap cannot send another report.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityLanguageSetBinding;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LanguageSetPresenter;
import com.welmelio.peripage.mvp.ui.activity.BeginnerTutorialActivity;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.di.LanguageSetComponent;

import contract.CallbackView;
import contract.PagedPresenterHost;

/**
 * Description: 首次启动选择语言. The wheel is filled from the server list, or from the local list when
 * that fails, with the device language preselected. Confirming saves the language, applies it,
 * reports it with the MAC address and goes on to the tutorial or the main screen.
 */
public class LanguageSetActivity extends BaseBindingActivity<LanguageSetPresenter, ActivityLanguageSetBinding> implements PagedPresenterHost, CallbackView {

    /**
     * Set by LanguageSetActivityMembersInjector.
     */
    CommonPresenter commonPresenter;

    /**
     * Filled in place by the presenter. The wheel's selected index points into this list.
     */
    private final List<LanguageEntity> mLanguages = new ArrayList<>();

    /**
     * True once the user has confirmed a language; the next presenter callback then leaves this
     * screen.
     */
    private boolean languageChosen;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageSetActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LanguageSetComponent.builder()
                .setComponent(appComponent)
                .setLanguageModule(this)
                .setCommonModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected ActivityLanguageSetBinding createViewBinding() {
        return ActivityLanguageSetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Confirm starts disabled and is enabled only when onLoadMore reports that the wheel holds
        // the list.
        binding.recyclerView.setVisibility(View.GONE);
        binding.tvFailedHint.setVisibility(View.GONE);
        binding.imgSure.setEnabled(false);
        binding.imgSure.setOnClickListener(v -> onSureClick());
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        presenter.getLanguageList(mLanguages, binding.wheelView, Locale.getDefault());
    }

    private void onSureClick() {
        if (mLanguages.isEmpty()) {
            return;
        }
        // The wheel's index is used directly as a list index, so the wheel must show exactly the
        // entries of mLanguages, in order.
        LanguageEntity entity = mLanguages.get(binding.wheelView.getSeletedIndex());
        // The language is saved and applied before the report is sent, so the choice stands even
        // if the report fails.
        PreferencesUtils.putObject("languageEntity", entity);
        LanguageManager.getInstance().setLanguage(this, entity.getId(), false);
        // Set before the request so that whichever callback answers it knows the choice has been
        // made.
        languageChosen = true;
        binding.imgSure.setEnabled(false);
        presenter.collectMac(entity.getId());
    }

    /**
     * The tutorial follows on first run; otherwise the main screen.
     */
    private void goNext() {
        // The default is true, so the tutorial shows when this key has never been written.
        if (PreferencesUtils.getBoolean("KEY_BEGINNER_TUTORIAL", true)) {
            BeginnerTutorialActivity.start(this);
        } else {
            MainActivity.launch(this);
        }
        finish();
    }

    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    /**
     * The language and MAC report went through.
     */
    @Override
    public void onRetry() {
        goNext();
    }

    /**
     * The wheel holds the list.
     */
    @Override
    public void onLoadMore() {
        binding.imgSure.setEnabled(true);
    }

    /**
     * A request failed: before the choice it was the list, which then comes from the local copy;
     * after it, the report, which does not hold the user up.
     */
    @Override
    public void onRefresh() {
        if (languageChosen) {
            goNext();
            return;
        }
        binding.tvFailedHint.setVisibility(View.VISIBLE);
        // Cleared first so the local entries are not appended after any entries left from the
        // server attempt.
        mLanguages.clear();
        presenter.getLanguageList4Local(mLanguages, binding.wheelView, Locale.getDefault());
    }
}
