/*
 * Shows a close button that signals through the EventBus that the move view should close. initData
 * wires the close image to onCloseClick. That method drops taps that ClickUtils flags as repeats,
 * then posts two MessageEvents on the default bus, code 10222 with value -1 followed by code
 * 10290.
 */
package com.welmelio.peripage.mvp.ui.fragment.businessLabel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBusinessLabelMoveBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.businessLabel.BusinessLabelMovePresenter;

import org.greenrobot.eventbus.EventBus;

import app.di.BusinessLabelMoveComponent;
import app.di.BusinessLabelMoveComponentImpl;

import contract.BusinessLabelMoveView;

import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;

public class BusinessLabelMoveFragment extends BaseBindingFragment<BusinessLabelMovePresenter, FragmentBusinessLabelMoveBinding> implements BusinessLabelMoveView {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Method reference to onCloseClick; it is the only listener this fragment attaches.
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected FragmentBusinessLabelMoveBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBusinessLabelMoveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        BusinessLabelMoveComponent businessLabelMoveComponent = BusinessLabelMoveComponentImpl.builder().
                appComponent(appComponent).
                view(this).
                build();
        businessLabelMoveComponent.inject(this);
    }

    public static BusinessLabelMoveFragment newInstance() {
        return new BusinessLabelMoveFragment();
    }

    public void onCloseClick(View v) {
        // A tap flagged by ClickUtils.isFastClick returns before anything is posted, so a flagged
        // repeat sends no events.
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        // The id check limits the posting to the close image, even if this public method is
        // attached to some other view.
        if (v.getId() == R.id.imgClose) {
            // The two events go out one after the other, 10222 with -1 first and 10290 second.
            EventBus.getDefault().post(new MessageEvent(10222, -1));
            EventBus.getDefault().post(new MessageEvent(10290));
        }
    }
}
