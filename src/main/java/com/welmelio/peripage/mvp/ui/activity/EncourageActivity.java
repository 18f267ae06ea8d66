/*
 * Acknowledgement screen that clears a device-tip flag when opened and, when the confirm button is
 * tapped, signals an outcome chosen by the deviceConnect extra before closing. Value 2 or 3 posts
 * a different EventBus message. Any other value except -1 returns RESULT_OK to the caller, and -1
 * or a missing extra closes with no result set.
 */
package com.welmelio.peripage.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityEncourageBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.EncouragePresenter;
import com.welmelio.peripage.util.PreferencesUtils;

import click.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import app.di.DaggerEncourageComponent;

import com.jess.arms.di.component.AppComponent;

import contract.EncourageView;

public class EncourageActivity extends BaseBindingActivity<EncouragePresenter, ActivityEncourageBinding> implements EncourageView {
    /**
     * Read once in initData; -1 when the extra is absent.
     */
    private int connectType;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        // Cleared on every open, whatever connect type started the screen.
        PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_CONNECTED_DEVICE_TIP", false);
        connectType = getIntent().getIntExtra("deviceConnect", -1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEncourageComponent.builder()
                .appComponent(appComponent)
                .activityModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.tvKnow.setOnClickListener(this::onViewClick);
    }

    @Override
    protected ActivityEncourageBinding createViewBinding() {
        return ActivityEncourageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.tvKnow) {
            // The two event-bus cases set no activity result, so a caller waiting for one gets the
            // default cancelled code for types 2 and 3, just as for -1.
            if (connectType == 2) {
                EventBus.getDefault().post(new MessageEvent(10175, true));
            } else if (connectType == 3) {
                EventBus.getDefault().post(new MessageEvent(10254, true));
            } else if (connectType != -1) {
                setResult(RESULT_OK);
            }
            // Reached in every case of the tvKnow branch, after the event is posted or the result
            // is set.
            finish();
        }
    }
}
