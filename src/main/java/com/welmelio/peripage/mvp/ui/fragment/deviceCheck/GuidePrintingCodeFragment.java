/*
 * Asks for camera permission before the scan step of the device-check flow, and records step 2 on
 * the host DeviceCheckHomeActivity's record when the fragment is first shown. The ready button
 * checks and requests CAMERA through SoulPermission; when it is granted, the activity shows
 * fragment 3. When it is refused, the activity's permission popup of type 1 is shown, and choosing
 * settings opens this app's details page with request code 1002. On return, fragment 3 is shown
 * only if that page gave RESULT_OK and the camera permission now holds.
 */
package com.welmelio.peripage.mvp.ui.fragment.deviceCheck;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentGuidePrintingCodeBinding;
import com.welmelio.peripage.mvp.presenter.wrong.GuidePrintingCodePresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.qw.soul.permission.SoulPermission;

import app.di.DaggerGuidePrintingCodeComponent;

import callback.ItemClickListener;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.GuidePrintingCodeView;

import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import log.Logger;

import com.qw.soul.permission.bean.Permission;

import com.qw.soul.permission.bean.Permissions;

// 引导用户启动打印编码
public class GuidePrintingCodeFragment extends BaseBindingFragment<GuidePrintingCodePresenter, FragmentGuidePrintingCodeBinding> implements GuidePrintingCodeView {

    /**
     * Set in onCreate by casting getActivity(); the cast throws if the host is any other activity.
     */
    private DeviceCheckHomeActivity homeActivity;

    public static GuidePrintingCodeFragment newInstance() {
        GuidePrintingCodeFragment homeFragment = new GuidePrintingCodeFragment();
        return homeFragment;
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Only tvReady2Scan is wired here, and onScanClick also checks for its id.
        binding.tvReady2Scan.setOnClickListener(this::onScanClick);
    }

    @Override
    protected FragmentGuidePrintingCodeBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGuidePrintingCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        homeActivity.getDeviceCheck().setOpera_steps(2);
    }

    //扫码
    public void onScanClick(View view) {
        // Taps that ClickUtils reports as too quick a repeat are dropped, so the permission flow
        // is not started twice.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvReady2Scan) {

            // A grant moves on to scanning at fragment 3; a refusal falls to the activity's
            // permission popup.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    homeActivity.showFragment(3);
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    homeActivity.showPermissionPopup(1, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isOpenSetting) {
                            // If the user declines the settings choice, nothing happens and this
                            // step stays on screen.
                            if (isOpenSetting) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" URI carrying this app's package name makes the
                                // settings screen open the details page of this app.
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivityForResult(intent, 1002);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGuidePrintingCodeComponent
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
        Logger.log("GuidePrintingCodeFragment：requestCode = " + requestCode + "\nresultCode = " + resultCode + "\ndata = " + data);
        // All three conditions must hold: request code 1002, RESULT_OK, and a fresh CAMERA check.
        // For example, a user who returns from settings without enabling the camera fails the last
        // check and stays on this step.
        if (requestCode == 1002
                && resultCode == Activity.RESULT_OK
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            homeActivity.showFragment(3);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here for use by later callbacks.
        homeActivity = (DeviceCheckHomeActivity) getActivity();
    }
}
