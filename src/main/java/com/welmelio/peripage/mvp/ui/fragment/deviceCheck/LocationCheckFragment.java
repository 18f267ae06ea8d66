/*
 * Checks that the location service is on and location permission is granted before the Bluetooth
 * troubleshooting steps, storing 1 or 0 in the location field of the host
 * DeviceCheckHomeActivity's device-check record. Each onResume plays the checking animation and
 * reads both states. After 1500 ms it either shows the close button and fragment 1, or hides the
 * checking texts, reveals the open-location prompt and reports a troubleshooting event. Tapping
 * the prompt leads to the location source settings (code 1013) when the service is off, or to a
 * permission dialog when only the permission is missing. onActivityResult repeats the checks after
 * settings returns RESULT_OK.
 */
package com.welmelio.peripage.mvp.ui.fragment.deviceCheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentLocationCheckBinding;
import com.welmelio.peripage.mvp.presenter.wrong.LocationCheckPresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;

import app.di.DaggerLocationCheckComponent;

import callback.ItemClickListener;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.LocationCheckView;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 开启位置信息设置项和定位服务
 */

public class LocationCheckFragment extends BaseBindingFragment<LocationCheckPresenter, FragmentLocationCheckBinding> implements LocationCheckView {

    private DeviceCheckHomeActivity homeActivity;
    /**
     * Checking animation: played on resume, paused on pause, cleared when the view is destroyed.
     */
    private LottieAnimationView lottieView;
    /**
     * The title and description show the checking state; the two tips and openLocationView replace
     * them when a check fails.
     */
    private TextView titleView, descView, tipOneView, tipTwoView, openLocationView;

    public static LocationCheckFragment newInstance() {
        LocationCheckFragment homeFragment = new LocationCheckFragment();
        return homeFragment;
    }

    @Override
    protected void initView() {
        lottieView = binding.imgChecking;
        titleView = binding.tvCheckingLocationTitle;
        descView = binding.tvCheckingLocation;
        tipOneView = binding.tvPositioningNotEnabled;
        tipTwoView = binding.tvPositioningNotEnabledHint;
        openLocationView = binding.tvOpenLocation;
    }

    @Override
    protected void initData() {
        binding.tvOpenLocation.setOnClickListener(this::onOpenLocationClick);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            lottieView.playAnimation();
            // The service is read first, and the permission is read only when the service is on.
            // So location may be set twice: with the service on but the permission denied, it
            // becomes 1 and then 0.
            boolean locationEnabled = CommonUtil.getInstance().isLocationServiceEnabled(context);
            homeActivity.getDeviceCheck().setLocation(locationEnabled ? 1 : 0);
            if (locationEnabled) {
                boolean positioningDisabled = CommonUtil.getInstance().isLocationPermissionDenied(context);
                homeActivity.getDeviceCheck().setLocation(positioningDisabled ? 0 : 1);
                // The result is held for 1500 ms so the animation shows before the outcome. Any
                // exception inside the runnable is printed, not rethrown.
                lottieView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            lottieView.cancelAnimation();
                            if (!positioningDisabled) {
                                // The close button appears only once both checks pass.
                                homeActivity.setCloseVisibility(View.VISIBLE);
                                homeActivity.showFragment(1);
                            } else {
                                // Failure path: report the event, then swap the checking texts for
                                // the prompt. onActivityResult uses the same block, so keep the
                                // copies in step.
                                Map<String, Object> args = new HashMap<>();
                                args.put("function", "位置权限未开启");
                                EventReporter res = EventReporter.getInstance();
                                res.reportEvent("蓝牙连接故障排查", args);

                                titleView.setVisibility(View.GONE);
                                descView.setVisibility(View.GONE);
                                tipOneView.setVisibility(View.VISIBLE);
                                tipTwoView.setVisibility(View.VISIBLE);
                                openLocationView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1500);

            } else {
                // With the service off, the permission is not read, and the prompt appears after
                // the same 1500 ms delay.
                lottieView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Map<String, Object> args = new HashMap<>();
                            args.put("function", "位置权限未开启");
                            EventReporter res = EventReporter.getInstance();
                            res.reportEvent("蓝牙连接故障排查", args);

                            titleView.setVisibility(View.GONE);
                            descView.setVisibility(View.GONE);
                            tipOneView.setVisibility(View.VISIBLE);
                            tipTwoView.setVisibility(View.VISIBLE);
                            openLocationView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLocationCheckComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    protected FragmentLocationCheckBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLocationCheckBinding.inflate(getLayoutInflater());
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

    public void onOpenLocationClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.tvOpenLocation) {
            // Both states are read again on tap, since the user may have changed them after
            // onResume ran.
            boolean locationEnabled = CommonUtil.getInstance().isLocationServiceEnabled(context);
            homeActivity.getDeviceCheck().setLocation(locationEnabled ? 1 : 0);
            // Popup type 0; choosing settings opens the location source settings with code 1013,
            // which onActivityResult handles.
            if (!locationEnabled)
                homeActivity.showPermissionPopup(0, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean isOpenSetting) {
                        if (isOpenSetting) {
                            Intent langIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(langIntent, 1013);
                        }
                    }
                });
            else {
                boolean positioningDisabled = CommonUtil.getInstance().isLocationPermissionDenied(context);
                homeActivity.getDeviceCheck().setLocation(positioningDisabled ? 0 : 1);
                if (positioningDisabled) {
                    // Whichever position the dialog reports, location is recorded as 1 and
                    // fragment 1 is shown.
                    CommonUtil.getInstance().showLocationPermissionDialog(homeActivity, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(int position) {
                            homeActivity.getDeviceCheck().setLocation(1);
                            homeActivity.showFragment(1);
                        }
                    });
                } else {
                    homeActivity.showFragment(1);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("LocationCheckFragment：requestCode = " + requestCode + "\nresultCode = " + resultCode + "\ndata = " + data);
        // Only RESULT_OK is handled here; onResume still reruns both checks, with its delayed
        // outcome, when the fragment resumes.
        if (requestCode == 1013 && resultCode == Activity.RESULT_OK) {
            boolean locationEnabled = CommonUtil.getInstance().isLocationServiceEnabled(context);
            homeActivity.getDeviceCheck().setLocation(locationEnabled ? 1 : 0);
            if (!locationEnabled) {
                Map<String, Object> args = new HashMap<>();
                args.put("function", "位置权限未开启");
                EventReporter res = EventReporter.getInstance();
                res.reportEvent("蓝牙连接故障排查", args);

                titleView.setVisibility(View.GONE);
                descView.setVisibility(View.GONE);
                tipOneView.setVisibility(View.VISIBLE);
                tipTwoView.setVisibility(View.VISIBLE);
                openLocationView.setVisibility(View.VISIBLE);
            }else {
                // Same order as onResume: the permission is consulted only after the service is
                // found on, and the second value overwrites the first.
                boolean positioningDisabled = CommonUtil.getInstance().isLocationPermissionDenied(context);
                homeActivity.getDeviceCheck().setLocation(positioningDisabled ? 0 : 1);
                if (!positioningDisabled) {
                    homeActivity.showFragment(1);
                } else {
                    Map<String, Object> args = new HashMap<>();
                    args.put("function", "位置权限未开启");
                    EventReporter res = EventReporter.getInstance();
                    res.reportEvent("蓝牙连接故障排查", args);

                    titleView.setVisibility(View.GONE);
                    descView.setVisibility(View.GONE);
                    tipOneView.setVisibility(View.VISIBLE);
                    tipTwoView.setVisibility(View.VISIBLE);
                    openLocationView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached before onResume, which uses it at once.
        homeActivity = (DeviceCheckHomeActivity) getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Paused here and restarted by playAnimation in onResume; any exception is printed,
            // not rethrown.
            lottieView.pauseAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clears the animation when the view is torn down; any exception is printed, not
            // rethrown.
            lottieView.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
