/*
 * Shows a screen whose only handled action is the close button, which finishes the activity. The
 * status bar is styled around the rootActionbar title bar with dark font, and the loading hooks do
 * nothing.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTranslationBinding;
import com.welmelio.peripage.mvp.presenter.wrong.TranslationPresenter;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.TranslationView;

import app.di.TranslationComponentImpl;

public class TranslationActivity extends BaseBindingActivity<TranslationPresenter, ActivityTranslationBinding>
        implements TranslationView {

    @Override
    protected ActivityTranslationBinding createViewBinding() {
        return ActivityTranslationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Only the close button is wired; initView has nothing to set up.
        binding.close.setOnClickListener(this::onViewClick);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true).init();

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    public void onViewClick(View view) {
        // Taps that ClickUtils.isFastClick flags are ignored, so rapid repeat taps are dropped.
        if (ClickUtils.isFastClick(view)) return;
        int vid = view.getId();
        if (vid == R.id.close) {
            finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity's component from the app component, with this activity as module,
        // and injects this activity's fields.
        TranslationComponentImpl.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }
}
