/*
 * Shows a bottom sheet that connects to a cup over Bluetooth and then unlocks it, switching
 * between a searching state and a failed/retry state. In onShow it takes the device info from the
 * constructor, or from the stored KEY_CUP_CURRENT_DEVICE_INFO preference when none was given.
 * After 300 ms it either sends an "unlock" event to Flutter or asks BleResultSender for a connect.
 * Results come back as EventBus events with code 10314, whose "action" entry (connect, unbind,
 * disconnect, unlock) picks the update. A successful connect sends the unlock request and arms a
 * 20-second timeout, which an unlock result cancels. The selected state of searchStatusLayout
 * marks the failed state, and only then does tapping it retry.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.AddressMaskUtils;
import com.welmelio.peripage.util.BleResultSender;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import callback.ItemClickListener;

import log.Logger;

import app.printer2.DeviceManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomCupBluetoothUnlockingPopup extends BottomPopupView implements ItemClickListener, View.OnClickListener {
    /**
     * Set by casting the constructor's Context, so the popup can only be built from a
     * MainActivity; otherwise the cast throws a ClassCastException.
     */
    private MainActivity activity;
    /**
     * May be null; every use falls back to the device stored under KEY_CUP_CURRENT_DEVICE_INFO.
     */
    private DevInfoEntity devInfo;
    TextView titleView;
    LottieAnimationView discoveryAnimation;
    ImageView discoveryImage;
    TextView deviceNameView;
    LinearLayout searchStatusLayout;
    TextView connectStatusTips;
    LottieAnimationView discoveryLoadingAnimation;
    TextView searchStatusView;

    /**
     * Bound to the main looper so the timeout Runnable runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can cancel exactly the pending timeout.
     */
    private final Runnable timeoutRunnable = this::onConnectTimeout;

    public CustomCupBluetoothUnlockingPopup(Context context, DevInfoEntity devInfo) {
        super(context);
        this.activity = (MainActivity) context;
        this.devInfo = devInfo;
    }

    /**
     * Runs 20 s after a successful connect if no unlock result arrived. It builds the same failed
     * state as a failed connect but with timeout texts, and selecting searchStatusLayout lets the
     * next tap retry.
     */
    private void onConnectTimeout() {
        activity.hideLoading();
        activity.showMessage(activity.getString(R.string.str_ble_unlock_timeout_retry));
        connectStatusTips.setText(getContext().getString(R.string.str_unlock_timeout_check_device));
        connectStatusTips.setTextColor(getResources().getColor(R.color.colorFC3F2A));

        searchStatusLayout.setSelected(true);
        discoveryAnimation.cancelAnimation();
        discoveryLoadingAnimation.cancelAnimation();
        discoveryAnimation.setVisibility(View.GONE);
        discoveryLoadingAnimation.setVisibility(View.GONE);
        discoveryImage.setVisibility(View.VISIBLE);

        searchStatusView.setText(R.string.str_rereconnect);
        searchStatusView.setTextColor(getResources().getColor(R.color.colorFFFFFF));
    }

    @Override
    protected void onCreate() {
        // Views are looked up once here, so every other method assumes onCreate has already run.
        super.onCreate();
        titleView = findViewById(R.id.tvTitle);
        discoveryAnimation = findViewById(R.id.lottieDiscovery);
        discoveryImage = findViewById(R.id.imgDiscovery);
        deviceNameView = findViewById(R.id.tvDeviceName);
        searchStatusLayout = findViewById(R.id.llSearchStatus);
        connectStatusTips = findViewById(R.id.tvConnectStatusTips);
        discoveryLoadingAnimation = findViewById(R.id.lottieDiscoverys);
        searchStatusView = findViewById(R.id.tvSearchStatus);

        findViewById(R.id.imgClose).setOnClickListener(this);
        findViewById(R.id.llSearchStatus).setOnClickListener(this);
        // Registration here pairs with the unregister in onDismiss, which lets onEvent receive
        // results only while the popup is open.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Drops a pending timeout so it cannot fire on a dismissed popup.
        handler.removeCallbacks(timeoutRunnable);
        EventBus.getDefault().unregister(this);
        try {
            discoveryAnimation.cancelAnimation();
            discoveryLoadingAnimation.cancelAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onShow() {
        // Resets the views to the searching state every time the popup is shown, whatever state it
        // was left in.
        super.onShow();
        try {
            discoveryImage.setVisibility(View.GONE);
            searchStatusLayout.setSelected(false);
            discoveryAnimation.playAnimation();
            discoveryLoadingAnimation.playAnimation();
            discoveryAnimation.setVisibility(View.VISIBLE);
            discoveryLoadingAnimation.setVisibility(View.VISIBLE);
            // The explicit device wins, and the stored current device is used only when none was
            // passed in.
            DevInfoEntity devInfoEntity = devInfo;
            if (devInfoEntity == null) {
                devInfoEntity = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
            }
            if (devInfoEntity != null) {
                // The connect status decides all three texts: connected devices go straight to
                // "unlocking", others to "connecting".
                titleView.setText(devInfoEntity.isCurrentConnectStatus() ? getContext().getString(R.string.cup_ble_unlock) : getContext().getString(R.string.str_ble_connect_finger_cup));
                connectStatusTips.setText(devInfoEntity.isCurrentConnectStatus() ? getContext().getString(R.string.str_bluetooth_connected_success) : getContext().getString(R.string.str_finger_tip_auto_connect));
                connectStatusTips.setTextColor(getResources().getColor(R.color.colorB2000000));
                searchStatusLayout.setSelected(false);
                searchStatusView.setText(devInfoEntity.isCurrentConnectStatus() ? getContext().getString(R.string.str_searching_unlocking) : getContext().getString(R.string.str_searching_connecting));
                searchStatusView.setTextColor(getResources().getColor(R.color.color000000));
            }

            // An effectively final copy is needed so the anonymous Runnable below can capture the
            // chosen device.
            DevInfoEntity deviceInfo = devInfoEntity;
            // The 300 ms delay is posted on titleView rather than on handler, so removeCallbacks
            // in onDismiss does not affect it.
            titleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (deviceInfo != null) {
                        deviceNameView.setText(deviceInfo.getNameTwo());
                        if (deviceInfo.isCurrentConnectStatus()) {
                            // When already connected, the unlock request is sent directly and the
                            // result arrives as an "unlock" action in onEvent.
                            HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(activity);
                            params.put("action", "unlock");
                            FlutterBoost.instance().sendEventToFlutter("waterBleResult", params);
                        } else {
                            Logger.info("flutter action connect, devInfo address: " + AddressMaskUtils.maskMac(deviceInfo.getAddress()) + ", name: " + deviceInfo.getName() + ", serviceUuids: " + deviceInfo.getServiceUuids());
                            // When not connected, a connect is requested and its outcome arrives
                            // as a "connect" action in onEvent.
                            BleResultSender.getInstance().sendConnectResult(activity, 0, "connect", deviceInfo);
                        }
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_cup_ble_unlockinging_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the app height, for example 2000 px gives 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85F);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgClose) {
            dismiss();
        } else if (viewId == R.id.llSearchStatus) {
            // Acts only in the failed state (selected), so taps while searching are ignored.
            if (searchStatusLayout.isSelected()) {
                connectStatusTips.setText(getContext().getString(R.string.str_finger_tip_auto_connect));
                connectStatusTips.setTextColor(getResources().getColor(R.color.colorB2000000));
                discoveryImage.setVisibility(View.GONE);
                searchStatusLayout.setSelected(false);
                discoveryAnimation.playAnimation();
                discoveryLoadingAnimation.playAnimation();
                discoveryAnimation.setVisibility(View.VISIBLE);
                discoveryLoadingAnimation.setVisibility(View.VISIBLE);
                searchStatusView.setText(getContext().getString(R.string.str_searching_connecting));
                searchStatusView.setTextColor(getResources().getColor(R.color.color000000));
                // Uses the same device fallback as onShow before requesting the connect again.
                DevInfoEntity devInfoEntity = devInfo;
                if (devInfoEntity == null) {
                    devInfoEntity = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                }
                if (devInfoEntity != null) {
                    Logger.info("flutter action connect, devInfo address: " + AddressMaskUtils.maskMac(devInfoEntity.getAddress()) + ", name: " + devInfoEntity.getName() + ", serviceUuids: " + devInfoEntity.getServiceUuids());
                    BleResultSender.getInstance().sendConnectResult(activity, 0, "connect", devInfoEntity);
                }
            }
        }
    }

    /**
     * MAIN thread mode delivers events on the UI thread, so the view updates below need no
     * posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only event code 10314 is handled, and all others are ignored.
        if (event.getEventCode() == 10314) {
            try {
                activity.hideLoading();
                // The message is expected to be a Map with an "action" key. Any exception while
                // handling, such as a failed cast, is caught below and ends processing of that
                // event.
                Map msgMap = (Map) event.getMessage();
                String action = (String) msgMap.get("action");
                // The loading indicator has already been hidden, even when the event is dropped
                // for having no action.
                if (TextUtils.isEmpty(action)) return;
                Logger.info("CustomCupBluetoothUnlockingPopup onEvent data: " + JsonUtils.toJson(msgMap));
                if ("connect".equalsIgnoreCase(action)) {
                    String deviceName = (String) msgMap.get("deviceName");
                    String macAddress = (String) msgMap.get("macAddress");
                    boolean isConnected = (Boolean) msgMap.get("isConnected");
                    
                    // Reports an analytics event whose result entry follows isConnected.
                    java.util.Map<String, String> eventMap = new java.util.HashMap<>();
                    eventMap.put("结果", isConnected ? "成功" : "失败");
                    eventMap.put("类型", "蓝牙");
                    com.welmelio.peripage.util.EventReporter.getInstance().reportEvent("保温杯_蓝牙连接_连接", eventMap);

                    // A missing "msg" becomes "", which suppresses the message shown on failure.
                    String msg = msgMap.containsKey("msg") ? (String) msgMap.get("msg") : "";
                    if (isConnected) {
                        // On success, the connect flag and the event's device name are written
                        // back to the stored device so later popups see it as connected.
                        DevInfoEntity devInfoEntity = devInfo;
                        if (devInfoEntity == null) {
                            devInfoEntity = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                        }
                        if (devInfoEntity != null) {
                            devInfoEntity.setCurrentConnectStatus(true);
                            devInfoEntity.setName(deviceName);
                            PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", devInfoEntity);
                        }

                        titleView.setText(getContext().getString(R.string.cup_ble_unlock));
                        connectStatusTips.setText(getContext().getString(R.string.str_bluetooth_connected_success));
                        connectStatusTips.setTextColor(getResources().getColor(R.color.colorB2000000));
                        searchStatusLayout.setSelected(false);
                        searchStatusView.setText(getContext().getString(R.string.str_searching_unlocking));
                        searchStatusView.setTextColor(getResources().getColor(R.color.color000000));
                        // After connecting, the flow goes straight on to unlocking through
                        // Flutter.
                        HashMap<String, Object> params = MyFlutterBoostDelegate.getCommonParams(activity);
                        params.put("action", "unlock");
                        FlutterBoost.instance().sendEventToFlutter("waterBleResult", params);
                        // Shows the timeout state if no unlock result arrives in time
                        handler.removeCallbacks(timeoutRunnable);
                        // 20000 ms is 20 s. Removing first keeps at most one timeout pending even
                        // if several connect events arrive.
                        handler.postDelayed(timeoutRunnable, 20000L);
                    } else {
                        // Shows the failure message only when the event carried a non-empty one,
                        // then switches to the retry state.
                        if (!TextUtils.isEmpty(msg)) {
                            activity.showMessage(msg);
                        }
                        connectStatusTips.setText(getContext().getString(R.string.str_no_finger_cup_found));
                        connectStatusTips.setTextColor(getResources().getColor(R.color.colorFC3F2A));
                        searchStatusLayout.setSelected(true);
                        discoveryAnimation.cancelAnimation();
                        discoveryLoadingAnimation.cancelAnimation();
                        discoveryAnimation.setVisibility(View.GONE);
                        discoveryLoadingAnimation.setVisibility(View.GONE);
                        discoveryImage.setVisibility(View.VISIBLE);
                        searchStatusView.setText(R.string.str_rereconnect);
                        searchStatusView.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                    }
                } else if ("unbind".equalsIgnoreCase(action)) {
                    // Unbind acts only when the stored device's address equals macAddress exactly,
                    // with a case-sensitive comparison.
                    String macAddress = msgMap.containsKey("macAddress") ? (String) msgMap.get("macAddress") : "";
                    DevInfoEntity devInfoEntity = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                    if (devInfoEntity != null && devInfoEntity.getAddress().equals(macAddress)) {
                        // DeviceManager's current device is marked disconnected only if it is
                        // still connected.
                        DevInfoEntity currentDeviceInfo = DeviceManager.getInstance().getCurrentDevice();
                        if (currentDeviceInfo != null && DeviceManager.getInstance().isConnected(currentDeviceInfo)) {
                            currentDeviceInfo.setCurrentConnectStatus(false);
                            DeviceManager.getInstance().setCurrentDevice(currentDeviceInfo);
                        }
                        // The stored current device is cleared before dismissing, so later
                        // fallbacks find none.
                        PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                        activity.showMessage(activity.getString(R.string.str_device_unbound));
                        dismiss();
                    }
                } else if ("disconnect".equalsIgnoreCase(action)) {
                    // Disconnect updates the stored flag only on an address match, but always
                    // switches the UI to the retry state.
                    activity.hideLoading();
                    String macAddress = msgMap.containsKey("macAddress") ? (String) msgMap.get("macAddress") : "";
                    DevInfoEntity devInfoEntity = (DevInfoEntity) PreferencesUtils.getObject("KEY_CUP_CURRENT_DEVICE_INFO", DevInfoEntity.class);
                    if (devInfoEntity != null && devInfoEntity.getAddress().equals(macAddress)) {
                        devInfoEntity.setCurrentConnectStatus(false);
                        PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", devInfoEntity);
                    }
                    connectStatusTips.setText(getContext().getString(R.string.str_no_finger_cup_found));
                    connectStatusTips.setTextColor(getResources().getColor(R.color.colorFC3F2A));
                    searchStatusLayout.setSelected(true);
                    discoveryAnimation.cancelAnimation();
                    discoveryLoadingAnimation.cancelAnimation();
                    discoveryAnimation.setVisibility(View.GONE);
                    discoveryLoadingAnimation.setVisibility(View.GONE);
                    discoveryImage.setVisibility(View.VISIBLE);
                    searchStatusView.setText(R.string.str_rereconnect);
                    searchStatusView.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                } else if ("unlock".equalsIgnoreCase(action)) {
                    // Any unlock result, success or failure, cancels the timeout before it can
                    // override the outcome.
                    handler.removeCallbacks(timeoutRunnable);
                    boolean success = (Boolean) msgMap.get("success");
                    java.util.Map<String, String> eventMap = new java.util.HashMap<>();
                    eventMap.put("结果", success ? "成功" : "失败");
                    com.welmelio.peripage.util.EventReporter.getInstance().reportEvent("保温杯_首页_蓝牙解锁", eventMap);

                    // Shows a success or failure toast chosen by the "success" flag, then closes
                    // the sheet.
                    ToastUtils.showText(activity.getString(success ? R.string.str_ble_unlock_success : R.string.str_ble_unlock_failed));
                    activity.hideLoading();
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
