/*
 * Shows the step where the user checks the printer's indicator light, and records step 1 on the
 * host DeviceCheckHomeActivity's device-check record when the fragment is first shown lazily. The
 * confirm button, guarded against rapid repeat taps, asks the activity to show fragment 2.
 */
package com.welmelio.peripage.mvp.ui.fragment.deviceCheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentIndicatorLightCheckBinding;
import com.welmelio.peripage.mvp.presenter.wrong.IndicatorLightCheckPresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;

import app.di.DaggerIndicatorLightCheckComponent;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.IndicatorLightCheckView;

// 检查打印机信号指示灯
public class IndicatorLightCheckFragment extends BaseBindingFragment<IndicatorLightCheckPresenter, FragmentIndicatorLightCheckBinding> implements IndicatorLightCheckView {

    /**
     * Set in onCreate by casting getActivity(); the cast throws if the host is any other activity.
     */
    private DeviceCheckHomeActivity homeActivity;

    public static IndicatorLightCheckFragment newInstance() {
        IndicatorLightCheckFragment homeFragment = new IndicatorLightCheckFragment();
        return homeFragment;
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        binding.tvConfirmNext.setOnClickListener(this::onNextClick);
    }

    @Override
    protected FragmentIndicatorLightCheckBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIndicatorLightCheckBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs on the lazy first show, so the step number is written when the user reaches this
        // page, not when it is created.
        homeActivity.getDeviceCheck().setOpera_steps(1);
    }

    public void onNextClick(View v) {
        // Taps that ClickUtils reports as too quick a repeat are dropped, so the flow cannot skip
        // ahead twice.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.tvConfirmNext) {
            // Navigation is delegated to the host, which owns the fragment positions.
            homeActivity.showFragment(2);
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerIndicatorLightCheckComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here before the view exists; onLazyInitView and the click handler depend on it.
        homeActivity = (DeviceCheckHomeActivity) getActivity();
    }
}
