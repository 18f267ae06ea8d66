/*
 * Camera scanning for consumable codes. onCreate makes the activity the scanner's delegate, and
 * onResume checks the camera permission and starts scanning. A decoded code first stops scanning,
 * then the presenter either shows a status popup or handles the code; its answer arrives in
 * onActivationMileageResult. The help button either opens a cached introduction page or asks the
 * presenter to fetch it, with onMileageIntroductionResult opening it afterwards. The mileage label
 * is set once from the connected device and then kept current by event 10251.
 */
package com.welmelio.peripage.mvp.ui.activity.plp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPlpScanBinding;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PlpPaperMileageDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.plp.PlpScanPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.CommonWebActivity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.di.DaggerPlpScanComponent;
import app.printer2.DeviceManager;
import click.ClickUtils;
import contract.PlpScanView;
import log.Logger;

/**
 * Scans the QR code of a paper consumable and activates its mileage on the connected P10/P11
 * printer; an activated code opens its details, any other outcome shows the code status popup,
 * after which scanning resumes.
 */
public class PlpScanActivity extends BaseBindingActivity<PlpScanPresenter, ActivityPlpScanBinding> implements PlpScanView, QRCodeView.Delegate {

    /**
     * Taken from the binding in initView; onCreate relies on it being set by the time
     * super.onCreate returns.
     */
    private ZXingView zxingView;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlpScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPlpScanComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected ActivityPlpScanBinding createViewBinding() {
        return ActivityPlpScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        zxingView = binding.zXingView;
    }

    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.imgHelp.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(false).init();
        DevInfoEntity device = DeviceManager.getInstance().getConnectedDevice();
        if (device != null && DeviceManager.getInstance().isPrinterReady()) {
            // Shown only for a connected and ready printer; a mileage of 1200 reads "1200mm".
            // Otherwise the label keeps its layout text.
            binding.tvCurrentMileage.setText(String.format("%dmm", device.getPrintMileage()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zxingView.setDelegate(this);
    }

    public void onViewClick(View view) {
        // Taps that come too quickly after the previous one are ignored.
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.imgHelp) {
            // Without a cached introduction the presenter fetches it first; the page opens in
            // onMileageIntroductionResult.
            if (!CommonUtil.getInstance().isNetworkAvailable(this)) {
                ToastUtils.showText(getResources().getString(R.string.networkUnUse));
            } else if (TextUtils.isEmpty(PreferencesUtils.getString("KEY_NAME_PLP_MILEAGE_INTRODUCTION", ""))) {
                showLoading();
                presenter.onGetMileageIntroduction();
            } else {
                CommonWebActivity.startActivity2(this, "", getString(R.string.str_plp_mileage_introduction), "");
            }
        }
    }

    /**
     * A code is activated only on a ready P10/P11 printer; otherwise the popup offers to connect
     * (4) or to change the printer (5).
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger.debug("result = " + result);
        // Stops decoding so that one code is handled at a time; scanning starts again only when
        // something restarts it.
        zxingView.stopSpot();
        if (!DeviceManager.getInstance().isPrinterReady()) {
            presenter.onShowP10CodeStatusPopup(this, zxingView, 4);
        } else if (!DeviceManager.getInstance().isP10P11Device()) {
            presenter.onShowP10CodeStatusPopup(this, zxingView, 5);
        } else {
            // Reached only for a ready P10/P11 printer; the presenter receives the raw decoded
            // text.
            presenter.onDealScanResult(this, zxingView, result);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Reads the current tip so the hint can be added or removed without losing the rest of the
        // text.
        String tipText = zxingView.getScanBoxView().getTipText();
        // The hint sits on its own line below the tip.
        String ambientBrightnessTip = "\n" + getResources().getString(R.string.plp_flash_hint);
        // With no tip text nothing is changed.
        if (TextUtils.isEmpty(tipText)) {
            return;
        }
        // The contains check keeps repeated dark readings from adding the hint twice: "Scan"
        // becomes "Scan" plus the hint line, and a later light reading cuts it back to "Scan".
        if (isDark && !tipText.contains(ambientBrightnessTip)) {
            zxingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
        } else if (!isDark && tipText.contains(ambientBrightnessTip)) {
            zxingView.getScanBoxView().setTipText(tipText.substring(0, tipText.indexOf(ambientBrightnessTip)));
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logged; the screen stays open without a camera preview.
        Logger.debug("open camera error");
    }

    /**
     * An activated code opens its details. Status 2 is an invalid code; every other failure is
     * shown as an activation exception.
     */
    @Override
    public void onActivationMileageResult(int status, PlpPaperMileageDetailsEntity details) {
        hideLoading();
        if (details != null) {
            ConsumableDetailsActivity.startWithDetails(this, details);
            // The scanner closes so that going back from the details does not return to it.
            finish();
        } else {
            // Status 2 keeps popup 2, and any other status, for example 3, maps to popup 7.
            presenter.onShowP10CodeStatusPopup(this, zxingView, status == 2 ? 2 : 7);
        }
    }

    @Override
    public void onRequestFailed() {
        hideLoading();
        ToastUtils.showText(getResources().getString(R.string.networkUnUse));
    }

    @Override
    public void onNoticeActiveResult(boolean success, String activeTime) {
        // The result and time are not used here; the call only ends the loading state.
        hideLoading();
    }

    @Override
    public void onMileageIntroductionResult(boolean success) {
        hideLoading();
        if (success) {
            CommonWebActivity.startActivity2(this, "", getString(R.string.str_plp_mileage_introduction), "");
        } else {
            // A failed fetch shows a toast, and the page is not opened.
            ToastUtils.showText(getResources().getString(R.string.str_request_is_empty));
        }
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Event 10251 carries the printer's current mileage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // The base handling runs first; only event 10251 carrying an Integer updates the label, so
        // other payloads are ignored.
        super.onEvent(event);
        if (event.getEventCode() == 10251 && event.getMessage() instanceof Integer) {
            binding.tvCurrentMileage.setText(String.format("%dmm", (int) event.getMessage()));
        }
    }

    /**
     * Camera permission is checked on every resume and scanning restarts; a refusal closes the
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so returning from another screen restarts the scan box and
        // decoding once the permission is held.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (zxingView != null) {
                            zxingView.showScanRect();
                            zxingView.startSpot();
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        ToastUtils.showText(getString(R.string.permission_refuse_hint));
                        // Without camera access the screen closes immediately.
                        finish();
                    }
                });
    }

    @Override
    protected void onStop() {
        // Failures while stopping the camera are printed and swallowed, so super.onStop always
        // runs.
        try {
            zxingView.stopCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before the base class finishes destruction.
        zxingView.onDestroy();
        super.onDestroy();
    }
}
