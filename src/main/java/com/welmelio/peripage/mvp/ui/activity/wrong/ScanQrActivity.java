/*
 * Runs a camera scan screen that reads a printer's barcode or QR code, turns the text into a
 * device name and address, and then either connects to it or stores it as the last device and
 * closes. The scan type from CommonUtil picks the texts, colours, frame shape and decoder in
 * initData(Bundle), and onScanQRCodeSuccess uses it again to choose a parsing branch. Scanning
 * stops on each result; reject paths restart it after a status popup, and connection outcomes come
 * back later through onEvent. The status popup in popupView is shared: showBleStatusPopup replaces
 * it, and onDestroy dismisses it along with the feedback popup.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ItemClickListener;
import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import click.ClickUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityScanQrBinding;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.ScanQrPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBleStatuePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomChgDevicePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomConnectFailedFeedbackPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomConnectFailedPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.VibrationUtils;
import com.lxj.xpopup.core.BasePopupView;

import com.jess.arms.di.component.AppComponent;

import contract.CallbackView;
import contract.PresenterListView;

import app.printer2.DeviceManager;

import app.di.DaggerScanQrComponent;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Acts as the scanner delegate (QRCodeView.Delegate) and as the view for both presenters:
 * ScanQrPresenter through the base class and CommonPresenter through CallbackView.
 */
public class ScanQrActivity extends BaseBindingActivity<ScanQrPresenter, ActivityScanQrBinding> implements PresenterListView, QRCodeView.Delegate, CallbackView {

    /**
     * Scanner view from the binding; the permission callbacks check it for null before starting
     * the camera or spotting.
     */
    private ZBarView zbarView;
    private FrameLayout titleLayout;
    private TextView titleText;
    private TextView hintText;
    private TextView bottomHintText;
    private TextView connectHintText;
    /**
     * The status popup currently on screen. Each showBleStatusPopup result is stored here so the
     * next call can dismiss it first, and onDestroy dismisses it.
     */
    private BasePopupView popupView;
    private ImageView helpImage;

    /**
     * Copies the binding's views into fields so the setup code and the callbacks can reach them
     * without going through the binding.
     */
    @Override
    protected void initView() {
        titleLayout = binding.titleLayout;
        titleText = binding.titleText;
        hintText = binding.topHintText;
        bottomHintText = binding.bottomHintText;
        connectHintText = binding.how2ScanText;
        helpImage = binding.helpImage;
        zbarView = binding.scanView;
    }

    /**
     * Wires the close and how-to-scan views to onViewClick, which throttles fast repeat taps.
     */
    @Override
    protected void initData() {
        binding.closeImage.setOnClickListener(this::onViewClick);
        binding.how2ScanLayout.setOnClickListener(this::onViewClick);
    }

    /**
     * Applies the status bar style, then shapes the title bar and the scanner frame from the
     * current scan type.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(ScanQrActivity.this)
                .statusBarDarkFont(false, 1.0f)
                .fitsSystemWindows(false)
                .init();

        // The title layout's top margin is set to the status bar height, so the title sits below
        // the status bar even though fitsSystemWindows is false.
        int statusHeight = ScreenUtils.getStatusBarHeight();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(titleLayout.getLayoutParams());
        params.setMargins(0, statusHeight, 0, 0);

        // For language id 18 the start and end margins are set to 0; for all other languages they
        // keep the values copied from the existing layout params.
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        if (languageId == 18) {
            params.setMarginStart(0);
            params.setMarginEnd(0);
        }

        titleLayout.setLayoutParams(params);

        helpImage.setColorFilter(getResources().getColor(R.color.colorFFFFFF));

        // Scan type 1 selects the barcode texts and the one-dimension decoder. Every other value
        // selects the QR texts and the two-dimension decoder.
        int scanType = CommonUtil.getInstance().getScanType();
        titleText.setText(String.format("%s%s", getResources().getString(R.string.textRecognition_scan), getResources().getString(scanType == 1 ? R.string.plp_bar_code : R.string.qr_code)));
        hintText.setText(getResources().getString(scanType == 1 ? R.string.plp_scan_barcode_hint : R.string.scan_code_top_hint));
        // The barcode description text is shown when scanType is 1.
        bottomHintText.setText(getResources().getString(scanType == 1 ? R.string.plp_scan_barcode_desc : R.string.scan_code_bottom_hint));
        connectHintText.setText(getResources().getString(scanType == 1 ? R.string.scan_bar_code_connect_devices : R.string.scan_code_connect_devices));

        zbarView.getScanBoxView().setBorderColor(getResources().getColor(R.color.color00000000)); //边框颜色

        // The frame colour has three cases: type 1, type 2, and a shared colour for all other
        // types. The same colour is used for the corners and the scan line.
        final int colorId;
        if (scanType == 1) {
            colorId = R.color.color00B88B;
        } else if (scanType == 2) {
            colorId = R.color.color27D86D;
        } else {
            colorId = R.color.color00564B;
        }
        zbarView.getScanBoxView().setCornerColor(getResources().getColor(colorId));
        zbarView.getScanBoxView().setScanLineColor(getResources().getColor(colorId));
        // Type 2 gets 70 px corners and all others get 140. The scan line runs in reverse for
        // every type except 1.
        zbarView.getScanBoxView().setCornerLength(scanType == 2 ? 70 : 140);//四角长度
        zbarView.getScanBoxView().setScanLineReverse(scanType != 1); //扫描线方向
        zbarView.setType(scanType == 1 ? BarcodeType.ONE_DIMENSION : BarcodeType.TWO_DIMENSION, null);
        // Registering the delegate is what routes decoded text to onScanQRCodeSuccess and
        // brightness changes to onCameraAmbientBrightnessChanged.
        zbarView.setDelegate(this);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * Adds or removes the flash hint in the scan box tip text as ambient brightness changes, so
     * the hint appears at most once.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isFlash) {
        String oldText = zbarView.getScanBoxView().getTipText();

        // The hint is matched together with its leading newline, so adding it and removing it act
        // on the same substring.
        String flashHint = "\n" + getResources().getString(R.string.plp_flash_hint);
        // When the tip text is empty or null, nothing is changed in either direction.
        if (TextUtils.isEmpty(oldText)) return;
        if (isFlash) {
            if (!oldText.contains(flashHint)) { //没有则追加
                String newText = oldText + flashHint;
                zbarView.getScanBoxView().setTipText(newText);
            }
        } else {
            if (oldText.contains(flashHint)) { //存在则删除
                // Removal cuts the text at the first occurrence of the hint, so anything after the
                // hint is dropped as well. Example: "Align code\n<hint>" becomes "Align code".
                String newText = oldText.substring(0, oldText.indexOf(flashHint));
                zbarView.getScanBoxView().setTipText(newText);
            }
        }
    }

    /**
     * Requests the camera permission as the screen is created. When it is granted the camera and
     * spotting start; when it is refused a toast is shown and the screen closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.qw.soul.permission.SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (zbarView != null) {
                    zbarView.startCamera();
                    zbarView.startSpot();
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                ToastUtils.showText(getString(R.string.permission_refuse_hint));
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        zbarView.stopCamera();
        super.onStop();
    }

    /**
     * Checks the permission again on each resume. When it is granted the scan box is shown and
     * spotting resumes; onResume does not call startCamera. A refusal closes the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        com.qw.soul.permission.SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (zbarView != null) {
                    zbarView.showScanRect();
                    zbarView.startSpot();
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                finish();
                ToastUtils.showText(getString(R.string.permission_refuse_hint));
            }
        });
    }

    /**
     * Releases the scanner first, then dismisses and clears both popups if they are still showing,
     * before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        zbarView.onDestroy();
        if (popupView != null) {
            if (popupView.isShow()) {
                popupView.dismiss();
            }
            popupView = null;
        }
        if (feedbackPopup != null) {
            if (feedbackPopup.isShow()) {
                feedbackPopup.dismiss();
            }
            feedbackPopup = null;
        }
        super.onDestroy();
    }

    /**
     * Handles connection results posted with event code 10001, whose message is cast to
     * ConnectResultEntity. Other codes are left to the base class.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        super.onEvent(messageEvent);
        if (messageEvent.getEventCode() == 10001) {
            ConnectResultEntity message = (ConnectResultEntity) messageEvent.getMessage();
            if (message != null) {
                if (message.isConnectSuccess()) { //connect success
                    // On success a status popup with code 0 is shown; it is the only caller that
                    // makes that popup auto-dismissable. After 2000 ms the rest of the flow runs.
                    popupView = showBleStatusPopup(0, true);
                    popupView.delayDismissWith(2000, new Runnable() {
                        @Override
                        public void run() {
                            DevInfoEntity devInfo = message.getDevInfo();
                            boolean isP1 = DeviceManager.getInstance().isP1Device(devInfo);
                            boolean isA9 = DeviceManager.getInstance().isA9Device(devInfo);
                            // A12, A9 and P1 devices get a connect dialog first, and event 10077
                            // is posted and the screen finished only when its item is clicked. All
                            // other devices post 10077 and finish at once.
                            if (DeviceManager.getInstance().isA12Device(devInfo) || isA9 || isP1) {
                                showConnectDialog(message.getDevInfo(), new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick() {
                                        EventBus.getDefault().post(new MessageEvent(10077));
                                        finish();
                                    }
                                });
                            } else {
                                EventBus.getDefault().post(new MessageEvent(10077));
                                finish();
                            }
                        }
                    });
                } else {
                    // On failure any pending status popup is closed so that the failure popup is
                    // not stacked on it.
                    if (popupView != null && popupView.isShow()) {
                        popupView.dismiss();
                        popupView = null;
                    }
                    String devName = "";
                    String devAddress = "";
                    // If the result carries no device info the lookup throws here and is caught,
                    // and the record and report below go out with empty name and address strings.
                    try {
                        devName = message.getDevInfo().getName();
                        devAddress = message.getDevInfo().getAddress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The failure is recorded through commonPresenter with code 2 and also
                    // reported through EventReporter, using the same name and address.
                    commonPresenter.bluetoothRecord(2, devName, devAddress);
                    EventReporter.getInstance().reportConnectFailure("扫码连接统计", "蓝牙连接", "扫码连接", devName, devAddress);
                    CustomConnectFailedPopup popup = new CustomConnectFailedPopup(this, false, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Failure popup choices: position 0 opens the feedback popup, and
                            // scanning resumes when that popup is dismissed. Position 2 opens
                            // HelpActivity and resumes scanning. Position 3 only resumes scanning.
                            // Any other position does nothing here.
                            if (position == 0) {
                                // The feedback popup is kept in a field so that showLabels can
                                // fill it later and onDestroy can dismiss it. It receives the
                                // ScanQrPresenter.
                                feedbackPopup = new CustomConnectFailedFeedbackPopup(ScanQrActivity.this, presenter);
                                new XPopup.Builder(ScanQrActivity.this)
                                        .enableDrag(false)
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onDismiss(BasePopupView popupView) {
                                                super.onDismiss(popupView);
                                                zbarView.startSpot();
                                            }
                                        })
                                        .asCustom(feedbackPopup)
                                        .show();
                            } else if (position == 2) {
                                HelpActivity.start(ScanQrActivity.this);
                                zbarView.startSpot();
                            } else if (position == 3) {
                                zbarView.startSpot();
                            }
                        }
                    });
                    // The failure popup cannot be closed by an outside touch or by Back, so the
                    // user has to pick an option, and that choice decides whether scanning
                    // resumes.
                    new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .asCustom(popup)
                            .show();
                }
            }
        }
    }

    /**
     * Saves the device without connecting: it stores the entity and the machine type, drops any
     * current connection, posts event 10172 and closes. Loading is shown and hidden within the
     * same synchronous call.
     */
    private void saveDeviceAndFinish(int devType, DevInfoEntity entity) {
        showLoading();
        PreferencesUtils.putObject("device_last_connect", entity);
        DeviceManager.getInstance().disconnect();
        PreferencesUtils.putInt("machineType", devType); //记录连接的机型
        EventBus.getDefault().post(new MessageEvent(10172));
        hideLoading();
        finish();
    }

    /**
     * Shown when a printer is already connected. Choosing position 1 replaces the saved device
     * through saveDeviceAndFinish.
     */
    private void showChangeDevicePopup(int deviceType, DevInfoEntity entity) {
        OnSelectListener selectListener = new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (position == 1) {
                    saveDeviceAndFinish(deviceType, entity);
                } else {
                    // Every other choice resumes scanning after 2000 ms. The null check and the
                    // catch cover the case where the activity is torn down during the delay.
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (zbarView != null) {
                                    zbarView.startSpot();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
                }
            }
        };
        CustomChgDevicePopup popup = new CustomChgDevicePopup(this, deviceType, selectListener);
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * 关闭已显示的状态弹框后显示新的蓝牙状态弹框
     */
    private BasePopupView showBleStatusPopup(int status, boolean cancelable) {
        // Dismisses and clears the current status popup first, so at most one status popup from
        // this method is on screen at a time.
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
            popupView = null;
        }
        CustomBleStatuePopup popup = new CustomBleStatuePopup(this, status);
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.autoDismiss(cancelable);
        // autoDismiss(cancelable) decides whether the popup closes itself. Callers passing false
        // either dismiss it later, through delayDismissWith or replacement, or leave it for
        // onDestroy.
        BasePopupView view = builder.autoOpenSoftInput(Boolean.FALSE).asCustom(popup);
        view.show();
        return view;
    }

    /**
     * The close id finishes the screen. The how-to-scan id shows the status popup with code 6,
     * which does not auto-dismiss.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.imgClose) {
            finish();
        } else if (id == R.id.llHow2Scan) {
            popupView = showBleStatusPopup(6, false);
        }
    }

    /**
     * Parses the decoded text into a DevInfoEntity. The barcode branch (scan type 1) connects
     * directly once the name is valid. The QR branch either connects or saves the device,
     * depending on scan type and device family. Any exception is only printed, and scanning then
     * stays stopped.
     */
    @Override
    public void onScanQRCodeSuccess(String result) { //扫码结果
        Logger.debug("result = " + result);
        VibrationUtils.vibrate2(this);
        // Scanning is stopped before parsing so duplicate results can't arrive while a popup or
        // connection is pending. Each rejection path restarts it with zbarView.startSpot().
        zbarView.stopSpot();
        try {
            int sacnType = CommonUtil.getInstance().getScanType();
            DevInfoEntity devInfoEntity = new DevInfoEntity();
            int deviceType;
            if (sacnType == 1){ //条码
                // Barcodes shorter than 12 characters, or empty, are rejected with status 5, and
                // scanning restarts after 1000 ms.
                if (TextUtils.isEmpty(result) || result.length() < 12) {
                    popupView = showBleStatusPopup(5, false);
                    popupView.delayDismissWith(1000, new Runnable() {
                        @Override
                        public void run() {
                            zbarView.startSpot();
                        }
                    });
                    return;
                }
                String version = "";
                String address = result;
                String devName;
                String devAddress;
                // Barcodes containing "?" have two cases. Texts starting with "PeriPage_L1Plus"
                // are parsed as name?address with version "2" and continue to the naming step
                // below. All other such texts are saved or offered as a device change, without the
                // naming and address steps.
                if (result.contains("?")){
                    if (result.startsWith("PeriPage_L1Plus")) {
                        version = "2";
                        String[] values = result.split("\\?");
                        devName = values[0];
                        devAddress = values[1];
                    } else {
                        String[] values = result.split("\\?");
                        if (values.length == 2) { //名字?地址
                            devInfoEntity.setName(values[0]);
                            devInfoEntity.setNameTwo(values[0]);
                            devInfoEntity.setAddress(values[1]);
                        } else if (values.length == 3) { //?名字?地址
                            devInfoEntity.setName(values[1]);
                            devInfoEntity.setNameTwo(values[1]);
                            devInfoEntity.setAddress(values[2]);
                        } else if (values.length > 3) {
                            if (!TextUtils.isEmpty(values[0]) && values[0].contains("http")){ //链接?名字?地址
                                devInfoEntity.setName(values[1]);
                                devInfoEntity.setNameTwo(values[1]);
                                devInfoEntity.setAddress(values[2]);
                            } else {
                                devInfoEntity.setName(values[0]);
                                devInfoEntity.setNameTwo(values[0]);
                                devInfoEntity.setAddress(values[1]);
                            }
                        }

                        boolean connected = DeviceManager.getInstance().isConnected();
                        // A4 and A4-series names give machine type 2, all others 0. When a printer
                        // is already connected, the user is asked before the saved device is
                        // replaced.
                        deviceType = DeviceManager.getInstance().isA4Device(devInfoEntity) || DeviceManager.getInstance().isA4SeriesDevice(devInfoEntity) ? 2 : 0;
                        if (connected) {
                            showChangeDevicePopup(deviceType, devInfoEntity);
                        } else {
                            saveDeviceAndFinish(deviceType, devInfoEntity);
                        }
                        return;
                    }
                } else if (result.length() == 12) {
                    devName = result.substring(8);
                    devAddress = "";
                    version = "0";
                } else if (result.length() == 13) {//含版本号
                    version = result.substring(0, 1);
                    address = result.substring(1);
                    devName = address.substring(8);
                    devAddress = "";
                } else {
                    devName = "";
                    devAddress = "";
                }
                // Version "1" discards the suffix and uses a fixed name. Version "2" keeps the
                // scanned name as is. Any other version, including "", gets the "PeriPage_L1_"
                // prefix.
                if ("0".equals(version)) {
                    devName = "PeriPage_L1_" + devName;
                } else if ("1".equals(version)) {
                    devName = "PeriPage_L1Pro";
                } else if (!"2".equals(version)) {
                    devName = "PeriPage_L1_" + devName;
                }
                devInfoEntity.setName(devName);
                devInfoEntity.setNameTwo(devName);
                // Version "2" uses the scanned address as it stands. Otherwise a colon is inserted
                // before every even index except the first and the last. Example: "0123456789AB"
                // becomes "01:23:45:67:89:AB".
                StringBuilder strAddress = new StringBuilder();
                if ("2".equals(version)) {
                    strAddress.append(devAddress);
                } else {
                    char[] chars = address.toCharArray();
                    for (int i = 0; i < address.length(); i++) {
                        //结果不是第一个，也不是最后一个，且当前结果下标是双数
                        if (i != 0 && i != address.length() - 1 && i % 2 == 0) {
                            strAddress.append(":");
                        }
                        strAddress.append(chars[i]);
                    }
                }
                devInfoEntity.setAddress(strAddress.toString());

                // Names that CommonUtil rejects show status 4 and restart scanning after 1000 ms,
                // before any connection is tried.
                if (!CommonUtil.getInstance().isValidDeviceName(devInfoEntity.getName())) {
                    popupView = showBleStatusPopup(4, false);
                    popupView.delayDismissWith(1000, new Runnable() {
                        @Override
                        public void run() {
                            zbarView.startSpot();
                        }
                    });
                    return;
                }

                // The outcome arrives later as event 10001 in onEvent, which shows the success or
                // failure popups.
                showLoading();
                DeviceManager.getInstance().connect(devInfoEntity); //连接设备，然后发消息结果时，弹框
            } else { //二维码

                // The QR branch handles every scan type other than 1. An empty result is rejected
                // with status 5.
                if (TextUtils.isEmpty(result)) {
                    popupView = showBleStatusPopup(5, false);
                    popupView.delayDismissWith(1000, new Runnable() {
                        @Override
                        public void run() {
                            zbarView.startSpot();
                        }
                    });
                    return;
                }

                // String.split drops trailing empty parts, so "name?address?" still yields 2
                // parts. Text with no "?" yields 1 part, sets no fields, and is rejected by the
                // empty-name check below.
                String[] values = result.split("\\?");
                if (values.length > 1) {
                    // "PeriPage_L1Plus" (compared ignoring case) is accepted only in exactly 2
                    // parts and is never connected here. Scan type 3 shows a not-supported toast;
                    // other types save it as machine type 1 or offer a device change. With any
                    // other part count nothing is set, so the name check rejects it.
                    if ("PeriPage_L1Plus".equalsIgnoreCase(values[0])) {
                        if (values.length == 2) {
                            devInfoEntity.setName(values[0]);
                            devInfoEntity.setNameTwo(values[0]);
                            devInfoEntity.setAddress(values[1]);
                            if (sacnType == 3) {
                                ToastUtils.showText(getResources().getString(R.string.str_not_support_plp));
                            } else {
                                boolean connected = DeviceManager.getInstance().isConnected();
                                deviceType = 1;
                                if (connected) {
                                    showChangeDevicePopup(deviceType, devInfoEntity);
                                } else {
                                    saveDeviceAndFinish(deviceType, devInfoEntity);
                                }
                            }
                            return;
                        }
                    } else if (values.length == 2) {
                        devInfoEntity.setName(values[0]);
                        devInfoEntity.setNameTwo(values[0]);
                        devInfoEntity.setAddress(values[1]);
                    } else if (values.length == 3) {
                        devInfoEntity.setName(values[1]);
                        devInfoEntity.setNameTwo(values[1]);
                        devInfoEntity.setAddress(values[2]);
                    } else if (values.length > 3) {
                        if (!TextUtils.isEmpty(values[0]) && values[0].contains("http")){
                            devInfoEntity.setName(values[1]);
                            devInfoEntity.setNameTwo(values[1]);
                            devInfoEntity.setAddress(values[2]);
                        } else {
                            devInfoEntity.setName(values[0]);
                            devInfoEntity.setNameTwo(values[0]);
                            devInfoEntity.setAddress(values[1]);
                        }
                    }
                }
                // Name and address come only from the split above, so they are null unless one of
                // the layouts matched.
                String devName = devInfoEntity.getName();
                String devAddress = devInfoEntity.getAddress();
                // Rejects a missing name, a name that is still a link, and a missing address, each
                // with status 5.
                if (TextUtils.isEmpty(devName) || devName.startsWith("http") || TextUtils.isEmpty(devAddress)) {
                    popupView = showBleStatusPopup(5, false);
                    popupView.delayDismissWith(1000, new Runnable() {
                        @Override
                        public void run() {
                            zbarView.startSpot();
                        }
                    });
                    return;
                }
                // Addresses whose first eight hex digits are all zero, after the colons are
                // removed, are rejected with status 4. Example: "00:00:00:00:12:34" becomes
                // "000000001234" and fails.
                if (devAddress.replace(":", "").startsWith("00000000")) {
                    popupView = showBleStatusPopup(4, false);
                    popupView.delayDismissWith(1000, new Runnable() {
                        @Override
                        public void run() {
                            zbarView.startSpot();
                        }
                    });
                    return;
                }
                // The same name check as the barcode path, also with status 4 and a restart after
                // 1000 ms.
                if (!CommonUtil.getInstance().isValidDeviceName(devInfoEntity.getName())) {
                    popupView = showBleStatusPopup(4, false);
                    popupView.delayDismissWith(1000, new Runnable() {
                        @Override
                        public void run() {
                            zbarView.startSpot();
                        }
                    });
                    return;
                }

                // Scan type 0 saves A4 and A4-series devices as machine type 2 without connecting.
                // Any other device shows status 3 and connects, with the result handled in
                // onEvent.
                if (sacnType == 0) {
                    if (DeviceManager.getInstance().isA4Device(devName) || DeviceManager.getInstance().isA4SeriesDevice(devName)) {
                        boolean connected = DeviceManager.getInstance().isConnected();
                        deviceType = 2;
                        if (connected) {
                            showChangeDevicePopup(deviceType, devInfoEntity);
                        } else {
                            saveDeviceAndFinish(deviceType, devInfoEntity);
                        }
                    } else {
                        popupView = showBleStatusPopup(3, false);
                        DeviceManager.getInstance().connect(devInfoEntity); //连接设备，然后发消息结果时，弹框
                    }
                } else if (sacnType == 3) {
                    // Scan type 3 refuses A4 and A4-series devices with a toast and does not
                    // restart scanning. Any other device shows status 3 and connects.
                    if (DeviceManager.getInstance().isA4Device(devName) || DeviceManager.getInstance().isA4SeriesDevice(devName)) {
                        ToastUtils.showText(getResources().getString(R.string.str_not_support_a4));
                    } else {
                        popupView = showBleStatusPopup(3, false);
                        DeviceManager.getInstance().connect(devInfoEntity); //连接设备，然后发消息结果时，弹框
                    }
                } else {
                    // All remaining scan types connect only to names that are A4 but not
                    // A4-series. Every other name is saved, or offered as a device change, as
                    // machine type 0.
                    if (DeviceManager.getInstance().isA4Device(devName) && !DeviceManager.getInstance().isA4SeriesDevice(devName)) {
                        popupView = showBleStatusPopup(3, false);
                        DeviceManager.getInstance().connect(devInfoEntity); //连接设备，然后发消息结果时，弹框
                    } else {
                        boolean connected = DeviceManager.getInstance().isConnected();
                        deviceType = 0;
                        if (connected) {
                            showChangeDevicePopup(deviceType, devInfoEntity);
                        } else {
                            saveDeviceAndFinish(deviceType, devInfoEntity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parsing errors, such as a missing part after a split, end up here, and no popup is
            // shown for them.
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected ActivityScanQrBinding createViewBinding() {
        return ActivityScanQrBinding.inflate(getLayoutInflater());
    }

    /**
     * Shows the fixed success string and does not use the text in msg.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showText(getResources().getString(R.string.success));
    }

    /**
     * The CommonPresenter that getPresenter exposes and that onEvent uses to record failed
     * connections.
     */
    CommonPresenter commonPresenter;

    @Override
    public CommonPresenter getPresenter() {
        return this.commonPresenter;
    }

    /**
     * Builds the Dagger component with this activity as both view and commonView, then injects its
     * dependencies.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerScanQrComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);   //注入到ScanQrActivity中
    }

    @Override
    public void showLoading() {
        super.showLoading2(false);
    }

    /**
     * Set only when the failure popup's position 0 is chosen. It receives the label names from
     * showLabels.
     */
    private CustomConnectFailedFeedbackPopup feedbackPopup;
    /**
     * Casts each element of the raw list to ProductSelectEntity and keeps only the names. If the
     * feedback popup has not been created yet, the labels are dropped; a null list changes
     * nothing.
     */
    @Override
    public void showLabels(List listEntity) {
        if (listEntity != null) {
            List<String> labelList = new ArrayList<>();
            for (Object entity : listEntity) {
                labelList.add(((ProductSelectEntity) entity).getName());
            }
            if (feedbackPopup != null) {
                feedbackPopup.setAdapterData(labelList);
            }
        }
    }
}
