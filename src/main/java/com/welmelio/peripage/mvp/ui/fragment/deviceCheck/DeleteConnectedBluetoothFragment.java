/*
 * Shows the device-check step where the user clears old pairings from the system Bluetooth list,
 * then moves the host DeviceCheckHomeActivity on. onCreate caches the host activity, which every
 * later callback uses. onLazyInitView records step 5 on the activity's device-check record and
 * underlines the "not found" link. Either button stores a reason text on that record and opens a
 * Bluetooth tip dialog, whose choice either jumps to fragment 6 or asks the system to enable
 * Bluetooth. That request's result moves on to 6 or closes the feedback and device-check
 * activities.
 */
package com.welmelio.peripage.mvp.ui.fragment.deviceCheck;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentDeleteConnectedBluetoothBinding;
import com.welmelio.peripage.mvp.presenter.wrong.DeleteConnectedBluetoothPresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ToastUtils;

import app.di.DaggerDeleteConnectedBluetoothComponent;

import callback.ItemClickListener;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.DeleteConnectedBluetoothView;

import com.jess.arms.integration.AppManager;

import log.Logger;

//删除之前已连接过的系统‘蓝牙列表’数据
public class DeleteConnectedBluetoothFragment extends BaseBindingFragment<DeleteConnectedBluetoothPresenter, FragmentDeleteConnectedBluetoothBinding> implements DeleteConnectedBluetoothView {

    /**
     * Set in onCreate by casting getActivity(); the cast throws if this fragment sits in any other
     * activity.
     */
    private DeviceCheckHomeActivity homeActivity;
    /**
     * Bound in initView, then given underlined text in onLazyInitView.
     */
    private TextView notDeviceText;

    public static DeleteConnectedBluetoothFragment newInstance() {
        DeleteConnectedBluetoothFragment homeFragment = new DeleteConnectedBluetoothFragment();
        return homeFragment;
    }


    @Override
    protected void initView() {
        notDeviceText = binding.tvNotDevice;
    }

    @Override
    protected void initData() {
        // Both views share one handler, which tells them apart by id.
        binding.tvConfirmNext.setOnClickListener(this::onNextClick);
        binding.tvNotDevice.setOnClickListener(this::onNextClick);
    }

    @Override
    protected FragmentDeleteConnectedBluetoothBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDeleteConnectedBluetoothBinding.inflate(getLayoutInflater());
    }

    public void onNextClick(View v) {
        // Taps that ClickUtils reports as too quick a repeat are dropped.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tvConfirmNext || id == R.id.tvNotDevice) {
            // The tapped view decides the reason: tvNotDevice records that the device was missing
            // from the list, tvConfirmNext that the clearing was done.
            homeActivity.getDeviceCheck().setReason(id == R.id.tvNotDevice ?
                    "列表未找到设备" : "已操作【删除系统蓝牙列表数据】完成，下一步");
            CommonUtil.getInstance().showBluetoothTipDialog(homeActivity, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int position) {
                    // Position 1 goes straight to fragment 6; position 2 asks to turn Bluetooth on
                    // with code 1005, answered in onActivityResult; any other position does
                    // nothing.
                    if (position == 1) {
                        homeActivity.showFragment(6);
                    } else if (position == 2){
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, 1005);
                    }
                }
            });
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        homeActivity.getDeviceCheck().setOpera_steps(5);
        // Wrapping the string in <u> and parsing it with Html.fromHtml makes the text render
        // underlined.
        notDeviceText.setText(Html.fromHtml("<u>" + getResources().getString(R.string.str_not_device) + "</u>"));
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDeleteConnectedBluetoothComponent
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("HomeFragment：requestCode = " + requestCode + "\nresultCode = " + resultCode + "\ndata = " + data);
        // The result is acted on only while the activity still shows position 5, so a late result
        // cannot move a user who has already left this step.
        if (requestCode == 1005
                && homeActivity.getCurrentPosition() == 5) {
            if (resultCode == Activity.RESULT_OK) {
                homeActivity.showFragment(6);
            } else {
                // If Bluetooth was not enabled, the toast is queued with a 3000 ms delay and both
                // the feedback and device-check activities are closed.
                ToastUtils.showTextDelayed(getResources().getString(R.string.str_permission_4_ble), 3000L);
                AppManager.getAppManager().killActivity(FeedbackActivity.class);
                AppManager.getAppManager().killActivity(DeviceCheckHomeActivity.class);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = (DeviceCheckHomeActivity) getActivity();
    }
}
