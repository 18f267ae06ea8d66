/*
 * Sets up a preview screen that styles the status bar under the title bar view and closes when the
 * close button is tapped.
 */
package com.welmelio.peripage.mvp.ui.activity.businessLabel;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBusinessLabelPreviewBinding;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelPreviewPresenter;

import app.di.DaggerBusinessLabelPreviewComponent;

import click.ClickUtils;

import contract.ResultView;

import com.jess.arms.di.component.AppComponent;

public class BusinessLabelPreviewActivity extends BaseBindingActivity<BusinessLabelPreviewPresenter, ActivityBusinessLabelPreviewBinding> implements ResultView {

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter.
        DaggerBusinessLabelPreviewComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads for the status bar using the rootActionbar view and switches the status bar icons
        // to dark.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewAntiShakeClick);
    }

    @Override
    protected ActivityBusinessLabelPreviewBinding createViewBinding() {
        return ActivityBusinessLabelPreviewBinding.inflate(getLayoutInflater());
    }

    public void onViewAntiShakeClick(View view) {
        // Taps that ClickUtils flags as fast are ignored, so finish is not requested twice.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        // Only the imgClose id closes; other ids are ignored.
        if (view.getId() == R.id.imgClose) {
            this.finish();
        }

    }
}
