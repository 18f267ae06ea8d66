/*
 * Sends the user to the system Bluetooth settings page to remove old pairings, as step 4 of the
 * device-check flow in DeviceCheckHomeActivity. onCreate caches the host activity, and
 * onLazyInitView writes step 4 onto its device-check record. The confirm button shows the loading
 * dialog and opens the settings screen with request code 1015. When a result for that code comes
 * back, the dialog is dismissed and fragment 5 is shown.
 */
package com.welmelio.peripage.mvp.ui.fragment.deviceCheck;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentGuideDeleteConnectedBinding;
import com.welmelio.peripage.mvp.presenter.wrong.GuideDeleteConnectedPresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;

import app.di.DaggerGuideDeleteConnectedComponent;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.GuideDeleteConnectedView;

import log.Logger;

// 引导删除已连接蓝牙列表
public class GuideDeleteConnectedFragment extends BaseBindingFragment<GuideDeleteConnectedPresenter, FragmentGuideDeleteConnectedBinding> implements GuideDeleteConnectedView {

    /**
     * Set in onCreate by casting getActivity(); the cast throws if the host is any other activity.
     */
    private DeviceCheckHomeActivity homeActivity;

    public static GuideDeleteConnectedFragment newInstance() {
        GuideDeleteConnectedFragment homeFragment = new GuideDeleteConnectedFragment();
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
    protected FragmentGuideDeleteConnectedBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGuideDeleteConnectedBinding.inflate(getLayoutInflater());
    }

    public void onNextClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.tvConfirmNext) {
            // The loading dialog stays up while the user is in settings; only the 1015 branch of
            // onActivityResult dismisses it.
            showLoading();
            Intent bleIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivityForResult(bleIntent,1015);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        homeActivity.getDeviceCheck().setOpera_steps(4);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGuideDeleteConnectedComponent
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
        // Both loading hooks delegate to the base fragment's dialog, so showLoading and
        // hideLoading must be paired.
        showLoadingDialog(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("LocationCheckFragment：requestCode = " + requestCode + "\nresultCode = " + resultCode + "\ndata = " + data);
        // The result code is not checked, so leaving the settings screen in any way moves the flow
        // on to fragment 5.
        if (requestCode == 1015){
            hideLoading();
            homeActivity.showFragment(5);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = (DeviceCheckHomeActivity) getActivity();
    }
}
