/*
 * Scans a QR code with the camera. When a result is accepted it vibrates, stops the camera, posts
 * the text on EventBus as MessageEvent 10076 and closes. The camera permission is checked on every
 * resume: scanning starts once it is granted, and the activity closes if it is refused. The ZXing
 * view comes from the binding in initView, gets this activity as delegate in onCreate, is stopped
 * in onStop and is released in onDestroy.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import click.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityWebQrscanBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.WebQRScanPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.VibrationUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.jess.arms.di.component.AppComponent;

import contract.WebQRScanView;

import app.di.DaggerWebQRScanComponent;

import log.Logger;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class WebQRScanActivity extends BaseBindingActivity<WebQRScanPresenter, ActivityWebQrscanBinding> implements WebQRScanView, QRCodeView.Delegate {
    // 设置动态布局将扫描框移动到状态栏以下
    private View statusBarView;
    /**
     * The scanner view taken from the binding. Every camera and scan call goes through it, so it
     * must be set before setDelegate runs in onCreate.
     */
    private ZXingView zxingView;

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WebQRScanActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWebQRScanComponent.builder().appComponent(appComponent).view(this).build().inject(this);

    }

    @Override
    protected ActivityWebQrscanBinding createViewBinding() {
        return ActivityWebQrscanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        this.statusBarView = binding.actionBar;
        this.zxingView = binding.mQRCodeView;
    }

    @Override
    protected void initData() {
        binding.ivClose.setOnClickListener(this::onViewClick);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // fitsSystemWindows(false) lets the layout draw under the status bar, which is why the bar
        // view below gets a top margin.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false).init();
        // 按状态栏高度下移statusBarView
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        CommonUtil.getInstance().setMargins(this.statusBarView, 0, statusBarHeight, 0, 0);

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int vid = view.getId();
        if (vid == R.id.ivClose) {
            finish();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger.debug("result = " + result);
        // Spotting is stopped before the result is checked; only an empty result restarts it.
        this.zxingView.stopSpot();
        if (TextUtils.isEmpty(result)) {
            zxingView.startSpot();
            return;
        }
        // For example, a 16-character string or "0123" is dropped while the camera stays open, and
        // "ABC123" is accepted.
        if (result.length() == 16 || result.startsWith("0")) {
            // 16位或以0开头的结果不接收
            return;
        }
        VibrationUtils.vibrate2(WebQRScanActivity.this);
        this.zxingView.stopCamera();
        // The camera is stopped before the result string is posted with code 10076 and the screen
        // finishes.
        EventBus.getDefault().post(new MessageEvent(10076, result));
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The flash hint is kept as a newline-prefixed suffix of the tip text: added once when
        // dark, cut off when bright. A tip of "Aim" becomes "Aim" plus the newline and hint when
        // dark, and "Aim" again when bright. An empty tip is left untouched.
        String tipText = zxingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n" + getResources().getString(R.string.plp_flash_hint);
        if (TextUtils.isEmpty(tipText)) {
            return;
        }
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                tipText = tipText + ambientBrightnessTip;
                zxingView.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cutting at the first occurrence also drops anything that follows the hint.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logger.debug("open camera error");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zxingView.setDelegate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen checks the permission again and
        // restarts spotting.
        SoulPermission.getInstance()
                .checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (zxingView != null){
                            zxingView.showScanRect();
                            zxingView.startSpot();

                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        // Without camera access the screen closes after a toast.
                        ToastUtils.showText(getString(R.string.permission_refuse_hint));
                        finish();
                    }
                });
    }

    @Override
    protected void onStop() {
        // A failure to stop the camera is printed and ignored, so super.onStop still runs.
        try {
            zxingView.stopCamera();
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The scanner view is released before the activity's own teardown.
        zxingView.onDestroy();
        super.onDestroy();
    }
}
