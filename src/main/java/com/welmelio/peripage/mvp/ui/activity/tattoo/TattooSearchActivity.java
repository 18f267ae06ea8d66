package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityTattooSearchBinding;
import com.welmelio.peripage.mvp.presenter.tattoo.TattooSearchPresenter;

import com.jess.arms.di.component.AppComponent;

import app.di.TattooSearchComponent;

import contract.TattooSearchView;

/**
 * Search screen for the tattoo flow; it only sets up the status bar and injection, and registers
 * itself as the TattooSearchView view of its presenter.
 */
public class TattooSearchActivity extends BaseBindingActivity<TattooSearchPresenter, ActivityTattooSearchBinding> implements
        TattooSearchView {

    /**
     * Starts the screen without flags, so a non-Activity context would need FLAG_ACTIVITY_NEW_TASK
     * added by the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TattooSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    protected ActivityTattooSearchBinding createViewBinding() {
        return ActivityTattooSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Binds this activity as the TattooSearchView for the presenter before members are injected.
        TattooSearchComponent.builder().appComponent(appComponent).albumView(this).build().injectMembers(this);
    }
}
