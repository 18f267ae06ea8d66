/*
 * Lets the user pick a device category and connect to a matching device. Devices come either from
 * a list, filled by classic Bluetooth discovery and a BLE scan, or from a QR code read by the
 * camera. printerType holds the chosen category and drives switchScanType, which shows either the
 * list or the camera. Discovery broadcasts pass through bluetoothReceiver and addScannedDevice,
 * which filter by category and by address before adding rows to bluetoothAdapter. A row tap runs
 * onDeviceClick, which connects through DeviceManager or first asks to change category; the result
 * returns as EventBus event 10001 in onEvent, which shows result popups and reports back according
 * to connectType. initView must fill the view fields before other methods use them, and the
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityDeviceBinding;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.HomeDeviceItemEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupUserDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.DevicePresenter;
import com.welmelio.peripage.mvp.ui.activity.deviceCheck.DeviceCheckHomeActivity;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSmallEditActivity;
import com.welmelio.peripage.mvp.ui.adapter.DeviceItemAdapter;
import com.welmelio.peripage.mvp.ui.adapter.mbrush.MbrushDeviceAdapter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.BluetoothListAdapter;
import com.welmelio.peripage.mvp.ui.weight.DevItemView;
import com.welmelio.peripage.mvp.ui.weight.SlideIndicatorView;
import com.welmelio.peripage.mvp.ui.weight.dialog.EncouragePopupDialog;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBluetoothTip4Popup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBluetoothTips3Popup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBusinessLabelTipPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomChgDevicePopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomConnectFailedPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeviceScanHintPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeviceTipPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDeviceTypePopup;
import com.welmelio.peripage.util.AddressMaskUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.lxj.xpopup.core.BasePopupView;
import com.qw.soul.permission.SoulPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.devilsen.czxing.code.BarcodeFormats;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.util.ScreenUtils;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.clj.fastble.BleManager;
import callback.CupBindCallback;
import callback.ItemClickListener;
import callback.OnBluetoothDeviceListener;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import click.ClickUtils;
import contract.CallbackView;
import contract.DeviceScanView;
import com.jess.arms.di.component.AppComponent;
import app.di.DeviceComponent;
import log.Logger;
import com.jess.arms.integration.AppManager;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.lxj.xpopup.XPopup;
import app.printer2.DeviceManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import app.session.AppSession;
import app.storage.DevInfoRepository;

/**
 * 主页 - 设备连接
 */
public class DeviceActivity extends BaseBindingActivity<DevicePresenter, ActivityDeviceBinding>
        implements DeviceScanView, CallbackView, OnBluetoothDeviceListener,
        ItemClickListener<HomeDeviceItemEntity>, ScanListener {

    /**
     * Set to true when an unbound cup device is handed off for binding in onDeviceClick.
     */
    private boolean fromCupBind;

    /**
     * Read from the deviceConnect extra, and -1 when the extra is absent. It decides how closing
     * or connecting reports back: 2 posts event 10175, 3 posts event 10254, and any other value
     * except -1 sets an activity result. With value 3, the label category in change mode lists
     * only devices for which isP10Printer holds. getCount returns this value.
     */
    private int connectType;
    /**
     * Starts as the stored machine type, then changes when a category is tapped or connectDevice
     * runs. It selects the layout in switchScanType, the filter in addScannedDevice and whether
     * onCreate starts a scan.
     */
    private int printerType; // 0: 迷你打印机 1: 标签打印机 2: A4 3: 翻译笔 4: 彩色打印机 5: 商业标签机 6: 纹身机 7: 指纹杯
    private DeviceItemAdapter typeAdapter;
    private BasePopupView popupView;
    /**
     * Raw BluetoothDevice objects from classic discovery. isDeviceInList uses them to drop
     * repeated found broadcasts, and the list is cleared when a refresh asks for a clean list.
     */
    private ArrayList foundDevices;

    /**
     * Backing list handed to bluetoothAdapter when it is built; updateScanList clears it together
     * with the adapter before a fresh scan.
     */
    private List cupDevices;
    /**
     * Three scan-line colors for the camera box, applied in initScanView and again for the pen
     * category outside change mode.
     */
    private List scanLineColors;
    private List maskColors;

    /**
     * 当前已连接设备的地址
     */
    private String connectedAddress;
    /**
     * Device list adapter shared by classic discovery, the BLE scan and the bound-cup merge;
     * onDestroy clears its listener and sets it to null.
     */
    private BluetoothListAdapter bluetoothAdapter;
    private MbrushDeviceAdapter mbrushAdapter;
    /**
     * Text of the last scanned QR code. onDeviceClick empties it, so an empty value tells the
     * failure popup and onDone that the connection came from the list rather than from a scan.
     */
    private String scannedText;
    /**
     * Created lazily on the first successful connection that shows the connected tip, then reused;
     * its dismiss listener is replaced on each use, so only the latest connection's ending runs.
     */
    private EncouragePopupDialog connectedDialog;

    private LinearLayout scanHintLayout;
    private LinearLayout tipLayout;
    private ImageView guideImage;
    private CustomDeviceTypePopup typePopup;
    private ImageView refreshIcon;
    private ImageView scanImage;
    private LinearLayout refreshLayout;
    private RelativeLayout bleModelLayout;

    private RecyclerView typeRecycler;
    private RecyclerView deviceRecycler;

    private SlideIndicatorView indicatorView;

    private ScanView scanView;

    private View actionBarView;
    private LinearLayout toolBarLayout;
    private LinearLayout bleLayout;

    /**
     * Supplies the user's bound cups, login handling and failure records; getPresenter returns it
     * and onDestroy sets it to null.
     */
    CommonPresenter commonPresenter;
    /**
     * Row view last tapped in the list; connection results are shown on it, and onDestroy detaches
     * its listener.
     */
    private DevItemView clickedItem;
    private LinearLayout tabContainer;
    private LinearLayout bleTab;
    private LinearLayout scanTab;
    private LinearLayout inputCodeTab;
    private LinearLayout scanCodeTab;
    private LinearLayout typeLayout;
    private LinearLayout epenHintLayout;
    private LinearLayout mbrushModelHintLayout;
    private LinearLayout mbrushModelLayout;

    private TextView scanHintTitle;
    private TextView scanText;
    private TextView titleText;
    private TextView refreshText;
    private TextView bindTipText;
    private TextView tipText;
    private TextView bleConnectText;

    /**
     * Set when the first-run device tip popup is shown. It makes the close button post event 10267
     * and keeps the no-device popup from appearing when discovery ends.
     */
    private boolean tipShown;

    /**
     * From the isShowChgDeviceHint extra. When true the category strip is hidden, the title names
     * the current category, addScannedDevice lists only devices of that category, and the BLE scan
     * skips cups.
     */
    private boolean showChgDeviceHint;
    /**
     * From the isFromTips extra; it shows a tip popup on open and, after a successful connection,
     * a second tip popup in place of the normal success popup.
     */
    private boolean fromTips;
    /**
     * Whether a successful connection toasts that the device category changed automatically.
     * onDeviceClick computes it by comparing the tapped device family with the stored machine
     * type, and setScanning can overwrite it.
     */
    private boolean showDeviceHint;
    /**
     * Result of the last startDiscovery call; the discovery-finished broadcast sets it back to
     * false.
     */
    private boolean scanning;

    /**
     * Sets up the screen from the intent extras: title, both lists, camera view and tabs. It then
     * decides which first popup to show and merges the user's bound cups into the list. The local
     * machineType keeps the stored type for the popup checks, while printerType may change later
     * through category taps.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Lets the title bar sit under the status bar and asks for dark status-bar icons.
        ImmersionBar.with(this)
                .titleBar(R.id.rootActionbar)
                .statusBarDarkFont(true)
                .init();
        showChgDeviceHint = getIntent().getBooleanExtra("isShowChgDeviceHint", false);
        fromTips = getIntent().getBooleanExtra("isFromTips", false);

        int machineType = CommonUtil.getInstance().getMachineType();
        printerType = machineType;

        foundDevices = new ArrayList<>();
        // The category strip is hidden in change mode, because the category is fixed there.
        typeLayout.setVisibility(showChgDeviceHint ? View.GONE : View.VISIBLE);
        if (showChgDeviceHint) {
            // Picks the title from the fixed category. For example printerType 5 gives the
            // business label title and 3 gives the generic connect-device title. Type 0, or any
            // value not tested, falls through every test to str_connect_wrong.
            titleText.setText(getResources().getString(
                    printerType != 3
                            ? printerType == 1
                            ? R.string.str_connect_plp
                            : printerType == 5
                            ? R.string.str_connect_business_label
                            : printerType == 6
                            ? R.string.str_connect_tattoo_label
                            : printerType == 2
                            ? R.string.str_connect_a40
                            : printerType == 4
                            ? R.string.str_connect_mbrush
                            : printerType == 7
                            ? R.string.str_connect_cup
                            : R.string.str_connect_wrong
                            : R.string.str_connect_device));
        } else {
            titleText.setText(R.string.str_connect_device);
        }

        actionBarView.setBackgroundResource(R.color.colorFFFFFF);

        // Vertical layout for the device list; the category strip gets its own horizontal manager
        // in initTypeList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        deviceRecycler.setLayoutManager(layoutManager);

        cupDevices = new ArrayList<>();
        // Builds the category strip and schedules its scroll listener and indicator updates.
        initTypeList();

        bluetoothAdapter = new BluetoothListAdapter(cupDevices);
        bluetoothAdapter.setListener(this);
        bluetoothAdapter.onAttachedToRecyclerView(deviceRecycler);
        // Header and footer stay visible while the list is empty, so the views around the list
        // remain when no device has been found yet.
        bluetoothAdapter.setHeaderWithEmptyEnable(true);
        bluetoothAdapter.setFooterWithEmptyEnable(true);
        deviceRecycler.setAdapter(bluetoothAdapter);

        // Opens the camera at once; switchScanType closes it again whenever the Bluetooth tab is
        // the active one.
        initScanView(printerType);

        // The Bluetooth tab is the default. switchScanType reads this selection to choose between
        // the list and the camera.
        bleTab.setSelected(true);
        scanTab.setSelected(false);
        tabContainer.setBackgroundResource(R.drawable.shape_rounded_rectangle_4d000000);

        connectType = getIntent().getIntExtra("deviceConnect", -1);

        // Opened from a tip flow: a tip popup that neither the back key nor a touch outside can
        // close.
        if (fromTips) {
            CustomBluetoothTips3Popup tipPopup = new CustomBluetoothTips3Popup(this);
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .dismissOnBackPressed(Boolean.FALSE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(tipPopup)
                    .show();
        } else if (!showChgDeviceHint && connectType != 2 && machineType != 4 && machineType != 3) {
            // The first-run device tip is skipped in change mode, for connectType 2, and for
            // machine types 3 and 4. Otherwise it shows while its stored flag is true, which is
            // also the default.
            boolean showDialog = PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_DEVICE_TIP", true);
            if (showDialog) {
                tipShown = true;
                CustomDeviceTipPopup deviceTipPopup = new CustomDeviceTipPopup(this);
                new XPopup.Builder(this)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView view) {
                                super.onDismiss(view);
                                // Closing the tip sets the store-hint flag and then runs the
                                // Bluetooth check. Result 1 starts a scan that keeps the current
                                // rows. Result 2 asks the system to enable Bluetooth under request
                                // code 1005, which onActivityResult handles.
                                PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_STORE_HINT", true);
                                CommonUtil.getInstance().checkBluetoothEnabled(DeviceActivity.this, new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick(int type) {
                                        try {
                                            if (type == 1) {
                                                refreshDevicesAndScan(false, false);
                                            } else if (type == 2) {
                                                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                startActivityForResult(intent, 1005);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        })
                        .enableDrag(false)
                        .hasShadowBg(Boolean.FALSE)
                        .dismissOnBackPressed(Boolean.FALSE)
                        .dismissOnTouchOutside(Boolean.FALSE)
                        .asCustom(deviceTipPopup)
                        .show();
            } else if (DeviceManager.getInstance().isConnecting()) {
                // A connection already in progress gets the same type-3 popup that this screen
                // shows before each connect call.
                popupView = presenter.showPopup(DeviceActivity.this, 3, false);
            }
        } else if (DeviceManager.getInstance().isConnecting()) {
            popupView = presenter.showPopup(DeviceActivity.this, 3, false);
        }

        // Outside change mode, the user's bound cups are fetched and merged into the list by
        // address.
        if (!showChgDeviceHint) {
            // 获取用户绑定的指纹杯设备
            commonPresenter.getCupUserDevices(new CupBindCallback() {
                @Override
                public void onCupUserDevicesCallback(List userDevices, String msg) {
                    if (userDevices != null && !userDevices.isEmpty()) {
                        for (CupUserDevicesEntity entity : (List<CupUserDevicesEntity>) userDevices) {
                            // Each bound cup becomes a DevInfoEntity carrying its serial, pairing
                            // and secret keys, version, status, timer and management flags, avatar
                            // and nickname.
                            DevInfoEntity deviceInfo = new DevInfoEntity();
                            deviceInfo.setSn(entity.getSn());
                            deviceInfo.setAddress(entity.getMac());
                            deviceInfo.setName(entity.getName());
                            deviceInfo.setNameTwo(entity.getName_two());
                            deviceInfo.setPairKey(entity.getKey());
                            deviceInfo.setSecretKey(entity.getSecret());
                            deviceInfo.setVersion(entity.getVersion());
                            deviceInfo.setIsPaired(entity.getIsPaired());
                            deviceInfo.setStatus(entity.getStatus());
                            deviceInfo.setSwitch_timer(entity.getSwitch_timer());
                            deviceInfo.setIs_manage(entity.getIs_manage());
                            // The connected flag is carried over only from the stored current cup
                            // with the same address; every other cup starts as not connected.
                            DevInfoEntity deviceInfoEntity = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                            if (null != deviceInfoEntity && deviceInfoEntity.getAddress().equals(deviceInfo.getAddress())) {
                                deviceInfo.setCurrentConnectStatus(deviceInfoEntity.isCurrentConnectStatus());
                            } else {
                                deviceInfo.setCurrentConnectStatus(false);
                            }
                            // user_bind 1 marks the row as bound, so onDeviceClick connects it
                            // directly instead of running the bind flow reserved for user_bind 0.
                            deviceInfo.setUser_bind(1);
                            deviceInfo.setDevIcon(entity.getAvatar_uri());
                            deviceInfo.setNiceName(entity.getNickname());

                            // A cup already listed, for example one found earlier by the BLE scan,
                            // is updated in place, which keeps its position and its scan fields.
                            // An unlisted cup is appended. With an empty list the address search
                            // is skipped and the cup is appended directly.
                            if (!bluetoothAdapter.getData().isEmpty()) {
                                boolean hasFound = false;
                                int foundIndex = 0;
                                for (int i = 0; i < bluetoothAdapter.getData().size(); i++) {
                                    if (bluetoothAdapter.getData().get(i).getAddress().equals(deviceInfo.getAddress())) {
                                        // 该设备已经在列表中
                                        hasFound = true;
                                        foundIndex = i;
                                        break;
                                    }
                                }
                                if (hasFound && foundIndex >= 0) {
                                    DevInfoEntity existing = bluetoothAdapter.getData().get(foundIndex);
                                    existing.setSn(deviceInfo.getSn());
                                    existing.setName(deviceInfo.getName());
                                    existing.setNameTwo(deviceInfo.getNameTwo());
                                    existing.setPairKey(deviceInfo.getPairKey());
                                    existing.setSecretKey(deviceInfo.getSecretKey());
                                    existing.setVersion(deviceInfo.getVersion());
                                    existing.setIsPaired(deviceInfo.getIsPaired());
                                    existing.setStatus(deviceInfo.getStatus());
                                    existing.setSwitch_timer(deviceInfo.getSwitch_timer());
                                    existing.setIs_manage(deviceInfo.getIs_manage());
                                    existing.setCurrentConnectStatus(deviceInfo.isCurrentConnectStatus());
                                    existing.setUser_bind(deviceInfo.getUser_bind());
                                    existing.setDevIcon(deviceInfo.getDevIcon());
                                    existing.setNiceName(deviceInfo.getNiceName());
                                    // Only the changed row is redrawn.
                                    bluetoothAdapter.notifyItemChanged(foundIndex);
                                } else {
                                    bluetoothAdapter.addData(deviceInfo);
                                }
                            } else {
                                bluetoothAdapter.addData(deviceInfo);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Called after a category tap with clearDevices true, and runs after the Bluetooth check.
     * clearDevices reapplies the layout for printerType. For categories 3, 4 and 7 the rows and
     * cupDevices are cleared and a fresh scan starts. For 0, 1, 2, 5 and 6 only the layout
     * changes, so their earlier rows stay. Example: tapping the cup category (7) clears the rows
     * and calls refreshDevicesAndScan(true, false).
     */
    public void updateScanList(boolean clearDevices) {
        CommonUtil.getInstance().checkBluetoothEnabled(DeviceActivity.this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int type) {
                if (type == 1) {
                    if (clearDevices) {
                        switchScanType(printerType);
                    }
                    // Analytics use the stored machine type, not the category just tapped.
                    int currentType = CommonUtil.getInstance().getMachineType();
                    if (currentType == 0) {
                        EventReporter.getInstance().reportLanguageEvent("C_刷新列表");
                    } else if (currentType == 2) {
                        EventReporter.getInstance().reportLanguageEvent("A4_设备连接_刷新列表");
                    }
                    if (printerType != 0
                            && printerType != 2
                            && printerType != 5
                            && printerType != 6
                            && printerType != 1) {
                        bluetoothAdapter.clearData();
                        cupDevices.clear();
                        refreshDevicesAndScan(true, false);
                    }
                } else if (type == 2) {
                    // Bluetooth is off: the system is asked to turn it on, and onActivityResult
                    // repeats the refresh under request code 1005 on success.
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 1005);
                }
            }
        });
    }

    /**
     * Fills the category strip with eight entries in the order 0, 2, 6, 7, 5, 1, 3, 4. Types 3 and
     * 4 are the last two. That is why the delayed scroll to the last position brings them into
     * view when one of them is the stored type.
     */
    private void initTypeList() {
        List<HomeDeviceItemEntity> homeDeviceItemEntities = new ArrayList<>();
        HomeDeviceItemEntity miniPrinterItem = new HomeDeviceItemEntity();
        miniPrinterItem.setItemIcon(R.drawable.ic_device_dev_wrong);
        miniPrinterItem.setName(getResources().getString(R.string.plp_mini_printer));
        miniPrinterItem.setMachineType(0);
        homeDeviceItemEntities.add(miniPrinterItem);

        HomeDeviceItemEntity a4PrinterItem = new HomeDeviceItemEntity();
        a4PrinterItem.setItemIcon(R.drawable.ic_device_dev_a40);
        a4PrinterItem.setName(getResources().getString(R.string.plp_a4_printer));
        a4PrinterItem.setMachineType(2);
        homeDeviceItemEntities.add(a4PrinterItem);

        HomeDeviceItemEntity tattooPrinterItem = new HomeDeviceItemEntity();
        tattooPrinterItem.setItemIcon(R.drawable.ic_device_dev_tattoo);
        tattooPrinterItem.setName(getResources().getString(R.string.str_tattoo_printer));
        tattooPrinterItem.setMachineType(6);
        homeDeviceItemEntities.add(tattooPrinterItem);

        HomeDeviceItemEntity cupPrinterItem = new HomeDeviceItemEntity();
        cupPrinterItem.setItemIcon(R.drawable.ic_device_dev_cup);
        cupPrinterItem.setName(getResources().getString(R.string.fingerprint_cup_printer));
        cupPrinterItem.setMachineType(7);
        homeDeviceItemEntities.add(cupPrinterItem);

        HomeDeviceItemEntity businessLabelPrinterItem = new HomeDeviceItemEntity();
        businessLabelPrinterItem.setItemIcon(R.drawable.ic_device_dev_business_label_pb40);
        businessLabelPrinterItem.setName(getResources().getString(R.string.plp_business_label_printer));
        businessLabelPrinterItem.setMachineType(5);
        homeDeviceItemEntities.add(businessLabelPrinterItem);

        HomeDeviceItemEntity labelPrinterItem = new HomeDeviceItemEntity();
        labelPrinterItem.setItemIcon(R.drawable.ic_device_dev_plp);
        labelPrinterItem.setName(getResources().getString(R.string.plp_label_printer));
        labelPrinterItem.setMachineType(1);
        homeDeviceItemEntities.add(labelPrinterItem);

        HomeDeviceItemEntity epenPrinterItem = new HomeDeviceItemEntity();
        epenPrinterItem.setItemIcon(R.drawable.ic_device_dev_epen);
        epenPrinterItem.setName(getResources().getString(R.string.plp_epen_printer));
        epenPrinterItem.setMachineType(3);
        homeDeviceItemEntities.add(epenPrinterItem);

        HomeDeviceItemEntity mbrushPrinterItem = new HomeDeviceItemEntity();
        mbrushPrinterItem.setItemIcon(R.drawable.ic_device_dev_mbrush);
        mbrushPrinterItem.setName(getResources().getString(R.string.plp_c1_printer));
        mbrushPrinterItem.setMachineType(4);
        homeDeviceItemEntities.add(mbrushPrinterItem);

        typeAdapter = new DeviceItemAdapter(homeDeviceItemEntities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        typeRecycler.setLayoutManager(layoutManager);
        typeRecycler.setAdapter(typeAdapter);
        // Highlights the entry whose machine type equals printerType.
        typeAdapter.setSelectedMachineType(printerType);
        typeAdapter.onAttachedToRecyclerView(typeRecycler);
        // Taps on an entry come back to onCustomItemClick in this activity.
        typeAdapter.setCustomListener(this);

        // Runs 700 ms later. It attaches the scroll listener that moves the indicator, then, for
        // stored types 3 and 4, waits another 300 ms and scrolls to the last entry. Each step is
        // wrapped, so a failure is only printed.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    typeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // Only the idle state is handled, and it only logs.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                try {
                                    Logger.debug("SCROLL_STATE_IDLE=" + (newState == RecyclerView.SCROLL_STATE_IDLE));
                                    if (!typeRecycler.canScrollVertically(1)) {
                                        Logger.debug("到达底部");
                                    } else if (!typeRecycler.canScrollVertically(-1)) {
                                        Logger.debug("到顶了");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            try {
                                // Every scroll step recomputes the indicator position.
                                updateIndicator();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    int currentType = CommonUtil.getInstance().getMachineType();
                    if (currentType == 4 || currentType == 3) {
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Skipped when the adapter is gone or empty, since the last
                                    // index, size minus one, would be negative.
                                    if (null != typeAdapter && typeAdapter.getItemCount() > 0) {
                                        typeRecycler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // 重新定位到item最后一位
                                                typeRecycler.smoothScrollToPosition(typeAdapter.getData().size() - 1);
                                                typeAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 300);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 700);
    }

    /**
     * 更新指示器
     */
    private void updateIndicator() {
        // Maps the strip's scroll to a value from 0 to 1. When the last entry's right edge fits
        // inside the strip the value is 1. Otherwise it is the first visible index minus its left
        // edge divided by its width, all divided by the item count minus one. Example with eight
        // entries: index 2, left edge -50 and width 200 give (2 + 0.25) / 7, about 0.32. A partly
        // hidden item has a negative left edge, so its hidden fraction is added.
        LinearLayoutManager layoutManager = (LinearLayoutManager) typeRecycler.getLayoutManager();
        if (null != layoutManager) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            View firstItemView = layoutManager.findViewByPosition(firstVisibleItem);
            View lastItemView = layoutManager.findViewByPosition(layoutManager.getItemCount() - 1);
            // Nothing is updated while the first visible position has no attached view.
            if (firstItemView != null) {
                float indicatorPosition = 0;
                if (lastItemView != null && lastItemView.getRight() <= typeRecycler.getWidth()) {
                    indicatorPosition = 1;
                } else {
                    indicatorPosition = (float) (firstVisibleItem - ((float) firstItemView.getLeft() / firstItemView.getWidth())) / (layoutManager.getItemCount() - 1);
                }
                Logger.info("indicatorPosition = " + indicatorPosition);
                indicatorView.setIndicatorPosition(indicatorPosition);
            }
        }
    }

    /**
     * Prepares the QR camera view: full screen, scan mode and formats, camera opened, and results
     * delivered to onScanSuccess. The scan box is a 275 dp square whose top offset is set once the
     * tool bar has been laid out. The hint below the box is chosen from the category.
     */
    private void initScanView(int printerType) {
        ScreenUtils.setFullScreen(this);
        scanView.setScanMode(2);
        scanView.setBarcodeFormat();
        scanView.onFlashLightClick();
        scanView.openCamera();
        scanView.setScanListener(this);

        // 设置颜色,共三个颜色
        maskColors = Arrays.asList(getResources().getColor(R.color.color00FFFFFF),
                getResources().getColor(R.color.color00FFFFFF),
                getResources().getColor(R.color.color00FFFFFF));
        // Three colors for the moving scan line, passed to the scan box below.
        scanLineColors = Arrays.asList(getResources().getColor(R.color.color00FFFFFF),
                getResources().getColor(R.color.color80FFFFFF),
                getResources().getColor(R.color.colorFFFFFF));

        ScanBoxView scanBox = scanView.getScanBox();
        toolBarLayout.setVisibility(View.GONE);
        toolBarLayout.setVisibility(View.VISIBLE);
        toolBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the box offset is set once, to the tool bar
                // height plus 100 dp.
                toolBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scanBox.setBoxTopOffset((int) (toolBarLayout.getLayoutParams().height
                        + CommonUtil.getInstance().dp2px(DeviceActivity.this, 100)));
            }
        });

        scanBox.setMaskColor(getResources().getColor(R.color.color00000000));
        scanBox.setCornerColor(getResources().getColor(R.color.color00000000));
        scanBox.setBorderColor(getResources().getColor(R.color.color00000000));

        // Square scan box, 275 dp on each side, converted to pixels.
        scanBox.setBorderSize((int) CommonUtil.getInstance().dp2px(DeviceActivity.this, 275),
                (int) CommonUtil.getInstance().dp2px(DeviceActivity.this, 275));

        scanBox.setScanLineColor(scanLineColors);
        scanBox.invisibleFlashLightIcon();
        // The box's own notice text is emptied; scanText carries the hint instead.
        scanBox.setScanNoticeText("");

        BarcodeReader.getInstance().enableCVDetect(true);

        // Hint under the camera. The pen category outside change mode and the color printer
        // category each get a binding hint. Every other case, including the pen in change mode,
        // uses the plain scan-to-connect text. onCustomItemClick applies the same rule when the
        // category changes.
        int textId = R.string.str_scan_connect;
        if (printerType == 3) {
            if (!showChgDeviceHint) {
                textId = R.string.str_scan_2_bind_mbrush1;
            }
        } else if (printerType == 4) {
            textId = R.string.str_scan_2_bind_mbrush2;
        }
        scanText.setText(getResources().getString(textId));
    }

    /**
     * Opens the screen in change mode for the given connect type and waits for a result under
     * request code 1010. Closing or connecting then reports back through events or setResult
     * according to that type.
     */
    public static void startWithType(Activity context, int connectType) {
        Intent intent = new Intent(context, DeviceActivity.class);
        intent.putExtra("deviceConnect", connectType);
        intent.putExtra("isShowChgDeviceHint", true);
        context.startActivityForResult(intent, 1010);
    }

    /**
     * Same as startWithType, except that the caller decides whether change mode is on.
     */
    public static void startWithTypeAndHint(Activity context, int connectType, boolean showChgDeviceHint) {
        Intent intent = new Intent(context, DeviceActivity.class);
        intent.putExtra("deviceConnect", connectType);
        intent.putExtra("isShowChgDeviceHint", showChgDeviceHint);
        context.startActivityForResult(intent, 1010);
    }

    /**
     * Opens the screen with no extras: connectType is -1 and change mode is off. Closing or
     * connecting therefore neither sets a result nor posts the 10175 or 10254 events.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Change mode with a connect type, started without a result request, so only the event-based
     * reports for types 2 and 3 reach other screens.
     */
    public static void startWithConnectType(Context context, int connectType) {
        Intent intent = new Intent(context, DeviceActivity.class);
        intent.putExtra("deviceConnect", connectType);
        intent.putExtra("isShowChgDeviceHint", true);
        context.startActivity(intent);
    }

    /**
     * Opens the screen from a tip flow; fromTips selects the tip popups shown on open and after
     * connecting.
     */
    public static void startFromTips(Context context, boolean fromTips) {
        Intent intent = new Intent(context, DeviceActivity.class);
        intent.putExtra("isFromTips", fromTips);
        context.startActivity(intent);
    }

    /**
     * Builds the DeviceComponent with this activity as both the device view and the common view,
     * then injects into it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DeviceComponent.builder()
                .appComponent(appComponent)
                .deviceView(this)
                .commonView(this).build().inject(this);
    }

    /**
     * Assigns every view field from the binding. The other methods read these fields, so this must
     * run before any of them.
     */
    @Override
    protected void initView() {
        toolBarLayout = binding.llToolBar;
        actionBarView = binding.rootActionbar;
        titleText = binding.tvTitle;
        typeLayout = binding.llMachineType;
        typeRecycler = binding.rvDevicesType;
        indicatorView = binding.slideIndicator;
        scanView = binding.surfaceViewScan;
        scanText = binding.tvScanHint;
        bleLayout = binding.llBleDevices;
        bleModelLayout = binding.rlBleModel;
        scanHintLayout = binding.llBleModelHint;
        tipText = binding.tvTip;
        scanHintTitle = binding.tvQrCodeTip;
        scanImage = binding.ivDeviceType;
        tabContainer = binding.llBleScan;
        bleTab = binding.llBle;
        scanTab = binding.llScan;
        tipLayout = binding.lvScanTip;
        deviceRecycler = binding.recyclerView;
        refreshIcon = binding.imgRefresh;
        refreshText = binding.tvRefresh;
        refreshLayout = binding.lvRefresh;
        guideImage = binding.imgDeviceType;
        bindTipText = binding.tvDeviceTypeHint;
        bleConnectText = binding.tvDeviceType;
        mbrushModelHintLayout = binding.llMbrushModelHint;
        inputCodeTab = binding.lvInputCode;
        scanCodeTab = binding.lvScan;
        mbrushModelLayout = binding.llMbrushModel;
        epenHintLayout = binding.llEpenModelHint;
    }

    @Override
    protected ActivityDeviceBinding createViewBinding() {
        return ActivityDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public ScanView getScanView() {
        return scanView;
    }

    @Override
    public void showList(List data) {
        if (data != null) {
            List<String> listData = new ArrayList<>();
            for (ProductSelectEntity entity : ((List<ProductSelectEntity>) data)) {
                listData.add(entity.getName());
            }
        }
    }

    /**
     * Shows the generic success string whatever msg holds.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showText(getResources().getString(R.string.success));
    }

    /**
     * Close, the tabs and refresh all go through onViewClick, which also drops fast repeated taps.
     */
    @Override
    protected void initData() {
        binding.close.setOnClickListener(this::onViewClick);
        binding.lvInputCode.setOnClickListener(this::onViewClick);
        binding.lvScan.setOnClickListener(this::onViewClick);
        binding.llBle.setOnClickListener(this::onViewClick);
        binding.llScan.setOnClickListener(this::onViewClick);
        binding.lvRefresh.setOnClickListener(this::onViewClick);
    }

    /**
     * Returns the common presenter; the device presenter is reached through the presenter field.
     */
    @Override
    public CommonPresenter getPresenter() {
        return commonPresenter;
    }

    @Override
    public void setPopupView(BasePopupView popupView) {
        this.popupView = popupView;
    }

    /**
     * Ignored once the activity is finishing or destroyed. A non-empty list goes to typePopup when
     * toPopup is set, and is otherwise stored under device_type. A null or empty list changes
     * nothing.
     */
    @Override
    public void showDevices(List list, boolean toPopup) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (null != list && list.size() > 0) {
            if (toPopup) {
                typePopup.setMachine(list);
            } else {
                PreferencesUtils.putObject("device_type", list);
            }
        }
    }

    /**
     * Exposes the scan tab view to callers outside this class.
     */
    public View getConnectButton() {
        return scanTab;
    }

    public View getHintView() {
        return tipLayout;
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public DeviceActivity getScanActivity() {
        return this;
    }

    /**
     * Returns connectType.
     */
    @Override
    public int getCount() {
        return connectType;
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    /**
     * Reports change mode; the BLE scan reads it to leave cups out while a category change is in
     * progress.
     */
    public boolean isEpenMode() {
        return showChgDeviceHint;
    }

    /**
     * Handles a tap on a category. It stores the new printerType, updates the camera hint and
     * reports analytics. For categories other than 3 and 4, the Bluetooth tab rescans through
     * updateScanList, and the scan tab asks for the camera permission and switches layout.
     * Categories 3 and 4 take the camera permission path on either tab, then let switchScanType
     * choose the layout.
     */
    @Override
    public void onCustomItemClick(HomeDeviceItemEntity item) {
        printerType = item.getMachineType();
        int textId = R.string.str_scan_connect;
        if (printerType == 3) {
            if (!showChgDeviceHint) {
                textId = R.string.str_scan_2_bind_mbrush1;
            }
        } else if (printerType == 4) {
            textId = R.string.str_scan_2_bind_mbrush2;
        }
        scanText.setText(getResources().getString(textId));
        Map eventParams = new HashMap<>();
        // Category name for analytics, where 0 and any untested value map to the mini printer
        // name. The event is reported under one fixed event name, with the category passed as a
        // parameter.
        eventParams.put("类型", printerType == 2
                ? "A4打印机"
                : printerType == 5
                ? "商业标签机"
                : printerType == 6
                ? "纹身机"
                : printerType == 1
                ? "便携标签机"
                : printerType == 3
                ? "翻译笔"
                : printerType == 4 ? "彩色打印机" : printerType == 7 ? "指纹杯" : "迷你打印机");
        EventReporter.getInstance().reportEvent("设备连接_商业标签机_蓝牙连接", eventParams);
        if (printerType != 3) {
            if (printerType != 4) {
                if (printerType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("连接设备_迷你打印机");
                } else if (printerType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("连接设备_A4打印机");
                } else if (printerType == 5) {
                    EventReporter.getInstance().reportLanguageEvent("设备连接_商业标签机_蓝牙连接");
                } else if (printerType == 6) {
                    EventReporter.getInstance().reportLanguageEvent("设备连接_商业标签机_蓝牙连接");
                } else if (printerType == 1) {
                    EventReporter.getInstance().reportLanguageEvent("连接设备_标签打印机");
                }
                // On the Bluetooth tab no camera is needed: the hint is hidden and updateScanList
                // handles the rescan.
                if (bleTab.isSelected()) {
                    scanText.setVisibility(View.GONE);
                    updateScanList(true);
                } else {
                    SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            scanText.setVisibility(View.VISIBLE);
                            switchScanType(printerType);
                            // The one-time scan hint popup shows only for categories 0, 1, 2, 5
                            // and 6, and only while its stored flag is true, which is the default.
                            // The cup category gets no hint.
                            boolean isShowDialog = PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_DEVICE_SCAN_TIP", true);
                            if ((printerType == 0
                                    || printerType == 2
                                    || printerType == 5
                                    || printerType == 6
                                    || printerType == 1) && isShowDialog) {
                                CustomDeviceScanHintPopup scanHintPopup = new CustomDeviceScanHintPopup(DeviceActivity.this);
                                new XPopup.Builder(DeviceActivity.this)
                                        .hasShadowBg(Boolean.FALSE)
                                        .dismissOnTouchOutside(Boolean.FALSE)
                                        .dismissOnBackPressed(Boolean.FALSE)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void beforeShow(BasePopupView view) {
                                                super.beforeShow(view);
                                                try {
                                                    // The camera is closed while the hint popup covers
                                                    // it. onDismiss calls resetState, which reopens it
                                                    // one second later when the list is not showing.
                                                    scanView.stopScan();
                                                    scanView.closeCamera();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onDismiss(BasePopupView view) {
                                                super.onDismiss(view);
                                                try {
                                                    resetState();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        })
                                        .atView(showChgDeviceHint ? actionBarView : typeLayout)
                                        .asCustom(scanHintPopup)
                                        .show();
                            }
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // A denied camera permission shows the permission popup. Its left
                            // button opens the app settings page, and the value returned from
                            // there is only logged.
                            showPermissionPopup(2, new ItemClickListener() {
                                @Override
                                public void onCustomItemClick(boolean clickLeft) {
                                    if (clickLeft) {
                                        SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                            @Override
                                            public void onBackFromAppDetail(Intent data) {
                                                Logger.info("data = " + data);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                }
            } else {
                // Color printer category: camera permission first, then switchScanType shows its
                // scan layout.
                EventReporter.getInstance().reportLanguageEvent("连接设备_迷你彩色打印机");
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        scanText.setVisibility(View.VISIBLE);
                        switchScanType(printerType);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        showPermissionPopup(2, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean clickLeft) {
                                if (clickLeft) {
                                    SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                        @Override
                                        public void onBackFromAppDetail(Intent data) {
                                            Logger.info("data = " + data);
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
            }
        } else {
            // Pen category: the same camera flow as the color printer.
            EventReporter.getInstance().reportLanguageEvent("连接设备_翻译笔");
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    scanText.setVisibility(View.VISIBLE);
                    switchScanType(printerType);
                }

                @Override
                public void onPermissionDenied(Permission[] refusedPermissions) {
                    showPermissionPopup(2, new ItemClickListener() {
                        @Override
                        public void onCustomItemClick(boolean clickLeft) {
                            if (clickLeft) {
                                SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                    @Override
                                    public void onBackFromAppDetail(Intent data) {
                                        Logger.info("data = " + data);
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Central click handler. Fast repeated taps are dropped, and any click hides the tip layout
     * shown after a failed connection.
     */
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (tipLayout != null && tipLayout.isShown()) {
            tipLayout.setVisibility(View.GONE);
        }
        int id = view.getId();
        // Default analytics name, kept for category 0 and for any category not tested below.
        String typeName = "迷你打印机";
        switch (id) {
            // Close posts 10267 only if the first-run tip was shown. It then reports cancellation
            // by connect type: 2 posts 10175 with false, 3 posts 10254 with false, and other
            // values except -1 set RESULT_CANCELED. Finally it finishes.
            case R.id.close: {
                if (tipShown) {
                    EventBus.getDefault().post(new MessageEvent(10267));
                }
                if (connectType == 2) {
                    EventBus.getDefault().post(new MessageEvent(10175, Boolean.FALSE));
                } else if (connectType == 3) {
                    EventBus.getDefault().post(new MessageEvent(10254, Boolean.FALSE));
                } else if (connectType != -1) {
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
            }
            // Bluetooth tab. After analytics and the Bluetooth check, the layout switches and a
            // scan starts only when the tab was not already selected, so tapping the active tab
            // does not restart discovery. The new scan keeps the current rows.
            case R.id.llBle: {
                Map map = new HashMap<>();
                if (printerType == 2) {
                    typeName = "A4打印机";
                } else if (printerType == 5) {
                    typeName = "商业标签机";
                } else if (printerType == 6) {
                    typeName = "纹身机";
                } else if (printerType == 1) {
                    typeName = "便携标签机";
                } else if (printerType == 3) {
                    typeName = "翻译笔";
                } else if (printerType == 4) {
                    typeName = "彩色打印机";
                }
                map.put("类型", typeName);
                EventReporter.getInstance().reportEvent("设备连接_商业标签机_蓝牙连接", map);
                if (printerType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("连接设备_迷你打印机_蓝牙搜索");
                } else if (printerType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("连接设备_A4打印机_蓝牙搜索");
                } else if (printerType == 5) {
                    EventReporter.getInstance().reportLanguageEvent("设备连接_商业标签机_蓝牙连接");
                } else if (printerType == 1) {
                    EventReporter.getInstance().reportLanguageEvent("连接设备_标签打印机_蓝牙搜索");
                }
                CommonUtil.getInstance().checkBluetoothEnabled(this, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int type) {
                        if (type == 1) {
                            scanText.setVisibility(View.GONE);
                            if (!bleTab.isSelected()) {
                                tabContainer.setBackgroundResource(R.drawable.shape_rounded_rectangle_4d000000);
                                bleTab.setSelected(true);
                                scanTab.setSelected(false);
                                switchScanType(printerType);
                                refreshDevicesAndScan(false, false);
                            }
                        } else if (type == 2) {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, 1005);
                        }
                    }
                });
                break;
            }
            // Scan tab. After the camera permission, the layout switches only when the tab was not
            // already selected. The failed-connection tip is hidden, and the one-time scan hint
            // popup may follow for categories 0, 1, 2, 5 and 6.
            case R.id.llScan: {
                Map map = new HashMap<>();
                if (printerType == 2) {
                    typeName = "A4打印机";
                } else if (printerType == 5) {
                    typeName = "商业标签机";
                } else if (printerType == 6) {
                    typeName = "纹身机";
                } else if (printerType == 1) {
                    typeName = "便携标签机";
                } else if (printerType == 3) {
                    typeName = "翻译笔";
                } else if (printerType == 4) {
                    typeName = "彩色打印机";
                }
                map.put("类型", typeName);
                EventReporter.getInstance().reportEvent("设备连接_商业标签机_扫码连接", map);
                if (printerType == 0) {
                    EventReporter.getInstance().reportLanguageEvent("连接设备_迷你打印机_扫码连接");
                } else if (printerType == 2) {
                    EventReporter.getInstance().reportLanguageEvent("连接设备_A4打印机_扫码连接");
                } else if (printerType == 5) {
                    EventReporter.getInstance().reportLanguageEvent("设备连接_商业标签机_扫码连接");
                } else if (printerType == 1) {
                    EventReporter.getInstance().reportLanguageEvent("连接设备_标签打印机_扫码连接");
                }
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.CAMERA"), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        scanText.setVisibility(View.VISIBLE);
                        if (!scanTab.isSelected()) {
                            tabContainer.setBackgroundResource(R.drawable.shape_rounded_rectangle_4d000000);
                            bleTab.setSelected(false);
                            scanTab.setSelected(true);
                            switchScanType(printerType);
                            tipLayout.setVisibility(View.GONE);
                            boolean isShowDialog = PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_DEVICE_SCAN_TIP", true);
                            if ((printerType == 0
                                    || printerType == 2
                                    || printerType == 5
                                    || printerType == 6
                                    || printerType == 1) && isShowDialog) {
                                CustomDeviceScanHintPopup scanHintPopup = new CustomDeviceScanHintPopup(DeviceActivity.this);
                                new XPopup.Builder(DeviceActivity.this)
                                        .hasShadowBg(Boolean.FALSE)
                                        .dismissOnTouchOutside(Boolean.FALSE)
                                        .dismissOnBackPressed(Boolean.FALSE)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void beforeShow(BasePopupView view) {
                                                super.beforeShow(view);
                                                try {
                                                    scanView.stopScan();
                                                    scanView.closeCamera();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onDismiss(BasePopupView view) {
                                                super.onDismiss(view);
                                                try {
                                                    resetState();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        })
                                        .atView(showChgDeviceHint ? actionBarView : typeLayout)
                                        .asCustom(scanHintPopup)
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        // This path passes 1 to showPermissionPopup, while the category paths pass
                        // 2.
                        showPermissionPopup(1, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean clickLeft) {
                                if (clickLeft) {
                                    SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                        @Override
                                        public void onBackFromAppDetail(Intent data) {
                                            Logger.info("data = " + data);
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
                break;
            }
            // Device-code entry marks the input tab and opens the code popup. Its callback moves
            // the selection back to the scan tab whichever button was pressed.
            case R.id.lvInputCode:
                EventReporter.getInstance().reportLanguageEvent("连接设备_迷你彩色打印机_设备码添加");
                inputCodeTab.setSelected(true);
                scanCodeTab.setSelected(false);
                presenter.showDeviceCodePopup(this, showChgDeviceHint, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(boolean clickLeft) {
                        try {
                            inputCodeTab.setSelected(false);
                            scanCodeTab.setSelected(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            // Refresh removes the empty view first, then rescans with both clear flags set, so the
            // list empties whether or not discovery starts.
            case R.id.lvRefresh:
                Logger.info("蓝牙搜索开启");
                if (bluetoothAdapter.hasEmptyView()) {
                    bluetoothAdapter.removeEmptyView();
                }
                refreshDevicesAndScan(true, true);
                break;
            // Only moves the tab highlight.
            case R.id.lvScan:
                EventReporter.getInstance().reportLanguageEvent("连接设备_迷你彩色打印机_扫码添加");
                inputCodeTab.setSelected(false);
                scanCodeTab.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the layout for a category. Every mode layout is hidden and the scan tab reset first,
     * so each branch turns on only what it needs. The pen in change mode and the list categories
     * follow the tabs: the Bluetooth tab shows the list and closes the camera, the scan tab opens
     * it. The pen outside change mode and the color printer force the scan tab. onResume calls
     * this too, so it decides whether the camera reopens after a pause.
     */
    private void switchScanType(int printerTypes) {
        scanHintLayout.setVisibility(View.GONE);
        mbrushModelLayout.setVisibility(View.GONE);
        epenHintLayout.setVisibility(View.GONE);
        bleLayout.setVisibility(View.GONE);
        bleModelLayout.setVisibility(View.GONE);
        mbrushModelHintLayout.setVisibility(View.GONE);
        inputCodeTab.setSelected(false);
        scanCodeTab.setSelected(true);
        bleConnectText.setText(getString(R.string.str_ble_connect));

        ScanBoxView scanBox = scanView.getScanBox();

        // The pen in change mode gets the same tab handling as the list categories, with the QR
        // example image and guide image set below.
        if (printerTypes == 3) {
            if (showChgDeviceHint) {
                bleModelLayout.setVisibility(View.VISIBLE);
                if (bleTab.isSelected()) {
                    tabContainer.setBackgroundResource(R.drawable.shape_rounded_rectangle_4d000000);
                    bleLayout.setVisibility(View.VISIBLE);
                    scanText.setVisibility(View.GONE);
                    scanView.stopScan();
                    scanView.closeCamera();
                } else {
                    tabContainer.setBackgroundResource(R.drawable.shape_rounded_rectangle_4a000000);
                    scanHintLayout.setVisibility(View.VISIBLE);
                    scanText.setVisibility(View.VISIBLE);
                    scanView.openCamera();
                    scanView.startScan();
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scanImage.getLayoutParams();
                scanHintTitle.setText(R.string.str_scan_code_2_connect);
                scanImage.setImageResource(R.mipmap.sb_bg_erweima_nor);
                layoutParams.setMargins(0, 0, 0, 0);

                // For language id 18, the relative start and end margins are zeroed as well as the
                // left and right ones.
                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                }

                guideImage.setImageResource(R.mipmap.hw_bg_ljsb_lyljfs_ctj);

                scanImage.setLayoutParams(layoutParams);
                scanText.setText(R.string.str_scan_connect);
            } else {
                // Pen outside change mode: the scan tab is forced and scanning starts without
                // reopening the camera here; the binding hint replaces the default text.
                bleTab.setSelected(false);
                scanTab.setSelected(true);
                tabContainer.setBackgroundResource(R.drawable.shape_rounded_rectangle_4a000000);
                scanBox.setScanLineColor(scanLineColors);
                epenHintLayout.setVisibility(View.VISIBLE);
                scanView.startScan();
                scanText.setVisibility(View.VISIBLE);
                scanText.setText(getResources().getString(R.string.str_scan_2_bind_mbrush1));
            }
        } else if (printerTypes == 4) {
            // Color printer: the scan tab is forced, with both of its hint layouts.
            bleTab.setSelected(false);
            scanTab.setSelected(true);
            tabContainer.setBackgroundResource(R.drawable.shape_rounded_rectangle_4a000000);
            mbrushModelHintLayout.setVisibility(View.VISIBLE);
            mbrushModelLayout.setVisibility(View.VISIBLE);

            scanView.openCamera();
            scanView.startScan();
            scanText.setVisibility(View.VISIBLE);
            scanText.setText(getResources().getString(R.string.str_scan_2_bind_mbrush2));
        } else {
            // List categories: the tab selection decides between list and camera.
            bleModelLayout.setVisibility(View.VISIBLE);
            if (bleTab.isSelected()) {
                scanText.setVisibility(View.GONE);
                tabContainer.setBackgroundResource(R.drawable.shape_rounded_rectangle_4d000000);
                bleLayout.setVisibility(View.VISIBLE);
                scanView.stopScan();
                scanView.closeCamera();
            } else {
                scanText.setVisibility(View.VISIBLE);
                tabContainer.setBackgroundResource(R.drawable.shape_rounded_rectangle_4a000000);
                scanHintLayout.setVisibility(View.VISIBLE);
                scanView.openCamera();
                scanView.startScan();
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scanImage.getLayoutParams();

            // Per-category QR example and guide images. The bottom margin under the example is 0
            // for type 0, 58 for types 1, 5 and 6, and 50 for types 2 and 7.
            if (printerTypes == 0) {
                scanHintTitle.setText(R.string.str_scan_code_2_connect);
                scanImage.setImageResource(R.mipmap.hw_bg_ljsb_smljsb_ctj);
                layoutParams.setMargins(0, 0, 0, 0);

                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                }

                guideImage.setImageResource(R.mipmap.hw_bg_ljsb_lyljfs_ctj);
            } else if (printerTypes == 1) {
                scanHintTitle.setText(R.string.str_scan_code_2_connect_plp);
                scanImage.setImageResource(R.mipmap.hw_bg_ljsb_smljsb_bqj);
                layoutParams.setMargins(0, 0, 0, 58);

                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                }

                guideImage.setImageResource(R.mipmap.hw_bg_ljsb_lyljfs_bqj);
            } else if (printerTypes == 5) {
                scanHintTitle.setText(R.string.str_scan_code_2_connect_plp);
                scanImage.setImageResource(R.mipmap.hw_bg_ljsb_smljsb_swbqj_pb40);
                layoutParams.setMargins(0, 0, 0, 58);

                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                }

                guideImage.setImageResource(R.mipmap.hw_bg_ljsb_lyljfs_swbqj_pb40);
            } else if (printerTypes == 6) {
                scanHintTitle.setText(R.string.str_scan_code_2_connect_plp);
                scanImage.setImageResource(R.mipmap.pic_fullpage_wsjcode);
                layoutParams.setMargins(0, 0, 0, 58);

                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                }

                guideImage.setImageResource(R.mipmap.pic_makeup_example_wsj);
            } else if (printerTypes == 2) {
                scanHintTitle.setText(R.string.str_scan_code_2_connect);
                scanImage.setImageResource(R.mipmap.hw_bg_ljsb_smljsb_a40);
                layoutParams.setMargins(0, 0, 0, 50);

                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                }

                guideImage.setImageResource(R.mipmap.hw_bg_ljsb_lyljfs_a40);
            } else if (printerTypes == 7) {
                // The cup category uses the bind texts instead of the connect texts.
                // bleModelLayout, turned on a few steps earlier, is hidden again, and the example
                // image is left as it was.
                bleConnectText.setText(getString(R.string.str_ble_connect_2_bind));
                bindTipText.setText(getString(R.string.str_ble_connect_2_bind_tip));
                layoutParams.setMargins(0, 0, 0, 50);

                if (LanguageManager.getInstance().getCurrentLanguageId() == 18) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                }

                guideImage.setImageResource(R.mipmap.alx_ic_cup_nor);
                bleModelLayout.setVisibility(View.GONE);
            }

            // Texts shared by every list category, applied after the per-category branch.
            tipText.setText(getResources().getString(R.string.str_scan_connect));
            scanImage.setLayoutParams(layoutParams);
            scanText.setText(getResources().getString(R.string.str_scan_connect));
        }
    }

    /**
     * After the Bluetooth check, starts a BLE scan and classic discovery. clearList empties the
     * rows only when discovery starts, and clearIfNotScanning empties them only when it does not.
     * Afterwards each row's connected flag is set from connectedAddress. Example: (true, true)
     * always empties the list, and adds the connected device at the top when discovery started
     * outside change mode. (false, false) keeps the old rows.
     */
    private void refreshDevicesAndScan(boolean clearList, boolean clearIfNotScanning) {
        CommonUtil.getInstance().checkBluetoothEnabled(this, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int type) {
                if (type == 1) {
                    // The BLE scan starts regardless of whether classic discovery starts.
                    startBleScan();
                    scanning = DeviceManager.getInstance().startDiscovery();
                    if (scanning) {
                        // Row selection is turned off while scanning; the discovery-finished
                        // broadcast turns it back on when rows exist.
                        bluetoothAdapter.setHasSelection(false);
                        if (refreshIcon != null) {
                            try {
                                // The refresh icon spins and takes a tint until the
                                // discovery-finished broadcast clears both.
                                refreshIcon.clearAnimation();
                                Animation animation = AnimationUtils.loadAnimation(DeviceActivity.this,
                                        R.anim.rotation_center);
                                animation.setInterpolator(new LinearInterpolator());
                                refreshIcon.startAnimation(animation);
                                refreshIcon.setColorFilter(getResources().getColor(R.color.color3FAC33));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (bluetoothAdapter.hasEmptyView()) {
                            bluetoothAdapter.removeEmptyView();
                        }
                        if (clearList) {
                            foundDevices.clear();
                            bluetoothAdapter.setList(null);
                        }
                        // 已连接的设备放在列表第一位
                        if (!showChgDeviceHint && DeviceManager.getInstance().isConnected()) {
                            DevInfoEntity entity = DeviceManager.getInstance().getCurrentDevice();
                            connectedAddress = entity.getAddress();
                            entity.setCurrentConnectStatus(false);
                            // The connected device is inserted at the top with its flag cleared;
                            // the loop below sets the flag again from connectedAddress.
                            bluetoothAdapter.addData(0, entity);
                        }
                    } else if (clearIfNotScanning) {
                        foundDevices.clear();
                        bluetoothAdapter.setList(null);
                    }
                    // Example: rows A and B, with connectedAddress equal to A's address, end with
                    // A connected and B not. With an empty connectedAddress every row is marked
                    // not connected.
                    if (bluetoothAdapter != null
                            && bluetoothAdapter.getData() != null
                            && bluetoothAdapter.getData().size() > 0) {
                        List<DevInfoEntity> data = bluetoothAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getAddress().equals(connectedAddress)) {
                                data.get(i).setCurrentConnectStatus(true);
                            } else {
                                data.get(i).setCurrentConnectStatus(false);
                            }
                        }
                        bluetoothAdapter.setList(data);
                    }
                } else if (type == 2) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 1005);
                }
            }
        });
    }

    /**
     * Runs a BLE scan under the rule set in onCreate and lists cup devices. A result is listed
     * only when all of these hold: it advertises service UUIDs, it is LE-only, its supported cup
     * name and its address are non-empty, the screen is not in change mode, and the address is not
     * listed yet. The row takes the stored second name when the stored record has both names.
     */
    private void startBleScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onLeScan(BleDevice bleDevice, ScanResult result) {
                BluetoothDevice device = bleDevice.getDevice();
                ScanRecord scanRecord = result.getScanRecord();
                Objects.requireNonNull(scanRecord);
                List serviceUuids = scanRecord.getServiceUuids();
                try {
                    int advertisingSid = result.getAdvertisingSid();
                    byte[] record = bleDevice.getScanRecord();
                    // From Android 12, without BLUETOOTH_CONNECT (result other than 0, that is,
                    // not granted) the callback returns before logging and before listing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            && ContextCompat.checkSelfPermission(DeviceActivity.this, "android.permission.BLUETOOTH_CONNECT")
                            != 0) {
                        return;
                    }
                    ParcelUuid[] uuids = device.getUuids();
                    Logger.info("Address = " + device.getAddress() + "，name = " + device.getName()
                            + "，uuids = " + Arrays.toString(uuids) + "，advertisingSid = " + advertisingSid
                            + "，serviceUuids = " + serviceUuids + "，scanRecord = "
                            + HexUtil.formatHexString(record, true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (serviceUuids != null && !serviceUuids.isEmpty()) {
                    // Checked again because an exception inside the logging block skips the first
                    // check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            && ContextCompat.checkSelfPermission(DeviceActivity.this, "android.permission.BLUETOOTH_CONNECT")
                            != 0) {
                        return;
                    }
                    if (device != null && device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                        String name = device.getName();
                        String address = device.getAddress();
                        if (CommonUtil.getInstance().isSupportedDeviceName(name) && !TextUtils.isEmpty(name)
                                && !TextUtils.isEmpty(address)
                                && DeviceManager.getInstance().isCupDeviceName(name) && !isEpenMode()) {
                            DevInfoEntity entity = new DevInfoEntity(name, address);
                            // Search time and advertised service UUIDs travel with the row, and
                            // its connected flag starts false.
                            entity.setSearchTime(System.currentTimeMillis());
                            entity.setServiceUuidsFromParcelUuids(serviceUuids);
                            entity.setCurrentConnectStatus(false);
                            DevInfoEntity info = DevInfoRepository.getInstance().findFirstByAddress(address);
                            if (info != null && !info.getNameTwo().isEmpty() && !info.getName().isEmpty()) {
                                entity.setNameTwo(info.getNameTwo());
                            }
                            if (!showChgDeviceHint) {
                                if (!bluetoothAdapter.getData().isEmpty()) {
                                    for (DevInfoEntity item : bluetoothAdapter.getData()) {
                                        // A repeated address ends the callback without adding the
                                        // row.
                                        if (item.getAddress().equals(entity.getAddress())) {
                                            return;
                                        }
                                    }
                                }
                                bluetoothAdapter.addData(entity);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                Logger.warn("Ble Scan Started：" + success);
            }

            @Override
            public void onScanning(BleDevice bleDevice, ScanResult result) {
                super.onScanning(bleDevice, result);
            }

            // Finishing the BLE scan only logs; the refresh icon is stopped by the classic
            // discovery-finished broadcast.
            @Override
            public void onScanFinished(List list) {
                Logger.warn("Ble Scan Finished：" + list);
            }
        });
    }

    /**
     * Handles a tap on a device row. It first sets showDeviceHint from the tapped device family
     * against the stored machine type; the checks run in order and the first matching family
     * decides. Cups leave through a login and bind flow. Other devices connect at once, or go
     * through the category-change dialog while a device of another family is connected.
     */
    @Override
    public void onDeviceClick(DevInfoEntity entity, DevItemView view, int position) {
        clickedItem = view;
        // Clearing the scan text marks this connection as one made from the list.
        scannedText = "";
        int machineType = CommonUtil.getInstance().getMachineType();
        if (DeviceManager.getInstance().isMultiModePrinter(entity)) {
            // A multi-mode device without a serial number gets the hint unless the machine type is
            // 2.
            if (null == entity.getSn() || entity.getSn().isEmpty()) {
                showDeviceHint = machineType != 2;
            } else {
                // Serials are stored as a comma-separated list. Example: stored "S1, S2" and
                // serial S2 match after trimming, and the hint is then skipped for machine types 2
                // and 6. A serial not in the list skips it only for type 2.
                String sn = PreferencesUtils.getString("KEY_NAME_P90_P92_P93_CONNECTED_SNS", "");
                if (sn.isEmpty()) {
                    showDeviceHint = machineType != 2;
                } else {
                    boolean hasFound = false;
                    String[] sns = sn.split(",");
                    for (String text : sns) {
                        if (entity.getSn().equals(text.trim())) {
                            hasFound = true;
                            break;
                        }
                    }
                    if (hasFound) {
                        showDeviceHint = machineType != 2
                                && machineType != 6;
                    } else {
                        showDeviceHint = machineType != 2;
                    }
                }
            }
        } else if (DeviceManager.getInstance().isA4Printer(entity)) {
            // A4 devices get the hint unless the type is 2 or 5. Label, business label and tattoo
            // devices each skip it only for their own type; any other device skips it only for
            // type 0.
            showDeviceHint = machineType != 2
                    && machineType != 5;
        } else if (DeviceManager.getInstance().isLabelPrinter(entity)) {
            showDeviceHint = machineType != 1;
        } else if (DeviceManager.getInstance().isBusinessLabelPrinter(entity)) {
            showDeviceHint = machineType != 5;
        } else if (DeviceManager.getInstance().isTattooPrinter(entity)) {
            showDeviceHint = machineType != 6;
        } else if (DeviceManager.getInstance().isCupDevice(entity)) {

            // Cups need a logged-in user; otherwise the presenter's not-logged-in handling runs
            // and nothing connects.
            if (AppSession.getInstance().getUserId().isEmpty()) {
                commonPresenter.onUnLoggedClick(this);
                return;
            }

            // user_bind 0 means not bound yet: the bound list is fetched first, and binding stops
            // at ten devices.
            if (entity.getUser_bind() == 0) {
                commonPresenter.getCupUserDevices(new CupBindCallback() {
                    @Override
                    public void onCupUserDevicesCallback(List userDevices, String msg) {
                        try {
                            // Ten or more bound devices show the limit message and stop; a null
                            // list counts as none.
                            if (null != userDevices && userDevices.size() >= 10) {
                                hideLoading();
                                onMessage("绑定已达上限（10个），请先解绑旧设备后再绑定");
                                return;
                            }
                            fromCupBind = true;
                            PreferencesUtils.getInt("machineType", 7);
                            // Posts 10198 and tears down the BLE manager. One second later it
                            // posts 10322 with the cup and closes other activities through
                            // killAll, passing MainActivity.
                            EventBus.getDefault().post(new MessageEvent(10198));
                            Logger.info("========================= DeviceAll6Activity：EventConstant.EVENT_ACTION_CHG_DEVICE_MODEL");
                            try {
                                BleManager.getInstance().disconnectAllDevice();
                                BleManager.getInstance().destroy();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        hideLoading();
                                        EventBus.getDefault().post(new MessageEvent(10322, entity));
                                        Logger.info("========================= DeviceAll6Activity：EventConstant.EVENT_CONNECT_FINGERPRINTCUP_DEVICE");
                                        AppManager.getAppManager().killAll(MainActivity.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                hideLoading();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                // 已经绑定了设备，直接去连接
                PreferencesUtils.getInt("machineType", 7);
                // Bound cup: the same handoff without the limit check, after 800 ms, and the
                // activities are closed before 10322 is posted.
                EventBus.getDefault().post(new MessageEvent(10198));
                try {
                    BleManager.getInstance().disconnectAllDevice();
                    BleManager.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            hideLoading();
                            AppManager.getAppManager().killAll(MainActivity.class);
                            EventBus.getDefault().post(new MessageEvent(10322, entity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 800);
            }
            // Cups leave here, so they never reach the connect code below.
            return;
        } else {
            showDeviceHint = machineType != 0;
        }

        if (machineType == 0
                || machineType == 2) {
            EventReporter.getInstance().reportLanguageEvent(machineType == 0
                    ? "C_可链接设备条目"
                    : "A4_设备连接_可连接设备");
        }

        boolean connected = DeviceManager.getInstance().isConnected();
        // Stores the connection state as text under KEY_NAME_CONNECT_ERROR; bond-state broadcasts
        // overwrite the same key.
        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", "\n\nthe device is " + (connected ? "connected" : "not connected"));

        // While a device is connected, a tapped device of the current family connects directly. A
        // device of another family goes through showConnectDialog with its target type: label 1,
        // business label 5, tattoo 6, A4 2, anything else 0. Example: a label printer is connected
        // and a tattoo device is tapped, giving type 6.
        if (connected) {
            if (DeviceManager.getInstance().isCurrentLabelPrinter()) {
                if (DeviceManager.getInstance().isLabelPrinter(entity)) {
                    popupView = presenter.showPopup(this, 3, false);
                    DeviceManager.getInstance().connect(entity);
                } else {
                    int type = DeviceManager.getInstance().isLabelPrinter(entity)
                            ? 1
                            : (DeviceManager.getInstance().isBusinessLabelPrinter(entity)
                            ? 5
                            : DeviceManager.getInstance().isTattooPrinter(entity)
                            ? 6
                            : DeviceManager.getInstance().isA4Printer(entity)
                            ? 2
                            : 0);
                    showConnectDialog(type, entity);
                }
            } else if (DeviceManager.getInstance().isCurrentBusinessLabelPrinter()) {
                if (DeviceManager.getInstance().isBusinessLabelPrinter(entity)) {
                    popupView = presenter.showPopup(this, 3, false);
                    DeviceManager.getInstance().connect(entity);
                } else {
                    int type = DeviceManager.getInstance().isLabelPrinter(entity)
                            ? 1
                            : (DeviceManager.getInstance().isBusinessLabelPrinter(entity)
                            ? 5
                            : DeviceManager.getInstance().isTattooPrinter(entity)
                            ? 6
                            : DeviceManager.getInstance().isA4Printer(entity)
                            ? 2
                            : 0);
                    showConnectDialog(type, entity);
                }
            } else if (DeviceManager.getInstance().isCurrentTattooPrinter()) {
                if (DeviceManager.getInstance().isTattooPrinter(entity)) {
                    popupView = presenter.showPopup(this, 3, false);
                    DeviceManager.getInstance().connect(entity);
                } else {
                    int type = DeviceManager.getInstance().isLabelPrinter(entity)
                            ? 1
                            : (DeviceManager.getInstance().isBusinessLabelPrinter(entity)
                            ? 5
                            : DeviceManager.getInstance().isTattooPrinter(entity)
                            ? 6
                            : DeviceManager.getInstance().isA4Printer(entity)
                            ? 2
                            : 0);
                    showConnectDialog(type, entity);
                }
            } else if (DeviceManager.getInstance().isCurrentA4Printer() || DeviceManager.getInstance().isCurrentMultiModePrinter()) {
                if (DeviceManager.getInstance().isA4Printer(entity) || DeviceManager.getInstance().isMultiModePrinter(entity)) {
                    // A4 and multi-mode devices are swapped after an explicit disconnect.
                    if (DeviceManager.getInstance().isConnected()) {
                        DeviceManager.getInstance().disconnect();
                    }

                    // In change mode with stored machine type 3 and a home tab other than 1, a
                    // stored a4DeviceType of 2 is set to 0 and 10191 is posted.
                    int tabIndex = PreferencesUtils.getInt("homeTabIndex", 0);
                    if (tabIndex != 1 && showChgDeviceHint && machineType == 3
                            && PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                        PreferencesUtils.putInt("a4DeviceType", 0);
                        EventBus.getDefault().post(new MessageEvent(10191));
                    }
                    popupView = presenter.showPopup(this, 3, false);
                    DeviceManager.getInstance().connect(entity);
                } else {
                    int type = DeviceManager.getInstance().isLabelPrinter(entity)
                            ? 1
                            : (DeviceManager.getInstance().isBusinessLabelPrinter(entity)
                            ? 5
                            : DeviceManager.getInstance().isTattooPrinter(entity)
                            ? 6
                            : DeviceManager.getInstance().isA4Printer(entity)
                            ? 2
                            : 0);
                    showConnectDialog(type, entity);
                }
            } else {
                // The current device belongs to none of the tested families. A tapped label,
                // business label, tattoo or A4 device then needs the dialog, and any other device
                // connects straight away.
                if (DeviceManager.getInstance().isA4Printer(entity) || DeviceManager.getInstance().isBusinessLabelPrinter(entity)
                        || DeviceManager.getInstance().isTattooPrinter(entity) || DeviceManager.getInstance().isLabelPrinter(entity)) {
                    int type = DeviceManager.getInstance().isLabelPrinter(entity)
                            ? 1
                            : (DeviceManager.getInstance().isBusinessLabelPrinter(entity)
                            ? 5
                            : DeviceManager.getInstance().isTattooPrinter(entity)
                            ? 6
                            : DeviceManager.getInstance().isA4Printer(entity)
                            ? 2
                            : 0);
                    showConnectDialog(type, entity);
                } else {
                    popupView = presenter.showPopup(this, 3, false);
                    DeviceManager.getInstance().connect(entity);
                }
            }
        } else {
            // Nothing is connected: the device connects directly, and A4 devices get the same
            // a4DeviceType adjustment first.
            if (DeviceManager.getInstance().isA4Printer(entity)) {
                int tabIndex = PreferencesUtils.getInt("homeTabIndex", 0);
                if (tabIndex != 1 && showChgDeviceHint && machineType == 3
                        && PreferencesUtils.getInt("a4DeviceType", 2) == 2) {
                    PreferencesUtils.putInt("a4DeviceType", 0);
                    EventBus.getDefault().post(new MessageEvent(10191));
                }
            }
            // The type-3 popup is kept in popupView so the result handling can dismiss or reuse
            // it.
            popupView = presenter.showPopup(this, 3, false);
            DeviceManager.getInstance().connect(entity);
        }

    }

    /**
     * @param printType 切换后的设备类型
     */
    public void showConnectDialog(int printType, DevInfoEntity entity) {
        // Position 1 confirms and connects with the new type. Any other choice restores each row's
        // connected flag from connectedAddress and restarts the camera when the list is hidden.
        CustomChgDevicePopup chgDevicePopup = new CustomChgDevicePopup(this, printType, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (position == 1) {
                    connectDevice(printType, entity);
                } else {
                    if (null != bluetoothAdapter) {
                        List<DevInfoEntity> list = bluetoothAdapter.getData();
                        if (null != list && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                DevInfoEntity info = list.get(i);
                                info.setCurrentConnectStatus(info.getAddress().equals(connectedAddress));
                            }
                        }
                        bluetoothAdapter.setList(list);
                    }
                    resetState();
                }
            }
        });
        new XPopup.Builder(this).asCustom(chgDevicePopup).show();
    }

    /**
     * Switches the category to type and stores the device as the last connection. It then
     * disconnects any current device, waits 500 ms, shows the connecting popup and connects.
     */
    private void connectDevice(int type, DevInfoEntity entity) {
        printerType = type;
        showLoading();
        PreferencesUtils.putObject("device_last_connect", entity);
        if (DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().disconnect();
        }
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                popupView = presenter.showPopup(DeviceActivity.this, 3, false);
                DeviceManager.getInstance().connect(entity);
            }
        }, 500);
    }

    /**
     * Reopens the camera one second later, but only when the device list is not on screen. The pen
     * in change mode without a logged-in user leaves the camera closed.
     */
    public void resetState() {
        if (!bleLayout.isShown()) {
            scanView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (printerType == 3 && showChgDeviceHint
                                && TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                            return;
                        }
                        scanView.openCamera();
                        scanView.startScan();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Handles three request codes: 1005 for the Bluetooth enable prompt, 1008 for LINE login and
     * 1012 for Google sign-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("requestCode = " + requestCode + "\nresultCode = " + resultCode + "\ndata = " + data);
        // Bluetooth was turned on: the layout is reapplied, and for categories 3, 4 and 7 the list
        // is cleared and scanned again. Other categories keep their rows.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            switchScanType(printerType);
            if (printerType != 0 && printerType != 2 && printerType != 5 && printerType != 6 && printerType != 1) {
                scanText.setVisibility(View.GONE);
                bluetoothAdapter.clearData();
                refreshDevicesAndScan(true, false);
            }
        } else if (requestCode == 1008) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            Logger.info("result = " + result);
            switch (result.getResponseCode()) {
                case SUCCESS: {
                    // Logs in with the display name, picture URL, user id and provider 5. If
                    // turning the picture URL into text throws, its path is used instead. A null
                    // profile skips the login.
                    LineProfile profile = result.getLineProfile();
                    if (profile != null) {
                        String pictureUrl = "";
                        String profileName = profile.getDisplayName();
                        String profileInfo = profile.getUserId();
                        try {
                            if (profile.getPictureUrl() != null) {
                                pictureUrl = profile.getPictureUrl().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (profile.getPictureUrl() != null) {
                                pictureUrl = profile.getPictureUrl().getPath();
                            }
                        }
                        commonPresenter.login(profileName, pictureUrl, 0, profileInfo, 5);
                    }
                    break;
                }
                case CANCEL:
                    ToastUtils.showText(getResources().getString(R.string.login_cancel));
                    break;
                default:
                    ToastUtils.showText(getResources().getString(R.string.login_failed));
                    break;
            }
        } else if (requestCode == 1012) {
            Logger.info("setActivityResultGoogle");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task == null) {
                Logger.info("task：null");
            }
            // getResult throws ApiException when sign-in failed, and that case is only logged. On
            // success it logs in with the display name, the photo URL (empty when absent), the
            // account id and provider 6.
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String nickName = account.getGivenName();
                String displayName = account.getDisplayName();
                Uri photoUrl = account.getPhotoUrl();
                account.getEmail();
                String accountInfo = account.getId();
                Logger.debug("Google登录成功: nickName = " + nickName + "，displayName = " + displayName);
                commonPresenter.login(displayName, photoUrl == null ? "" : photoUrl.toString(), 0, accountInfo, 6);
            } catch (ApiException e) {
                e.printStackTrace();
                Logger.info("ApiException:" + e.getMessage());
            }
        }
    }

    /**
     * Registers the receiver for device-found, discovery-finished and bond-state broadcasts. It
     * then configures the BLE manager and its scan rule and starts a scan for the list categories.
     * On Android 13 and later the receiver is registered with a flag argument.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bluetoothReceiver, filter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        } else {
            registerReceiver(bluetoothReceiver, filter);
        }
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bluetoothReceiver, filter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        } else {
            registerReceiver(bluetoothReceiver, filter);
        }

        filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bluetoothReceiver, filter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        } else {
            registerReceiver(bluetoothReceiver, filter);
        }

        BleManager.getInstance().init(getApplication());

        // One reconnect attempt after 5000 ms, with connect and operation timeouts of 30 s.
        BleManager.getInstance()
                .enableLog(false)
                .setReConnectCount(1, 5000L)
                .setConnectOverTime(30000L)
                .setOperateTimeout(30000);

        // Scan rule used by startBleScan: a fuzzy match against one fixed device name, no UUID
        // filter, no auto-connect and a 12 s timeout.
        BleScanRuleConfig config = new BleScanRuleConfig.Builder()
                .setServiceUuids(null)
                .setDeviceName(true, "PPG_W40")
                .setDeviceMac("")
                .setAutoConnect(false)
                .setScanTimeOut(12000L)
                .build();

        BleManager.getInstance().initScanRule(config);

        // Scans automatically for categories 0, 1, 2, 5, 6 and 7, and for the pen only in change
        // mode. The color printer, and the pen outside change mode, get no automatic scan.
        if (printerType == 2
                || printerType == 1
                || printerType == 5
                || printerType == 6
                || printerType == 0
                || printerType == 7
                || (printerType == 3 && showChgDeviceHint)) {
            CommonUtil.getInstance().checkBluetoothEnabled(DeviceActivity.this, new ItemClickListener() {
                @Override
                public void onCustomItemClick(int type) {
                    try {
                        if (type == 1) {
                            // foundDevices is created here if it is still null, and cleared
                            // otherwise.
                            if (foundDevices == null) {
                                foundDevices = new ArrayList<>();
                            } else {
                                foundDevices.clear();
                            }
                            if (null != bluetoothAdapter) {
                                bluetoothAdapter.clearData();
                            }
                            refreshDevicesAndScan(true, false);
                        } else if (type == 2) {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, 1005);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 扫描到的蓝牙设备，判断是否已经添加
     *
     * @param newDev 新扫描到的设备
     * @return true：已经添加  false：未添加
     */
    private boolean isDeviceInList(BluetoothDevice newDev) {
        // Walks foundDevices and returns true on the first entry whose name and address both equal
        // the new device's. Null values count as empty, and empty values never match. Example: an
        // earlier entry with the same address but no name does not match, so the device is treated
        // as new.
        boolean found = false;
        if (null != newDev) {
            for (Object object : foundDevices) {
                if (object != null) {
                    BluetoothDevice oldDev = (BluetoothDevice) object;
                    String newDeviceName = newDev.getName();
                    if (TextUtils.isEmpty(newDeviceName)) {
                        newDeviceName = "";
                    }
                    String newDeviceAddress = newDev.getAddress();
                    if (TextUtils.isEmpty(newDeviceAddress)) {
                        newDeviceAddress = "";
                    }
                    String deviceName = oldDev.getName();
                    if (TextUtils.isEmpty(deviceName)) {
                        deviceName = "";
                    }
                    String deviceAddress = oldDev.getAddress();
                    if (TextUtils.isEmpty(deviceAddress)) {
                        deviceAddress = "";
                    }
                    if (!TextUtils.isEmpty(deviceName)
                            && !TextUtils.isEmpty(newDeviceName)
                            && !TextUtils.isEmpty(deviceAddress)
                            && !TextUtils.isEmpty(newDeviceAddress)
                            && deviceName.equals(newDeviceName)
                            && deviceAddress.equals(newDeviceAddress)) {
                        return true;
                    }
                }
            }
        } else {
            Logger.warn("deviceExisted # device is null");
        }
        return found;
    }

    /**
     * Receives classic discovery and bond broadcasts, and ignores them unless AppManager reports
     * this activity as the current one.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!(AppManager.getAppManager().getCurrentActivity() instanceof DeviceActivity)) {
                return;
            }
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // A found device is logged with a masked address. Names that are unsupported,
                // empty or start with either excluded prefix are dropped, repeats are dropped
                // through foundDevices, and the rest go to addScannedDevice.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                try {
                    String bluetoothType = device == null ? "blueDev is null" : "bluetoothName:"
                            + device.getName()
                            + "，bluetoothUuids:"
                            + device.getUuids()
                            + "，bluetoothAddress:"
                            + AddressMaskUtils.maskMac(device.getAddress())
                            + " —— "
                            + (device.getType() == BluetoothDevice.DEVICE_TYPE_UNKNOWN
                            ? "Unknown"
                            : device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC
                            ? "Classic - BR/EDR devices"
                            : device.getType() == BluetoothDevice.DEVICE_TYPE_LE
                            ? "Low Energy - LE-only"
                            : "Dual Mode - BR/EDR/LE");
                    Logger.debug("bluetoothType = " + bluetoothType);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String bluetoothName = null;
                String bluetoothAddress = null;
                try {
                    bluetoothName = device.getName();
                    bluetoothAddress = device.getAddress();
                    if (!CommonUtil.getInstance().isSupportedDeviceName(bluetoothName)
                            || TextUtils.isEmpty(bluetoothName)
                            || TextUtils.isEmpty(bluetoothAddress)
                            || bluetoothName.startsWith("PeriPage-PG2-")
                            || bluetoothName.startsWith("PeriPage_M1_")) {
                        Logger.warn("扫描发现非星辰蓝牙：bluetoothName = "
                                + bluetoothName + ", address = "
                                + AddressMaskUtils.maskMac(bluetoothAddress));
                        return;
                    }
                    // 该蓝牙设备不存在，添加到数组
                    if (!isDeviceInList(device)) {
                        // Recorded in foundDevices before addScannedDevice applies the category
                        // filter, so a device rejected there is not offered again until the list
                        // is cleared.
                        foundDevices.add(device);
                        synchronized (foundDevices) {
                            addScannedDevice(device);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) { // 扫描完成回调
                // Discovery finished: the refresh animation and tint stop. With no rows while the
                // list is visible, an empty view with a refresh link appears and the no-device
                // popup may follow; otherwise row selection is turned back on.
                scanning = false;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (null != refreshIcon) {
                                refreshIcon.clearAnimation();
                                refreshIcon.clearColorFilter();
                            }
                            if (null != bluetoothAdapter) {
                                try {
                                    if (bluetoothAdapter.getData().size() == 0 && bleLayout.isShown()) {
                                        if (bluetoothAdapter != null) {
                                            if (bluetoothAdapter.hasEmptyView()) {
                                                bluetoothAdapter.removeEmptyView();
                                            }
                                            // The empty view's refresh link scans again, clearing
                                            // the rows only when discovery starts.
                                            View emptyView = getLayoutInflater().inflate(R.layout.empty_view_device, null);
                                            TextView textView = emptyView.findViewById(R.id.tvEmptyTip2);
                                            textView.setText(Html.fromHtml(
                                                    "<font color=\"#666666\";>"
                                                            + getResources().getString(R.string.str_no_device_bottom_hint)
                                                            + "</font>"
                                                            + "<font color=\"#3FAC33\";>  <u>"
                                                            + getResources().getString(R.string.str_refresh)
                                                            + "</u></font>"));
                                            textView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Logger.info("蓝牙搜索开启");
                                                    refreshDevicesAndScan(true, false);
                                                }
                                            });
                                            bluetoothAdapter.setEmptyView(emptyView);
                                            deviceRecycler.scrollToPosition(0);
                                        }
                                        // The no-device popup (type 1) is skipped while
                                        // connecting, after the first-run tip, and while another
                                        // popup is showing.
                                        if (!DeviceManager.getInstance().isConnecting()
                                                && !tipShown
                                                && (popupView == null || popupView != null && !popupView.isShow())) {
                                            popupView = presenter.showPopup(DeviceActivity.this, 1, false);
                                        }
                                    } else {
                                        bluetoothAdapter.setHasSelection(true);
                                    }
                                    Logger.info("扫描结束，共发现：" + bluetoothAdapter.getData().size() + "个星辰蓝牙设备");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Logger.info("mAdapter is null");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // Bond changes only log and record a text under KEY_NAME_CONNECT_ERROR.
                BluetoothDevice blueDev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (blueDev == null) {
                    return;
                }
                switch (blueDev.getBondState()) {
                    //状态改变的广播
                    case BluetoothDevice.BOND_NONE:
                        Logger.info("取消配对");
                        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", "\n\n取消配对");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Logger.info("正在配对......");
                        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", "\n\n正在配对......");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Logger.info("完成配对");
                        PreferencesUtils.putString("KEY_NAME_CONNECT_ERROR", "\n\n完成配对");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Filters one discovered device into the list, synchronized on this activity. Only classic and
     * dual-mode devices pass, with the same name checks as the receiver, and the stored second
     * name is attached. Outside change mode any such device is added once per address. In change
     * mode the category decides which families are listed.
     */
    private synchronized void addScannedDevice(BluetoothDevice blueDev) {
        if (blueDev == null) {
            return;
        }
        // 只处理经典蓝牙和双模式蓝牙
        boolean isClassic = false;
        switch (blueDev.getType()) {
            case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                // 经典蓝牙
                isClassic = true;
                break;
            case BluetoothDevice.DEVICE_TYPE_LE:
                // 低功耗蓝牙
                break;
            case BluetoothDevice.DEVICE_TYPE_DUAL:
                // 双模式蓝牙
                isClassic = true;
                break;
            case BluetoothDevice.DEVICE_TYPE_UNKNOWN:
            default:
                // 未知
                break;
        }
        if (!isClassic) {
            return;
        }
        String bluetoothName = blueDev.getName();
        String bluetoothAddress = blueDev.getAddress();
        if (!CommonUtil.getInstance().isSupportedDeviceName(bluetoothName)
                || TextUtils.isEmpty(bluetoothName)
                || TextUtils.isEmpty(bluetoothAddress)
                || bluetoothName.startsWith("PeriPage-PG2-")
                || bluetoothName.startsWith("PeriPage_M1_")) {
            return;
        }

        Logger.info("扫描发现星辰蓝牙：bluetoothName = "
                + bluetoothName + ", address = " + AddressMaskUtils.maskMac(bluetoothAddress));
        DevInfoEntity devInfoEntity = new DevInfoEntity();
        devInfoEntity.setName(bluetoothName);
        devInfoEntity.setAddress(bluetoothAddress);

        // 查询设备别名
        DevInfoEntity info = DevInfoRepository.getInstance()
                .findFirstByAddress(bluetoothAddress);

        // The second name is copied when the stored record has a non-empty name.
        if (null != info && !info.getName().isEmpty()) {
            devInfoEntity.setNameTwo(info.getNameTwo());
        }

        if (showChgDeviceHint) {
            // Pen in change mode: label printers are refused. Every device is refused while
            // DeviceManager reports the current device as one of the large A4 variants.
            if (printerType == 3) {
                if (DeviceManager.getInstance().isLabelPrinter(devInfoEntity)
                        || DeviceManager.getInstance().isCurrentA4Large()
                        || DeviceManager.getInstance().isCurrentA4LargePlus()
                        || DeviceManager.getInstance().isCurrentA4LargeMax()
                        || DeviceManager.getInstance().isCurrentA4LargeWide()) {
                    return;
                } else {
                    if (bluetoothAdapter.getData().isEmpty()) {
                        bluetoothAdapter.addData(devInfoEntity);
                    } else {
                        boolean hasFound = false;
                        for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                            if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                                hasFound = true;
                                break;
                            }
                        }
                        if (hasFound) {
                            return;
                        }
                        bluetoothAdapter.addData(devInfoEntity);
                    }
                }
            } else if (printerType == 2) {
                // A4 in change mode with a4DeviceType 0: small A4 devices are refused, and so is
                // every device while the current one is small A4. After that, only A4 and
                // multi-mode devices are listed.
                if (PreferencesUtils.getInt("a4DeviceType", 2) == 0
                        && (DeviceManager.getInstance().isSmallA4Printer(devInfoEntity)
                        || DeviceManager.getInstance().isCurrentSmallA4())) {
                    return;
                }
                if (DeviceManager.getInstance().isA4Printer(devInfoEntity) || DeviceManager.getInstance().isMultiModePrinter(devInfoEntity)) {
                    if (bluetoothAdapter.getData().isEmpty()) {
                        bluetoothAdapter.addData(devInfoEntity);
                    } else {
                        boolean hasFound = false;
                        for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                            if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                                hasFound = true;
                                break;
                            }
                        }
                        if (hasFound) {
                            return;
                        }
                        bluetoothAdapter.addData(devInfoEntity);
                    }
                }
            } else if (printerType == 1) {
                // Label category: connect type 3 lists only devices for which isP10Printer holds,
                // and any other connect type lists only label printers.
                if (connectType == 3) {
                    if (!DeviceManager.getInstance().isP10Printer(devInfoEntity)) {
                        return;
                    }
                    if (bluetoothAdapter.getData().size() > 0) {
                        boolean hasFound = false;
                        for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                            if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                                hasFound = true;
                                break;
                            }
                        }
                        if (hasFound) {
                            return;
                        }
                        bluetoothAdapter.addData(devInfoEntity);
                    } else {
                        bluetoothAdapter.addData(devInfoEntity);
                    }
                } else {
                    if (DeviceManager.getInstance().isLabelPrinter(devInfoEntity)) {
                        if (bluetoothAdapter.getData().size() > 0) {
                            boolean hasFound = false;
                            for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                                if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                                    hasFound = true;
                                    break;
                                }
                            }
                            if (hasFound) {
                                return;
                            }
                            bluetoothAdapter.addData(devInfoEntity);
                        } else {
                            bluetoothAdapter.addData(devInfoEntity);
                        }
                    } else {
                        return;
                    }
                }
            } else if (printerType == 5) {
                // Business label category: business label and business A4 devices are listed
                // normally, and only small tattoo printers while the tattoo edit screen is open.
                if (AppManager.getAppManager().findActivity(TattooSmallEditActivity.class) == null) {
                    if (DeviceManager.getInstance().isBusinessLabelPrinter(devInfoEntity) || DeviceManager.getInstance().isBusinessA4Printer(devInfoEntity)) {
                        if (bluetoothAdapter.getData().size() > 0) {
                            boolean hasFound = false;
                            for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                                if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                                    hasFound = true;
                                    break;
                                }
                            }
                            if (hasFound) {
                                return;
                            }
                            bluetoothAdapter.addData(devInfoEntity);
                        } else {
                            bluetoothAdapter.addData(devInfoEntity);
                        }
                    } else {
                        return;
                    }
                } else {
                    if (DeviceManager.getInstance().isSmallTattooPrinter(devInfoEntity)) {
                        if (bluetoothAdapter.getData().size() > 0) {
                            boolean hasFound = false;
                            for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                                if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                                    hasFound = true;
                                    break;
                                }
                            }
                            if (hasFound) {
                                return;
                            }
                            bluetoothAdapter.addData(devInfoEntity);
                        } else {
                            bluetoothAdapter.addData(devInfoEntity);
                        }
                    } else {
                        return;
                    }
                }
            } else if (printerType == 6) {
                if (DeviceManager.getInstance().isTattooPrinter(devInfoEntity)) {
                    // 纹身机设备可连接
                    if (bluetoothAdapter.getData().size() > 0) {
                        boolean hasFound = false;
                        for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                            if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                                hasFound = true;
                                break;
                            }
                        }
                        if (hasFound) {
                            return;
                        }
                        bluetoothAdapter.addData(devInfoEntity);
                    } else {
                        bluetoothAdapter.addData(devInfoEntity);
                    }
                } else {
                    return;
                }
            } else {
                // Every other category lists only mini printers.
                if (DeviceManager.getInstance().isMiniPrinter(devInfoEntity)) {
                    // 纹身编辑页面打开时，只添加该页面可用的设备
                    if (AppManager.getAppManager().findActivity(TattooSmallEditActivity.class) != null) {
                        if (DeviceManager.getInstance().isMiniTattooPrinter(devInfoEntity)) {
                            if (bluetoothAdapter.getData().size() > 0) {
                                boolean hasFound = false;
                                for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                                    if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                                        hasFound = true;
                                        break;
                                    }
                                }
                                if (hasFound) {
                                    return;
                                }
                                bluetoothAdapter.addData(devInfoEntity);
                            } else {
                                bluetoothAdapter.addData(devInfoEntity);
                            }
                        }
                    } else {
                        if (bluetoothAdapter.getData().size() > 0) {
                            boolean hasFound = false;
                            for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                                if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                                    hasFound = true;
                                    break;
                                }
                            }
                            if (hasFound) {
                                return;
                            }
                            bluetoothAdapter.addData(devInfoEntity);
                        } else {
                            bluetoothAdapter.addData(devInfoEntity);
                        }
                    }
                } else {
                    return;
                }
            }
        } else {
            // Outside change mode, any supported classic or dual-mode device is added once per
            // address.
            if (bluetoothAdapter.getData().size() > 0) {
                boolean hasFound = false;
                for (DevInfoEntity entity : bluetoothAdapter.getData()) {
                    if (entity.getAddress().equals(devInfoEntity.getAddress())) {
                        hasFound = true;
                        break;
                    }
                }
                if (hasFound) {
                    return;
                }
                bluetoothAdapter.addData(devInfoEntity);
            } else {
                bluetoothAdapter.addData(devInfoEntity);
            }
        }
    }

    /**
     * Tears down in order. It clears two entry flags and stops the camera. It then cancels the BLE
     * scan and disconnects and destroys the BLE manager, and stops the icon animation. After that
     * it releases the device manager where allowed, unregisters the receiver and detaches the list
     * listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both entry flags are reset to false when the screen closes.
        PreferencesUtils.putBoolean("KEY_NAME_IS_FIRST_CLICK_ADD_DEVICE", false);
        PreferencesUtils.putBoolean("KEY_NAME_IS_FROM_HOME_FRAGMENT", false);

        try {
            scanView.stopScan();
            scanView.onDestroy();

            BleManager.getInstance().cancelScan();
            BleManager.getInstance().disconnectAllDevice();
            BleManager.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (null != refreshIcon) {
                refreshIcon.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The receiver is registered in onCreate for every printer type and is unregistered here
        // for every type; the device manager is released only when the type is neither 3 nor 4.
        if (printerType != 3
                && printerType != 4) {
            DeviceManager.getInstance().release();
        }
        // 注销蓝牙广播
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
        }

        if (null != bluetoothAdapter) {
            bluetoothAdapter.setListener(null);
        }

        bluetoothAdapter = null;

        if (null != mbrushAdapter) {
            mbrushAdapter.setListener(null);
        }

        mbrushAdapter = null;

        if (null != deviceRecycler) {
            deviceRecycler.setOnTouchListener(null);
        }

        if (null != clickedItem) {
            clickedItem.setOnDevItemClickListener(null);
        }

        clickedItem = null;

        commonPresenter = null;
    }

    @Override
    public void onOpenCameraError() {
        Logger.info("onOpenCameraError");
    }

    /**
     * The camera is released whenever the screen leaves the foreground; onResume reopens it
     * through switchScanType when a scan layout applies.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.info("onPause");
        try {
            scanView.stopScan();
            scanView.closeCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            switchScanType(printerType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a decoded QR code. The text goes into scannedText, the phone vibrates, and the
     * routing runs on the UI thread. In change mode the color printer expects a code with a query
     * on one fixed host, while other categories reject codes of three other families and hand the
     * rest to the BLE handler. Outside change mode codes go to the color printer, pen or BLE
     * handlers. Empty text shows a retry toast.
     */
    @Override
    public void onScanSuccess(final String content, BarcodeFormats barcodeFormat) {
        Logger.info("result = " + content);
        scannedText = content;
        try {
            presenter.vibrate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(content)) {
                    int machineType = CommonUtil.getInstance().getMachineType();
                    if (showChgDeviceHint) {
                        if (machineType == 4) {
                            // Color printer codes must contain a query mark and the fixed host;
                            // anything else shows the color printer error and restarts the camera.
                            if (content.contains("?") && content.contains("dc1.vendor.example")) {
                                ((DevicePresenter) presenter).onDealMbrushScanResult(DeviceActivity.this, content, true);
                            } else {
                                ToastUtils.showText(getResources().getString(R.string.str_hint_error_mbrush));
                                resetState();
                            }
                        } else if ((content.startsWith("https") && content.contains("html?m="))
                                || (content.startsWith("http://dm1.vendor.example") && content.contains("PeriPage_M1_") && content.contains("?"))
                                || (content.startsWith("http://dc1.vendor.example"))) {
                            // 与当前设备类型不符的二维码
                            hideLoading();
                            // Error text by stored machine type. Type 3 gives the wrong-A4 text,
                            // and type 1 gives the isP10Printer text when connectType is 3,
                            // otherwise the label text. Types 5, 6 and 2 give the business label,
                            // tattoo and A4 texts, and anything else the generic error.
                            ToastUtils.showText(getResources().getString(machineType == 3
                                    ? R.string.str_hint_error_wrong_a40
                                    : (machineType == 1
                                    ? (connectType == 3
                                    ? R.string.str_hint_error_p10
                                    : R.string.str_hint_error_plp)
                                    : (machineType == 5
                                    ? R.string.str_hint_error_business_label
                                    : (machineType == 6
                                    ? R.string.str_hint_error_tattoo
                                    : (machineType == 2
                                    ? R.string.str_hint_error_a40
                                    : R.string.str_hint_error_wrong))))));
                            resetState();
                        } else {
                            ((DevicePresenter) presenter).onDealBleScanResult(DeviceActivity.this, content);
                        }
                    } else {
                        // Outside change mode the color printer test comes first, then the pen
                        // download-page prefix, which needs a logged-in user, then BLE handling.
                        if (content.contains("?") && content.contains("dc1.vendor.example")) {
                            ((DevicePresenter) presenter).onDealMbrushScanResult(DeviceActivity.this, content, false);
                        } else if (content.startsWith("https://www.vendor.example/download/app/app.html?m=")) {
                            if (AppSession.getInstance().getUserId().isEmpty()) {
                                commonPresenter.onUnLoggedClick(DeviceActivity.this);
                            } else {
                                ((DevicePresenter) presenter).onDealEpenScanResult(content);
                            }
                        } else {
                            ((DevicePresenter) presenter).onDealBleScanResult(DeviceActivity.this, content);
                        }
                    }
                } else {
                    scannedText = "";
                    hideLoading();
                    ToastUtils.showText(getResources().getString(R.string.str_scan_right_qr_code));
                }
            }
        });
    }

    /**
     * Passes the third-party login arguments on to the common presenter after the base class has
     * handled them.
     */
    @Override
    public void onThirdPartyLogin(String openId, String displayName, int type, String email, int provider) {
        super.onThirdPartyLogin(openId, displayName, type, email, provider);
        commonPresenter.login(openId, displayName, type, email, provider);
    }

    @Override
    public void onDone() {
        // A pen code kept from the last scan is processed when the presenter signals completion;
        // 10136 is posted in every case.
        if (!TextUtils.isEmpty(scannedText) && scannedText.startsWith("https://www.vendor.example/download/app/app.html?m=")) {
            ((DevicePresenter) presenter).onDealEpenScanResult(scannedText);
        }

        EventBus.getDefault().post(new MessageEvent(10136));
    }

    /**
     * Overwrites showDeviceHint, which decides the automatic-category toast after a successful
     * connection.
     */
    @Override
    public void setScanning(boolean showHint) {
        showDeviceHint = showHint;
    }

    /**
     * Main-thread EventBus handler. 10001 carries a connection result and 10140 a device status.
     * 10077 finishes with success. 10035, 10125 and 10003 clear connection marks and may rescan.
     * 10036 replaces a cup row, and 10269 closes the current popup.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int eventCode = event.getEventCode();
        if (eventCode == 10001) {
            ConnectResultEntity entity = (ConnectResultEntity) event.getMessage();
            if (null != entity) {
                // The tapped row shows the outcome, success or failure, before anything else.
                boolean isConnected = entity.isConnectSuccess();
                if (null != clickedItem) {
                    clickedItem.setConnectResult(isConnected);
                }
                if (isConnected) { // 连接成功
                    DevInfoEntity info = entity.getDevInfo();
                    Map map = new HashMap<>();
                    // Connection source for analytics: auto-connect from home, the scan tab, or
                    // the Bluetooth tab.
                    map.put("类型", entity.isFromHome() ? "自动连接" : scanTab.isSelected() ? "扫码连接" : "蓝牙连接");
                    if (DeviceManager.getInstance().isCurrentPb40()) {
                        map.put("设备", (DeviceManager.getInstance().isCurrentPb40() ? "PB40" : "PB20"));
                    }
                    EventReporter.getInstance().reportEvent(DeviceManager.getInstance().isBusinessLabelPrinter(info)
                            ? "设备连接_商业标签机_连接"
                            : (DeviceManager.getInstance().isA4Printer(info)
                            ? "设备连接_A4_连接成功"
                            : (DeviceManager.getInstance().isTattooPrinter(info)
                            ? "设备连接_纹身机_连接成功"
                            : (DeviceManager.getInstance().isLabelPrinter(info)
                            ? "设备连接_便携标签机_连接成功"
                            : "设备连接_迷你打印机_连接成功"))), map);

                }
                // The rest of the success handling runs only while this screen is in front.
                if (isConnected && AppManager.getAppManager().getCurrentActivity() instanceof DeviceActivity) {
                    PreferencesUtils.putBoolean("deviceConnectHint", true);
                    DevInfoEntity devInfoEntity = entity.getDevInfo();
                    int machineType = CommonUtil.getInstance().getMachineType();
                    // Automatic-category toast: only outside change mode, when showDeviceHint is
                    // set, for machine types other than 5 and for devices other than business A4.
                    if (!showChgDeviceHint
                            && showDeviceHint
                            && machineType != 5
                            && !DeviceManager.getInstance().isBusinessA4Printer(devInfoEntity)) {
                        int unDeviceModelId = R.string.plp_mini_printer;
                        // Multi-mode devices default to the A4 name. A serial found in the stored
                        // list picks the stored last mode: 2 gives A4, anything else gives tattoo.
                        // Example: last mode 1 gives the tattoo printer name. 10292 tells other
                        // screens about the mode.
                        if (DeviceManager.getInstance().isMultiModePrinter(devInfoEntity)) {
                            unDeviceModelId = R.string.plp_a4_printer;
                            if (null != devInfoEntity.getSn() && !devInfoEntity.getSn().isEmpty()) {
                                String sn = PreferencesUtils.getString("KEY_NAME_P90_P92_P93_CONNECTED_SNS", "");
                                if (!sn.isEmpty()) {
                                    String[] sns = sn.split(",");
                                    for (String text : sns) {
                                        if (devInfoEntity.getSn().equals(text.trim())) {
                                            int currentModel = PreferencesUtils.getInt(
                                                    "KEY_NAME_P90_P92_P93_LAST_MODE",
                                                    2);
                                            unDeviceModelId = currentModel == 2
                                                    ? R.string.plp_a4_printer
                                                    : R.string.str_tattoo_printer;
                                            break;
                                        }
                                    }
                                }
                            }
                            // 打印模式变更了，通知其他的界面更新
                            EventBus.getDefault().post(new MessageEvent(10292));
                            ToastUtils.showText(getResources().getString(R.string.str_hint_auto_chg_model,
                                    getResources().getString(unDeviceModelId)));
                        } else {
                            // Other devices name the category from the current device: A4, label,
                            // business label, tattoo, or else mini printer.
                            unDeviceModelId = DeviceManager.getInstance().isCurrentA4Printer()
                                    ? R.string.plp_a4_printer
                                    : (DeviceManager.getInstance().isCurrentLabelPrinter()
                                    ? R.string.plp_label_printer
                                    : (DeviceManager.getInstance().isCurrentBusinessLabelPrinter()
                                    ? R.string.plp_business_label_printer
                                    : (DeviceManager.getInstance().isCurrentTattooPrinter()
                                    ? R.string.str_tattoo_printer
                                    : R.string.plp_mini_printer)));
                            ToastUtils.showText(getResources().getString(R.string.str_hint_auto_chg_model,
                                    getResources().getString(unDeviceModelId)));
                        }
                    }

                    // Each row's connected flag is recomputed from connectedAddress.
                    if (bluetoothAdapter.getData() != null && bluetoothAdapter.getData().size() > 0) {
                        List<DevInfoEntity> infoList = bluetoothAdapter.getData();
                        for (int i = 0; i < infoList.size(); i++) {
                            DevInfoEntity info = infoList.get(i);
                            info.setCurrentConnectStatus(info.getAddress().equals(connectedAddress));
                        }
                        bluetoothAdapter.setList(infoList);
                    }

                    // These three families skip the success steps below and go through the
                    // two-argument showConnectDialog instead.
                    boolean isMbrush = DeviceManager.getInstance().isMbrushDevice(devInfoEntity);
                    boolean isA9 = DeviceManager.getInstance().isA9Device(devInfoEntity);
                    boolean isQ10 = DeviceManager.getInstance().isQ10Device(devInfoEntity);

                    boolean isP10 = DeviceManager.getInstance().isP10Printer(devInfoEntity);
                    boolean isPc20 = DeviceManager.getInstance().isPc20Device(devInfoEntity);
                    boolean hasShowTip = PreferencesUtils.getBoolean("KEY_NAME_PC20_CONFIG_TIPS_POPUP_SHOWED", false);

                    // Tips flow gets its tip popup. An isPc20Device device whose config tip was
                    // never shown has the popup dismissed and its status queried, and handling
                    // stops there. Everything else gets the success popup (type 0).
                    if (fromTips) {
                        CustomBluetoothTip4Popup popup = new CustomBluetoothTip4Popup(this);
                        popupView = new XPopup.Builder(this)
                                .autoDismiss(Boolean.TRUE)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .dismissOnBackPressed(Boolean.FALSE)
                                .asCustom(popup)
                                .show();
                    } else if (!showChgDeviceHint && isPc20 && !hasShowTip) {
                        popupView.dismiss();
                        presenter.getPC20DeviceStatus(devInfoEntity, new ConnectStatusListener(this, entity, devInfoEntity));
                    } else {
                        popupView = presenter.showPopup(this, 0, false);
                    }

                    if (!showChgDeviceHint && isPc20 && !hasShowTip) {
                        return;
                    }

                    // Without a popup there is nothing to chain the follow-up onto, so handling
                    // stops.
                    if (popupView == null) {
                        return;
                    }

                    // The follow-up runs when the popup dismisses itself: after 2200 ms for
                    // isP10Printer devices and 1000 ms otherwise.
                    popupView.delayDismissWith(isP10 ? 2200L : 1000L, new Runnable() {
                        @Override
                        public void run() {
                            if (!isMbrush && !isA9 && !isQ10) {
                                // 10198 is posted unless this is the pen in change mode with a
                                // connection not started from home.
                                if (entity.isFromHome()
                                        || !showChgDeviceHint
                                        || printerType != 3) {
                                    EventBus.getDefault().post(new MessageEvent(10198));
                                }
                                devInfoEntity.getName();
                                // An A4 connection syncs a4DeviceType. A business A4 on machine
                                // type 5 sets 0. A small model sets 0 when printMode is 0, or in
                                // pen change mode outside home tab 1. A large model sets 2 and
                                // raises KEY_NAME_A4_SMALL2_BIG. Each actual change posts 10191.
                                if (DeviceManager.getInstance().isA4Printer(devInfoEntity)) {
                                    int tabIndex = PreferencesUtils.getInt("homeTabIndex", 0);
                                    int printMode = PreferencesUtils.getInt("printMode", -1);
                                    int currentMachineType = CommonUtil.getInstance().getMachineType();
                                    if (currentMachineType == 5 && DeviceManager.getInstance().isBusinessA4Printer(devInfoEntity)) {
                                        if (PreferencesUtils.getInt("a4DeviceType", 2) != 0) {
                                            PreferencesUtils.putInt("a4DeviceType", 0);
                                            EventBus.getDefault().post(new MessageEvent(10191));
                                        }
                                    } else if (!DeviceManager.getInstance().isCurrentA4Large()
                                            && !DeviceManager.getInstance().isCurrentA4Portable()
                                            && !DeviceManager.getInstance().isCurrentA4LargeWide()
                                            && !DeviceManager.getInstance().isCurrentA4LargePlus()
                                            && !DeviceManager.getInstance().isCurrentA4LargeMax()
                                            && (printMode == 0 || tabIndex != 1 && showChgDeviceHint && currentMachineType == 3)) {
                                        if (PreferencesUtils.getInt("a4DeviceType", 2) != 0) {
                                            PreferencesUtils.putInt("a4DeviceType", 0);
                                            EventBus.getDefault().post(new MessageEvent(10191));
                                        }
                                    } else if ((DeviceManager.getInstance().isCurrentA4Large()
                                            || DeviceManager.getInstance().isCurrentA4LargeWide()
                                            || DeviceManager.getInstance().isCurrentA4LargePlus()
                                            || DeviceManager.getInstance().isCurrentA4LargeMax())
                                            && PreferencesUtils.getInt("a4DeviceType", 2) != 2) {
                                        PreferencesUtils.putBoolean("KEY_NAME_A4_SMALL2_BIG", true);
                                        PreferencesUtils.putInt("a4DeviceType", 2);
                                        EventBus.getDefault().post(new MessageEvent(10191));
                                    }
                                }
                                // With the connected tip enabled, which is the default, the tip
                                // dialog is shown and its dismissal ends the flow; otherwise the
                                // same ending steps run at once.
                                if (PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_CONNECTED_DEVICE_TIP", true)) {
                                    if (connectedDialog == null) {
                                        connectedDialog = new EncouragePopupDialog(DeviceActivity.this);
                                    }
                                    connectedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Business label ending: a business A4 on machine type
                                            // 5 stores business device type 1, posts 10288,
                                            // reports success and closes other activities rather
                                            // than finishing.
                                            if (DeviceManager.getInstance().isCurrentBusinessLabelPrinter()
                                                    || (machineType == 5
                                                    && DeviceManager.getInstance().isBusinessA4Printer(devInfoEntity))) {
                                                if (machineType == 5
                                                        && DeviceManager.getInstance().isBusinessA4Printer(devInfoEntity)) {
                                                    PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 1);
                                                    EventBus.getDefault().post(new MessageEvent(10288, Boolean.TRUE));
                                                    if (connectType == 2) {
                                                        EventBus.getDefault().post(new MessageEvent(10175, Boolean.TRUE));
                                                    } else if (connectType == 3) {
                                                        EventBus.getDefault().post(new MessageEvent(10254, Boolean.TRUE));
                                                    } else if (connectType != -1) {
                                                        setResult(RESULT_OK);
                                                    }
                                                    AppManager.getAppManager().killAll(MainActivity.class);
                                                } else if (CommonUtil.getInstance().shouldShowBusinessLabelTip()) {
                                                    CustomBusinessLabelTipPopup labelTipPopup = new CustomBusinessLabelTipPopup(DeviceActivity.this, new ItemClickListener() {
                                                        @Override
                                                        public void onCustomItemClick(boolean clickLeft) {
                                                            if (clickLeft) {
                                                                DeviceManager.getInstance().disconnect();
                                                                if (scanTab.isSelected()) {
                                                                    scanTab.performClick();
                                                                } else {
                                                                    bleTab.performClick();
                                                                }
                                                            } else {
                                                                PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE",
                                                                        DeviceManager.getInstance().isCurrentPb40() ? 1 : 0);
                                                                EventBus.getDefault().post(new MessageEvent(10288, Boolean.TRUE));
                                                                if (connectType == 2) {
                                                                    EventBus.getDefault().post(new MessageEvent(10175, Boolean.TRUE));
                                                                } else if (connectType == 3) {
                                                                    EventBus.getDefault().post(new MessageEvent(10254, Boolean.TRUE));
                                                                } else if (connectType != -1) {
                                                                    setResult(RESULT_OK);
                                                                }
                                                                AppManager.getAppManager().killAll(MainActivity.class);
                                                            }
                                                        }
                                                    });
                                                    new XPopup.Builder(DeviceActivity.this)
                                                            .dismissOnTouchOutside(Boolean.FALSE)
                                                            .dismissOnBackPressed(Boolean.FALSE)
                                                            .asCustom(labelTipPopup)
                                                            .show();
                                                    return;
                                                }
                                            }
                                            // Default ending: report success by connect type and
                                            // finish.
                                            if (connectType == 2) {
                                                EventBus.getDefault().post(new MessageEvent(10175, Boolean.TRUE));
                                            } else if (connectType == 3) {
                                                EventBus.getDefault().post(new MessageEvent(10254, Boolean.TRUE));
                                            } else if (connectType != -1) {
                                                setResult(RESULT_OK);
                                            }
                                            finish();
                                        }
                                    });
                                    if (!connectedDialog.isShowing()) {
                                        connectedDialog.show();
                                    }
                                } else {
                                    if (DeviceManager.getInstance().isCurrentBusinessLabelPrinter()
                                            || (machineType == 5
                                            && DeviceManager.getInstance().isBusinessA4Printer(devInfoEntity))) {
                                        if (machineType == 5
                                                && DeviceManager.getInstance().isBusinessA4Printer(devInfoEntity)) {
                                            PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 1);
                                            EventBus.getDefault().post(new MessageEvent(10288, Boolean.TRUE));
                                            if (connectType == 2) {
                                                EventBus.getDefault().post(new MessageEvent(10175, Boolean.TRUE));
                                            } else if (connectType == 3) {
                                                EventBus.getDefault().post(new MessageEvent(10254, Boolean.TRUE));
                                            } else if (connectType != -1) {
                                                setResult(RESULT_OK);
                                            }
                                            AppManager.getAppManager().killAll(MainActivity.class);
                                        } else if (CommonUtil.getInstance().shouldShowBusinessLabelTip()) {
                                            CustomBusinessLabelTipPopup labelTipPopup = new CustomBusinessLabelTipPopup(DeviceActivity.this, new ItemClickListener() {
                                                @Override
                                                public void onCustomItemClick(boolean clickLeft) {
                                                    if (clickLeft) {
                                                        DeviceManager.getInstance().disconnect();
                                                        if (scanTab.isSelected()) {
                                                            scanTab.performClick();
                                                        } else {
                                                            bleTab.performClick();
                                                        }
                                                    } else {
                                                        PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE",
                                                                DeviceManager.getInstance().isCurrentPb40() ? 1 : 0);
                                                        EventBus.getDefault().post(new MessageEvent(10288, Boolean.TRUE));
                                                        if (connectType == 2) {
                                                            EventBus.getDefault().post(new MessageEvent(10175, Boolean.TRUE));
                                                        } else if (connectType == 3) {
                                                            EventBus.getDefault().post(new MessageEvent(10254, Boolean.TRUE));
                                                        } else if (connectType != -1) {
                                                            setResult(RESULT_OK);
                                                        }
                                                        AppManager.getAppManager().killAll(MainActivity.class);
                                                    }
                                                }
                                            });
                                            new XPopup.Builder(DeviceActivity.this)
                                                    .dismissOnTouchOutside(Boolean.FALSE)
                                                    .dismissOnBackPressed(Boolean.FALSE)
                                                    .asCustom(labelTipPopup)
                                                    .show();
                                            return;
                                        }
                                    }
                                    if (connectType == 2) {
                                        EventBus.getDefault().post(new MessageEvent(10175, Boolean.TRUE));
                                    } else if (connectType == 3) {
                                        EventBus.getDefault().post(new MessageEvent(10254, Boolean.TRUE));
                                    } else if (connectType != -1) {
                                        setResult(RESULT_OK);
                                    }
                                    finish();
                                }
                            } else {
                                // Devices from the three families above: after the dialog's
                                // callback, the same 10198 rule, connected tip and success report
                                // apply, without the business label steps.
                                showConnectDialog(entity.getDevInfo(), new ItemClickListener() {
                                    @Override
                                    public void onCustomItemClick() {
                                        if (entity.isFromHome()
                                                || !showChgDeviceHint
                                                || printerType != 3) {
                                            EventBus.getDefault().post(new MessageEvent(10198));
                                        }
                                        if (PreferencesUtils.getBoolean("KEY_NAME_IS_SHOW_CONNECTED_DEVICE_TIP", true)) {
                                            if (connectedDialog == null) {
                                                connectedDialog = new EncouragePopupDialog(DeviceActivity.this);
                                            }
                                            connectedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    if (connectType == 2) {
                                                        EventBus.getDefault().post(new MessageEvent(10175, Boolean.TRUE));
                                                    } else if (connectType == 3) {
                                                        EventBus.getDefault().post(new MessageEvent(10254, Boolean.TRUE));
                                                    } else if (connectType != -1) {
                                                        setResult(RESULT_OK);
                                                    }
                                                    finish();
                                                }
                                            });
                                            if (!connectedDialog.isShowing()) {
                                                connectedDialog.show();
                                            }
                                        } else {
                                            if (connectType == 2) {
                                                EventBus.getDefault().post(new MessageEvent(10175, Boolean.TRUE));
                                            } else if (connectType == 3) {
                                                EventBus.getDefault().post(new MessageEvent(10254, Boolean.TRUE));
                                            } else if (connectType != -1) {
                                                setResult(RESULT_OK);
                                            }
                                            finish();
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // Failure: the popup is dismissed unless the device check screen is in front,
                    // and an auto-connect from home stops there without further UI.
                    boolean isFromHome = entity.isFromHome();
                    if (!(AppManager.getAppManager().getCurrentActivity() instanceof DeviceCheckHomeActivity)) {
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                    }

                    if (isFromHome) {
                        return;
                    }
                    if (AppManager.getAppManager().getCurrentActivity() instanceof DeviceActivity) {
                        String deviceName = "";
                        String deviceAddress = "";
                        DevInfoEntity devInfoEntity = entity.getDevInfo();
                        try {
                            deviceName = devInfoEntity.getName();
                            deviceAddress = devInfoEntity.getAddress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Records the failure with source 1 for the Bluetooth tab and 2 otherwise,
                        // then reports it for statistics.
                        commonPresenter.bluetoothRecord(this.bleTab.isSelected() ? 1 : 2, deviceName, deviceAddress);

                        EventReporter.getInstance().reportConnectFailure("蓝牙连接失败统计", "蓝牙连接", "设备列表", deviceName, deviceAddress);

                        if (null != clickedItem) {
                            clickedItem.setConnectResult(false);
                        }

                        // The failure popup is told whether the attempt came from the list, that
                        // is, whether scannedText is empty. Option 0 opens feedback. Option 1
                        // switches to the scan tab and shows the tip for two seconds. Option 2
                        // opens help.
                        popupView = new CustomConnectFailedPopup(this, devInfoEntity, TextUtils.isEmpty(scannedText), new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    FeedbackActivity.startWithFeedbackType(DeviceActivity.this, true);
                                } else if (position == 1) {
                                    scanTab.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            scanTab.performClick();
                                        }
                                    });
                                    tipLayout.setVisibility(View.VISIBLE);
                                    resetState();
                                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (null != tipLayout && tipLayout.isShown()) {
                                                tipLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    }, 2000);
                                } else if (position == 2) {
                                    HelpActivity.start(DeviceActivity.this);
                                }
                            }
                        });

                        new XPopup.Builder(this)
                                .dismissOnBackPressed(Boolean.FALSE)
                                .dismissOnTouchOutside(Boolean.FALSE)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss(BasePopupView view) {
                                        super.onDismiss(view);
                                        // Closing the failure popup restarts the camera when the
                                        // list is hidden.
                                        resetState();
                                    }
                                })
                                .asCustom(popupView)
                                .show();
                    }
                }
            }
            // The loading dialog is hidden after every connection result, success or failure.
            hideLoading();
        } else if (eventCode == 10140) {
            handleDeviceStatus((Integer) event.getMessage());
        } else if (eventCode == 10077) {
            // 10077: report success by connect type, then finish.
            if (connectType == 2) {
                EventBus.getDefault().post(new MessageEvent(10175, Boolean.TRUE));
            } else if (connectType == 3) {
                EventBus.getDefault().post(new MessageEvent(10254, Boolean.TRUE));
            } else if (connectType != -1) {
                setResult(RESULT_OK);
            }
            finish();
        } else if (eventCode == 10035) {
            // The remembered address is cleared, then a rescan with a full clear runs when this
            // screen is in front.
            connectedAddress = "";
            // 页面在前台
            if (AppManager.getAppManager().getCurrentActivity() instanceof DeviceActivity) {
                refreshDevicesAndScan(true, true);
            }
        } else if (eventCode == 10125
                || eventCode == 10003) {
            // The popup is dismissed. For list categories on the visible list with no connection,
            // connectedAddress is cleared and a full rescan starts. Every row, and the tapped row,
            // is then marked disconnected.
            if (AppManager.getAppManager().getCurrentActivity() instanceof DeviceActivity) {
                if (popupView != null && popupView.isShow()) {
                    popupView.dismiss();
                }
            }
            // 页面在前台
            if (AppManager.getAppManager().getCurrentActivity() instanceof DeviceActivity) {
                if (printerType == 0
                        || printerType == 1
                        || printerType == 5
                        || printerType == 6
                        || printerType == 2
                        || (printerType == 3 && showChgDeviceHint)) {
                    if (bleLayout.isShown()) { // 且在蓝牙连接界面
                        if (!DeviceManager.getInstance().isConnected()) {
                            connectedAddress = "";
                            Logger.info("蓝牙搜索开启");
                            refreshDevicesAndScan(true, true);
                        }
                    }
                }
            }
            if (null != bluetoothAdapter && null != bluetoothAdapter.getData()) {
                List<DevInfoEntity> list = bluetoothAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCurrentConnectStatus(false);
                }
                bluetoothAdapter.setList(list);
            }
            if (null != clickedItem) {
                clickedItem.setConnectResult(false);
            }
        } else if (eventCode == 10036) {
            DevInfoEntity cupDevice = (DevInfoEntity) event.getMessage();
            // A cup update replaces the row with the same address, but only while that cup is the
            // connected device.
            if (DeviceManager.getInstance().isConnectedDevice(cupDevice)) {
                // The row with the same address as the connected cup is replaced, if present.
                List<DevInfoEntity> cupList = bluetoothAdapter.getData();
                for (int i = 0; i < cupList.size(); i++) {
                    if (cupList.get(i).getAddress().equals(cupDevice.getAddress())) {
                        cupList.set(i, cupDevice);
                        break;
                    }
                }
                bluetoothAdapter.notifyDataSetChanged();
            }
        } else if (eventCode == 10269) {
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back posts 10267 every time, unlike close, which posts it only after the first-run tip.
        // It also posts 10254 with false for connect type 3, and sets no activity result here.
        super.onBackPressedSupport();
        EventBus.getDefault().post(new MessageEvent(10267));
        if (connectType == 3) {
            EventBus.getDefault().post(new MessageEvent(10254, Boolean.FALSE));
        }
    }

    // Static accessors for the helper classes of this screen in the same package (the listeners
    // and tasks that were its inner classes).
    static boolean isShowChgDeviceHint(DeviceActivity activity) {
        return activity.showChgDeviceHint;
    }

    static int getPrinterType(DeviceActivity activity) {
        return activity.printerType;
    }

    static int getConnectType(DeviceActivity activity) {
        return activity.connectType;
    }

    static EncouragePopupDialog getConnectedDialog(DeviceActivity activity) {
        return activity.connectedDialog;
    }

    static void setConnectedDialog(DeviceActivity activity, EncouragePopupDialog value) {
        activity.connectedDialog = value;
    }

    static BasePopupView getPopupView(DeviceActivity activity) {
        return activity.popupView;
    }

    static void setPopupView(DeviceActivity activity, BasePopupView value) {
        activity.popupView = value;
    }

    static DevicePresenter getDevicePresenter(DeviceActivity activity) {
        return activity.presenter;
    }
}
