/*
 * Runs a full-screen camera screen that scans QR codes and hands each decoded result to
 * MbrushScanPresenter, together with whether the screen was opened from the connect flow. initData
 * sets up the status bar, the title, the sound pool and the scan view: QR only, camera opened, but
 * scanning stopped. onResume checks the camera permission and then shows the scan tip popup built
 * by the presenter. onPause stops scanning and closes the camera, and onDestroy releases the scan
 * view and the sound pool. Taps on close, flashlight, the help icon and manual device code entry
 * all go through onViewClick.
 */
package com.welmelio.peripage.mvp.ui.activity.mbrush;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;

import click.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityMbrushScanBinding;
import com.welmelio.peripage.mvp.presenter.mbrush.MbrushScanPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomMbrushScanTipPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.qw.soul.permission.SoulPermission;

import contract.MbrushScanView;
import app.di.DaggerMbrushScanComponent;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import log.Logger;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import app.printer2.DeviceManager;

import java.util.Arrays;
import java.util.List;

import me.devilsen.czxing.code.BarcodeFormats;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.util.ScreenUtils;
import me.devilsen.czxing.util.SoundPoolUtil;
import me.devilsen.czxing.view.CustomScanView;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;

/**
 * 扫码界面
 */
public class MbrushScanActivity extends BaseBindingActivity<MbrushScanPresenter, ActivityMbrushScanBinding> implements MbrushScanView, ScanListener {

    /**
     * View references copied from the binding in initView; initData and the click handlers
     * dereference them, so initView has to run first.
     */
    private FrameLayout titleLayout;
    private TextView titleText;
    private ImageView howToConnectImage;
    private CustomScanView scanView;
    private LinearLayout flushLayout;
    /**
     * Created and loaded in initData, played on each scan success and released in onDestroy.
     */
    private SoundPoolUtil soundPoolUtil;
    /**
     * Read once from the boolean extra "go2Type", which is false when absent; it picks the
     * reported event label and is passed to the presenter for scan results and device code entry.
     */
    private boolean fromConnect;
    /**
     * Built by the presenter the first time it is needed, then reused by both onResume and the
     * help icon.
     */
    private CustomMbrushScanTipPopup tipPopup;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Content draws under the status bar with light status icons, so the title layout is
        // pushed down by the status bar height just below.
        ImmersionBar.with(this).statusBarDarkFont(false, 1.0f).fitsSystemWindows(false).init();
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        // The new RelativeLayout params copy the existing width and height, so only the top margin
        // changes.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(titleLayout.getLayoutParams());
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        titleLayout.setLayoutParams(layoutParams);
        // 修改标题
        String title = String.format("%s%s", getResources().getString(R.string.textRecognition_scan), getResources().getString(R.string.qr_code));
        titleText.setText(title);
        // 是否是连接页面过来的
        fromConnect = getIntent().getBooleanExtra("go2Type", false);
        // 修改icon颜色
        howToConnectImage.setColorFilter(getResources().getColor(R.color.colorFFFFFF));
        ScreenUtils.setFullScreen(this);

        //  创建声音池
        soundPoolUtil = new SoundPoolUtil();
        // 加载默认扫描音
        soundPoolUtil.loadDefault(this);
        scanView.setScanListener(this);
        // 设置扫码模式
        scanView.setScanMode(2);
        // 设置扫码格式为QR码
        scanView.setBarcodeFormat(BarcodeFormats.QR_CODE);
        // The camera is opened but scanning is stopped straight away, so no result is delivered
        // until scanning is started again.
        scanView.openCamera();
        // 停止扫描
        scanView.stopScan();
        // 开灯
        scanView.onFlashLightClick();

        // Three colors, passed in this order to setScanLineColor below.
        List<Integer> colors = Arrays.asList(getResources().getColor(R.color.color00000000), getResources().getColor(R.color.color8027D86D), getResources().getColor(R.color.color27D86D));
        // 设置扫码框
        ScanBoxView scanBox = scanView.getScanBox();
        scanBox.setMaskColor(getResources().getColor(R.color.color33000000));
        scanBox.setCornerColor(getResources().getColor(R.color.color27D86D));
        scanBox.setBorderColor(getResources().getColor(R.color.color27D86D));
        scanBox.setBorderSize((int) CommonUtil.getInstance().dpToPx(this, 275));
        scanBox.setBorderSize((int) CommonUtil.getInstance().dpToPx(this, 275), (int) CommonUtil.getInstance().dpToPx(this, 275));
        scanBox.setScanLineColor(colors);
        // The scan box's own flashlight icon is hidden; the flashlight is toggled through llFlush
        // in onViewClick instead.
        scanBox.invisibleFlashLightIcon();
        scanBox.setScanNoticeText(getResources().getString(R.string.str_mbrush_scan_hint));
        // 关闭cv检测
        BarcodeReader.getInstance().enableCVDetect(false);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, then injects this activity's
        // members.
        DaggerMbrushScanComponent
                .builder()
                .appComponent(appComponent)
                .zoomView(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        titleLayout = binding.flTitle;
        titleText = binding.tvTitle;
        howToConnectImage = binding.imgHow2Connect;
        scanView = binding.scanView;
        flushLayout = binding.llFlush;
    }

    @Override
    protected void initData() {
        // All four buttons share onViewClick, which dispatches by view id.
        binding.close.setOnClickListener(this::onViewClick);
        binding.llFlush.setOnClickListener(this::onViewClick);
        binding.imgHow2Connect.setOnClickListener(this::onViewClick);
        binding.tvInputNumber.setOnClickListener(this::onViewClick);
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityMbrushScanBinding createViewBinding() {
        return ActivityMbrushScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancels any device discovery that DeviceManager has in progress once the activity is
        // created.
        DeviceManager.getInstance().cancelDiscovery();
    }

    @Override
    protected void onDestroy() {
        // If any of the three cleanup calls throws, for example because a field was never set, the
        // exception is only printed and super.onDestroy still runs.
        try {
            scanView.stopScan();
            scanView.onDestroy();
            soundPoolUtil.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onOpenCameraError() {
        ToastUtils.showText(getResources().getString(R.string.str_open_camera_error));
        Logger.error("onOpenCameraError");
        // The screen closes itself, because it cannot scan without the camera.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止扫描
        scanView.stopScan();
        // 关闭相机
        scanView.closeCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen re-checks the camera permission; if
        // it is denied, a hint is shown and the activity closes.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (tipPopup == null) {
                    tipPopup = presenter.showScanTipPopup(MbrushScanActivity.this, scanView);
                }
                // If the popup is already visible it is dismissed first, so each call shows it
                // again from a closed state.
                if (tipPopup.isShow()) {
                    tipPopup.dismiss();
                }
                tipPopup.show();
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToastUtils.showText(getString(R.string.permission_refuse_hint));
                finish();
            }
        });
    }

    @Override
    public void onScanSuccess(String result, BarcodeFormats format) {
        //播放声音
        soundPoolUtil.play();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 停止扫描,防止多次回调
                scanView.stopScan();
            }
        });
        // Hands the raw text to the presenter along with the scan view and fromConnect; the
        // presenter decides what follows.
        presenter.dealScanResult(this, scanView, result, fromConnect);
    }

    public void onViewClick(View view) {
        // Taps that ClickUtils reports as too fast are ignored, so a quick double tap cannot, for
        // example, toggle the flash on and straight back off.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.imgHow2Connect: {
                if (tipPopup == null) {
                    tipPopup = presenter.showScanTipPopup(MbrushScanActivity.this, scanView);
                }
                if (tipPopup.isShow()) {
                    tipPopup.dismiss();
                }
                tipPopup.show();
                break;
            }
            case R.id.llFlush:
                // Nothing happens on devices where the presenter reports no flashlight. The
                // selected state of flushLayout mirrors the flash: when it is unselected, a tap
                // opens the flash and marks the layout selected, and the next tap closes the flash
                // and clears the mark.
                if (presenter.hasFlashlight(this)) {
                    // 设置闪光灯
                    if (!flushLayout.isSelected()) {
                        scanView.openFlashlight();
                    } else {
                        scanView.closeFlashlight();
                    }
                    flushLayout.setSelected(!flushLayout.isSelected());
                }
                break;
            case R.id.tvInputNumber:
                // Only the reported event label differs between the two entry paths; the same
                // device code popup opens for both.
                if (fromConnect) {
                    // 添加事件上报
                    EventReporter.getInstance().reportLanguageEvent("C1_连接_设备码添加设备");
                } else {
                    // 添加事件上报
                    EventReporter.getInstance().reportLanguageEvent("C1_设备管理_设备码添加设备");
                }
                presenter.showDeviceCodePopup(MbrushScanActivity.this, fromConnect);
                break;
            default:
                break;
        }
    }
}
