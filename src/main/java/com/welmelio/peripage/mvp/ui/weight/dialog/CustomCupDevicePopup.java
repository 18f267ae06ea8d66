/*
 * Shows a centered list of the user's cup devices, opens a device's settings page, and sets a
 * device as the default. onCreate sets up the RecyclerView behind a loading animation, then
 * populateDeviceList fills the adapter with the stored current device moved to the front. An item
 * click with action type 1 opens the Flutter page "waterDevicePage". Any other type only records
 * selectedDevice, which the bind button then applies through setSelectedDevice. Choosing a device
 * other than the stored one saves it as the new current device, and 600 ms later requests a
 * connect and posts event 10321 before dismissing.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupUserDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.adapter.cup.CupDeviceItemAdapter;
import com.welmelio.peripage.util.BleResultSender;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

import app.storage.DevInfoRepository;

import click.ClickUtils;

import callback.ItemClickListener;

import log.Logger;

import app.printer2.DeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomCupDevicePopup extends CenterPopupView implements ItemClickListener, View.OnClickListener {

    private MainActivity activity;
    private RecyclerView deviceList;
    private CupDeviceItemAdapter deviceAdapter;
    private CupUserDevicesEntity selectedDevice;
    /**
     * Raw list whose elements are cast to CupUserDevicesEntity in populateDeviceList.
     */
    private List devices;
    private TextView bindButton;
    private LottieAnimationView loadingAnimation;
    private ImageView closeButton;

    public CustomCupDevicePopup(Context context, List devices) {
        super(context);
        this.activity = (MainActivity) context;
        this.devices = devices;
    }

    /**
     * Builds a new list rather than reordering the given one. For example, with [A, B, C] and C as
     * the stored device, the adapter gets [C, A, B]; if several items match, the last match ends
     * up first.
     */
    private void populateDeviceList() {
        try {
            List devicesList = new ArrayList();
            DevInfoEntity devInfoEntity = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
            if (devices != null && !devices.isEmpty()) {
                Iterator iterator = devices.iterator();
                while (iterator.hasNext()) {
                    CupUserDevicesEntity deviceItem = (CupUserDevicesEntity) iterator.next();
                    // The current device is listed first
                    if (devInfoEntity != null && devInfoEntity.getAddress().equals(deviceItem.getMac_address())) {
                        devicesList.add(0, deviceItem);
                    } else {
                        devicesList.add(deviceItem);
                    }
                }
            }
            // If anything above throws, the adapter keeps its previous data, yet the finally block
            // still hides the loader and shows the list.
            deviceAdapter.setList(devicesList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                loadingAnimation.setVisibility(View.INVISIBLE);
                deviceList.setVisibility(View.VISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        deviceList = findViewById(R.id.recyclerView);
        bindButton = findViewById(R.id.tvBindingNewDevices);
        loadingAnimation = findViewById(R.id.lottieAnimationView);
        closeButton = findViewById(R.id.imgClose);

        closeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        deviceList.setLayoutManager(layoutManager);

        // Starts with no data, and populateDeviceList supplies the list right after.
        deviceAdapter = new CupDeviceItemAdapter(null);
        deviceList.setAdapter(deviceAdapter);
        deviceAdapter.setItemClickListener(this);

        // The loader shows and the list hides before the synchronous fill, which swaps them back
        // in its finally block.
        loadingAnimation.setVisibility(View.VISIBLE);
        deviceList.setVisibility(View.INVISIBLE);
        populateDeviceList();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_cup_device_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped, so the bind flow cannot start twice from a double tap.
        if (ClickUtils.isFastClick(v)) return;
        int viewId = v.getId();
        if (viewId == R.id.imgClose) {
            dismiss();
        } else if (viewId == R.id.tvBindingNewDevices) {
            // The bind button does nothing until an item has been tapped with an action type other
            // than 1.
            if (selectedDevice != null) {
                setSelectedDevice(selectedDevice);
            }
        }
    }

    @Override
    public void onCustomItemClick(int actionType, Object item) {
        handleItemClick(actionType, (CupUserDevicesEntity) item);
    }

    public void handleItemClick(int actionType, CupUserDevicesEntity devInfo) {
        // Action type 1 opens the settings page for that device and closes this popup; every other
        // type counts as a selection.
        if (actionType == 1) {
            EventReporter.getInstance().reportLanguageEvent("保温杯_设备列表_设置");
            HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(activity);
            params.put("deviceName", devInfo.getName());
            params.put("deviceSn", devInfo.getSn());
            params.put("deviceAddress", devInfo.getMac_address());
            FlutterBoostRouteOptions.Builder builder = new FlutterBoostRouteOptions.Builder();
            // The page opens as non-opaque.
            FlutterBoostRouteOptions options = builder.pageName("waterDevicePage").arguments(params).opaque(false).build();
            FlutterBoost.instance().open(options);
            dismiss();
        } else {
            selectedDevice = devInfo;
        }
    }

    private void setSelectedDevice(CupUserDevicesEntity devInfo) {
        DevInfoEntity currentDevInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
        // Addresses are compared ignoring case here, unlike the exact equals used in
        // populateDeviceList; picking the current device just closes the popup.
        if (currentDevInfo != null && currentDevInfo.getAddress().equalsIgnoreCase(devInfo.getMac_address())) {
            dismiss();
        } else {
            DevInfoEntity newDevInfo = new DevInfoEntity();
            newDevInfo.setSn(devInfo.getSn());
            newDevInfo.setAddress(devInfo.getMac_address());
            newDevInfo.setName(devInfo.getName());
            newDevInfo.setNameTwo(devInfo.getName_two());
            newDevInfo.setPairKey(devInfo.getKey());
            newDevInfo.setSecretKey(devInfo.getSecret());
            newDevInfo.setVersion(devInfo.getVersion());
            newDevInfo.setIsPaired(devInfo.getIsPaired());
            newDevInfo.setStatus(devInfo.getStatus());
            newDevInfo.setSwitch_timer(devInfo.getSwitch_timer());
            newDevInfo.setIs_manage(devInfo.getIs_manage());
            // A device chosen here is always marked as bound to the user.
            newDevInfo.setUser_bind(1);
            newDevInfo.setDevIcon(devInfo.getAvatar_uri());
            newDevInfo.setNiceName(devInfo.getNickname());

            DevInfoEntity currentDevice = DeviceManager.getInstance().getCurrentDevice();
            // DeviceManager's current device is replaced only when there is none or nothing is
            // connected, so an active connection is left untouched.
            if (currentDevice == null || !DeviceManager.getInstance().isConnected()) {
                DeviceManager.getInstance().setCurrentDevice(newDevInfo);
            }
            Logger.info("ToolsFingerprintCup- save20 device" + newDevInfo.getSn());
            // Saved both as the preference-backed current device and in DevInfoRepository.
            PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", newDevInfo);
            DevInfoRepository.getInstance().insertDevice(newDevInfo);
            try {
                ToastUtils.showText(getContext().getString(R.string.str_default_device_set_success));
                // After 600 ms the device is read back from preferences rather than taken from
                // newDevInfo, then a connect is requested, event 10321 is posted and the popup
                // closes.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DevInfoEntity devInfo = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                        Logger.info("ToolsFingerprintCup- save21 device" + (devInfo != null ? devInfo.getSn() : null));
                        BleResultSender.getInstance().sendConnectResult(activity, 0, "connect", devInfo);
                        EventBus.getDefault().post(new MessageEvent(10321));
                        dismiss();
                    }
                }, 600L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
