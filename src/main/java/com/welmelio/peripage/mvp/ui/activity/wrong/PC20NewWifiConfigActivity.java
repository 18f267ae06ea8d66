/*
 * Shows one printer's details and lets the user pick a Wi-Fi network for it to join.
 * initData(Bundle) reads the device from the intent, draws it with updateDeviceView and schedules
 * an automatic refresh; onRefresh asks the presenter for the device status, and showDeviceStatus
 * copies the answer into devInfo and redraws. When the device is offline, a Wi-Fi scan starts if
 * it is the connected device, or a Bluetooth connection is offered otherwise. Scan results arrive
 * as EventBus event 10295 and are parsed by updateWifiList, which also picks the empty view and
 * footer from an emptyType code; a 20-second handler message stands in when no result arrives. The
 * no-argument initData wires listeners onto views that initView creates, so initView has to run
 * first.
 */
package com.welmelio.peripage.mvp.ui.activity.wrong;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.databinding.ActivityPc20NewWifiConfigBinding;
import com.welmelio.peripage.mvp.model.entity.ConnectResultEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.GetWifiScanListEntity;
import com.welmelio.peripage.mvp.model.entity.PC20DeviceStatus;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.PC20NewWifiConfigPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.Pc20NewWifiListAdapter;
import com.welmelio.peripage.mvp.ui.weight.DashedBorderHelper;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomA4WIfFAQSPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomExitConfigPopup;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomPC20ConnectingPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ItemClickListener;
import click.ClickUtils;
import contract.CallbackView;
import contract.PC20NewWifiConfigView;
import com.jess.arms.di.component.AppComponent;
import app.di.DaggerPC20NewWifiConfigComponent;
import log.Logger;
import app.printer2.DeviceManager;
import app.storage.DevInfoRepository;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lxj.xpopup.XPopup;

/**
 * Acts as the presenter's view and CallbackView, and as the pull-to-refresh listener, so a pull
 * gesture or autoRefresh ends up in onRefresh.
 */
public class PC20NewWifiConfigActivity extends BaseBindingActivity<PC20NewWifiConfigPresenter, ActivityPc20NewWifiConfigBinding> implements PC20NewWifiConfigView, CallbackView, OnRefreshListener {

    /**
     * Holds the scanned networks; updateWifiList swaps its empty view and footer among the
     * inflated views below.
     */
    private Pc20NewWifiListAdapter wifiListAdapter;
    /**
     * The three panels inside connectFailEmptyView; the code shows at most one of them at a time,
     * and bindDevEmptyLayout is only ever hidden here.
     */
    private LinearLayout connectDefLayout;
    private LinearLayout bindDevEmptyLayout;
    private LinearLayout dmsEmptyLayout;
    /**
     * The device passed in by launch; showDeviceStatus overwrites its status and Wi-Fi fields in
     * place, so later checks of getStatus and getWifi_name see the latest query.
     */
    private DevInfoEntity devInfo;
    /**
     * Views inflated once in initView and reused as the adapter's empty view or footer.
     */
    private View searchEmptyView;
    private View noWifiEmptyView;
    private View oneWifiEmptyView;
    private View connectFailEmptyView;
    private View bottomFooterView;
    private LottieAnimationView searchLottieView;
    /**
     * Starts as the printer-ready state at load and becomes true on a successful connect event;
     * the exit paths send command 15 only when it is true.
     */
    private boolean bleConnected;
    private boolean statusPending;
    private double lastStatusTime;
    private TextView reconnectText;
    private TextView reSearchDevText;
    private TextView startConnectText;
    private TextView checkWifiText;
    private TextView reSearchWifiText;
    private TextView reSearchOneDevText;
    /**
     * Carries the scan-timeout message 4 and the delayed finishRefresh runnables; onDestroy clears
     * it.
     */
    private WifiScanHandler scanHandler;

    /**
     * Starts the refresh layout's automatic refresh, which calls onRefresh; initData posts it 200
     * ms after load so the first status query goes through the same path as a pull.
     */
    private void stopRefreshing() {
        binding.refreshLayout.autoRefresh();
    }

    private long lastClickTime = 0;
    private long lastScanTime = 0;

    /**
     * Ends the refresh animation; onRefresh posts it 5 seconds out so the spinner stops even if no
     * status answer comes back, and any exception is only printed.
     */
    private void stopRefreshingSafely() {
        try {
            if (binding.refreshLayout != null) {
                binding.refreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the activity through a WeakReference, so a delayed message still queued after the
     * screen closes does not keep the activity reachable.
     */
    private static class WifiScanHandler extends Handler {
        private final WeakReference activity;

        public WifiScanHandler(PC20NewWifiConfigActivity activity) {
            this.activity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PC20NewWifiConfigActivity activity = (PC20NewWifiConfigActivity) this.activity.get();
            // The activity may already have been collected when a delayed message fires; the
            // message is then dropped.
            if (activity == null) {
                return;
            }
            // Message 4 is the scan timeout from startWifiScan: empty data leaves the list empty,
            // so with type 4 the empty view becomes oneWifiEmptyView for an online device or
            // noWifiEmptyView otherwise, and the footer and list header are shown.
            if (msg.what == 4) {
                activity.updateWifiList("", 4);
            }
        }
    }

    CommonPresenter commonPresenter;


    @Override
    protected void initData() {
        binding.closeImage.setOnClickListener(this::onViewClick);
        binding.faqText.setOnClickListener(this::onViewClick);
        binding.seeMoreInfoText.setOnClickListener(this::onViewClick);
        binding.devSnText.setOnClickListener(this::onViewClick);
        binding.searchImage.setOnClickListener(this::onViewClick);
        binding.manuallyAddWifiText.setOnClickListener(this::onViewClick);
        binding.connectedWifiLayout.setOnClickListener(this::onViewClick);
        binding.jumpText.setOnClickListener(this::onViewClick);
        binding.refreshLayout.setOnRefreshListener(this);
        // These text views come from layouts that initView inflates and are null before it runs.
        reSearchOneDevText.setOnClickListener(this::onSearchWifiClick);
        reSearchWifiText.setOnClickListener(this::onRefreshWifiClick);
        reconnectText.setOnClickListener(this::onReconnectClick);
        reSearchDevText.setOnClickListener(this::onSearchAgainClick);
        startConnectText.setOnClickListener(this::onStartConnectClick);
        checkWifiText.setOnClickListener(this::onCheckWifiClick);
        // A tap on a scanned network reports one of two analytics events, depending on whether the
        // connected-network row is visible, and then opens the password screen through
        // onWifiItemSelected.
        wifiListAdapter.setItemClickListener(new ItemClickListener<GetWifiScanListEntity>() {
                                                 @Override
                                                 public void onCustomItemClick(GetWifiScanListEntity entity) {
                                                     if (binding.connectedWifiLayout.getVisibility() == View.VISIBLE) {
                                                         EventReporter.getInstance().reportLanguageEvent("拍印机_配网_更换网络");
                                                     } else {
                                                         EventReporter.getInstance().reportLanguageEvent("拍印机_配网_选择网络");
                                                     }
                                                     onWifiItemSelected(entity);
                                                 }
                                             }

        );
    }

    /**
     * Each click handler first drops repeated fast taps through ClickUtils. A ready printer is
     * scanned directly; otherwise the Bluetooth check and connecting popup come first.
     */
    private void onSearchWifiClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (DeviceManager.getInstance().isPrinterReady()) {
            startWifiScan();
        } else {
            checkBluetoothThenConnect();
        }
    }

    /**
     * Same decision as onSearchWifiClick, bound to the button in the no-Wi-Fi empty view.
     */
    private void onRefreshWifiClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (DeviceManager.getInstance().isPrinterReady()) {
            startWifiScan();
        } else {
            checkBluetoothThenConnect();
        }
    }

    /**
     * Reconnect goes through the Bluetooth path even when a printer is ready.
     */
    private void onReconnectClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        checkBluetoothThenConnect();
    }

    private void onSearchAgainClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        checkBluetoothThenConnect();
    }

    /**
     * Uses isCurrentDevice(devInfo) rather than isPrinterReady, so a scan starts only when the
     * connected printer is this device.
     */
    private void onStartConnectClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (DeviceManager.getInstance().isCurrentDevice(devInfo)) {
            startWifiScan();
        } else {
            checkBluetoothThenConnect();
        }
    }

    private void onCheckWifiClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // Opens the network diagnosis screen for this device.
        CheckWifiTypeActivity.launch(this, devInfo);
    }

    /**
     * Inflates with a null parent because the adapter attaches these views later. Each link text
     * is built as plain text plus an underlined, colored suffix.
     */
    @Override
    protected void initView() {
        connectFailEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_pc20_device_connect_fail, null);
        searchEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_pc20_wifi_search_new, null);
        noWifiEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_pc20_wifi_list_new, null);
        oneWifiEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_pc20_wifi_list_has_one_wifi, null);
        bottomFooterView = LayoutInflater.from(this).inflate(R.layout.view_pc20_wifi_bottom, null);
        searchLottieView = (LottieAnimationView) searchEmptyView.findViewById(R.id.lavSearchWifi);
        searchLottieView.setAnimation("lottie/icon_pc20_new_wifi_search_loading.json");
        searchLottieView.playAnimation();

        dmsEmptyLayout = connectFailEmptyView.findViewById(R.id.lvDmsDevEmpty);
        bindDevEmptyLayout = connectFailEmptyView.findViewById(R.id.lvBindDevEmpty);
        connectDefLayout = connectFailEmptyView.findViewById(R.id.lvConnectDef);

        //wifi列表底部视图
        checkWifiText = bottomFooterView.findViewById(R.id.tvCheckWifi);
        String findNetText = getResources().getString(R.string.str_canot_find_network_you_want);
        String diagnoseText = getResources().getString(R.string.str_diagnose);
        // This local shadows the checkWifiText field, which is why the field is written as
        // this.checkWifiText below.
        String checkWifiText = String.format("%s%s", findNetText, diagnoseText);
        SpannableString checkWifiSpannableString = new SpannableString(checkWifiText);
        // The span covers the last diagnoseText.length() characters: with a 10-character prompt
        // and a 4-character link, the length is 14 and the span is [10, 14).
        checkWifiSpannableString.setSpan(new UnderlineSpan(), checkWifiSpannableString.length() - diagnoseText.length(), checkWifiSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkWifiSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color1A85FF)), checkWifiSpannableString.length() - diagnoseText.length(), checkWifiSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.checkWifiText.setText(checkWifiSpannableString);

        reSearchWifiText = noWifiEmptyView.findViewById(R.id.tvReSearchWifi);

        reSearchOneDevText = oneWifiEmptyView.findViewById(R.id.tvReSearchOneDev);
        String noOtherNetworksText = getResources().getString(R.string.str_no_other_networks_available);
        String searchText = getResources().getString(R.string.str_search_device);
        // Builds the one-network empty view's link; searchText is reused below as the link part of
        // the connect-fail text.
        String formattedNoNetworkText = String.format("%s%s", noOtherNetworksText, searchText);
        SpannableString formattedNoNetworkSpannableString = new SpannableString(formattedNoNetworkText);
        formattedNoNetworkSpannableString.setSpan(new UnderlineSpan(), formattedNoNetworkSpannableString.length() - searchText.length(), formattedNoNetworkSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        formattedNoNetworkSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color1A85FF)), formattedNoNetworkSpannableString.length() - searchText.length(), formattedNoNetworkSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reSearchOneDevText.setText(formattedNoNetworkSpannableString);

        //连接失败视图
        reconnectText = connectFailEmptyView.findViewById(R.id.tvReconnect);
        reSearchDevText = connectFailEmptyView.findViewById(R.id.tvReSearchDev);
        String changeNetworkText = getResources().getString(R.string.str_change_my_network);
        // The local reSearchDevText shadows the field of the same name, as does startConnectText
        // further down.
        String reSearchDevText = String.format("%s%s", changeNetworkText, searchText);
        SpannableString reSearchDevSpannableString = new SpannableString(reSearchDevText);
        reSearchDevSpannableString.setSpan(new UnderlineSpan(), reSearchDevSpannableString.length() - searchText.length(), reSearchDevSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reSearchDevSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color1A85FF)), reSearchDevSpannableString.length() - searchText.length(), reSearchDevSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.reSearchDevText.setText(reSearchDevSpannableString);

        startConnectText = connectFailEmptyView.findViewById(R.id.tvStartConnect);
        String changeNetworkText2 = getResources().getString(R.string.str_change_my_network_2);
        String configText = getResources().getString(R.string.str_click_to_configure_network);
        String startConnectText = String.format("%s%s", changeNetworkText2, configText);
        SpannableString startConnectSpannableString = new SpannableString(startConnectText);
        startConnectSpannableString.setSpan(new UnderlineSpan(), startConnectSpannableString.length() - configText.length(), startConnectSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        startConnectSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color1A85FF)), startConnectSpannableString.length() - configText.length(), startConnectSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.startConnectText.setText(startConnectSpannableString);

        // The adapter starts without data; setFooterWithEmptyEnable(true) lets the footer show
        // together with an empty view, which updateWifiList relies on for types 1, 2 and 4.
        wifiListAdapter = new Pc20NewWifiListAdapter(null);
        binding.wifiListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.wifiListRecyclerView.setAdapter(wifiListAdapter);
        wifiListAdapter.setFooterWithEmptyEnable(true);
        // Only pull-to-refresh is used; load-more is turned off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setNoMoreData(true);
        // startWifiScan and onRefresh post to this handler, so neither may run before initView.
        scanHandler = new WifiScanHandler(this);
        DashedBorderHelper.setUnderline(binding.jumpText);
        DashedBorderHelper.setUnderline(this.checkWifiText);
    }

    /**
     * The "serializable_data" key must match the one initData(Bundle) reads, or the screen
     * finishes at once.
     */
    public static void launch(Context context, DevInfoEntity devInfoEntity) {
        Intent intent = new Intent(context, PC20NewWifiConfigActivity.class);
        intent.putExtra("serializable_data", devInfoEntity);
        context.startActivity(intent);
    }

    /**
     * Sets up the status bar, then reads the device. A missing extra, or one of another type,
     * finishes the activity.
     */
    @Override
    public void initData(Bundle bundle) {
        ImmersionBar.with(this).titleBar(R.id.rootActionbar).statusBarDarkFont(true).statusBarColor(R.color.colorF2F3F5).fitsSystemWindows(true).init();
        Object obj = getIntent().getSerializableExtra("serializable_data");
        if (obj instanceof DevInfoEntity) {
            devInfo = (DevInfoEntity) obj;
            updateDeviceView(devInfo);
            if (presenter != null) {
                presenter.init(devInfo);
                // Records that the network page was entered, through the presenter's step report.
                presenter.reportStep("进入配网", "网络连接页");
            }
            binding.manuallyAddWifiText.setVisibility(DeviceManager.getInstance().isPrinterReady() ? View.VISIBLE : View.GONE);
            // Snapshots readiness before the first refresh so the exit paths know whether to send
            // command 15.
            bleConnected = DeviceManager.getInstance().isPrinterReady();
            // The delayed autoRefresh triggers onRefresh, the first status query.
            binding.refreshLayout.postDelayed(this::stopRefreshing, 200);
        } else {
            finish();
        }
    }

    /**
     * Records the query time and asks for the status; the answer arrives in showDeviceStatus,
     * which also ends the refresh, and the 5-second runnable ends it if nothing arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            lastStatusTime = System.currentTimeMillis();
            if (presenter != null) {
                presenter.getPC20DeviceStatus();
            }
            scanHandler.postDelayed(this::stopRefreshingSafely, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The stored password is looked up under a key built from the SSID: for "Home" the key is
     * "KEY_NAME_PC20_WIFI_INFOHome_psd", with "" when none was saved. The step report masks any
     * password as "******".
     */
    public void onWifiItemSelected(GetWifiScanListEntity entity) {
        String ssid = entity.getSsid();
        String psd = PreferencesUtils.getString("KEY_NAME_PC20_WIFI_INFO" + ssid + "_psd", "");
        PC20WifiConfigActivity.start3(this, devInfo, ssid, psd);
        if (presenter != null) {
            presenter.reportStep("列表选择WiFi", "网络连接页-选择网络" + ssid + "-连接，密码" + (TextUtils.isEmpty(psd) ? "" : "******"));
        }
    }

    /**
     * Draws the device card and then chooses the list state from the online status.
     * showDeviceStatus calls it after each status query, so on an offline device every status
     * answer starts a new scan or Bluetooth check.
     */
    public void updateDeviceView(DevInfoEntity devInfoEntity) {
        if (devInfoEntity == null) {
            return;
        }
        try {
            binding.devNameText.setText(devInfoEntity.getNameTwo());
            binding.devSnText.setText(devInfoEntity.getSn());
            binding.devMacText.setText(devInfoEntity.getAddress());
            try {
                // Keeps the text before the first "_", upper-cases it and strips the listed
                // markers: "v1.0.3wifi_x" becomes "V1.0.3". If that throws, the whole string is
                // cleaned the same way without the split.
                binding.versionText.setText(devInfoEntity.getVersion().split("_")[0].toUpperCase().replace("SD", "").replace("HD", "").replace("UHD", "").replace("WIFI", ""));
            } catch (Exception e) {
                binding.versionText.setText(devInfoEntity.getVersion().toUpperCase().replace("SD", "").replace("HD", "").replace("UHD", "").replace("WIFI", ""));
                e.printStackTrace();
            }

            binding.dipText.setText(DeviceManager.getInstance().getPaperType(devInfoEntity.getName()));
            // Auto-shutdown minutes are stored per device address and default to 20, which
            // formatShutdownTime shows as 20 plus the minute unit.
            int shutTime = PreferencesUtils.getInt("ble_shut_time" + devInfoEntity.getAddress(), 20);
            //根据时间分钟显示时间，如果小于60分钟，显示如10分钟，多久分钟。60分钟及多余60分钟，显示几小时。在增加多少分钟，如 2小时10分钟
            binding.closeTimeText.setText(formatShutdownTime(shutTime));
            // Signal icon by RSSI: -40 or above uses the wifi3 icon, -60 to -41 the wifi2 icon,
            // and anything below -60 the wifi1 icon; for example, -55 gets wifi2.
            binding.rssiImage.setImageResource(devInfoEntity.getWifi_level() >= -40 ? R.mipmap.icon_pc20_wifi_pzwl_wifi3_26_sel : (devInfoEntity.getWifi_level() >= -60 && devInfoEntity.getWifi_level() < -40) ? R.mipmap.icon_pc20_wifi_pzwl_wifi2_26_sel : R.mipmap.icon_pc20_wifi_pzwl_wifi1_26_sel);
            // Falls back to "Unknown" when the device reports no network name.
            binding.curSsidText.setText(!TextUtils.isEmpty(devInfoEntity.getWifi_name()) ? devInfoEntity.getWifi_name() : "Unknown");

            // Removes the network the device has already joined from the list, so it only appears
            // in the connected row; the break right after remove stops the for-each before the
            // iterator sees the change.
            if (DeviceManager.getInstance().isPrinterReady() && !TextUtils.isEmpty(devInfoEntity.getWifi_name()) && wifiListAdapter != null) {
                List<GetWifiScanListEntity> data = wifiListAdapter.getData();
                if (data != null && data.size() > 0) {
                    for (GetWifiScanListEntity scanListEntity : data) {
                        if (scanListEntity != null && !TextUtils.isEmpty(scanListEntity.getSsid()) && scanListEntity.getSsid().equals(devInfoEntity.getWifi_name())) {
                            data.remove(scanListEntity);
                            wifiListAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            int status = devInfoEntity.getStatus();

            // Ultra models show the connected row only when the signal is also 1, and their online
            // text chooses 4G or Wi-Fi through is4gSignal; other models show only Wi-Fi online or
            // offline.
            if (DeviceManager.getInstance().isPc20UltraName(devInfoEntity.getName())) {
                binding.connectedWifiLayout.setVisibility((1 == status && devInfoEntity.getSignal() == 1 && !TextUtils.isEmpty(devInfoEntity.getWifi_name())) ? View.VISIBLE : View.GONE);
                binding.devNetworkStatusText.setText(1 == status ? (CommonUtil.getInstance().is4gSignal(devInfoEntity.getSignal()) ? R.string.str_4g_online : R.string.str_wifi_online) : R.string.Str_off_line);
            } else {
                binding.connectedWifiLayout.setVisibility((1 == status && !TextUtils.isEmpty(devInfoEntity.getWifi_name())) ? View.VISIBLE : View.GONE);
                binding.devNetworkStatusText.setText(1 == status ? R.string.str_wifi_online : R.string.str_wifi_offline);
            }
            binding.devNetworkStatusText.setTextColor(1 == status ? getResources().getColor(R.color.color3FAC33) : getResources().getColor(R.color.colorFE8802));

            binding.manuallyAddWifiText.setVisibility(DeviceManager.getInstance().isPrinterReady() ? View.VISIBLE : View.GONE);
            binding.manuallyAddWifiText.setVisibility(View.GONE);

            binding.wifiListHeadLayout.setVisibility(View.GONE);
            binding.wifiListLayout.setVisibility(View.VISIBLE);


            // Online (status 1): the manual-add area and skip link are hidden, and the default
            // connect-fail panel becomes the empty view with no footer. Otherwise both are shown
            // and a fresh scan or Bluetooth connection is started.
            if (status == 1) {
                binding.manuallyAddWifiLayout.setVisibility(View.GONE);
                binding.jumpText.setVisibility(View.GONE);
                dmsEmptyLayout.setVisibility(View.GONE);
                bindDevEmptyLayout.setVisibility(View.GONE);
                connectDefLayout.setVisibility(View.VISIBLE);

                wifiListAdapter.setEmptyView(connectFailEmptyView);
                wifiListAdapter.removeAllFooterView();
            } else {
                binding.manuallyAddWifiLayout.setVisibility(View.VISIBLE);
                binding.jumpText.setVisibility(View.VISIBLE);
                //重新获取wifi列表
                if (DeviceManager.getInstance().isCurrentDevice(devInfo)) {
                    startWifiScan();
                } else {
                    checkBluetoothThenConnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Dagger builds the component with this activity as both the feature view and the common view,
     * then injects the presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPC20NewWifiConfigComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .commonView(this)
                .build()
                .inject(this);
    }

    /**
     * Parses a raw scan reply into the adapter, then sets the empty view, footer and header from
     * emptyType. Call sites pass 1 for a received list, 2 after connect or command failures, 3
     * while a scan runs and 4 on timeout. If parsing throws, the catch skips setList, so the
     * adapter keeps its previous rows, and the finally block still runs.
     */
    public void updateWifiList(String data, int emptyType) {
        List<GetWifiScanListEntity> arrayList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(data)) {
                // Strips a single leading "OK" or "ok": "OK[{...}]" becomes "[{...}]".
                if (data.startsWith("OK")) {
                    data = data.replaceFirst("OK", "");
                } else if (data.startsWith("ok")) {
                    data = data.replaceFirst("ok", "");
                }
                // Anything else in front of the array is cut off at the first "[{": "xx[{...}]"
                // becomes "[{...}]".
                if (!data.startsWith("[{")) {
                    data = extractJsonArray(data);
                }
                List<GetWifiScanListEntity> scanListEntities = JsonUtils.parseList(data, GetWifiScanListEntity.class);

                // Drops entries with an empty SSID and turns the listed text tokens back into
                // characters; for example, "U0009" becomes a tab.
                for (Iterator<GetWifiScanListEntity> iterator = scanListEntities.iterator(); iterator.hasNext(); ) {
                    GetWifiScanListEntity it = iterator.next();
                    if (TextUtils.isEmpty(it.getSsid())) {
                        iterator.remove();
                    } else {
                        it.setSsid(it.getSsid().replaceAll("U005C", "\\\\").replaceAll("U0009", "\t").replaceAll("U000A", "\n").replaceAll("U000D", "\r").replaceAll("U000C", "/"));
                    }
                }

                // Sorts by RSSI, strongest first: for e1 = -70 and e2 = -40 the comparator returns
                // 30, so -40 comes before -70.
                Collections.sort(scanListEntities, (entity1, entity2) -> {
                    return compareByRssiDesc(entity1, entity2);
                });

                // Removes duplicate SSIDs and keeps the first one seen, which after the sort is
                // the strongest copy.
                for (GetWifiScanListEntity entity : scanListEntities) {
                    String ssid = entity.getSsid();
                    boolean exists = false;
                    for (GetWifiScanListEntity x : arrayList) {
                        if (ssid.equals(x.getSsid())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        arrayList.add(entity);
                    }
                }
            }

            // The device's current network is removed again here, because this list is built fresh
            // and does not pass through updateDeviceView.
            if (devInfo != null && !TextUtils.isEmpty(devInfo.getWifi_name()) && !arrayList.isEmpty()) {
                for (GetWifiScanListEntity scanListEntity : arrayList) {
                    if (scanListEntity.getSsid().equals(devInfo.getWifi_name())) {
                        arrayList.remove(scanListEntity);
                        break;
                    }
                }
            }

            wifiListAdapter.setList(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (wifiListAdapter.getData().isEmpty()) {
                    // Type 0 or 2 shows connectFailEmptyView and type 3 the searching animation.
                    // Any other type shows oneWifiEmptyView for an online device, or
                    // noWifiEmptyView otherwise.
                    wifiListAdapter.setEmptyView(emptyType == 0 ? connectFailEmptyView : emptyType == 2 ? connectFailEmptyView : emptyType == 3 ? searchEmptyView : (devInfo != null && devInfo.getStatus() == 1) ? oneWifiEmptyView : noWifiEmptyView);
                    wifiListAdapter.removeAllFooterView();
                    // Footers are first cleared, so only types 1, 2 and 4 get the diagnose footer;
                    // types 0 and 3 get none.
                    if (emptyType == 1 || emptyType == 2 || emptyType == 4) {
                        wifiListAdapter.setFooterView(bottomFooterView);
                    }

                    binding.wifiListHeadLayout.setVisibility((emptyType == 1 || emptyType == 3 || emptyType == 4) ? View.VISIBLE : View.GONE);

                    binding.manuallyAddWifiText.setVisibility(emptyType == 1 && devInfo != null && devInfo.getStatus() != 1 ? View.VISIBLE : View.GONE);
                    binding.jumpText.setVisibility(emptyType == 1 && devInfo != null && devInfo.getStatus() != 1 ? View.VISIBLE : View.GONE);
                    // Inside the connect-fail view, type 0 shows the default panel and type 2 the
                    // dms panel; other types leave the panels as they were.
                    if (emptyType == 0) {
                        dmsEmptyLayout.setVisibility(View.GONE);
                        bindDevEmptyLayout.setVisibility(View.GONE);
                        connectDefLayout.setVisibility(View.VISIBLE);
                    } else if (emptyType == 2) {
                        dmsEmptyLayout.setVisibility(View.VISIBLE);
                        bindDevEmptyLayout.setVisibility(View.GONE);
                        connectDefLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A non-empty list re-enables the search icon that startWifiScan hid, removes
                    // the empty view and adds the footer.
                    binding.searchImage.setSelected(false);
                    binding.searchImage.setVisibility(View.VISIBLE);
                    binding.wifiListHeadLayout.setVisibility(View.VISIBLE);
                    wifiListAdapter.removeEmptyView();
                    wifiListAdapter.setFooterView(bottomFooterView);

                }

                // Runs after the branches above and overrides them: types 2 and 3 hide the
                // manual-add area, while every other type shows it, with the skip link only for a
                // device that is not online.
                if (emptyType == 2 || emptyType == 3) {
                    binding.manuallyAddWifiLayout.setVisibility(View.GONE);
                } else {
                    binding.manuallyAddWifiLayout.setVisibility(View.VISIBLE);
                    binding.manuallyAddWifiText.setVisibility(View.VISIBLE);
                    binding.jumpText.setVisibility(devInfo == null || devInfo.getStatus() != 1 ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reversed subtraction gives a descending order, so a higher (less negative) RSSI sorts first.
     */
    private static int compareByRssiDesc(GetWifiScanListEntity e1, GetWifiScanListEntity e2) {
        return e2.getRssi() - e1.getRssi();
    }

    /**
     * Returns the suffix from the first "[{", or the input unchanged when there is none.
     */
    public static String extractJsonArray(String jsonStr) {
        int startIndex = jsonStr.indexOf("[{");
        if (startIndex != -1) {
            return jsonStr.substring(startIndex);
        }
        return jsonStr;
    }

    /**
     * Drops fast repeat taps, clears the stored test-mode flag on every accepted tap, and then
     * dispatches on the view id.
     */
    private void onViewClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        PreferencesUtils.putBoolean("KEY_PC20_OPEN_TEST_MODE", false);
        int id = view.getId();

        if (id == R.id.imgClose) {
            // With no known network, a confirmation popup guards the exit, and only its "exit"
            // item sends command 15 and finishes. With a network, both happen at once; failures of
            // the command are printed and do not block finish.
            if (TextUtils.isEmpty(devInfo.getWifi_name())) {
                CustomExitConfigPopup exitConfigPopup = new CustomExitConfigPopup(this, new ItemClickListener<String>() {
                    @Override
                    public void onCustomItemClick(String item) {
                        if ("exit".equals(item)) {
                            try {
                                if (bleConnected && presenter != null) {
                                    presenter.sendCmd(15, 0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    }
                });
                new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(exitConfigPopup).show();
            } else {
                try {
                    if (bleConnected && presenter != null) {
                        presenter.sendCmd(15, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        } else if (id == R.id.tvFAQ) {
            // The FAQ popup takes the "pc20" variant and can only be closed from inside.
            CustomA4WIfFAQSPopup popup = new CustomA4WIfFAQSPopup(this, "pc20");
            new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(popup).show();
        } else if (id == R.id.tvSeeMoreInfo) {
            // The selected state is the single toggle: it drives the label, the arrow icon and the
            // visibility of the version, shutdown and paper-type rows.
            binding.seeMoreInfoText.setSelected(!binding.seeMoreInfoText.isSelected());
            binding.seeMoreInfoText.setText(binding.seeMoreInfoText.isSelected() ? R.string.str_collapse : R.string.str_more_device_info);
            DashedBorderHelper.setDrawableRight(this, binding.seeMoreInfoText.isSelected() ? R.mipmap.icon_see_more_pc20_devinfo_up : R.mipmap.icon_see_more_pc20_devinfo_down, binding.seeMoreInfoText);
            binding.versionLayout.setVisibility(binding.seeMoreInfoText.isSelected() ? View.VISIBLE : View.GONE);
            binding.closeTimeLayout.setVisibility(binding.seeMoreInfoText.isSelected() ? View.VISIBLE : View.GONE);
            binding.dipLayout.setVisibility(binding.seeMoreInfoText.isSelected() ? View.VISIBLE : View.GONE);
        } else if (id == R.id.tvDevSn) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the serial number to the clipboard under the label "SN" and confirms with a
            // toast.
            ClipData clip = ClipData.newPlainText("SN", devInfo.getSn());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showText(getString(R.string.str_sn_copied));
        } else if (id == R.id.imgSearch) {
            if (DeviceManager.getInstance().isPrinterReady()) {
                startWifiScan();
            } else {
                checkBluetoothThenConnect();
            }
        } else if (id == R.id.tvManuallyAddWifi) {
            EventReporter.getInstance().reportLanguageEvent("拍印机_配网_手动添加网络");
            // Without a ready printer, the tap reports a connect attempt and opens the connecting
            // popup, and the return keeps the manual screen from opening.
            if (!DeviceManager.getInstance().isPrinterReady()) {
                Map<String, String> mapReport = new HashMap<>();
                mapReport.put("连接", "网络连接页_配网");
                // The checks run in order and the first match names the variant; when none
                // matches, the value is "未连接".
                mapReport.put("设备", DeviceManager.getInstance().isPc20UltraDevice(devInfo) ? "4G版" : DeviceManager.getInstance().isPc20UltraOrProDevice(devInfo) ? "WiFi版" : DeviceManager.getInstance().isPc20Device(devInfo) ? "蓝牙版" : "未连接");
                EventReporter.getInstance().reportEvent("拍印机_蓝牙连接_连接", mapReport);
                CustomPC20ConnectingPopup connectingPopup = new CustomPC20ConnectingPopup(this, presenter, devInfo);
                new XPopup.Builder(this).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).asCustom(connectingPopup).show();
              return;
            }
            presenter.reportStep("手动添加WiFi", "网络连接页");
            // Manual entry opens the config screen with an empty SSID and password.
            PC20WifiConfigActivity.start3(this, devInfo, "", "");
        } else if (id == R.id.lvConnectedWifi) {
            // Same readiness guard as manual add, then opens the config screen filled in with the
            // current network and its stored password.
            if (!DeviceManager.getInstance().isPrinterReady()) {
                Map<String, String> mapReport = new HashMap<>();
                mapReport.put("连接", "网络连接页_配网");
                mapReport.put("设备", DeviceManager.getInstance().isPc20UltraDevice(devInfo) ? "4G版" : DeviceManager.getInstance().isPc20UltraOrProDevice(devInfo) ? "WiFi版" : DeviceManager.getInstance().isPc20Device(devInfo) ? "蓝牙版" : "未连接");
                EventReporter.getInstance().reportEvent("拍印机_蓝牙连接_连接", mapReport);
                CustomPC20ConnectingPopup connectingPopup = new CustomPC20ConnectingPopup(this, presenter, devInfo);
                new XPopup.Builder(this).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE).asCustom(connectingPopup).show();
              return;
            }
            String psd = PreferencesUtils.getString("KEY_NAME_PC20_WIFI_INFO" + devInfo.getWifi_name() + "_psd", "");
            PC20WifiConfigActivity.start3(this, devInfo, devInfo.getWifi_name(), psd);
            EventReporter.getInstance().reportLanguageEvent("拍印机_网络详情_配置网络");
        } else if (id == R.id.tvJump) {
            // Skipping reports an event and finishes without sending command 15.
            EventReporter.getInstance().reportLanguageEvent("拍印机_配网_跳过配网");
            finish();
        }
    }

    /**
     * 0 gives the never-shutdown text and under 60 just minutes; otherwise hours plus any
     * remaining minutes. For example, 130 gives 2 hours 10 minutes and 120 gives just 2 hours.
     */
    private String formatShutdownTime(int minutes) {
        if (minutes == 0) {
            return getString(R.string.str_never_shutdown);
        }
        if (minutes < 60) {
            return minutes + getString(R.string.str_minute);
        }
        int hours = minutes / 60;
        int remainingMinutes = minutes % 60;
        return hours + getString(R.string.str_hour) + (remainingMinutes > 0 ? remainingMinutes + getString(
                R.string.str_minute) : "");
    }

    /**
     * Back follows the same rules as the close button: confirm when no network is known, and
     * otherwise send command 15 if connected and finish.
     */
    @Override
    public void onBackPressedSupport() {
        if (TextUtils.isEmpty(devInfo.getWifi_name())) {
            CustomExitConfigPopup exitConfigPopup = new CustomExitConfigPopup(this, new ItemClickListener<String>() {
                @Override
                public void onCustomItemClick(String item) {
                    if ("exit".equals(item)) {
                        try {
                            if (bleConnected && presenter != null) {
                                presenter.sendCmd(15, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                }
            });
            new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(exitConfigPopup).show();
        } else {
            try {
                if (bleConnected && presenter != null) {
                    presenter.sendCmd(15, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Puts the list into the searching state (type 3) before asking for results, and hides the
     * search icon so it cannot be tapped again until a non-empty list or a failure event restores
     * it.
     */
    public void startWifiScan() {
        Logger.log("获取wifi列表，发送获取wifi列表指令");
        updateWifiList("", 3);
        if (presenter != null) {
            binding.searchImage.setSelected(true);
            binding.searchImage.setVisibility(View.INVISIBLE);
            presenter.getWifiScanList();
        }
        // 20秒内未收到列表时按超时处理
        scanHandler.sendEmptyMessageDelayed(4, 20 * 1000);
        if (presenter != null) {
            presenter.reportStep("获取WiFi列表", "网络连接页");

        }
    }

    /**
     * With Bluetooth on, the connecting popup opens at once; otherwise the system enable dialog is
     * started with request code 10101, and onActivityResult continues from there.
     */
    public void checkBluetoothThenConnect() {
        if (DeviceManager.getInstance().isBluetoothEnabled()) {
            showConnectingPopup();
            return;
        }
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intent, 10101);
    }

    private void showConnectingPopup() {
        CustomPC20ConnectingPopup popup = new CustomPC20ConnectingPopup(this, presenter, devInfo);
        // The popup cannot be dismissed by touch, back or drag, and it is kept rather than
        // destroyed when it closes.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .asCustom(popup)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Bluetooth enable request is handled: acceptance opens the connecting popup, and
        // refusal shows a toast.
        if (requestCode == 10101) {
            if (resultCode == Activity.RESULT_OK) {
                showConnectingPopup();
            } else {
                ToastUtils.showText(getString(R.string.str_ble_not_turned_on));
            }
        }
    }

    /**
     * Shows the dms panel alone inside the connect-fail view.
     */
    public void showDmsEmptyLayout() {
        dmsEmptyLayout.setVisibility(View.VISIBLE);
        bindDevEmptyLayout.setVisibility(View.GONE);
        connectDefLayout.setVisibility(View.GONE);
    }

    /**
     * The manual-add text's visibility is taken from DeviceManager readiness at the moment of the
     * call.
     */
    public void setConnectLayoutVisible(boolean visible) {
        binding.manuallyAddWifiText.setVisibility(DeviceManager.getInstance().isPrinterReady() ? View.VISIBLE : View.GONE);
    }

    /**
     * A null status returns early, but the finally block still ends the refresh. Otherwise the
     * status fields are copied into devInfo, stored through DevInfoRepository and redrawn.
     */
    @Override
    public void showDeviceStatus(PC20DeviceStatus status, String data) {
        try {
            if (status == null) {
                return;
            }
            if (devInfo != null) {
                devInfo.setStatus(status.getOnline_status());
                devInfo.setWifi_name(status.getWifi_name());
                devInfo.setWifi_status(status.getWifi_status());
                devInfo.setWifi_mode(status.getWifi_mode());
                devInfo.setSignal(status.getSignal());
                devInfo.setCard_4g_type(status.getCard_4g_type());
                devInfo.setCard_4g_status(status.getCard_4g_status());
                devInfo.setCard_4g_active_time(status.getCard_4g_active_time());
                devInfo.setWifi_level(status.getWifi_level());
                devInfo.setCard_4g_mode(status.getCard_4g_mode());
                DevInfoRepository.getInstance().updateSn(devInfo);
                updateDeviceView(devInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void hideLoading() {
        // The presenter's loading callbacks map to the base class dialog helpers.
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoading2(false);
    }

    @Override
    protected ActivityPc20NewWifiConfigBinding createViewBinding() {
        return ActivityPc20NewWifiConfigBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        // Removes every pending message and runnable, including the scan timeout and the delayed
        // finishRefresh calls, so none runs after the screen is gone.
        super.onDestroy();
        if (scanHandler != null) {
            scanHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Delivered on the main thread by EventBus; each case below acts on the event code.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getEventCode()) {
            case 10295:
                // The message must be a String here, or the cast throws.
                String adValue = (String) event.getMessage();
                // The result has arrived, so the pending timeouts are cancelled before the list is
                // filled with type 1.
                scanHandler.removeMessages(4);
                updateWifiList(adValue, 1);
                break;
            case 10001:
                ConnectResultEntity resultValue = (ConnectResultEntity) event.getMessage();
                boolean connectSuccess = false;
                Map<String, String> report = new HashMap<>();
                Logger.debug("PC20NewWifiConfigActivity onEvent result:" + resultValue.isConnectSuccess() + "_onEvent: " + JsonUtils.toJson(resultValue));
                // After a successful connect, the refresh runs again 200 ms later to fetch the
                // status; a failure shows the connect-fail view (type 2).
                if (resultValue.isConnectSuccess()) {
                    connectSuccess = true;
                    bleConnected = true;
                    binding.refreshLayout.autoRefresh(200);
                    binding.manuallyAddWifiText.setVisibility(View.VISIBLE);
                } else {
                    EventReporter.getInstance().reportLanguageEvent("拍印机_网络详情_搜索无设备");
                    updateWifiList("", 2);
                    binding.manuallyAddWifiText.setVisibility(View.GONE);
                }
                try {
                    EventReporter.getInstance().reportLanguageEvent("拍印机_网络详情_连接");
                    report.put("结果", connectSuccess ? "连接成功" : "连接失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10307:
                // Shows the dms panel and queries the status again.
                if (devInfo != null) {
                    showDmsEmptyLayout();
                    if (presenter != null) {
                        presenter.getPC20DeviceStatus();
                    }
                }
                break;
            case 10146:
            case 10003:
                // Both codes restore the search icon, hide manual add and show the connect-fail
                // view.
                binding.searchImage.setSelected(false);
                binding.searchImage.setVisibility(View.VISIBLE);
                binding.manuallyAddWifiLayout.setVisibility(View.GONE);
                binding.manuallyAddWifiText.setVisibility(View.GONE);
                updateWifiList("", 2);
                break;
            case 10309:
                updateWifiList("", 2);
                break;
            case 10310:
                try {
                    // Sets statusPending and queries the device status again.
                    statusPending = true;
                    if (presenter != null) {
                        presenter.getPC20DeviceStatus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10305:
                setConnectLayoutVisible(true);
                // Asks for the network list like startWifiScan but schedules no timeout, so the
                // list waits for event 10295.
                binding.searchImage.setSelected(true);
                binding.searchImage.setVisibility(View.INVISIBLE);
                if (presenter != null) {
                    presenter.getWifiScanList();
                }
                break;
            case 10306:
                setConnectLayoutVisible(false);
                showLoading2(false);
                break;
            case 10303:
                if (presenter != null) {
                    presenter.getPC20DeviceStatus();
                }
                break;

            case 10299:
                // Calls showLoading2(false), as showLoading does, and then queries the status
                // again; 10301 does the same.
                showLoading2(false);
                if (presenter != null) {
                    presenter.getPC20DeviceStatus();
                }
                break;
            case 10300:
                showLoading2(false);
                // Shows the eSIM mode failure toast; 10302 does the same with the SIM mode text.
                ToastUtils.showText(getString(R.string.str_eSIM_mode_setup_failed));
                break;
            case 10301:
                showLoading2(false);
                if (presenter != null) {
                    presenter.getPC20DeviceStatus();
                }
                break;
            case 10302:
                showLoading2(false);
                ToastUtils.showText(getString(R.string.str_SIM_mode_setup_failed));
                break;
            case 10311:
                if (presenter != null) {
                    presenter.getPC20DeviceStatus();
                }
                break;
        }
    }
}
