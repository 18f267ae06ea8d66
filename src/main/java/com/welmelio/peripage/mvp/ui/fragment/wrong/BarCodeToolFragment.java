/*
 * Offers a set of barcode type labels. Tapping one posts a MessageEvent with code 10160 and the
 * tapped view's id on the default EventBus, and whichever subscriber receives the event handles
 * the chosen type. The click listeners are attached in the no-argument initData, and the view
 * setup and loading hooks do nothing.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.BarCodeToolComponent;

import click.ClickUtils;

import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentBarCodeToolBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.BarCodeToolPresenter;

import contract.ConfigView;

import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;

public class BarCodeToolFragment extends BaseBindingFragment<BarCodeToolPresenter, FragmentBarCodeToolBinding> implements ConfigView {


    @Override
    protected void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // All seven labels share one handler, so a receiver can tell the type apart only by the
        // view id carried in the event.
        binding.code39Label.setOnClickListener(this::onTypeClick);
        binding.codabarLabel.setOnClickListener(this::onTypeClick);
        binding.itfLabel.setOnClickListener(this::onTypeClick);
        binding.code128Label.setOnClickListener(this::onTypeClick);
        binding.upcALabel.setOnClickListener(this::onTypeClick);
        binding.ean8Label.setOnClickListener(this::onTypeClick);
        binding.ean13Label.setOnClickListener(this::onTypeClick);
    }

    @Override
    protected FragmentBarCodeToolBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBarCodeToolBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        BarCodeToolComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    public static BarCodeToolFragment newInstance() {
        return new BarCodeToolFragment();
    }


    /**
     * Repeated fast taps are dropped; any new label must be registered above and also recognized
     * by its id on the receiving side.
     */
    public void onTypeClick(View v) {
        if (ClickUtils.isFastClick(v))
            return;
        EventBus.getDefault().post(new MessageEvent(10160, v.getId()));
    }
}
