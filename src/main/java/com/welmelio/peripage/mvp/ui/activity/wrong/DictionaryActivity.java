/*
 * Shows a fixed layout under a title bar that is padded for the status bar, with a close button
 * that ends the page; it loads no data of its own.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.content.Context;
import android.content.Intent;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityDictionaryBinding;
import com.welmelio.peripage.mvp.presenter.wrong.DictionaryPresenter;

import app.di.DaggerDictionaryComponent;
import contract.TipView;

/**
 * Dictionary page of the learn-Chinese feature: a title bar over its layout. Nothing in the app
 * opens it yet.
 */
public class DictionaryActivity extends BaseBindingActivity<DictionaryPresenter, ActivityDictionaryBinding>
        implements TipView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DictionaryActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The Dagger component is built with this activity as its TipView, then fills in the
        // presenter.
        DaggerDictionaryComponent.builder().appComponent(appComponent).tipView(this).build().inject(this);
    }

    @Override
    protected ActivityDictionaryBinding createViewBinding() {
        return ActivityDictionaryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // This is the page's only handler; tapping close finishes the activity.
        binding.close.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
    }
}
