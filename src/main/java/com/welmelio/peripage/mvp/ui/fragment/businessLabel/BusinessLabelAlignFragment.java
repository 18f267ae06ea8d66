/*
 * Business-label alignment panel. It inflates its view binding and gets its presenter from Dagger
 * through BusinessLabelAlignComponent. The close image is wired to onAlignClick, which ignores
 * taps inside the ClickUtils fast-click window.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelAlignBinding;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelAlignPresenter;

import click.ClickUtils;

import app.di.BusinessLabelAlignComponent;

import contract.BusinessLabelAlignView;
import com.jess.arms.di.component.AppComponent;

public class BusinessLabelAlignFragment extends BaseBindingFragment<BusinessLabelAlignPresenter, FragmentBusinessLabelAlignBinding> implements BusinessLabelAlignView {

    /**
     * 获取实例
     */
    public static BusinessLabelAlignFragment newInstance() {
        return new BusinessLabelAlignFragment();
    }


    @Override
    protected FragmentBusinessLabelAlignBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The single-argument inflate uses the fragment's layout inflater with no parent
        // container, so the root is not attached here.
        return FragmentBusinessLabelAlignBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.closeImage.setOnClickListener(this::onAlignClick);
    }

    public void onAlignClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        v.getId();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {

    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects this
        // fragment's dependencies.
        BusinessLabelAlignComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }


}
