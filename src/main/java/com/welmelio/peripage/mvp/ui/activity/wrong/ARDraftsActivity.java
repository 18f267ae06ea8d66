/*
 * Shows the AR drafts layout with only its screen chrome. The status bar is styled over the
 * R.id.rootActionbar title bar and the close button finishes the screen. initView and the loading
 * callbacks do nothing, so no draft data is loaded or shown.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityArdraftsBinding;
import com.welmelio.peripage.mvp.presenter.wrong.ARDraftsPresenter;

import contract.ARDraftsView;

import di.DaggerARDraftsComponent;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;

public class ARDraftsActivity extends BaseBindingActivity<ARDraftsPresenter, ActivityArdraftsBinding>
        implements ARDraftsView {



    @Override
    protected ActivityArdraftsBinding createViewBinding() {
        return ActivityArdraftsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.closeButton.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Unlike the album and gallery screens, the component receives only the view before
        // injecting.
        DaggerARDraftsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void onViewClick(View view) {
        // Fast repeat taps are ignored; only a view with id R.id.close finishes the activity.
        if (ClickUtils.isFastClick(view)){
            return;
        }

        if (view.getId() == R.id.close){
            finish();
        }
    }
}
