/*
 * Runs a Bluetooth connect-or-unlock attempt for a stored cup device inside a bottom sheet and
 * shows its progress. onShow registers with EventBus, resets the views to a searching state, and
 * resolves the device from deviceInfo or the KEY_CUP_CURRENT_DEVICE_INFO preference. After 300 ms
 * it sends either an unlock event to Flutter or a connect request through BleResultSender. Replies
 * arrive in onEvent as code 10314 messages: a successful connect saves the record and dismisses, a
 * matching unbind deletes it and dismisses, and a failed connect or a disconnect switches to a
 * reconnect state, where tapping the status row repeats the request.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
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
 * The selected flag of searchStatusLayout serves as the mode flag: it is false while a search runs
 * and true once a failure or disconnect has shown the reconnect state.
 */
public class CustomCupBleConnecting4FlutterPopup extends BottomPopupView implements ItemClickListener {

    /**
     * Device chosen by the caller through setDeviceInfo. When it is null, onShow, the retry tap
     * and the connect-success branch each read the record stored under KEY_CUP_CURRENT_DEVICE_INFO
     * instead.
     */
    private DevInfoEntity deviceInfo;
    /**
     * Host activity used to hide its loading indicator, to show failure messages and as the
     * context for connect requests.
     */
    private MainActivity mainActivity;
    private boolean fromClickEvent = false;

    /**
     * The view is built from popupContext, while the first argument is kept only as the host
     * activity. It is cast, so it must be a MainActivity or the constructor throws
     * ClassCastException.
     */
    public CustomCupBleConnecting4FlutterPopup(Activity context, Context popupContext) {
        super(popupContext);
        mainActivity = (MainActivity) context;
    }

    public void setFromClickEvent(boolean fromClickEvent) {
        this.fromClickEvent = fromClickEvent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up once here. onShow, handleViewClick and onEvent dereference these
        // fields without null checks, so they rely on this having run first.
        titleText = findViewById(R.id.tvTitle);
        discoveryAnimation = findViewById(R.id.lottieDiscovery);
        deviceNameText = findViewById(R.id.tvDeviceName);
        searchStatusLayout = findViewById(R.id.llSearchStatus);
        connectStatusTipsText = findViewById(R.id.tvConnectStatusTips);
        discoverySecondaryAnimation = findViewById(R.id.lottieDiscoverys);
        discoveryImage = findViewById(R.id.imgDiscovery);
        searchStatusText = findViewById(R.id.tvSearchStatus);

        // Default connect wording. onShow replaces it when it finds a device record, and switches
        // to unlock wording if that record is already connected.
        titleText.setText(MyApplication.getInstance().getResources().getString(R.string.str_ble_connect_finger_cup));
        connectStatusTipsText.setText(MyApplication.getInstance().getResources().getString(R.string.str_finger_tip_auto_connect));
        searchStatusText.setText(MyApplication.getInstance().getResources().getString(R.string.str_searching_connecting));

        // Both the close icon and the status row go through handleViewClick, which dispatches on
        // the view id.
        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleViewClick(view);
            }
        });
        searchStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleViewClick(view);
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Balances the register call in onShow, which runs on every show. EventBus throws if the
        // same subscriber is registered twice, so without this line a second show would fail
        // inside its try block and skip the rest of its setup.
        EventBus.getDefault().unregister(this);
        // Failures while cancelling the animations are only printed, so dismissal itself still
        // completes.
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
            // Registration comes first so that replies to the request posted below can reach
            // onEvent.
            EventBus.getDefault().register(this);

            // Reset to the searching state: static image hidden, animations running, and the
            // status row unselected so taps on it are ignored until a failure.
            discoveryImage.setVisibility(View.GONE);
            searchStatusLayout.setSelected(false);
            discoveryAnimation.playAnimation();
            discoverySecondaryAnimation.playAnimation();
            discoveryAnimation.setVisibility(View.VISIBLE);

            DevInfoEntity devInfo = deviceInfo;
            if (devInfo == null) {
                devInfo = (DevInfoEntity) PreferencesUtils.readObject(getContext(), "KEY_CUP_CURRENT_DEVICE_INFO");
            }
            if (devInfo != null) {
                // Wording follows isCurrentConnectStatus. A connected record gets the unlock
                // title, the connected tip and the unlocking status; an unconnected one gets the
                // connect texts.
                titleText.setText(MyApplication.getInstance().getResources().getString(devInfo.isCurrentConnectStatus() ? R.string.cup_ble_unlock : R.string.str_ble_connect_finger_cup));
                connectStatusTipsText.setText(MyApplication.getInstance().getResources().getString(devInfo.isCurrentConnectStatus() ? R.string.str_bluetooth_connected_success : R.string.str_finger_tip_auto_connect));
                connectStatusTipsText.setTextColor(getResources().getColor(R.color.colorB2000000));

                searchStatusLayout.setSelected(false);
                searchStatusText.setText(MyApplication.getInstance().getResources().getString(devInfo.isCurrentConnectStatus() ? R.string.str_searching_unlocking : R.string.str_searching_connecting));
                searchStatusText.setTextColor(getResources().getColor(R.color.color000000));
            }

            // Effectively final copy, as the anonymous Runnable below requires for capture.
            DevInfoEntity finalDevInfo = devInfo;
            // Posted through titleText so it runs on the UI thread after 300 ms. With no record
            // nothing is sent.
            titleText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (finalDevInfo != null) {
                        deviceNameText.setText(finalDevInfo.getNameTwo());
                        if (finalDevInfo.isCurrentConnectStatus()) {
                            // Common parameters from MyFlutterBoostDelegate plus action set to
                            // unlock are sent to Flutter as the waterBleResult event.
                            Map<String, Object> map = MyFlutterBoostDelegate.getCommonParams(getContext());
                            map.put("action", "unlock");
                            FlutterBoost.instance().sendEventToFlutter("waterBleResult", map);
                        }else {
                            Logger.log("flutter action connect, devInfo address: " + AddressMaskUtils.maskMac(finalDevInfo.getAddress()) + ", name: " + finalDevInfo.getName() + ", serviceUuids: " + finalDevInfo.getServiceUuids());
                            // Asks BleResultSender to connect the resolved device, passing the
                            // host activity, code 0 and the action string connect. This is the
                            // same call the retry tap makes.
                            BleResultSender.getInstance().sendConnectResult(mainActivity, 0, "connect", finalDevInfo);
                        }
                    }
                }
            }, 300);
        } catch (Exception e) {
            // Any exception, including a failed register, skips the remaining steps and is only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Close dismisses. The status row acts only in the reconnect state, where it resets the views
     * to searching and re-sends the request. Unlike onShow it has no unlock path, so it sends
     * connect even for a record marked connected.
     */
    public void handleViewClick(View view) {
        int id = view.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.llSearchStatus) {
            // Taps while a search is running are ignored. Because the row is unselected just
            // below, each failure allows exactly one retry request.
            if (!searchStatusLayout.isSelected()) return;
            connectStatusTipsText.setText(MyApplication.getInstance().getResources().getString(R.string.str_finger_tip_auto_connect));
            connectStatusTipsText.setTextColor(getResources().getColor(R.color.colorB2000000));

            discoveryImage.setVisibility(View.GONE);
            searchStatusLayout.setSelected(false);
            discoveryAnimation.playAnimation();
            discoverySecondaryAnimation.playAnimation();
            discoveryAnimation.setVisibility(View.VISIBLE);
            discoverySecondaryAnimation.setVisibility(View.VISIBLE);

            searchStatusText.setText(MyApplication.getInstance().getResources().getString(R.string.str_searching_connecting));
            searchStatusText.setTextColor(getResources().getColor(R.color.color000000));

            // Same lookup as onShow: deviceInfo first, then the stored record. With neither, only
            // the views change.
            DevInfoEntity devInfo = deviceInfo;
            if (devInfo == null) {
                devInfo = (DevInfoEntity) PreferencesUtils.readObject(getContext(), "KEY_CUP_CURRENT_DEVICE_INFO");
            }
            if (devInfo != null) {
                Logger.log("flutter action connect, devInfo address: " + AddressMaskUtils.maskMac(devInfo.getAddress()) + ", name: " + devInfo.getName() + ", serviceUuids: " + devInfo.getServiceUuids());
                BleResultSender.getInstance().sendConnectResult(mainActivity, 0, "connect", devInfo);
            }
        }
    }

    /**
     * Package-private view fields, assigned in onCreate.
     */
    TextView titleText;
    LottieAnimationView discoveryAnimation;
    TextView deviceNameText;
    LinearLayout searchStatusLayout;
    TextView connectStatusTipsText;
    LottieAnimationView discoverySecondaryAnimation;
    ImageView discoveryImage;
    TextView searchStatusText;

    @Override
    protected int getImplLayoutId() {
        // Same layout as CustomCupBleConnectingBindPopup, so both popups look up the same view
        // ids.
        return R.layout.view_cup_connecting_bind_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the app height, truncated to int: an app height of 1999 px
        // gives 1699 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        // Sheet may span the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events arriving while the popup is not showing are dropped.
        if (!isShow()) return;
        // BLE action result
        if (event.getEventCode() == 10314) {
            try {
                // The loading indicator is hidden for every code 10314 event, before the action is
                // examined.
                mainActivity.hideLoading();
                // The message must be a Map. A wrong type, or a missing isConnected value
                // (unboxing null), throws and is caught below, leaving the views unchanged.
                Map<String, Object> message = (Map<String, Object>) event.getMessage();
                String action = (String) message.get("action");
                // Action names match case-insensitively. A null or unknown action reaches none of
                // the branches.
                if ("connect".equalsIgnoreCase(action)) {
                    String deviceName = (String) message.get("deviceName");
                    String macAddress = (String) message.get("macAddress");
                    boolean isConnected = (boolean) message.get("isConnected");

                    // 埋点：保温杯蓝牙连接结果
                    Map<String, String> eventParams = new HashMap<>();
                    eventParams.put("结果", isConnected ? "成功" : "失败");
                    eventParams.put("类型", "蓝牙");
                    // Sent for both outcomes before branching, so every connect reply is counted
                    // once.
                    EventReporter.getInstance().reportEvent("保温杯_蓝牙连接_连接", eventParams);

                    String msg = "";
                    // msg is optional and defaults to empty; an empty msg means no message is
                    // shown on failure.
                    if (message.containsKey("msg")) msg = (String) message.get("msg");

                    // On success the record is marked connected, renamed to the reported
                    // deviceName and saved back under the same key before dismissing. If no record
                    // exists, the popup just dismisses.
                    if (isConnected) {
                        DevInfoEntity devInfoEntity = deviceInfo;
                        if (devInfoEntity == null)
                            devInfoEntity = (DevInfoEntity) PreferencesUtils.readObject(getContext(), "KEY_CUP_CURRENT_DEVICE_INFO");
                        if (devInfoEntity != null) {
                            devInfoEntity.setCurrentConnectStatus(true);
                            devInfoEntity.setName(deviceName);
                            Logger.log("ToolsFingerprintCup- save16 device" + AddressMaskUtils.maskMac(devInfoEntity.getAddress()));
                            PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", devInfoEntity);
                        }
                        dismiss();
                    } else {
                        // 连接失败
                        if (!TextUtils.isEmpty(msg)) mainActivity.onMessage(msg);
                        // Failure switches to the reconnect state: red tip, row selected so a tap
                        // retries, both animations stopped and hidden, static image shown, and a
                        // white reconnect label.
                        connectStatusTipsText.setText(MyApplication.getInstance().getResources().getString(R.string.str_no_finger_cup_found));
                        connectStatusTipsText.setTextColor(getResources().getColor(R.color.colorFC3F2A));

                        searchStatusLayout.setSelected(true);
                        discoveryAnimation.cancelAnimation();
                        discoverySecondaryAnimation.cancelAnimation();
                        discoveryAnimation.setVisibility(View.GONE);
                        discoverySecondaryAnimation.setVisibility(View.GONE);
                        discoveryImage.setVisibility(View.VISIBLE);

                        searchStatusText.setText(MyApplication.getInstance().getResources().getString(R.string.str_reconnect));
                        searchStatusText.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                    }
                } else if ("unbind".equalsIgnoreCase(action)) {
                    String macAddress = "";
                    // Defaults to empty when the key is absent, so the comparison below then fails
                    // for any stored non-empty address.
                    if (message.containsKey("macAddress")) macAddress = (String) message.get("macAddress");

                    DevInfoEntity entity = (DevInfoEntity) PreferencesUtils.readObject(getContext(), "KEY_CUP_CURRENT_DEVICE_INFO");
                    if (entity != null) {
                        // Unbind is checked against the stored record only, not deviceInfo.
                        if (entity.getAddress().equals(macAddress)) {
                            //解绑逻辑
                            DevInfoEntity deviceEntity = DeviceManager.getInstance().getConnectedDevice();
                            // The connected device from DeviceManager is marked disconnected and
                            // set back as current, but only when isW40Entity accepts it.
                            if (deviceEntity != null) {
                                if (DeviceManager.getInstance().isW40Entity(deviceEntity)) {
                                    deviceEntity.setCurrentConnectStatus(false);
                                    DeviceManager.getInstance().setCurrentDevice(deviceEntity);
                                }
                            }
                            // Removing the key leaves later lookups in this popup with no stored
                            // record until one is saved again.
                            PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                            ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.str_device_unbound));
                            dismiss();
                        }
                    }
                } else if ("disconnect".equalsIgnoreCase(action)) {
                    mainActivity.hideLoading();
                    String macAddress = "";
                    if (message.containsKey("macAddress")) macAddress = (String) message.get("macAddress");

                    DevInfoEntity entity = (DevInfoEntity) PreferencesUtils.readObject(getContext(), "KEY_CUP_CURRENT_DEVICE_INFO");
                    if (entity != null) {
                        // The stored record is flipped to not connected only when its address
                        // equals the reported macAddress. The views below switch to the reconnect
                        // state in every disconnect case.
                        if (entity.getAddress().equals(macAddress)) {
                            entity.setCurrentConnectStatus(false);
                            Logger.log("ToolsFingerprintCup- save17 device" + AddressMaskUtils.maskMac(entity.getAddress()));
                            PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", entity);
                        }
                    }

                    connectStatusTipsText.setText(MyApplication.getInstance().getResources().getString(R.string.str_no_finger_cup_found));
                    connectStatusTipsText.setTextColor(getResources().getColor(R.color.colorFC3F2A));

                    searchStatusLayout.setSelected(true);
                    discoveryAnimation.cancelAnimation();
                    discoverySecondaryAnimation.cancelAnimation();
                    discoveryAnimation.setVisibility(View.GONE);
                    discoverySecondaryAnimation.setVisibility(View.GONE);
                    discoveryImage.setVisibility(View.VISIBLE);

                    searchStatusText.setText(MyApplication.getInstance().getResources().getString(R.string.str_reconnect));
                    searchStatusText.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overrides the stored-record lookup; call it before showing so that onShow uses this device.
     */
    public void setDeviceInfo(DevInfoEntity entity) {
        this.deviceInfo = entity;
    }

    public interface ConnectionSuccessListener {

    }

    public void setOnConnectionSuccessListener(ConnectionSuccessListener listener) {
    }
}
