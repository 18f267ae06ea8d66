/*
 * Runs the Bluetooth device-list step of a device check hosted by DeviceCheckHomeActivity. It
 * scans for printers, lists them, connects the one the user taps and records the outcome in
 * homeActivity's DeviceCheckEntity, which presenter.sendError2Service submits. There are two
 * paths, chosen by homeActivity.isSkipping(). When it is true, a BLE scan through BleManager feeds
 * onLeScan, a tap sends a connect request through BleResultSender, and event 10314 brings the
 * result to handleConnectResult. Otherwise, classic discovery through DeviceManager feeds
 * deviceReceiver, a tap calls DeviceManager.connect, and event 10001 brings the result to onEvent.
 * Both paths share the adapter rows, foundDevices, connectingAddress, selectedDevice and
 * popupView.
 */
package com.welmelio.peripage.mvp.ui.fragment.deviceCheck;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.clj.fastble.data.BleDevice;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentDiscoveryBinding;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.event.ProductPopupClickEvent;
import com.welmelio.peripage.mvp.model.entity.request.DeviceCheckEntity;
import com.welmelio.peripage.mvp.presenter.wrong.DiscoveryPresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.FeedbackActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.DiscoveryAdapter;
import com.welmelio.peripage.mvp.ui.weight.DevItemView;
import com.welmelio.peripage.mvp.ui.weight.dialog.EncouragePopupDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomChgDevicePopup;
import com.welmelio.peripage.util.AddressMaskUtils;
import com.welmelio.peripage.util.BleResultSender;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import com.clj.fastble.BleManager;

import com.clj.fastble.callback.BleScanCallback;

import com.clj.fastble.scan.BleScanRuleConfig;

import callback.ItemClickListener;
import callback.OnBluetoothDeviceListener;

import click.ClickUtils;

import com.jess.arms.di.component.AppComponent;

import contract.UploadProgressView;

import app.di.DaggerDiscoveryFragmentComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.XPopup;

import app.printer2.DeviceManager;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.jess.arms.integration.AppManager;

import app.storage.DevInfoRepository;

/**
 * Implements UploadProgressView for showUploadProgress and OnBluetoothDeviceListener for row taps,
 * which DiscoveryAdapter reports here through setClickListener(this). Both callbacks write into
 * the same DeviceCheckEntity held by homeActivity.
 */
public class DiscoveryFragment extends BaseBindingFragment<DiscoveryPresenter, FragmentDiscoveryBinding> implements
        UploadProgressView, OnBluetoothDeviceListener {

    /**
     * The scanning layout is shown while scanning or choosing a device. A failed connect replaces
     * it with resultLayout, and a refresh or a return to the page brings it back.
     */
    private LinearLayout scanningLayout;
    private LinearLayout resultLayout;
    private RecyclerView recyclerView;
    private ImageView refreshIcon;
    private TextView tipText;
    private LottieAnimationView scanAnimation;
    private DiscoveryAdapter adapter;
    /**
     * The row the user last tapped. When it is null, the feedback and success paths fall back to
     * homeActivity.getDevInfo(), and showUploadProgress creates a blank entity so that an id can
     * still be attached.
     */
    private DevInfoEntity selectedDevice;
    /**
     * The row view of the tapped device, which receives setConnectResult when a connect result
     * arrives on either path.
     */
    private DevItemView devItemView;
    /**
     * The popup most recently returned by presenter.showPopup. It is reassigned for each connect
     * attempt and each success popup, and dismissed on failure or on events 10125, 10146 and
     * 10003.
     */
    private BasePopupView popupView;
    /**
     * Created on the first success and reused afterwards. Its dismiss listener is replaced every
     * time a success prepares it.
     */
    private EncouragePopupDialog encourageDialog;
    /**
     * Read only by the encourage dialog's dismiss listener. At its initial value of 0, that
     * listener takes the branch that sets RESULT_OK on homeActivity before finishing it.
     */
    private int dismissType;
    /**
     * Incremented on each refresh tap and exposed through getRefreshCount.
     */
    private int refreshCount;
    /**
     * Set by connectDevice to the mode chosen in the change-model popup (0, 1, 2 or 5). After a
     * success it is compared with 3 to decide whether event 10198 is posted.
     */
    private int connectType;
    private DeviceCheckHomeActivity homeActivity;
    /**
     * Raw list of BluetoothDevice objects. The BLE callback adds each accepted device, and
     * containsDevice checks the list so that one device yields one row. Each new scan clears it.
     */
    private ArrayList foundDevices;// 保存蓝牙设备的list
    /**
     * True while a scan is taken to be running. It is set from the result of startDiscovery or
     * from onScanStarted, and cleared by finishScan and onScanFinished.
     */
    private boolean scanning;
    /**
     * Set in onLazyInitView. onSupportVisible scans only once this is true, so classic discovery
     * never starts before the receiver that collects its results has been registered.
     */
    private boolean started;
    /**
     * Address used to mark the connected row. The BLE path sets it on tap; the classic path sets
     * it to the already connected device when a scan starts. While it is null, every row is marked
     * as not connected.
     */
    private String connectingAddress;
    /**
     * True when the tapped device's category differs from the current device type. A success toast
     * then tells the user which mode is now active.
     */
    private boolean autoChangeModel;
    /**
     * Empty view holding the scan animation, shown while a scan runs. deviceEmptyView below is the
     * no-device view swapped in when a scan ends with no rows; it is inflated once and reused.
     */
    private View scanEmptyView;
    private View deviceEmptyView;
    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDiscoveryFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    /**
     * Relies on initView having run first, because refreshIcon and recyclerView are taken from the
     * binding there. The adapter starts with no data and scanEmptyView as its empty view, so the
     * scan animation fills the list until the first row is added.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        foundDevices = new ArrayList();
        refreshIcon.setColorFilter(getResources().getColor(R.color.color3FAC33));// 改变搜索刷新按钮颜色
        // 为RecyclerView设置LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 为RecyclerView设置适配器
        adapter = new DiscoveryAdapter(null);
        adapter.setClickListener(this);
        adapter.onAttachedToRecyclerView(recyclerView);
        scanEmptyView = LayoutInflater.from(context).inflate(R.layout.empty_discovery, null);
        // scanAnimation lives inside scanEmptyView, so playing or pausing it only shows while that
        // view is the adapter's empty view.
        scanAnimation = scanEmptyView.findViewById(R.id.lavBleDiscovery);
        adapter.setEmptyView(scanEmptyView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shared click handler for the refresh icon and the feedback link, wired up in initData().
     * Repeated fast taps are dropped before either branch runs.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) return; // 防止点击过快
        int id = view.getId();
        if (id == R.id.imgRefresh) {
            // A refresh counts toward getRefreshCount, switches from the failure layout back to
            // the scanning layout, then scans again on the path that matches
            // homeActivity.isSkipping().
            refreshCount++;
            scanningLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            if (homeActivity.isSkipping()) {// 指纹杯流程处理
                requestBluetoothScan();
            } else {// 非指纹杯流程处理
                checkPermissionAndScan(true);
            }
        } else if (id == R.id.tvFeedbackFailed) {// 反馈错误
            // Fills the shared check record for feedback. The second setReason overwrites the
            // first, so the stored reason is the connect log that onDeviceClick saved under
            // KEY_NAME_CONNECT_ERROR, or an empty string if none was saved.
            DeviceCheckEntity mErrorEntity = homeActivity.getDeviceCheck();
            mErrorEntity.setReason("点击【找不到设备，重新刷新】" + refreshCount + "次");
            final String connectErrorLog = PreferencesUtils.getString("KEY_NAME_CONNECT_ERROR", "");
            mErrorEntity.setReason(connectErrorLog);
            // With no row tapped, this falls back to homeActivity's saved device, such as the one
            // stored by the failure branch of onEvent.
            if (selectedDevice == null) {
                selectedDevice = homeActivity.getDevInfo();
            }
            if (selectedDevice != null) {
                mErrorEntity.setDevice_name(selectedDevice.getName());
                mErrorEntity.setDevice_address(selectedDevice.getAddress());
                // matchProduct can return null, in which case the type is recorded as the fixed
                // unmatched-type text.
                ProductPopupClickEvent mDevInfo = CommonUtil.getInstance().matchProduct(selectedDevice);
                homeActivity.getDeviceCheck().setDevice_type(mDevInfo == null ? "未匹配类型" : mDevInfo.getProductName());
            }
            // The loading dialog shown here is closed by the hideLoading call in
            // showUploadProgress's finally block.
            showLoading();
            presenter.sendError2Service(mErrorEntity);
        }
    }

    /**
     * Caches the binding's views in fields for the rest of the class. It must run before
     * initData(Bundle) uses refreshIcon and recyclerView.
     */
    @Override
    protected void initView() {
        scanningLayout = binding.llDiscoveryHintView;
        resultLayout = binding.llConnectedFailedHintView;
        recyclerView = binding.recyclerView;
        refreshIcon = binding.imgRefresh;
        tipText = binding.tvFeedbackFailed;
    }

    /**
     * A devId other than -1 clears homeActivity's check record and opens FeedbackActivity with a
     * device that carries that id. Otherwise a non-empty msg is shown as a toast, and an empty msg
     * shows nothing.
     */
    @Override
    public void showUploadProgress(long devId, String msg) {
        try {
            if (devId != -1) {
                homeActivity.clearDeviceCheckEntity();
                // The device comes from a fallback chain: the tapped row, then homeActivity's
                // saved device, then a blank DevInfoEntity. This way setId is never called on
                // null.
                if (selectedDevice == null) {
                    selectedDevice = homeActivity.getDevInfo();
                }
                if (selectedDevice == null) {
                    selectedDevice = new DevInfoEntity();
                }
                selectedDevice.setId(devId);
                FeedbackActivity.startWithTypeAndDevInfo(context, true, selectedDevice);
            } else if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showText(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // hideLoading runs in every case, even when the branch above threw. Its own exception
            // is caught so that nothing escapes this callback.
            try {
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wires both clickable views to onViewClick. Without this, neither the refresh icon nor the
     * feedback link responds.
     */
    @Override
    protected void initData() {
        binding.imgRefresh.setOnClickListener(this::onViewClick);
        binding.tvFeedbackFailed.setOnClickListener(this::onViewClick);
    }

    /**
     * Ignores both arguments and inflates with the fragment's own inflater, without a parent.
     */
    @Override
    protected FragmentDiscoveryBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDiscoveryBinding.inflate(getLayoutInflater());
    }

    /**
     * Setup for the first time the page is shown. It reports the page event, sets started so that
     * later onSupportVisible calls rescan, records step 6 in the check record, then starts the
     * first scan on the path chosen by homeActivity.isSkipping().
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Map<String, Object> params = new HashMap<>();
        params.put("function", "蓝牙列表");
        EventReporter.getInstance().reportEvent("蓝牙连接故障排查", params);
        started = true;
        homeActivity.getDeviceCheck().setOpera_steps(6);// 扫描连接蓝牙
        if (homeActivity.isSkipping()) {
            // 指纹杯扫描设备
            requestBluetoothScan();
        } else {
            // 注册蓝牙发现广播
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            // Android 13 及以上注册时传入标志位
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The same receiver is registered twice, once for each filter, so it gets both
                // found and discovery-finished broadcasts. A single unregisterReceiver call in
                // onDestroyView removes every filter registered for it.
                homeActivity.registerReceiver(deviceReceiver, filter, 1);
                IntentFilter finishedFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                homeActivity.registerReceiver(deviceReceiver, finishedFilter, 1);
            } else {
                homeActivity.registerReceiver(deviceReceiver, filter);
                IntentFilter finishedFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                homeActivity.registerReceiver(deviceReceiver, finishedFilter);
            }
            // 开启扫描并显示提示框
            checkPermissionAndScan(true);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Handles a row tap. It adds one to ble_count, remembers the device and its row view, then
     * connects on the BLE path or the classic path.
     */
    @Override
    public void onDeviceClick(DevInfoEntity device, DevItemView devItemView, int pos) {
        int bleCount = homeActivity.getDeviceCheck().getBle_count();
        homeActivity.getDeviceCheck().setBle_count(bleCount + 1);
        selectedDevice = device;
        this.devItemView = devItemView;
        // On the BLE path, Bluetooth must be on (request 1005, handled in onActivityResult) and
        // location services must be on. The running BLE scan is cancelled before the connect
        // request is sent, and handleConnectResult later closes the popup opened here.
        if (homeActivity.isSkipping()) {
            if (!DeviceManager.getInstance().isBluetoothEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1005);
                return;
            }
            // 位置服务未开启时拦截
            if (!this.checkLocationEnabled(false)) {
                return;
            }
            BleManager.getInstance().cancelScan();
            connectingAddress = device.getAddress(); // 记录连接中的Address
            popupView = presenter.showPopup(context, 3, false);
            Logger.info("指纹杯点击连接: name=" + device.getName() + ", address=" + AddressMaskUtils.maskMac(device.getAddress()));
            BleResultSender.getInstance().sendConnectResult(context, 0, "connect", device);
        } else {
            // On the classic path, the device's category maps to a type: A4 is 2, label is 1, A6
            // is 5 and anything else is 0. autoChangeModel is true when that type differs from the
            // current one; for example, tapping an A4 printer while the current type is 0 gives
            // true.
            int currDeviceType = CommonUtil.getInstance().getDeviceType();
            if (DeviceManager.getInstance().isA4Printer(device)) {
                autoChangeModel = currDeviceType != 2;
            } else if (DeviceManager.getInstance().isLabelPrinter(device)) {
                autoChangeModel = currDeviceType != 1;
            } else if (DeviceManager.getInstance().isA6Printer(device)) {// A6打印机
                autoChangeModel = currDeviceType != 5;
            } else {
                autoChangeModel = currDeviceType != 0;
            }
            // Only current types 0 and 2 send an event report for the tap.
            if (currDeviceType == 0) {
                EventReporter.getInstance().reportLanguageEvent("C_可链接设备条目");
            } else if (currDeviceType == 2) {
                EventReporter.getInstance().reportLanguageEvent("A4_设备连接_可连接设备");
            }
            // The connection state at tap time is saved as the connect log. The feedback and
            // success records later read it back as their reason.
            boolean connected = DeviceManager.getInstance().isConnected();
            String connectErrorLog = "\n\nthe device is " + (connected ? "connected" : "not connected");
            PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", connectErrorLog);
            // While a device is connected, a tapped device whose category differs from the current
            // mode goes through showChangeModelPopup. A matching category connects at once behind
            // popup type 3.
            if (connected) {
                if (DeviceManager.getInstance().isLabelPrinter(device)) {// 连接的设备是Label打印机
                    if (DeviceManager.getInstance().isLabelMode()) {// 当前的打印机是Label打印机
                        popupView = presenter.showPopup(context, 3, false);
                        DeviceManager.getInstance().connect(device);
                    } else {
                        // Here the device is already known to be a label printer, so the A4 and
                        // A6 checks fall through to label mode 1.
                        int mode = DeviceManager.getInstance().isA4Printer(device) ? 2 : DeviceManager.getInstance().isA6Printer(device) ? 5 : 1;
                        showChangeModelPopup(mode, device);
                    }
                } else if (DeviceManager.getInstance().isA6Printer(device)) {// 连接的设备是A6打印机
                    if (DeviceManager.getInstance().isA6Mode()) {// 当前的打印机是A6打印机
                        popupView = presenter.showPopup(context, 3, false);
                        DeviceManager.getInstance().connect(device);
                    } else {
                        // This branch is reached when the app is not in A6 mode. The mode is 2 for
                        // an A4 device, 1 for a label device and 0 otherwise.
                        int mode = DeviceManager.getInstance().isA4Printer(device) ? 2 : DeviceManager.getInstance().isLabelPrinter(device) ? 1 :
                                0;
                        showChangeModelPopup(mode, device);
                    }
                } else if (DeviceManager.getInstance().isA4Mode()) {// 当前的打印机是A4打印机
                    if (DeviceManager.getInstance().isA4Printer(device)) {// 连接的设备是A4打印机
                        // This branch only runs while a device is connected, so the current link
                        // is dropped before the A4 device is connected.
                        if (DeviceManager.getInstance().isConnected()) {
                            DeviceManager.getInstance().disconnect();
                        }
                        // Outside tab 1 with device type 3, a stored a4DeviceType of 2 (also the
                        // value read when unset) is reset to 0 and event 10191 is posted. Any
                        // other stored value is left alone.
                        int homeTabIndex = PreferencesUtils.getInt("homeTabIndex", 0);
                        if (homeTabIndex != 1) {
                            if (currDeviceType == 3) {
                                if (PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                                    PreferencesUtils.putInt("a4DeviceType", 0);
                                    EventBus.getDefault().post(new MessageEvent(10191));
                                }
                            }
                        }
                        popupView = presenter.showPopup(context, 3, false);
                        DeviceManager.getInstance().connect(device);
                    } else {
                        int mode = DeviceManager.getInstance().isLabelPrinter(device) ? 1 : DeviceManager.getInstance().isA6Printer(device) ?
                                5 : 0;
                        showChangeModelPopup(mode, device);
                    }
                } else {// 当前的打印机是Mini打印机
                    if (DeviceManager.getInstance().isA4Printer(device) || DeviceManager.getInstance().isLabelPrinter(device) || DeviceManager.getInstance().isA6Printer(device)) {
                        // For example, an A6 device in mini mode gives mode 5, and a label device
                        // gives mode 1.
                        int mode = DeviceManager.getInstance().isA4Printer(device) ? 2 : DeviceManager.getInstance().isA6Printer(device) ? 5 : 1;
                        showChangeModelPopup(mode, device);
                    } else {
                        popupView = presenter.showPopup(context, 3, false);
                        DeviceManager.getInstance().connect(device);
                    }
                }
            } else {
                // 本地未连接设备，连接
                if (DeviceManager.getInstance().isA4Printer(device)) {// 连接的设备是A4打印机
                    // With nothing connected there is no mode prompt. A4 devices get the same
                    // a4DeviceType reset, then every device connects directly.
                    int homeTabIndex = PreferencesUtils.getInt("homeTabIndex", 0);
                    if (homeTabIndex != 1) {
                        if (currDeviceType == 3) {
                            if (PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                                PreferencesUtils.putInt("a4DeviceType", 0);
                                EventBus.getDefault().post(new MessageEvent(10191));
                            }
                        }
                    }
                }
                popupView = presenter.showPopup(context, 3, false);
                DeviceManager.getInstance().connect(device);
            }
        }
    }

    /**
     * Each time the page becomes visible, the close button is shown and the scanning layout
     * replaces the failure layout. After lazy init has run, a new scan starts on the matching
     * path.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        try {
            homeActivity.setCloseVisibility(View.VISIBLE);
            scanningLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            if (started) {
                if (homeActivity.isSkipping()) {// 指纹杯流程处理
                    requestBluetoothScan();
                } else {// 非指纹杯流程处理
                    checkPermissionAndScan(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only request 1005, and only while homeActivity is on page 6. RESULT_OK restarts the
     * scan on the matching path. Any other result shows a toast after 3000 ms and closes
     * FeedbackActivity and DeviceCheckHomeActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.warn("ScanCheckFragment：requestCode = " + requestCode + "\nresultCode = " + resultCode + "\ndata = " + data);
        if (requestCode == 1005 && homeActivity.getCurrentPosition() == 6) {// 开启蓝牙请求的回调
            if (resultCode == Activity.RESULT_OK) {//用户选择了开启蓝牙
                if (homeActivity.isSkipping()) {// 指纹杯流程处理
                    requestBluetoothScan();
                } else {// 非指纹杯流程处理
                    checkPermissionAndScan(true);
                }
            } else {//用户拒绝了开启蓝牙
                ToastUtils.showTextDelayed(getResources().getString(R.string.str_permission_4_ble), 3000L);
                AppManager.getAppManager().killActivity(FeedbackActivity.class);
                AppManager.getAppManager().killActivity(DeviceCheckHomeActivity.class);
            }
        }
    }

    /**
     * homeActivity is cast here, so the fragment must be hosted by DeviceCheckHomeActivity or a
     * ClassCastException follows. Nearly every other method relies on this field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeActivity = (DeviceCheckHomeActivity) getActivity();
    }

    /**
     * Receiver for classic discovery. Each ACTION_FOUND device is logged, then passed to
     * addFoundDevice unless it is already in foundDevices. ACTION_DISCOVERY_FINISHED ends the scan
     * UI through finishScan.
     */
    private final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice blueDev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                try {
                    // The type is mapped only for the log: unknown, classic, LE, and any other
                    // value logged as dual mode. A null device logs fixed text instead.
                    String deviceType = blueDev != null ? "bluetoothName:" + blueDev.getName() + "，bluetoothAddress:" + blueDev.getAddress() + " —— " +
                            (blueDev.getType() == BluetoothDevice.DEVICE_TYPE_UNKNOWN ? "Unknown" : //未知设备
                                    blueDev.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC ? "Classic - BR/EDR devices" ://经典蓝牙
                                            blueDev.getType() == BluetoothDevice.DEVICE_TYPE_LE ? "Low Energy - LE-only" ://低功耗：只支持低功耗
                                                    "Dual Mode - BR/EDR/LE") : "blueDev is null";//双模式：经典蓝牙和低功耗都支持
                    Logger.info("bluetoothType = " + deviceType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The check and the add have their own try block, so an exception there is printed
                // instead of being thrown out of onReceive.
                try {
                    boolean isDeviceExisted = isDeviceExisted(blueDev);
                    if (!isDeviceExisted) {
                        synchronized (foundDevices) {
                            addFoundDevice(blueDev);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                finishScan();
            }
        }
    };

    /**
     * Ends the scan UI state. scanning is cleared at once and the view work is posted to the UI
     * thread. With no rows, the tip text and the no-device empty view replace the scan animation;
     * with rows, selection is turned back on after checkPermissionAndScan turned it off.
     */
    private void finishScan() {
        scanning = false;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 停掉搜索动画
                    if (scanAnimation != null && scanAnimation.isAnimating()) {
                        scanAnimation.pauseAnimation();
                    }
                    if (refreshIcon != null) {
                        refreshIcon.clearAnimation();
                    }
                    if (adapter != null) {
                        try {
                            if (adapter.getData().size() == 0) {
                                tipText.setVisibility(View.VISIBLE);
                                if (adapter.hasEmptyView()) {
                                    adapter.removeEmptyView();
                                }
                                // Inflated the first time it is needed and kept, so later empty
                                // results reuse the same view.
                                if (deviceEmptyView == null) {
                                    deviceEmptyView = getLayoutInflater().inflate(R.layout.empty_view_device, null);
                                    ((TextView) deviceEmptyView.findViewById(R.id.tvEmptyTip2)).setText(R.string.str_no_device_bottom_hint_new);
                                }
                                adapter.setEmptyView(deviceEmptyView);
                                recyclerView.scrollToPosition(0);
                            } else {
                                adapter.setSelectable(true);
                            }
                            Logger.warn("扫描结束，共发现：" + adapter.getData().size() + "个示例牌蓝牙设备");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Logger.warn("mAdapter is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only classic discovery is cancelled here. A BLE scan is stopped in onSupportInvisible and
     * onDestroyView.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.warn("DiscoveryFragment is pause");
        DeviceManager.getInstance().cancelDiscovery();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(false);
    }

    /**
     * Asks whether to switch to the device's mode. Choosing position 1 runs connectDevice with
     * that type. Any other choice redraws the list so that only the row whose address equals
     * connectingAddress shows as connected.
     */
    public void showChangeModelPopup(int type, DevInfoEntity device) {
        CustomChgDevicePopup serviceDownPopup = new CustomChgDevicePopup(context, type, new OnSelectListener() {
            @Override
            public void onSelect(int position, String itemName) {
                if (position == 1) {
                    connectDevice(type, device);
                } else {
                    if (adapter != null) {
                        List<DevInfoEntity> mList = adapter.getData();
                        if (mList != null && mList.size() > 0) {
                            for (int i = 0; i < mList.size(); i++) {// 按已连接地址恢复列表的连接状态
                                mList.get(i).setCurrentConnectStatus(mList.get(i).getAddress().equals(connectingAddress));
                            }
                        }
                        adapter.setList(mList);
                    }
                }
            }
        });
        new XPopup.Builder(context)
                .asCustom(serviceDownPopup).show();
    }

    /**
     * Switches mode and connects. It stores the type in connectType, saves the device as
     * device_last_connect and drops any current link. After 500 ms it swaps the loading dialog for
     * popup type 3 and connects, so the disconnect is always issued before the new connect.
     */
    private void connectDevice(int type, DevInfoEntity device) {
        connectType = type;
        showLoading();
        PreferencesUtils.putObject("device_last_connect", device);
        if (DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().disconnect();
        }
        ThreadUtils.runOnUiThreadDelayed(() -> {
                    hideLoading();
                    popupView = presenter.showPopup(context, 3, false);
                    DeviceManager.getInstance().connect(device);
                },
                500L);
    }

    /**
     * Event handler, run on the main thread. Code 10001 carries a ConnectResultEntity and is
     * handled only on page 6 with DeviceCheckHomeActivity in front. 10125 and 10146 close the
     * popup on any page, 10003 only on page 6, and 10314 is taken only on the isSkipping path at
     * page 6.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int eventCode = event.getEventCode();
        if (eventCode == 10001 && homeActivity.getCurrentPosition() == 6) {
            if (AppManager.getAppManager().getCurrentActivity() instanceof DeviceCheckHomeActivity) {
                ConnectResultEntity result = (ConnectResultEntity) event.getMessage();
                // A null result goes to the failure branch further down, which uses selectedDevice
                // in place of the result's device.
                if (result != null) {
                    boolean isConnected = result.isConnectSuccess();
                    Logger.info("连接结果:" + isConnected);
                    if (devItemView != null) {
                        devItemView.setConnectResult(isConnected);
                    }
                    final DevInfoEntity connectEntity = result.getDevInfo();
                    // On success, the check record gets status 1, the saved connect log as its
                    // reason and the selected device's name, address and type. It is then sent
                    // while the loading dialog is shown.
                    if (isConnected) {// 连接成功处理
                        DeviceCheckEntity mErrorEntity = homeActivity.getDeviceCheck();
                        mErrorEntity.setReason("连接成功");
                        final String connectErrorLog = PreferencesUtils.getString("KEY_NAME_CONNECT_ERROR", "");
                        mErrorEntity.setReason(connectErrorLog);
                        mErrorEntity.setStatus(1);
                        if (selectedDevice == null) {
                            selectedDevice = homeActivity.getDevInfo();
                        }
                        if (selectedDevice != null) {
                            mErrorEntity.setDevice_name(selectedDevice.getName());
                            mErrorEntity.setDevice_address(selectedDevice.getAddress());
                            ProductPopupClickEvent mDevInfo = CommonUtil.getInstance().matchProduct(selectedDevice);
                            homeActivity.getDeviceCheck().setDevice_type(mDevInfo == null ? "未匹配类型" : mDevInfo.getProductName());
                        }
                        showLoading();
                        // 反馈连接结果给接口
                        presenter.sendError2Service(mErrorEntity);
                        PreferencesUtils.putBoolean("deviceConnectHint", true);
                        // The toast names the current mode: A4, label, or mini for anything else.
                        if (autoChangeModel) {
                            String modelName = getResources().getString(DeviceManager.getInstance().isA4Mode() ? R.string.plp_a4_printer : DeviceManager.getInstance().isLabelMode() ? R.string.plp_label_printer : R.string.plp_mini_printer);
                            ToastUtils.showText(getResources().getString(R.string.str_hint_auto_chg_model, modelName));
                        }
                        // Marks only the row whose address equals connectingAddress as connected,
                        // then redraws the list.
                        if (this.adapter.getData() != null && this.adapter.getData().size() > 0) {
                            List<DevInfoEntity> mList = this.adapter.getData();
                            for (int i = 0; i < mList.size(); i++) {
                                DevInfoEntity deviceInfo = mList.get(i);
                                if (deviceInfo.getAddress().equals(connectingAddress)) {
                                    deviceInfo.setCurrentConnectStatus(true);
                                } else {
                                    deviceInfo.setCurrentConnectStatus(false);
                                }
                            }
                            adapter.setList(mList);
                        }
                        // The category flags are read from the connected device now, because the
                        // delayed callback below uses them after the popup closes.
                        final boolean unifyA4 = DeviceManager.getInstance().isUnifyA4(connectEntity);
                        final boolean a6A4 = DeviceManager.getInstance().isA6A4(connectEntity);
                        final boolean unifyLabel = DeviceManager.getInstance().isUnifyLabel(connectEntity);
                        final boolean a6Label = DeviceManager.getInstance().isA6Label(connectEntity);
                        popupView = presenter.showPopup(context, 0, false);
                        // Popup type 0 stays for 2200 ms for an A6 label device and 1000 ms
                        // otherwise, then the closing flow below runs.
                        popupView.delayDismissWith(a6Label ? 2200L : 1000L, new Runnable() {
                            @Override
                            public void run() {
                                // For these three categories, homeActivity's connect dialog comes
                                // first and the encourage dialog appears only after its item
                                // click. Other devices go straight to the encourage dialog.
                                if (unifyA4 || a6A4 || unifyLabel) {
                                    homeActivity.showConnectDialog(result.getDevInfo(), new ItemClickListener() {
                                        @Override
                                        public void onCustomItemClick() {
                                            // Event 10198 is posted when the result came from the
                                            // home screen or connectType is not 3.
                                            if (result.isFromHome() || connectType != 3) {
                                                EventBus.getDefault().post(new MessageEvent(10198));
                                            }
                                            if (encourageDialog == null) {
                                                encourageDialog = new EncouragePopupDialog(context, true);
                                            }
                                            // The listener closes DeviceActivity, posts 10175 when
                                            // dismissType is 2 or 10254 when it is 3, and sets
                                            // RESULT_OK for any other value except -1. In every
                                            // case it finishes homeActivity.
                                            encourageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    AppManager.getAppManager().killActivity(DeviceActivity.class);
                                                    if (dismissType == 2) {
                                                        EventBus.getDefault().post(new MessageEvent(10175, true));
                                                    } else if (dismissType == 3) {
                                                        EventBus.getDefault().post(new MessageEvent(10254, true));
                                                    } else if (dismissType != -1) {
                                                        homeActivity.setResult(Activity.RESULT_OK);
                                                    }
                                                    homeActivity.finish();
                                                }
                                            });
                                            // The dialog is shown only if it is not already on
                                            // screen, so a repeated success does not show it
                                            // twice.
                                            if (!encourageDialog.isShowing()) {
                                                encourageDialog.show();
                                            }
                                        }
                                    });
                                } else {
                                    if (result.isFromHome() || connectType != 3) {
                                        EventBus.getDefault().post(new MessageEvent(10198));
                                    }
                                    // For an A4 device, a print mode of 0, or device type 3
                                    // outside tab 1, resets a4DeviceType to 0 and posts 10191.
                                    // Nothing happens if the value is already 0; an unset value
                                    // reads as 2 and is reset.
                                    if (DeviceManager.getInstance().isA4Printer(connectEntity)) {
                                        int mainTabIndex = PreferencesUtils.getInt("homeTabIndex", 0);
                                        int mPrintMode = PreferencesUtils.getInt("printMode", -1);
                                        int currDeviceType = CommonUtil.getInstance().getDeviceType();
                                        if (mPrintMode == 0 || (mainTabIndex != 1 && currDeviceType == 3)) {
                                            if (PreferencesUtils.getInt("a4DeviceType", 2) != 0) {
                                                PreferencesUtils.putInt("a4DeviceType", 0);
                                                EventBus.getDefault().post(new MessageEvent(10191));
                                            }
                                        }
                                    }
                                    if (encourageDialog == null) {
                                        encourageDialog = new EncouragePopupDialog(context, true);
                                    }
                                    encourageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            AppManager.getAppManager().killActivity(DeviceActivity.class);
                                            if (dismissType == 2) {
                                                EventBus.getDefault().post(new MessageEvent(10175, true));
                                            } else if (dismissType == 3) {
                                                EventBus.getDefault().post(new MessageEvent(10254, true));
                                            } else if (dismissType != -1) {
                                                homeActivity.setResult(Activity.RESULT_OK);
                                            }
                                            homeActivity.finish();
                                        }
                                    });
                                    if (!encourageDialog.isShowing()) {
                                        encourageDialog.show();
                                    }
                                }
                            }
                        });
                    } else {
                        // On failure, the event is reported and the record is filled from the
                        // result's device. Without a device, the name and address are empty and
                        // the type is the unmatched-type text.
                        Map<String, Object> params = new HashMap<>();
                        params.put("function", "蓝牙连接失败");
                        EventReporter.getInstance().reportEvent("蓝牙连接故障排查", params);
                        // 失败时也更新设备信息
                        if (connectEntity != null) {
                            homeActivity.getDeviceCheck().setDevice_name(connectEntity.getName());
                            homeActivity.getDeviceCheck().setDevice_address(connectEntity.getAddress());
                            ProductPopupClickEvent mMatchDevice = CommonUtil.getInstance().matchProduct(connectEntity);
                            homeActivity.getDeviceCheck().setDevice_type(mMatchDevice == null ? "未匹配类型" : mMatchDevice.getProductName());
                            // Saved so that a later feedback tap with no row selected can still
                            // name the device that failed.
                            homeActivity.setDevInfo(connectEntity);// 保存错误设备信息
                        } else {
                            homeActivity.getDeviceCheck().setDevice_name("");
                            homeActivity.getDeviceCheck().setDevice_address("");
                            homeActivity.getDeviceCheck().setDevice_type("未匹配类型");
                        }
                        // Closes the connecting popup, then shows the failure layout with the
                        // feedback link visible and the close button hidden.
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        homeActivity.setCloseVisibility(View.GONE);
                        scanningLayout.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        tipText.setVisibility(View.VISIBLE);
                    }
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("function", "蓝牙连接失败");
                    EventReporter.getInstance().reportEvent("蓝牙连接故障排查", params);
                    // 失败时也更新设备信息
                    if (selectedDevice != null) {
                        homeActivity.getDeviceCheck().setDevice_name(selectedDevice.getName());
                        homeActivity.getDeviceCheck().setDevice_address(selectedDevice.getAddress());
                        ProductPopupClickEvent mMatchDevice = CommonUtil.getInstance().matchProduct(selectedDevice);
                        homeActivity.getDeviceCheck().setDevice_type(mMatchDevice == null ? "未匹配类型" : mMatchDevice.getProductName());
                    } else {
                        // Unlike the branch above, the type here is set to an empty string when no
                        // device is known.
                        homeActivity.getDeviceCheck().setDevice_name("");
                        homeActivity.getDeviceCheck().setDevice_address("");
                        homeActivity.getDeviceCheck().setDevice_type("");
                    }
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                    homeActivity.setCloseVisibility(View.GONE);
                    scanningLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    tipText.setVisibility(View.VISIBLE);
                }
            }
        } else if (eventCode == 10125 || eventCode == 10146 || (eventCode == 10003 &&
                homeActivity.getCurrentPosition() == 6)) {
            // These codes only close the current popup.
            if (popupView != null) {
                popupView.dismiss();
            }
        } else if (eventCode == 10314 && homeActivity.isSkipping() && homeActivity.getCurrentPosition() == 6) {
            handleConnectResult(event);
        }
    }

    /**
     * 处理指纹杯的连接结果回调
     */
    private void handleConnectResult(MessageEvent event) {
        // Reads a map from event 10314 and ignores any action other than connect. A missing
        // isConnected value throws on unboxing, and the catch below swallows it.
        try {
            Object msgObj = event.getMessage();
            if (msgObj == null) return;
            Map<String, Object> retMap = (Map<String, Object>) msgObj;
            String action = (String) retMap.get("action");
            if (!"connect".equalsIgnoreCase(action)) return;
            boolean isConnected = (boolean) retMap.get("isConnected");
            Logger.info("指纹杯连接结果: isConnected=" + isConnected);
            if (devItemView != null) devItemView.setConnectResult(isConnected);
            // The connecting popup closes for both outcomes before either branch runs.
            if (popupView != null) popupView.dismiss();
            // Success follows the classic path in shorter form. The record gets status 1 and is
            // sent, the connected row is marked, and after 1000 ms of popup type 0 the code posts
            // 10198, sets RESULT_OK and finishes homeActivity. No encourage dialog is shown.
            if (isConnected) {
                DeviceCheckEntity mError = homeActivity.getDeviceCheck();
                mError.setReason("连接成功");
                mError.setStatus(1);
                if (selectedDevice != null) {
                    mError.setDevice_name(selectedDevice.getName());
                    mError.setDevice_address(selectedDevice.getAddress());
                }
                showLoading();
                presenter.sendError2Service(mError);
                PreferencesUtils.putBoolean("deviceConnectHint", true);
                if (this.adapter.getData() != null && adapter.getData().size() > 0) {
                    List<DevInfoEntity> mList = this.adapter.getData();
                    for (DevInfoEntity info : mList) {
                        info.setCurrentConnectStatus(info.getAddress().equals(connectingAddress));
                    }
                    adapter.setList(mList);
                }
                popupView = presenter.showPopup(context, 0, false);
                popupView.delayDismissWith(1000L, new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent(10198));
                        homeActivity.setResult(Activity.RESULT_OK);
                        homeActivity.finish();
                    }
                });
            } else {
                // Failure only switches to the failure layout. Unlike the classic path, the
                // record's device fields are left as they were.
                homeActivity.setCloseVisibility(View.GONE);
                scanningLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否已经存在同样的设备
     */
    private boolean isDeviceExisted(BluetoothDevice device) {
        // Scans foundDevices for a match using BluetoothDevice equality, which Android bases on
        // the address. A null device is logged and reported as not found, and addFoundDevice then
        // rejects it.
        boolean deviceExisted = false;
        if (device != null) {
            for (Object object : foundDevices) {
                BluetoothDevice dev = (BluetoothDevice) object;
                if (dev != null && dev.equals(device)) {
                    deviceExisted = true;
                }
            }
        } else {
            Logger.debug("deviceExisted # device is null");
        }
        return deviceExisted;
    }

    /**
     * Accepts only classic devices and those of type value 3, with a name that CommonUtil accepts
     * as a printer name, a non-empty name and address, and neither of the two excluded prefixes.
     * It builds a row, skips it if the adapter already lists that address, adds it, then stops the
     * scan animation and shows the tip text.
     */
    private synchronized void addFoundDevice(BluetoothDevice blueDev) {
        if (blueDev == null || (blueDev.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC && blueDev.getType() != 3)) return;
        String bluetoothName = blueDev.getName();
        String bluetoothAddress = blueDev.getAddress();
        if (!CommonUtil.getInstance().isPrinterName(bluetoothName) || TextUtils.isEmpty
                (bluetoothName) || TextUtils.isEmpty(bluetoothAddress) || bluetoothName.startsWith("PeriPage-PG2-") || bluetoothName.startsWith
                ("PeriPage_M1_")) {
            Logger.debug("扫描发现非示例牌蓝牙：bluetoothName = " + bluetoothName + ", address = " + AddressMaskUtils.maskMac(bluetoothAddress));
            return;
        }
        Logger.warn("扫描发现示例牌蓝牙：bluetoothName = " + bluetoothName + ", address = " + AddressMaskUtils.maskMac(bluetoothAddress));
        DevInfoEntity deviceInfo = new DevInfoEntity();
        deviceInfo.setName(bluetoothName);
        deviceInfo.setAddress(bluetoothAddress);
        // 根据MAC查询本地保存的设备昵称
        final DevInfoEntity dbDeviceInfo = DevInfoRepository.getInstance().findFirstByAddress(bluetoothAddress);
        // The stored second name is copied only when a record for this address exists and its
        // stored name is non-empty.
        if (dbDeviceInfo != null && !dbDeviceInfo.getName().isEmpty())
            deviceInfo.setNameTwo(dbDeviceInfo.getNameTwo());
        // This address check keeps repeated ACTION_FOUND reports for one device to a single row.
        if (adapter.getData().size() > 0) {
            for (DevInfoEntity mDeviceInfo : adapter.getData()) {
                if (mDeviceInfo.getAddress().equals(deviceInfo.getAddress())) {
                    return;
                }
            }
        }
        adapter.addData(deviceInfo);
        // 停掉搜索动画
        if (scanAnimation != null && scanAnimation.isAnimating()) {
            scanAnimation.pauseAnimation();
        }
        // 显示提示文字
        tipText.setVisibility(View.VISIBLE);
        if (refreshIcon != null) {
            try {
                refreshIcon.clearAnimation();
                // Once a device is listed, the refresh icon rotates at constant speed. finishScan
                // and onSupportInvisible clear the animation.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotation_center);
                // 添加插值器
                LinearInterpolator linearInterpolator = new LinearInterpolator();//匀速
                animation.setInterpolator(linearInterpolator);
                refreshIcon.startAnimation(animation);
                refreshIcon.setColorFilter(getResources().getColor(R.color.color3FAC33));// 改变搜索刷新按钮颜色
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 给指纹杯用的扫描入口，需要蓝牙和定位服务均已开启
     */
    private void requestBluetoothScan() {
        // Entry point for the BLE path. If Bluetooth is off, it asks to enable it under request
        // 1005 and stops; if location is off, it stops after checkLocationEnabled. Otherwise,
        // choice 1 in the tip dialog records location 1, sets up BleManager and scans, and other
        // choices do nothing.
        if (!DeviceManager.getInstance().isBluetoothEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1005);
            return;
        }
        if (!checkLocationEnabled(false)) return;
        CommonUtil.getInstance().showBluetoothTipDialog(homeActivity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int pos) {
                switch (pos) {
                    case 1:
                        homeActivity.getDeviceCheck().setLocation(1);
                        initBle();
                        startScan();
                        break;
                }
            }
        });
    }

    /**
     * Configures BleManager before each BLE scan: one reconnect after 5000 ms, 30-second connect
     * and operation timeouts, and a scan rule with the device name and flag shown, no MAC filter
     * and a 12-second timeout. A failure here is only logged, and startScan still runs afterwards.
     */
    private void initBle() {
        try {
            BleManager.getInstance().init(homeActivity.getApplication());
            BleManager.getInstance().enableLog(false)
                    .setReConnectCount(1, 5000L)
                    .setConnectOverTime(30000L)
                    .setOperateTimeout(30000);
            BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().setServiceUuids(null).setDeviceName(true, "PPG_W40")
                    .setDeviceMac("")
                    .setAutoConnect(false)
                    .setScanTimeOut(12000L)
                    .build();
            BleManager.getInstance().initScanRule(scanRule);
        } catch (Exception e) {
            Logger.warn("BLE初始化失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Resets foundDevices, empties the list, hides the tip text and restores the scan empty view
     * and animation before the BLE scan starts, so old rows never mix with new results.
     */
    private void startScan() {
        if (foundDevices == null) {
            foundDevices = new ArrayList();
        } else {
            foundDevices.clear();
        }
        adapter.setList(null);
        tipText.setVisibility(View.GONE);
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView();
        }
        adapter.setEmptyView(scanEmptyView);
        if (scanAnimation != null && !scanAnimation.isAnimating()) {
            scanAnimation.playAnimation();
        }
        BleManager.getInstance().scan(new BleScanCallback() {//指纹杯扫描回调
            @Override
            public void onLeScan(BleDevice bleDevice, ScanResult scanResult) {
                // Results are checked in this order: a non-null device, the connect permission, a
                // non-empty advertised service UUID list, LE-only type, a non-empty name and
                // address, a name accepted by isBleDeviceName, and not already in foundDevices.
                BluetoothDevice device = bleDevice.getDevice();
                if (device == null) return;
                List<ParcelUuid> uuidList = null;
                if (scanResult.getScanRecord() != null) {
                    uuidList = scanResult.getScanRecord().getServiceUuids();
                }
                try {
                    // The advertising SID and the device uuids are read only for the debug log.
                    // Any other exception there is printed, and filtering continues.
                    int sid = scanResult.getAdvertisingSid();
                    bleDevice.getScanRecord();
                    // This return leaves onLeScan entirely, not just the logging block. From
                    // Android 12, without the BLUETOOTH_CONNECT grant a result is never added to
                    // the list, even when it would pass every later filter; older versions have no
                    // such permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(homeActivity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    ParcelUuid[] uuid = device.getUuids();
                    Logger.debug("Address=" + device.getAddress() + ", name=" + device.getName() + ", uuids=" + Arrays.toString(uuid) + ", " +
                            "advertisingSid=" + sid + ", serviceUuids=" + uuidList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (uuidList == null || uuidList.isEmpty()) {
                    return;
                }
                if (device.getType() != BluetoothDevice.DEVICE_TYPE_LE) return;
                String bluetoothName = device.getName();
                String bluetoothAddress = device.getAddress();
                if (TextUtils.isEmpty(bluetoothName) || TextUtils.isEmpty(bluetoothAddress)) return;
                if (!DeviceManager.getInstance().isBleDeviceName(bluetoothName)) return;
                if (containsDevice(device)) return;
                // The device is added to foundDevices before its row is built, so containsDevice
                // drops any later report of the same device.
                foundDevices.add(device);
                DevInfoEntity deviceInfo = new DevInfoEntity(bluetoothName, bluetoothAddress);
                deviceInfo.setSearchTime(System.currentTimeMillis());
                deviceInfo.setServiceUuidsFromParcelUuids(uuidList);
                deviceInfo.setRssi(scanResult.getRssi());
                // getScanRecord is non-null here, because a non-empty uuid list can only have come
                // from it.
                deviceInfo.setTxPowerLevel(scanResult.getScanRecord().getTxPowerLevel());
                deviceInfo.setAdvName(scanResult.getScanRecord().getDeviceName());
                deviceInfo.setConnectable(true);
                deviceInfo.setCurrentConnectStatus(false);
                ScanRecord sr = scanResult.getScanRecord();
                if (sr != null) {
                    // Manufacturer data is keyed by the company id as a decimal string, with each
                    // byte stored as 0 to 255 through b & 255. For example, id 1234 with bytes -1
                    // and 1 becomes "1234" mapped to [255, 1].
                    HashMap<String, List<Integer>> mData = new HashMap<>();
                    SparseArray data = sr.getManufacturerSpecificData();
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            int key = data.keyAt(i);
                            byte[] value = (byte[]) data.valueAt(i);
                            List bList = new ArrayList();
                            for (byte b : value) {
                                bList.add(b & 255);
                            }
                            mData.put(String.valueOf(key), bList);
                        }
                    }
                    deviceInfo.setManufacturerData(mData);
                    // Service data is keyed by the service UUID string, with its bytes converted
                    // to 0 to 255 in the same way.
                    HashMap<String, List<Integer>> mServiceData = new HashMap<>();
                    Map sData = sr.getServiceData();
                    if (sData != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) sData.entrySet()) {
                            String uuid = ((ParcelUuid) entry.getKey()).getUuid().toString();
                            List bList = new ArrayList();
                            byte[] value = (byte[]) entry.getValue();
                            for (byte b : value) {
                                bList.add(b & 255);
                            }
                            mServiceData.put(uuid, bList);
                        }
                    }
                    deviceInfo.setServiceData(mServiceData);
                }
                final DevInfoEntity dbDeviceInfo = DevInfoRepository.getInstance().findFirstByAddress(bluetoothAddress);
                // On this path, the stored second name is copied only when both the stored name
                // and the stored second name are non-empty.
                if (dbDeviceInfo != null && !dbDeviceInfo.getNameTwo().isEmpty() && !dbDeviceInfo.getName().isEmpty())
                    deviceInfo.setNameTwo(dbDeviceInfo.getNameTwo());
                Logger.info("指纹杯扫描到设备: " + deviceInfo.getName() + ", address=" + AddressMaskUtils.maskMac(deviceInfo.getAddress()));
                adapter.addData(deviceInfo);
            }

            // scanning follows whether BleManager reported that the scan started.
            @Override
            public void onScanStarted(boolean success) {
                Logger.debug("指纹杯 BLE Scan Started: " + success);
                scanning = success;
            }

            @Override
            public void onScanning(BleDevice bleDevice, ScanResult scanResult) {
                super.onScanning(bleDevice, scanResult);
            }

            // Runs when BleManager ends the scan. It stops the animation and, with no rows, shows
            // the tip text and the shared no-device empty view, the same state finishScan shows on
            // the classic path.
            @Override
            public void onScanFinished(List scanResultList) {
                Logger.debug("指纹杯 BLE Scan Finished: " + (scanResultList != null ? scanResultList.size() : 0));
                scanning = false;
                if (scanAnimation != null && scanAnimation.isAnimating()) {
                    scanAnimation.pauseAnimation();
                }
                // 扫描完成后，如果扫描结果为空，则显示空界面
                if (adapter.getData() == null || adapter.getData().isEmpty()) {
                    tipText.setVisibility(View.VISIBLE);
                    if (adapter.hasEmptyView()) {
                        adapter.removeEmptyView();
                    }
                    if (deviceEmptyView == null) {
                        deviceEmptyView = getLayoutInflater().inflate(R.layout.empty_view_device, null);
                        ((TextView) deviceEmptyView.findViewById(R.id.tvEmptyTip2)).setText(R.string.str_no_device_bottom_hint_new);
                    }
                    adapter.setEmptyView(deviceEmptyView);
                }
            }
        });
    }

    /**
     * 给非指纹杯用的扫描入口
     */
    private void checkPermissionAndScan(boolean reScan) {
        // Entry point for the classic path, run from a tip dialog. Choice 1 records location 1 and
        // starts discovery through DeviceManager. Choice 2 asks to enable Bluetooth under request
        // 1005, and choice -1 runs finishScan to show the end state.
        CommonUtil.getInstance().showBluetoothTipDialog(homeActivity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int pos) {
                switch (pos) {
                    case 1:
                        homeActivity.getDeviceCheck().setLocation(1);
                        scanning = DeviceManager.getInstance().startDiscovery();
                        Logger.warn("isScanning = " + scanning);
                        // Once a scan has started, rows cannot be selected until finishScan. With
                        // reScan, the list, foundDevices and empty view are reset first; every
                        // call here passes true.
                        if (scanning) {
                            adapter.setSelectable(false);
                            if (reScan) {
                                tipText.setVisibility(View.GONE);
                                foundDevices.clear();
                                adapter.setList(null);
                                if (adapter.hasEmptyView()) {
                                    adapter.removeEmptyView();
                                }
                                adapter.setEmptyView(scanEmptyView);
                                if (scanAnimation != null && !scanAnimation.isAnimating()) {
                                    scanAnimation.playAnimation();
                                }
                            }
                            // The connected device is put back as row 0 and its address becomes
                            // connectingAddress, so the loop below marks that row as connected.
                            // For example, with device X connected and two devices found, X comes
                            // first and is the only row marked.
                            if (DeviceManager.getInstance().isConnected()) {// 已连接的设备添加到第1个item
                                DevInfoEntity devInfo = DeviceManager.getInstance().getConnectedDevice();
                                connectingAddress = devInfo.getAddress();
                                devInfo.setCurrentConnectStatus(false);
                                adapter.addData(0, devInfo);
                            }
                        }
                        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {// 按已连接地址刷新列表的连接状态
                            List<DevInfoEntity> mList = adapter.getData();
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getAddress().equals(connectingAddress)) {
                                    mList.get(i).setCurrentConnectStatus(true);
                                } else {
                                    mList.get(i).setCurrentConnectStatus(false);
                                }
                            }
                            adapter.setList(mList);
                        } else {
                            // With no rows, the scan animation is started so that the empty view
                            // shows progress.
                            if (scanAnimation != null && !scanAnimation.isAnimating()) {
                                scanAnimation.playAnimation();
                            }
                        }
                        break;
                    case 2:
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableIntent, 1005);
                        break;
                    case -1:
                        finishScan();
                        break;
                }
            }
        });
    }

    /**
     * Stops both scan paths and removes the receiver, each step in its own try block so that one
     * failure does not skip the rest. On the BLE path the receiver was never registered, so
     * unregisterReceiver throws IllegalArgumentException, which is caught.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (scanAnimation != null && scanAnimation.isAnimating()) {
                scanAnimation.cancelAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DeviceManager.getInstance().cancelDiscovery();
        try {
            if (deviceReceiver != null) {
                homeActivity.unregisterReceiver(deviceReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of refresh taps since this fragment was created.
     */
    public int getRefreshCount() {
        return refreshCount;
    }

    /**
     * Works like isDeviceExisted but returns at the first match and counts a null device as
     * present, so the BLE callback never adds null.
     */
    private boolean containsDevice(BluetoothDevice blueDev) {
        if (blueDev == null) return true;
        if (foundDevices != null) {
            for (Object object : foundDevices) {
                BluetoothDevice dev = (BluetoothDevice) object;
                if (dev != null && dev.equals(blueDev)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When the page is hidden, it pauses the animations and cancels the scan of whichever path is
     * active. onSupportVisible starts a fresh scan on return.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        try {
            if (scanAnimation != null && scanAnimation.isAnimating()) {
                scanAnimation.pauseAnimation();
            }
            if (homeActivity.isSkipping()) {
                BleManager.getInstance().cancelScan();
            } else {
                DeviceManager.getInstance().cancelDiscovery();
            }
            try {
                if (refreshIcon != null) refreshIcon.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when either the network or the GPS location provider is on. When both are off,
     * it logs a warning and, for the false argument every caller passes, opens the system location
     * settings screen; the caller then drops the scan or the connect.
     */
    private boolean checkLocationEnabled(boolean gotoSettings) {
        LocationManager locationManager = (LocationManager) homeActivity.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            Logger.warn("系统定位服务未开启，BLE 扫描/连接将失败");
            if (!gotoSettings) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
        return gpsEnabled;
    }
}
