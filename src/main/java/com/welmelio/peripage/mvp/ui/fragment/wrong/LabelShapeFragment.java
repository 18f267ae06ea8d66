/*
 * Shows a picker of four shape rows and, on a click, broadcasts which shape was chosen. initData()
 * gives every row one shared handler. That handler drops rapid repeats, maps the clicked view id
 * to a numeric type and posts a MessageEvent with code 10205 on the default EventBus, carrying a
 * ShapeStickerInfoEntity. The loading hooks and initData(Bundle) do nothing.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentLabelShapeBinding;
import com.welmelio.peripage.mvp.model.entity.ShapeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.LabelShapePresenter;

import org.greenrobot.eventbus.EventBus;

import app.di.DaggerLabelShapeComponent;
import click.ClickUtils;
import contract.LabelShapeView;
import com.jess.arms.di.component.AppComponent;

public class LabelShapeFragment extends BaseBindingFragment<LabelShapePresenter, FragmentLabelShapeBinding> implements LabelShapeView {

    public static LabelShapeFragment newInstance() {
        LabelShapeFragment fragment = new LabelShapeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLabelShapeComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    protected FragmentLabelShapeBinding inflateBinding(LayoutInflater inflater,ViewGroup container) {
        // Inflates with the fragment's own getLayoutInflater(). The inflater and container
        // arguments are not used, so the layout is not attached to container here.
        return FragmentLabelShapeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // All four rows share onShapeClick, which tells them apart only by view id.
        binding.llLine.setOnClickListener(this::onShapeClick);
        binding.llRectangle.setOnClickListener(this::onShapeClick);
        binding.llRoundedRectangle.setOnClickListener(this::onShapeClick);
        binding.llCircle.setOnClickListener(this::onShapeClick);
    }

    public void onShapeClick(View v) {
        // When ClickUtils reports the click as too soon after the last one, nothing is posted.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        // Stays 0 for any view not matched below, including binding.llCircle, so that view posts type 0.
        int shapeType = 0;
        // Resulting types are 1 for llRectangle, 2 for llRoundedRectangle and 3 for llCircle.
        // llLine has no case, so it keeps 0.
        switch (v.getId()) {
            case R.id.llRectangle:
                shapeType = 1;
                break;
            case R.id.llRoundedRectangle:
                shapeType = 2;
                break;
            case R.id.llCircle:
                shapeType = 3;
                break;
        }
        ShapeStickerInfoEntity shapeStickerInfo = new ShapeStickerInfoEntity();
        shapeStickerInfo.setType(shapeType);
        // Only the type is set on the entity here, so a receiver of code 10205 learns nothing else
        // from it.
        EventBus.getDefault().post(new MessageEvent(10205, shapeStickerInfo));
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
