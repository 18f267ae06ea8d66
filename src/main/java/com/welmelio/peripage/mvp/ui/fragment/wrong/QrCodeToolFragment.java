/*
 * Offers two code tools and reports which one was tapped. initData() gives both rows one handler,
 * which drops rapid repeats. It then posts a MessageEvent with code 10160 on the default EventBus,
 * carrying the clicked view's id, so a receiver tells the tools apart by that id.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentQrCodeToolBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.QrCodeToolPresenter;

import org.greenrobot.eventbus.EventBus;

import app.di.QrCodeToolComponent;
import click.ClickUtils;
import contract.QrCodeToolView;
import com.jess.arms.di.component.AppComponent;

public class QrCodeToolFragment extends BaseBindingFragment<QrCodeToolPresenter, FragmentQrCodeToolBinding> implements QrCodeToolView {

    public static QrCodeToolFragment newInstance() {
        QrCodeToolFragment fragment = new QrCodeToolFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // This component's builder takes the app component through setComponent and this fragment
        // through setQrCodeModule before injecting.
        QrCodeToolComponent.builder()
            .setComponent(appComponent)
            .setQrCodeModule(this)
            .build()
            .inject(this);
    }

    @Override
    protected FragmentQrCodeToolBinding inflateBinding(LayoutInflater inflater,ViewGroup container) {
        // Uses getLayoutInflater() rather than the passed inflater; container is not used.
        return FragmentQrCodeToolBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        binding.llUrlCode.setOnClickListener(this::onToolClick);
        binding.llTextCode.setOnClickListener(this::onToolClick);
    }

    public void onToolClick(View v) {
        // A click that ClickUtils reports as too soon after the last one posts nothing.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        // The payload is the raw view id boxed as an Integer, either llUrlCode or llTextCode.
        EventBus.getDefault().post(new MessageEvent(10160, Integer.valueOf(v.getId())));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
