/*
 * Runs the QR-scan step of a device check hosted by DeviceCheckHomeActivity. It sets up the camera
 * scanner, asks for camera permission each time it becomes visible, and passes decoded text to the
 * presenter, which attempts the printer connection. Connection outcomes come back as MessageEvent
 * codes on the EventBus, and onEvent turns them into popups, rescans or finishing the host. The
 * host is cached in onCreate and scanView is bound in initView, so both must be set before
 * onLazyInitView, onSupportVisible or any event uses them. The camera is stopped when the fragment
 * becomes invisible and reopened when it becomes visible or after a failed attempt.
 */
package com.welmelio.peripage.mvp.ui.fragment.deviceCheck;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentScanCheckBinding;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.event.ProductPopupClickEvent;
import com.welmelio.peripage.mvp.presenter.wrong.ScanCheckPresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.weight.dialog.EncouragePopupDialog;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.qw.soul.permission.SoulPermission;

import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import contract.ScanCheckView;
import com.jess.arms.integration.AppManager;
import app.di.DaggerScanCheckComponent;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import log.Logger;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import app.printer2.DeviceManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.devilsen.czxing.code.BarcodeFormats;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the MVP view for ScanCheckPresenter and as the scanner's ScanListener. The
 * presenter shows popups and reports results back through the EventBus, not through direct return
 * values.
 */
public class ScanCheckFragment extends BaseBindingFragment<ScanCheckPresenter, FragmentScanCheckBinding> implements ScanCheckView, ScanListener {

    /**
     * Bound from the layout in initView. Every scanner call in this class goes through it, so it
     * is null until initView has run.
     */
    private ScanView scanView;
    /**
     * Cast from getActivity() in onCreate, so hosting this fragment in any other activity throws
     * ClassCastException. The device-check record edited here lives on this host (getDeviceCheck).
     */
    private DeviceCheckHomeActivity deviceCheckActivity;
    private List<Integer> transparentColors;
    private List<Integer> scanLineColors;
    /**
     * Holds the last decoded text and is reset to "" whenever the scan is rejected as not usable.
     */
    private String scanResult;
    /**
     * Either handed in through attachPopup or replaced by presenter.showPopup on a successful
     * connection. It may be null, so each dismiss is guarded.
     */
    private BasePopupView popupView;
    /**
     * Created lazily once and then reused; its dismiss listener is set again before each show.
     */
    private EncouragePopupDialog connectedTipDialog;

    /**
     * Configures the scanner and opens the camera, registering this fragment for results before
     * the scan box is styled. It is called once from onLazyInitView, after initView has bound
     * scanView.
     */
    private void initScanner(){
        scanView.setScanMode(2);
        scanView.setBarcodeFormat();
        scanView.onFlashLightClick();
        scanView.openCamera();
        scanView.setScanListener(this);

        transparentColors = Arrays.asList(
                getResources().getColor(R.color.color00FFFFFF),
                getResources().getColor(R.color.color00FFFFFF),
                getResources().getColor(R.color.color00FFFFFF)
        );
        // Three colours passed to the scan box as the scan line's colour list at setScanLineColor
        // below.
        scanLineColors = Arrays.asList(
                getResources().getColor(R.color.color00FFFFFF),
                getResources().getColor(R.color.color80FFFFFF),
                getResources().getColor(R.color.colorFFFFFF)
        );

        ScanBoxView boxView = scanView.getScanBox();
        boxView.setBoxTopOffset((int) CommonUtil.getInstance().dp2px(context,0));  //设置边框位置
        boxView.setMaskColor(getResources().getColor(R.color.color00000000));  //设置背景颜色
        boxView.setCornerColor(getResources().getColor(R.color.color00000000));//设置四边颜色
        boxView.setBorderColor(getResources().getColor(R.color.color00000000));//设置边框颜色
        // Makes a 275dp square box, converted to pixels by dp2px; the int cast drops any fraction,
        // so at a density of 2.625, 721.875 becomes 721.
        boxView.setBorderSize((int) CommonUtil.getInstance().dp2px(context,275), (int) CommonUtil.getInstance().dp2px(context,275)); //设置扫描框的大小
        boxView.setScanLineColor(scanLineColors);
        boxView.invisibleFlashLightIcon();//去掉原有闪光灯的
        boxView.setScanNoticeText("");    //隐藏提示
        // Called on the shared BarcodeReader instance returned by getInstance, not on this
        // fragment's view.
        BarcodeReader.getInstance().enableCVDetect(true);
    }

    public static ScanCheckFragment newInstance() {
        ScanCheckFragment fragment = new ScanCheckFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Only binds the view here; scanner setup waits for onLazyInitView.
        scanView = binding.scanView;
    }

    @Override
    public ScanView getScanView() {
        return scanView;
    }

    /**
     * Wires the "scan failed" text; the handler itself debounces fast repeat taps.
     */
    @Override
    protected void initData() {
        // 扫码失败
        binding.tvScanFailed.setOnClickListener(this::onScanFailedClick);
    }

    @Override
    public void attachPopup(BasePopupView popupView) {
        this.popupView = popupView;
    }

    /**
     * Runs once when the fragment is first shown. It logs the analytics event, marks step 3 in the
     * host's record and then starts the scanner. This depends on deviceCheckActivity already being
     * set in onCreate.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //扫码
        Map<String,String> map = new HashMap<>();
        map.put("function","扫码");
       EventReporter.getInstance().reportEvent("蓝牙连接故障排查",map);

        // The same value 3 is the position that onEvent checks before acting. It is also the page
        // the host shows after camera permission is granted in onActivityResult.
        deviceCheckActivity.getDeviceCheck().setOpera_steps(3);
        initScanner();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Runs on every return to visibility, not just the first time. With CAMERA granted it reopens
     * the camera and scans again. If it is denied, the host shows permission popup type 1;
     * choosing settings opens this app's details page under request code 1014.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        SoulPermission permissionActivator = SoulPermission.getInstance();
        permissionActivator.checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] grantedRequestPermissions) {
                // 全部权限通过执行的回调
                scanView.openCamera();
                scanView.startScan();
            }

            @Override
            public void onPermissionDenied(Permission[] deniedPermissions) {
                // 权限拒绝执行的回调,回传已拒绝的权限组
               deviceCheckActivity.showPermissionPopup(1, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean isSetting) {
                            if (isSetting) {
                                //打开系统详情页面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Builds a package: URI with this app's package name so the
                                // settings screen opens on this app's details.
                                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                intent.setData(uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivityForResult(intent, 1014);
                            }
                        }
                    });
            }
        });
    }

    @Override
    protected FragmentScanCheckBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Ignores both parameters and inflates from the fragment's own inflater, without a parent.
        return FragmentScanCheckBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns the fragment itself, typed as ScanCheckFragment.
     */
    @Override
    public ScanCheckFragment getHostActivity() {
        return this;
    }

    /**
     * Only request 1014 is handled. It needs both RESULT_OK and a fresh CAMERA grant check before
     * asking the host to show page 3; any other combination is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("ScanCheckFragment：requestCode = " + requestCode + "\nresultCode = " + resultCode + "\ndata = " + data);
        if (requestCode == 1014 && resultCode == Activity.RESULT_OK) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                deviceCheckActivity.showFragment(3);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onLazyInitView and the event handlers call the host without checking
        // for null.
        deviceCheckActivity = (DeviceCheckHomeActivity) getActivity();

    }

    /**
     * Delivered on the main thread because the branches touch views, popups and dialogs directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int eventCode = event.getEventCode();
        switch (eventCode) {

            case 10125:
            case 10146:
            case 10003:
                // 10003 only counts on the scan step, the other two always restart scanning
                if (eventCode != 10003 || deviceCheckActivity.getCurrentPosition() == 3) {
                    if (popupView != null) popupView.dismiss();
                    // Waits 1000 ms after the popup is dismissed, then reopens the camera and
                    // restarts scanning on the view's message queue.
                    scanView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scanView.openCamera();
                            scanView.startScan();
                        }
                    }, 1000);
                }
                break;
            case 10001:
                // Connection results are ignored unless the host is on position 3, so results
                // arriving while another step shows do nothing here. The message is cast to
                // ConnectResultEntity, so any other payload under 10001 throws.
                if (deviceCheckActivity.getCurrentPosition() == 3) {

                    ConnectResultEntity entity = (ConnectResultEntity) event.getMessage();
                    if (entity != null) {
                        final boolean isConnectSuccess = entity.isConnectSuccess();
                        Logger.info("连接结果:" + isConnectSuccess);
                        final DevInfoEntity devInfo = entity.getDevInfo();
                        if (isConnectSuccess) {//连接成功

                            // Records a successful connection in preferences before any popup or
                            // dialog logic runs.
                            PreferencesUtils.putBoolean("deviceConnectHint", true);
                            final boolean isP1 = DeviceManager.getInstance().isP1(devInfo);
                            final boolean isA9 = DeviceManager.getInstance().isA9(devInfo);
                            final boolean isQ10s = DeviceManager.getInstance().isQ10s(devInfo);
                             boolean isP10P11 = DeviceManager.getInstance().isP10P11(devInfo);
                            // Replaces popupView with a new popup. It auto-dismisses after 2200 ms
                            // for P10/P11 devices and 1000 ms otherwise, and then runs the
                            // follow-up below.
                            popupView = presenter.showPopup(context, 0, false);
                            popupView.delayDismissWith(isP10P11 ? 2200 : 1000, new Runnable() {
                                @Override
                                public void run() {

                                // P1, A9 and Q10s devices first go through the host's connect
                                // dialog. Only when it is clicked does this post 10198 and go on
                                // to the tip-or-finish logic; other devices post 10198 at once.
                                if(isP1 || isA9 || isQ10s){
                                    deviceCheckActivity.showConnectDialog(entity.getDevInfo(), new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick() {
                                            EventBus.getDefault().post(new MessageEvent(10198));

                                            // The tip flag defaults to true. While it is true,
                                            // finishing the host waits until the tip dialog is
                                            // dismissed; otherwise DeviceActivity is killed and
                                            // the host finishes right away.
                                            if (PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_CONNECTED_DEVICE_TIP", true)) {
                                                if (connectedTipDialog == null) {
                                                    connectedTipDialog = new EncouragePopupDialog(context, true);
                                                }
                                                // The listener is set again before each show, so the
                                                // reused dialog always finishes the current host
                                                // when it closes.
                                                connectedTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss(DialogInterface dialog) {
                                                        deviceCheckActivity.finish();
                                                    }
                                                });
                                                // The isShowing guard stops a second result from
                                                // showing the same dialog twice.
                                                if (!connectedTipDialog.isShowing()) {
                                                    connectedTipDialog.show();
                                                }
                                            } else {
                                                AppManager.getAppManager().killActivity(DeviceActivity.class);
                                                deviceCheckActivity.finish();
                                            }
                                        }
                                    });

                                }else {
                                    EventBus.getDefault().post(new MessageEvent(10198));
                                    // For A4 devices, forces a4DeviceType to 0 when printMode is
                                    // 0, or when homeTabIndex is not 1 and the theme is 3. For
                                    // example, printMode -1, tab 0 and theme 3 pass the test; a
                                    // stored type of 2 becomes 0 and 10191 is posted. A later pass
                                    // finds 0 and posts nothing.
                                    if (DeviceManager.getInstance().isA4Device(devInfo)) {
                                        int homeTabIndex = PreferencesUtils.getInt("homeTabIndex", 0);
                                        int printMode = PreferencesUtils.getInt("printMode", -1);
                                        int currentTheme = CommonUtil.getInstance().getCurrentTheme();
                                        if (printMode == 0 || (homeTabIndex != 1 && currentTheme == 3)) {
                                            int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
                                            if (a4DeviceType != 0) {
                                                PreferencesUtils.putInt("a4DeviceType", 0);
                                                EventBus.getDefault().post(new MessageEvent(10191));
                                            }
                                        }
                                    }
                                    if (PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_CONNECTED_DEVICE_TIP", true)) {
                                        if (connectedTipDialog == null) {
                                            connectedTipDialog = new EncouragePopupDialog(context, true);
                                        }
                                        connectedTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                deviceCheckActivity.finish();
                                            }
                                        });
                                        if (!connectedTipDialog.isShowing()) {
                                            connectedTipDialog.show();
                                        }
                                    } else {
                                        AppManager.getAppManager().killActivity(DeviceActivity.class);
                                        deviceCheckActivity.finish();
                                    }
                                }
                                }
                            });

                        } else {//连接失败
                            // On failure it copies the device's name, address and matched product
                            // name into the record, falling back to "未匹配类型" when no product
                            // matches. It also gives devInfo to the host.
                            if (devInfo != null) {
                                deviceCheckActivity.getDeviceCheck().setDevice_name(devInfo.getName());
                                deviceCheckActivity.getDeviceCheck().setDevice_address(devInfo.getAddress());
                                ProductPopupClickEvent itemClickEvent = CommonUtil.getInstance().getProductEvent(devInfo);
                                deviceCheckActivity.getDeviceCheck().setDevice_type(itemClickEvent != null ? itemClickEvent.getProductName() : "未匹配类型");
                                deviceCheckActivity.setDevInfo(devInfo);
                            } else {
                                deviceCheckActivity.getDeviceCheck().setDevice_name("");
                                deviceCheckActivity.getDeviceCheck().setDevice_address("");
                                deviceCheckActivity.getDeviceCheck().setDevice_type("未匹配类型");
                            }

                            // Only the popup is dismissed in this branch; the camera is not
                            // restarted here, unlike the null-entity branch below.
                            if (popupView != null) popupView.dismiss();

                        }
                        // Runs whether the connection succeeded or failed. When devInfo is null,
                        // the NullPointerException is caught, so the report is sent with empty
                        // name and address.
                        String deviceName = "";
                        String deviceAddress = "";
                        try {
                            deviceName = devInfo.getName();
                            deviceAddress = devInfo.getAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //蓝牙连接失败统计
                        EventReporter.getInstance().reportConnectFailure("蓝牙连接失败统计", "蓝牙连接", "设备列表", deviceName, deviceAddress);
                    } else {//扫描结果为null

                        // With no result entity, it clears the record's device fields, shows the
                        // failure toast and reopens the camera after 1000 ms so scanning can
                        // continue.
                        deviceCheckActivity.getDeviceCheck().setDevice_name("");
                        deviceCheckActivity.getDeviceCheck().setDevice_address("");
                        deviceCheckActivity.getDeviceCheck().setDevice_type("未匹配类型");

						if(popupView != null) popupView.dismiss();
						ToastUtils.showText(getResources().getString(R.string.bluetooth_guide_failed_title));
                        scanView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scanView.openCamera();
                                scanView.startScan();
                            }
                        }, 1000);
                    }
                }
                break;
        }
    }

    @Override
    public void onOpenCameraError() {
        Logger.debug("onOpenCameraError");
    }

    /**
     * Called by the scanner with decoded text. The text is written into the record as the scan
     * reason ("无内容" when empty), and vibration errors are swallowed. Non-empty results raise
     * scan_count by one, and the outer catch keeps any exception from reaching the scanner
     * callback.
     */
    @Override
    public void onScanSuccess(String result, BarcodeFormats format) {
        try {
            Logger.debug("result = " + result);
            scanResult = result;
            try {
                presenter.vibrate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            deviceCheckActivity.getDeviceCheck().setReason(String.format("扫码内容：%s", TextUtils.isEmpty(result) ? "无内容" : result));//扫码失败原因
            if (!TextUtils.isEmpty(result))
            {
                //统计扫码次数
                deviceCheckActivity.getDeviceCheck().setScan_count(deviceCheckActivity.getDeviceCheck().getScan_count() + 1);
                // Both checks must match. For example, "dc1.printer.example/x" has no "?" and so
                // goes to the presenter, while "dc1.printer.example/?a=1" gets the "scan the right
                // code" toast.
                if (result.contains("?") && result.contains("dc1.printer.example")) {
                    scanResult = "";
                    hideLoading();
                    ToastUtils.showText(getResources().getString(R.string.str_scan_right_qr_code));
                } else if (result.startsWith("https://www.printer.example/download/app/download.html?m=")) {
                    scanResult = "";
                    hideLoading();
                    ToastUtils.showText(getResources().getString(R.string.str_scan_right_qr_code));
                } else {
                    // Every other non-empty result goes to the presenter. It tries the connection,
                    // and its outcome arrives later in onEvent as 10001.
                    presenter.onDealBleScanResult(context, result);
                }
            } else {
                // An empty result does not raise scan_count; it only clears the stored text and
                // shows the toast.
                scanResult = "";
                hideLoading();
                ToastUtils.showText(getResources().getString(R.string.str_scan_right_qr_code));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores fast repeat taps, then stops scanning and closes the camera before leaving. It moves
     * to page 6 when the host's feedback type is 1 and to page 4 otherwise.
     */
    public void onScanFailedClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        if (view.getId() == R.id.tvScanFailed) {//扫码失败
            scanView.stopScan();
            scanView.closeCamera();
            deviceCheckActivity.showFragment(deviceCheckActivity.getFeedbackType() == 1 ? 6 : 4);
        }
    }

    @Override
    public void setScanning(boolean isScanning) {

    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    public boolean isNewPpgDevice() {
        return false;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerScanCheckComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Pairs with onSupportVisible: scanning and the camera stop whenever the fragment is hidden.
     * Exceptions are swallowed, which also covers scanView still being null before initView.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        try {
            scanView.stopScan();
            scanView.closeCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
