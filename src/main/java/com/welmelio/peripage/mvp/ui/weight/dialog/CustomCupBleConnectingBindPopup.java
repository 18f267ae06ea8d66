/*
 * Connects a cup device over Bluetooth from a bottom sheet and, on success, stores the pairing
 * details the reply carries. onShow registers with EventBus and resets the views to searching with
 * connect wording. After 300 ms it requests a connect for the record stored under
 * KEY_CUP_CURRENT_DEVICE_INFO, unless that record is already connected. Code 10314 replies arrive
 * in onEvent. Success builds or updates the record, makes it DeviceManager's current device, saves
 * it, may notify a ConnectionSuccessListener and dismisses. Failure or disconnect shows a
 * reconnect state whose status row retries on tap, and a matching unbind deletes the record.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.AddressMaskUtils;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.BleResultSender;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import app.printer2.DeviceManager;
import callback.ItemClickListener;
import log.Logger;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener itself, so both clickable views share onClick. The selected flag
 * of searchStatusLayout marks the reconnect state.
 */
public class CustomCupBleConnectingBindPopup extends BottomPopupView implements ItemClickListener, View.OnClickListener {

    private DevInfoEntity deviceInfo;
    /**
     * Set only when the context is a MainActivity or DeviceActivity; for any other context it
     * stays null. It hides the loading dialog and is passed to connect requests.
     */
    private BaseBindingActivity hostActivity;
    /**
     * When true, a successful connect also calls connectionSuccessListener.
     */
    private boolean fromClickEvent = false;

    public void setFromClickEvent(boolean fromClickEvent) {
        this.fromClickEvent = fromClickEvent;
    }

    public CustomCupBleConnectingBindPopup(@NonNull Context context) {
        super(context);
        if (context instanceof MainActivity) hostActivity = (MainActivity) context;
        else if (context instanceof DeviceActivity) hostActivity = (DeviceActivity) context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views bound once here; later methods dereference them without null checks.
        titleText = findViewById(R.id.tvTitle);
        discoveryAnimation = findViewById(R.id.lottieDiscovery);
        deviceNameText = findViewById(R.id.tvDeviceName);
        searchStatusLayout = findViewById(R.id.llSearchStatus);
        connectStatusTipsText = findViewById(R.id.tvConnectStatusTips);
        discoverySecondaryAnimation = findViewById(R.id.lottieDiscoverys);
        discoveryImage = findViewById(R.id.imgDiscovery);
        searchStatusText = findViewById(R.id.tvSearchStatus);

        // Both clicks are handled by this popup's onClick.
        findViewById(R.id.imgClose).setOnClickListener(this);
        findViewById(R.id.llSearchStatus).setOnClickListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Balances the register in onShow. EventBus throws on a second register of the same
        // subscriber, which would otherwise break the next show.
        EventBus.getDefault().unregister(this);
        try {
            discoveryAnimation.cancelAnimation();
            discoverySecondaryAnimation.cancelAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        try {
            // Registered on each show, before the request posted below, so its reply can reach
            // onEvent.
            EventBus.getDefault().register(this);

            // Reset to searching. Unlike the sibling popup, this ignores the connect status and
            // always shows the connect wording.
            discoveryImage.setVisibility(View.GONE);
            searchStatusLayout.setSelected(false);
            discoveryAnimation.playAnimation();
            discoverySecondaryAnimation.playAnimation();
            discoveryAnimation.setVisibility(View.VISIBLE);
            discoverySecondaryAnimation.setVisibility(View.VISIBLE);

            titleText.setText(getContext().getString(R.string.str_ble_connect_finger_cup));
            connectStatusTipsText.setText(getContext().getString(R.string.str_finger_tip_auto_connect));
            connectStatusTipsText.setTextColor(getResources().getColor(R.color.colorB2000000));

            searchStatusLayout.setSelected(false);
            searchStatusText.setText(getContext().getString(R.string.str_searching_connecting));
            searchStatusText.setTextColor(getResources().getColor(R.color.color000000));


            // Only the stored record is read here. deviceInfo set through setDeviceInfo is used by
            // the retry tap and the success branch, not by onShow.
            DevInfoEntity devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);

            // After 300 ms the device name is shown and, if the record is not connected, a connect
            // request with code 0 is sent. A connected record gets no request, and with no record
            // nothing happens.
            titleText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (devInfo != null) {
                        deviceNameText.setText(devInfo.getNameTwo());
                        if (!devInfo.isCurrentConnectStatus()) {
                            Logger.log("flutter action connect, devInfo address: " + AddressMaskUtils.maskMac(devInfo.getAddress()) + ", name: " + devInfo.getName() + ", serviceUuids: " + devInfo.getServiceUuids());
                            BleResultSender.getInstance().sendConnectResult(hostActivity, 0, "connect", devInfo);
                        }
                    }
                }
            }, 300);
        } catch (Exception e) {
            // Exceptions, such as a failed register, skip the remaining steps and are only
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_cup_connecting_bind_popup;
    }

    @Override
    protected int getMaxHeight() {
        // 85% of the app height, truncated to int: an app height of 1999 px gives 1699 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    TextView titleText;
    LottieAnimationView discoveryAnimation;
    TextView deviceNameText;
    LinearLayout searchStatusLayout;
    TextView connectStatusTipsText;
    LottieAnimationView discoverySecondaryAnimation;
    ImageView discoveryImage;
    TextView searchStatusText;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.llSearchStatus) {
            if (!searchStatusLayout.isSelected()) return;
            connectStatusTipsText.setText(getContext().getString(R.string.str_finger_tip_auto_connect));
            connectStatusTipsText.setTextColor(getResources().getColor(R.color.colorB2000000));

            discoveryImage.setVisibility(View.GONE);
            searchStatusLayout.setSelected(false);
            discoveryAnimation.playAnimation();
            discoverySecondaryAnimation.playAnimation();
            discoveryAnimation.setVisibility(View.VISIBLE);
            discoverySecondaryAnimation.setVisibility(View.VISIBLE);

            searchStatusText.setText(getContext().getString(R.string.str_searching_connecting));
            searchStatusText.setTextColor(getResources().getColor(R.color.color000000));

            DevInfoEntity devInfo = deviceInfo;
            if (devInfo == null)
                devInfo = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
            if (devInfo != null) {
                Logger.log("flutter action connect, devInfo address: " + AddressMaskUtils.maskMac(devInfo.getAddress()) + ", name: " + devInfo.getName() + ", serviceUuids: " + devInfo.getServiceUuids());
                BleResultSender.getInstance().sendConnectResult(hostActivity, 0, "connect", devInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events arriving while the popup is hidden are dropped.
        if (!isShow()) return;
        // BLE action result
        if (event.getEventCode() == 10314) {
            try {
                // Hides the host's loading dialog for every code 10314 event before the action is
                // examined.
                hostActivity.dismissLoadingDialog();
                Map<String, Object> message = (Map<String, Object>) event.getMessage();
                String action = (String) message.get("action");
                if ("connect".equalsIgnoreCase(action)) {
                    String deviceName = (String) message.get("deviceName");
                    // Connect replies carry the address under deviceAddress, while unbind and
                    // disconnect replies read macAddress.
                    String macAddress = (String) message.get("deviceAddress");
                    boolean isConnected = (boolean) message.get("isConnected");

                    // 埋点：保温杯蓝牙连接结果
                    Map<String, String> eventParams = new HashMap<>();
                    eventParams.put("结果", isConnected ? "成功" : "失败");
                    eventParams.put("类型", "蓝牙");
                    // Counted once per connect reply, before branching on the outcome.
                    EventReporter.getInstance().reportEvent("保温杯_蓝牙连接_连接", eventParams);

                    // Success path: take deviceInfo, else the stored record, else a new
                    // DevInfoEntity built from the reported name and address.
                    if (isConnected) {
                        DevInfoEntity devInfoEntity = deviceInfo;
                        if (devInfoEntity == null)
                            devInfoEntity = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                        if (devInfoEntity == null)
                            devInfoEntity = new DevInfoEntity(deviceName, macAddress);
                        // Each optional field defaults to an empty string when its key is absent.
                        // A reply without secretKey, for example, stores an empty secret key over
                        // any earlier value.
                        String deviceSn = "";
                        if (message.containsKey("deviceSn")) {
                            deviceSn = (String) message.get("deviceSn");
                        }
                        String pairKey = "";
                        if (message.containsKey("pairKey")) {
                            pairKey = (String) message.get("pairKey");
                        }
                        String version = "";
                        if (message.containsKey("version")) {
                            version = (String) message.get("version");
                        }
                        String secretKey = "";
                        if (message.containsKey("secretKey")) {
                            secretKey = (String) message.get("secretKey");
                        }
                        devInfoEntity.setCurrentConnectStatus(true);
                        // deviceName is written into both name fields.
                        devInfoEntity.setNameTwo(deviceName);
                        devInfoEntity.setSn(deviceSn);
                        devInfoEntity.setPairKey(pairKey);
                        devInfoEntity.setVersion(version);
                        devInfoEntity.setSecretKey(secretKey);
                        devInfoEntity.setCurrentConnectStatus(true);
                        devInfoEntity.setName(deviceName);
                        // The record becomes DeviceManager's current device and is saved under the
                        // preference key, so the next onShow finds it connected and sends no
                        // request.
                        DeviceManager.getInstance().setCurrentDevice(devInfoEntity);
                        Logger.log("ToolsFingerprintCup- save19 device" + AddressMaskUtils.maskMac(devInfoEntity.getAddress()));
                        PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", devInfoEntity);

                        // The listener runs before dismiss, and only when setFromClickEvent(true)
                        // was called and a listener has been set.
                        if (fromClickEvent && connectionSuccessListener != null) {
                            connectionSuccessListener.onConnectionSuccess();
                        }

                        dismiss();
                    } else {
                        String msg = "";
                        // An optional msg is toasted only when it is non-empty.
                        if (message.containsKey("msg")) msg = (String) message.get("msg");
                        if (!TextUtils.isEmpty(msg)) ToastUtils.showText(msg);

                        // Reconnect state: red tip, row selected so the next tap retries,
                        // animations stopped and hidden, static image and a white reconnect label.
                        connectStatusTipsText.setText(getContext().getString(R.string.str_no_finger_cup_found));
                        connectStatusTipsText.setTextColor(getResources().getColor(R.color.colorFC3F2A));

                        searchStatusLayout.setSelected(true);
                        discoveryAnimation.cancelAnimation();
                        discoverySecondaryAnimation.cancelAnimation();
                        discoveryAnimation.setVisibility(View.GONE);
                        discoverySecondaryAnimation.setVisibility(View.GONE);
                        discoveryImage.setVisibility(View.VISIBLE);

                        searchStatusText.setText(getContext().getString(R.string.str_reconnect));
                        searchStatusText.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                    }
                } else if ("unbind".equalsIgnoreCase(action)) {
                    String macAddress = "";
                    // Empty default when macAddress is absent from the reply.
                    if (message.containsKey("macAddress")) macAddress = (String) message.get("macAddress");

                    DevInfoEntity entity = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                    if (entity != null) {
                        // Acts only when the stored record's address equals the reported one;
                        // otherwise the popup stays open.
                        if (entity.getAddress().equals(macAddress)) {
                            //解绑逻辑
                            DevInfoEntity deviceEntity = DeviceManager.getInstance().getConnectedDevice();
                            if (deviceEntity != null) {
                                // A connected device accepted by isW40Entity is marked
                                // disconnected and set back as DeviceManager's current device.
                                if (DeviceManager.getInstance().isW40Entity(deviceEntity)) {
                                    deviceEntity.setCurrentConnectStatus(false);
                                    DeviceManager.getInstance().setCurrentDevice(deviceEntity);
                                }
                            }
                            // Deleting the key leaves onShow and later lookups with no stored
                            // record.
                            PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                            ToastUtils.showText(getContext().getString(R.string.str_device_unbound));
                            dismiss();
                        }
                    }
                } else if ("disconnect".equalsIgnoreCase(action)) {
                    hostActivity.dismissLoadingDialog();
                    String macAddress = "";
                    if (message.containsKey("macAddress")) macAddress = (String) message.get("macAddress");

                    DevInfoEntity entity = PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                    if (entity != null) {
                        // Only a matching stored record is marked not connected, but the views
                        // switch to the reconnect state for every disconnect reply.
                        if (entity.getAddress().equals(macAddress)) {
                            entity.setCurrentConnectStatus(false);
                            PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", entity);
                        }
                    }

                    connectStatusTipsText.setText(getContext().getString(R.string.str_no_finger_cup_found));
                    connectStatusTipsText.setTextColor(getResources().getColor(R.color.colorFC3F2A));

                    searchStatusLayout.setSelected(true);
                    discoveryAnimation.cancelAnimation();
                    discoverySecondaryAnimation.cancelAnimation();
                    discoveryAnimation.setVisibility(View.GONE);
                    discoverySecondaryAnimation.setVisibility(View.GONE);
                    discoveryImage.setVisibility(View.VISIBLE);

                    searchStatusText.setText(getContext().getString(R.string.str_reconnect));
                    searchStatusText.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Call it before showing so that the retry tap and the success branch use this device first.
     */
    public void setDeviceInfo(DevInfoEntity entity) {
        this.deviceInfo = entity;
    }

    /**
     * Callback for a successful connect; it is invoked only when fromClickEvent is true.
     */
    public interface ConnectionSuccessListener {
        void onConnectionSuccess();
    }

    /**
     * Null until setOnConnectionSuccessListener is called; the success branch checks for null
     * before calling it.
     */
    private ConnectionSuccessListener connectionSuccessListener;

    public void setOnConnectionSuccessListener(ConnectionSuccessListener listener) {
        this.connectionSuccessListener = listener;
    }
}
