/*
 * Shows the banner print screen with a dark title on a white action bar and a close button that
 * finishes the activity. The Dagger component injects the presenter, and the loading hooks do
 * nothing.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityBannerPrintBinding;
import com.welmelio.peripage.mvp.presenter.wrong.BannerPrintPresenter;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.BrowseView;
import app.di.DaggerBannerPrintComponent;

public class BannerPrintActivity extends BaseBindingActivity<BannerPrintPresenter, ActivityBannerPrintBinding> implements BrowseView {

    private TextView titleView;
    private View actionBarView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar padding depends on rootActionbar, which is bound as actionBarView in the
        // no-arg initView.
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).init();
        // Sets the title text and color here because the shared action bar layout is styled per
        // screen.
        titleView.setText(getString(R.string.home_Banner_Print));
        titleView.setTextColor(getResources().getColor(R.color.color000000));
        actionBarView.setBackgroundResource(R.color.colorFFFFFF);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter through the generated Dagger component with this activity as the
        // view.
        DaggerBannerPrintComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void initView() {
        // initData(Bundle) styles these fields, so they must be bound first.
        actionBarView = binding.rootActionbar;
        titleView = binding.tvTitle;
    }

    @Override
    protected void initData() {
        binding.closeButton.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityBannerPrintBinding createViewBinding() {
        return ActivityBannerPrintBinding.inflate(getLayoutInflater());
    }


    /**
     * Empty, so presenter calls to show or hide loading have no visible effect on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    public void onViewClick(View view) {
        // Taps that come too soon after the last one are ignored.
        if (ClickUtils.isFastClick(view)) {

            return;
        }
        switch (view.getId()) {
            // The close button only finishes the activity, and every other id falls through with
            // no action.
            case R.id.close:
                finish();
                break;

            default:
                break;
        }
    }
}
