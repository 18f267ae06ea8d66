/*
 * A bottom popup that connects one Bluetooth cup device and then binds it to the account through
 * two server calls. When shown, it resets its views to a connecting state and, after 300 ms, asks
 * BleResultSender to connect if devInfo is not already connected. Results come back as EventBus
 * MessageEvents to onEvent, which switches the views between connecting, found, failed and
 * disconnected states. The status button then acts on its current label: bind, reconnect or
 * restore. Binding runs checkSeriesBind (group status query) and then bindCupDevice (bind
 * request). State is shared across these callbacks through devInfo, groupHasEntity, deviceHasData
 * and pendingAutoBind. EventBus registration lasts from onShow to onDismiss.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.http.OkGoUtils;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.cup.PC20GroupHasEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.AddressMaskUtils;
import com.welmelio.peripage.util.BleResultSender;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import app.storage.DevInfoRepository;

import callback.CupBindCallback;
import callback.HttpCallback;
import callback.ItemClickListener;

import click.ClickUtils;

import com.jess.arms.integration.AppManager;

import log.Logger;

import app.printer2.DeviceManager;

import com.lxj.xpopup.util.XPopupUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields below stay null until onCreate binds them from the layout given by
 * getImplLayoutId.
 */
public class CustomCupBleConnectingPopup extends BottomPopupView implements ItemClickListener {
    TextView titleText;
    LottieAnimationView discoveryAnimation;
    TextView deviceNameText;
    TextView deviceAddressText;
    /**
     * Its selected state works as the button's enabled flag: onViewClick ignores taps on it while
     * it is not selected, which is the case in every connecting state.
     */
    LinearLayout searchStatusLayout;
    TextView connectTipsText;
    LottieAnimationView searchAnimation;
    ImageView discoveryImage;
    /**
     * The text of this label doubles as state, because onViewClick picks the button's action by
     * comparing it with string resources.
     */
    TextView searchStatusText;


    /**
     * The device being connected, set through setDeviceInfo. Connect results write sn, keys, name
     * and connect status into this same object, so the later bind request and DeviceManager see
     * those values.
     */
    private DevInfoEntity devInfo;

    /**
     * Set only for a MainActivity or DeviceActivity context. For any other context it stays null,
     * so the popup must be created from one of those two.
     */
    private BaseBindingActivity hostActivity;

    // 组绑定查询结果
    private PC20GroupHasEntity groupHasEntity;
    /**
     * While true, group-status results are dropped at the top of checkSeriesBind's callback.
     */
    private boolean groupCheckPending = false;

    /**
     * Created lazily on the first bind type from 3 to 6 and then reused. Its select listener keeps
     * the devInfo of the call that created it.
     */
    private AddGroupPopup bindTypePopup;
    /**
     * Shown for bind error codes 41000 and 41001, but only when an instance exists and is not
     * already showing.
     */
    private CustomFingerCupBindFailedPopup bindFailedPopup;

    // 等待自动绑定标志：收到信号后设置，下次条件满足时执行绑定
    private boolean pendingAutoBind = false;

    // 连接结果中的 hasData 标识：设备内有数据
    private boolean deviceHasData = false;

    /**
     * Picks the host through instanceof checks, so both supported activities are reached through
     * the common BaseBindingActivity type.
     */
    public CustomCupBleConnectingPopup(@NonNull Context context) {
        super(context);
        if (context instanceof MainActivity) {
            hostActivity = (MainActivity) context;
        } else if (context instanceof DeviceActivity) {
            hostActivity = (DeviceActivity) context;
        }
    }

    /**
     * 查询保温杯组绑定状态
     * 使用 wa/device/has 接口
     */
    private void requestGroupHas(DevInfoEntity devInfo, CupBindCallback callback) {
        // The query sends only the serial number and MAC address of the device.
        Map<String, String> params = new HashMap<>();
        params.put("device_sn", devInfo.getSn());
        params.put("mac_address", devInfo.getAddress());

        // With HTML escaping disabled, Gson writes characters such as '=' or '<' as they are
        // instead of as unicode escapes.
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(params);
        Logger.info("getCupGroupHas request: device_sn=" + devInfo.getSn() + ", url=wa/device/has");
        // The callback gets (devInfo, entity, "") on success and (devInfo, null, message) on
        // error. getType gives the TypeToken that matches the cast in onSuccess.
        OkGoUtils.post(null, "https://cloud.example/wa/device/has", json, this, new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                PC20GroupHasEntity result = (PC20GroupHasEntity) t;
                try {
                    Logger.info("getCupGroupHas onSuccess: result=" + (result != null ? result.toString() : "null"));
                    // If the callback itself throws, the catch calls it a second time with a null
                    // entity and the parse-error string.
                    if (callback != null) callback.onGetCupGroupHasCallback(devInfo, result, "");
                } catch (Exception e) {
                    Logger.error("getCupGroupHas onSuccess 解析异常: " + e.getMessage());
                    e.printStackTrace();
                    if (callback != null) callback.onGetCupGroupHasCallback(devInfo, null, getContext().getString(R.string.str_parse_error));
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.error("getCupGroupHas onError: errorCode=" + code + ", errorMsg=" + message);
                // An empty server message falls back to the str_member_check_data string, so the
                // callback never gets an empty error text from this path.
                if (callback != null) callback.onGetCupGroupHasCallback(devInfo, null, TextUtils.isEmpty(message) ? getContext().getString(R.string.str_member_check_data) : message);
            }

            @Override
            public void retry() {
                // A retry only logs and does not resend the request.
                Logger.info("getCupGroupHas retry");
            }

            @Override
            public Type getType() {
                return new TypeToken<PC20GroupHasEntity>() {
                }.getType();
            }
        });
    }


    /**
     * 设备绑定
     */
    private void requestCupBind(String sn, String name, String mac, String key, String version, String secret, CupBindCallback bindCallback) {
        // All six values come from devInfo in bindCupDevice, where the connect result filled them
        // in.
        Map<String, Object> params = new HashMap<>();
        params.put("device_sn", sn);
        params.put("device_name", name);
        params.put("mac_address", mac);
        params.put("key", key);
        params.put("version", version);
        params.put("secret", secret);

        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(params);
        Logger.info("onCupDeviceBind request: device_sn=" + sn + ", url=wa/device/bind");
        OkGoUtils.post(null, "https://cloud.example/wa/device/bind", json, this, new HttpCallback() {
            @Override
            public void onSuccess(Object t) {
                try {
                    Logger.info("onCupDeviceBind onSuccess: 绑定成功");
                    // Any successful HTTP response counts as a bind, reported as code 1. Errors
                    // report the server's error code with its message.
                    bindCallback.onCupDeviceBindCallback(1, "设备绑定成功");
                } catch (Exception e) {
                    Logger.error("onCupDeviceBind onSuccess 解析异常: " + e.getMessage());
                    e.printStackTrace();
                    // Reached only when bindCallback throws on the success call. The caller is
                    // then invoked twice, first with 1 and then with 0.
                    bindCallback.onCupDeviceBindCallback(0, "解析异常");
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.error("onCupDeviceBind onError: errorCode=" + code + ", errorMsg=" + message);
                // The server code is passed on unchanged, and bindCupDevice's 41000/41001 branch
                // depends on exactly these values.
                bindCallback.onCupDeviceBindCallback(code, message);
            }

            @Override
            public void retry() {
                Logger.info("onCupDeviceBind retry");
            }

            @Override
            public Type getType() {
                // The response body is not read, so any type parses.
                return new TypeToken<Object>() {
                }.getType();
            }
        });
    }

    /**
     * 检查设备绑定状态
     */
    private void checkSeriesBind(DevInfoEntity devInfoEntity) {
        // Calls judged by ClickUtils.isFastClick as too soon for this device are skipped entirely.
        // This throttle also applies to the event-driven reruns from the 10319 case and from a
        // restoreFactory result.
        if (ClickUtils.isFastClick(devInfoEntity)) return;
        Logger.info("=============================== onCupSeriesDeviceBind ===============================");
        // The flag is reset to false on every check that gets past the throttle.
        PreferencesUtils.putBoolean("KEY_PC20_CONFIGURATION_NETWORK_PROCESS", false);
        requestGroupHas(devInfoEntity, new CupBindCallback() {
            @Override
            public void onGetCupGroupHasCallback(DevInfoEntity devInfo, PC20GroupHasEntity entity, String msg) {
                try {
                    // A result that arrives after the popup closed is ignored, so no dialog or
                    // popup is opened over a dismissed view.
                    if (!isShow()) return;
                    if (groupCheckPending) return;
                    // Stored even when it is null. The 10319 and 10316 cases return early while it
                    // is null, so they act only after a query has returned an entity.
                    groupHasEntity = entity;
                    if (entity != null) {
                        PC20GroupHasEntity.ManageInfoEntity manage_info = entity.getManage_info();
                        // 设备已解散且设备内有数据 → 恢复出厂设置
                        if (manage_info != null && manage_info.getIs_cancelled() == 1 && deviceHasData) {
                            BleResultSender.getInstance().sendRestoreFactoryResult(hostActivity, devInfo.getAddress(), devInfo.getName());
                            return;
                        }
                        // For example, bind type 2 only hides the loading dialog, 3 to 6 open
                        // AddGroupPopup, and any other value, such as 0 or 1, goes straight to
                        // bindCupDevice.
                        int bindType = entity.getBind_type();
                        if (bindType == 2) {
                            hostActivity.dismissLoadingDialog();
                        } else if (bindType == 3 || bindType == 4 || bindType == 5 || bindType == 6) {
                            hostActivity.dismissLoadingDialog();
                            if (bindTypePopup == null) {
                                bindTypePopup = new AddGroupPopup(hostActivity, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Any position other than 1 undoes the local binding: it
                                        // clears the bind flag and saved device, disconnects,
                                        // deletes the stored record and closes this popup.
                                        // Position 1 does nothing here.
                                        if (position != 1) {
                                            PreferencesUtils.putBoolean("KEY_CUP_IS_NEED_BIND", false);
                                            PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                                            BleResultSender.getInstance().sendDisconnectResult(hostActivity);
                                            DevInfoRepository.getInstance().deleteByAddress(devInfo.getAddress());
                                            dismiss();
                                        }
                                    }
                                });
                            }
                            // The popup is filled with the current bindType and manage_info just
                            // before each show, and not reshown while it is already visible.
                            if (!bindTypePopup.isShowing()) {
                                bindTypePopup.setPopupData(bindType, manage_info);
                                bindTypePopup.show();
                            }
                        } else {
                            bindCupDevice(devInfo);
                        }
                    } else {
                        // A null entity comes from a network or parse failure. Only a generic
                        // verify-failed toast is shown, and the callback's msg is not used.
                        hostActivity.dismissLoadingDialog();
                        ToastUtils.showText(getContext().getString(R.string.str_verify_device_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设备绑定
     */
    private void bindCupDevice(DevInfoEntity devInfo) {
        // Swaps the plain loading dialog for showLoading2 while the bind request runs. Both end up
        // dismissed in the callback.
        hostActivity.dismissLoadingDialog();
        hostActivity.showLoading2(true);
        requestCupBind(devInfo.getSn(), devInfo.getName(), devInfo.getAddress(), devInfo.getPairKey(), devInfo.getVersion(), devInfo.getSecretKey(), new CupBindCallback() {

            @Override
            public void onCupDeviceBindCallback(int code, String msg) {
                try {
                    hostActivity.dismissLoadingDialog();
                    // The bind reports code 1 on success, else the server's error code, which is
                    // what requestCupBind passes; 41000/41001 undo the local binding.
                    if (code == 1) {
                        // On success the device is marked bound and connected, made current in
                        // DeviceManager, saved under KEY_CUP_CURRENT_DEVICE_INFO, and event 10317
                        // is posted with 0 before the popup closes.
                        devInfo.setUser_bind(1);
                        devInfo.setCurrentConnectStatus(true);
                        DeviceManager.getInstance().setCurrentDevice(devInfo);
                        PreferencesUtils.putObject("KEY_CUP_CURRENT_DEVICE_INFO", devInfo);
                        EventBus.getDefault().post(new MessageEvent(10317, Integer.valueOf(0)));
                        dismiss();
                    } else {
                        ToastUtils.showText(msg);
                        // Every other failure code only shows the toast and leaves the popup open.
                        if (code == 41000 || code == 41001) {
                            if (bindFailedPopup != null && !bindFailedPopup.isShow()) {
                                bindFailedPopup.updateContent(devInfo.getSn(), 2);
                                bindFailedPopup.show();
                            }
                            PreferencesUtils.putBoolean("KEY_CUP_IS_NEED_BIND", false);
                            PreferencesUtils.remove("KEY_CUP_CURRENT_DEVICE_INFO");
                            BleResultSender.getInstance().sendDisconnectResult(hostActivity);
                            DevInfoRepository.getInstance().deleteByAddress(devInfo.getAddress());
                            // In MVPArms' AppManager, killAll finishes every activity except the
                            // classes passed, so MainActivity stays open.
                            AppManager.getAppManager().killAll(MainActivity.class);
                            dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are bound once per popup instance. onShow and onEvent rely on these fields being
        // non-null.
        titleText = findViewById(R.id.tvTitle);
        discoveryAnimation = findViewById(R.id.lottieDiscovery);
        deviceNameText = findViewById(R.id.tvDeviceName);
        deviceAddressText = findViewById(R.id.tvDeviceAddress);
        searchStatusLayout = findViewById(R.id.llSearchStatus);
        connectTipsText = findViewById(R.id.tvConnectStatusTips);
        searchAnimation = findViewById(R.id.lottieDiscoverys);
        discoveryImage = findViewById(R.id.imgDiscovery);
        searchStatusText = findViewById(R.id.tvSearchStatus);

        // Both listeners route to onViewClick, which tells the close icon from the status button
        // by view id.
        this.findViewById(R.id.imgClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });

        this.searchStatusLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        if (bindFailedPopup != null) {
            bindFailedPopup = new CustomFingerCupBindFailedPopup(hostActivity, "", 0);
            CommonUtil.show(hostActivity, bindFailedPopup);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register call in onShow, so each show/dismiss cycle registers this
        // subscriber exactly once.
        EventBus.getDefault().unregister(this);
        try {
            // Stops both Lottie animations so they do not keep running after the popup has closed.
            discoveryAnimation.cancelAnimation();
            searchAnimation.cancelAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        try {
            EventBus.getDefault().register(this);
            // Every show starts from the connecting state, whatever the last result was. The same
            // view setup is repeated in onViewClick's reconnect branch, so the two must be kept in
            // sync.
            searchStatusLayout.setSelected(false);
            searchAnimation.playAnimation();
            discoveryAnimation.setVisibility(View.VISIBLE);
            searchAnimation.setVisibility(View.VISIBLE);
            discoveryImage.setVisibility(View.GONE);
            deviceAddressText.setVisibility(View.GONE);
            deviceNameText.setTextColor(getResources().getColor(R.color.color000000));
            deviceNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), 16));
            deviceNameText.setTypeface(Typeface.DEFAULT_BOLD);

            titleText.setText(getContext().getString(R.string.str_ble_connect_finger_cup));
            connectTipsText.setText(getContext().getString(R.string.str_long_time_no_connect_tip));
            connectTipsText.setTextColor(getResources().getColor(R.color.colorB2000000));
            searchStatusLayout.setSelected(false);
            searchStatusText.setText(this.getContext().getString(R.string.str_connecting));
            searchStatusText.setTextColor(getResources().getColor(R.color.color000000));

            // 延迟显示设备信息，设备未连接时发起一次连接
            titleText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (devInfo != null) {
                        deviceNameText.setText(devInfo.getNameTwo());
                        deviceAddressText.setText(String.format("MAC: %s", devInfo.getAddress()));
                        if (!devInfo.isCurrentConnectStatus()) {
                            // Only a masked form of the MAC address is written to the log.
                            Logger.info("flutter action connect, devInfo address: " + AddressMaskUtils.maskMac(devInfo.getAddress()) +
                                    ", name: " + devInfo.getName() +
                                    ", serviceUuids: " + devInfo.getServiceUuids());
                            BleResultSender.getInstance().sendConnectResult(hostActivity, 0, "connect", devInfo);
                        }
                    }
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.imgClose) {
            // Closing clears the current device and the bind flag, asks for a disconnect, and
            // deletes the stored record for devInfo's address, so devInfo must be set by then.
            if (DeviceManager.getInstance().hasCurrentDevice()) {
                DeviceManager.getInstance().setCurrentDevice(null);
            }
            PreferencesUtils.putBoolean("KEY_CUP_IS_NEED_BIND", false);
            BleResultSender.getInstance().sendDisconnectResult(hostActivity);
            DevInfoRepository.getInstance().deleteByAddress(devInfo.getAddress());
            dismiss();
        } else if (id == R.id.llSearchStatus) {
            // The button becomes selected only in onEvent's found, failed and disconnected
            // branches. While connecting, taps therefore do nothing.
            if (searchStatusLayout.isSelected()) {
                // The label is compared with localized strings. Any label that matches none of
                // them, such as str_reconnect after a failure, falls through to the reconnect
                // branch.
                String btnText = searchStatusText.getText().toString();
                if (getContext().getString(R.string.str_restore_factory).equals(btnText)) {
                    // 触发恢复出厂设置
                    BleResultSender.getInstance().sendRestoreFactoryResult(hostActivity, devInfo.getAddress(), devInfo.getName());
                } else if (getResources().getString(R.string.str_go_bind).equals(btnText)) {
                    // 立即绑定逻辑
                    checkSeriesBind(devInfo);
                } else if (getContext().getString(R.string.str_connecting).equals(btnText)) {
                    // 不用处理，结果返回会进行处理
                } else {
                    // 重新连接该设备
                    connectTipsText.setText(getContext().getString(R.string.str_long_time_no_connect_tip));
                    // The reconnect path resets the views to the connecting state, as in onShow.
                    connectTipsText.setTextColor(getResources().getColor(R.color.colorB2000000));
                    searchStatusLayout.setSelected(false);
                    searchAnimation.playAnimation();
                    discoveryAnimation.setVisibility(View.VISIBLE);
                    searchAnimation.setVisibility(View.VISIBLE);
                    discoveryImage.setVisibility(View.GONE);
                    deviceAddressText.setVisibility(View.GONE);
                    deviceNameText.setTextColor(getResources().getColor(R.color.color000000));
                    deviceNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), 16));
                    deviceNameText.setTypeface(Typeface.DEFAULT_BOLD);
                    searchStatusText.setText(this.getContext().getString(R.string.str_connecting));
                    searchStatusText.setTextColor(getResources().getColor(R.color.color000000));
                    // Unlike onShow, this path sends a connect without checking the current
                    // connect status.
                    if (devInfo != null) {
                        Logger.info("flutter action connect, devInfo address: " + AddressMaskUtils.maskMac(devInfo.getAddress()) +
                                ", name: " + devInfo.getName() +
                                ", serviceUuids: " + devInfo.getServiceUuids());
                        BleResultSender.getInstance().sendConnectResult(hostActivity, 0, "connect", devInfo);
                    }
                }
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_cup_connecting_popup;
    }

    @Override
    protected int getMaxHeight() {
        // For example, with an app height of 2000 px the popup can be at most 1700 px tall.
        int height = (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
        return height;
    }

    @Override
    protected int getMaxWidth() {
        // The popup may take the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events that arrive while the popup is not showing are dropped, including results for a
        // connect it started earlier.
        if (!isShow()) {
            return;
        }
        switch (event.getEventCode()) {
            case 10314:
                try {
                    hostActivity.dismissLoadingDialog();
                    // The message must be a map with an "action" key. For "connect", the keys
                    // isConnected and isKeepAlive must be present: a missing one makes the
                    // unboxing cast throw, the catch swallows it, and the views stay as they were.
                    Map<String, Object> resultData = (Map<String, Object>) event.getMessage();
                    String action = (String) resultData.get("action");
                    if ("connect".equalsIgnoreCase(action)) {
                        String deviceName = (String) resultData.get("deviceName");
                        String deviceAddress = (String) resultData.get("deviceAddress");
                        boolean isConnect = (boolean) resultData.get("isConnected");
                        int retryCount = (int) resultData.get("isKeepAlive");
                        // deviceHasData is updated only when the key is present, so an older value
                        // carries over. It is reset to false only after a restoreFactory result.
                        if (resultData.containsKey("hasData")) {
                            deviceHasData = (boolean) resultData.get("hasData");
                        }

                        // 保温杯蓝牙连接事件统计上报
                        Map<String, String> eventValue = new HashMap<>();
                        // The connect outcome is reported for both success and failure before the
                        // views change.
                        eventValue.put("结果", isConnect ? "成功" : "失败");
                        eventValue.put("类型", "蓝牙");
                        EventReporter.getInstance().reportEvent("保温杯_蓝牙连接_连接", eventValue);

                        if (isConnect) {
                            // 连接成功
                            String deviceSn = resultData.containsKey("deviceSn") ? (String) resultData.get("deviceSn") : "";
                            String pairKey = resultData.containsKey("pairKey") ? (String) resultData.get("pairKey") : "";
                            String version = resultData.containsKey("version") ? (String) resultData.get("version") : "";
                            String secretKey = resultData.containsKey("secretKey") ? (String) resultData.get("secretKey") : "";
                            // devInfo must be set here. Without it the call throws, and the catch
                            // leaves the views unchanged.
                            devInfo.setCurrentConnectStatus(true);
                            DevInfoEntity dbDevInfo = DevInfoRepository.getInstance().findFirstByAddress(deviceAddress);
                            // A stored nickname is kept only when the stored record has both a
                            // non-empty nameTwo and a non-empty name. Otherwise the name reported
                            // by the device is shown.
                            if (dbDevInfo != null && !dbDevInfo.getNameTwo().isEmpty() && !dbDevInfo.getName().isEmpty()) {
                                // 优先设置本地之前保存的备注名称
                                devInfo.setNameTwo(dbDevInfo.getNameTwo());
                            } else {
                                devInfo.setNameTwo(deviceName);
                            }
                            devInfo.setSn(deviceSn);
                            devInfo.setPairKey(pairKey);
                            devInfo.setVersion(version);
                            devInfo.setSecretKey(secretKey);
                            devInfo.setName(deviceName);
                            // 强制标记当前连接状态
                            devInfo.setCurrentConnectStatus(true);
                            // The device is made current before the bound check, so it is current
                            // even while it still waits to be bound.
                            DeviceManager.getInstance().setCurrentDevice(devInfo);
                            // For example, a fresh device with user_bind 0 shows the go-bind
                            // button. After bindCupDevice has set user_bind to 1 on this object, a
                            // later connect just toasts and closes.
                            if (devInfo.getUser_bind() == 0) {
                                // 未绑定时显示去绑定
                                connectTipsText.setText(getContext().getString(R.string.str_found_new_device));
                                connectTipsText.setTextColor(getResources().getColor(R.color.colorB2000000));
                                searchStatusLayout.setSelected(true);
                                discoveryAnimation.playAnimation();
                                searchAnimation.cancelAnimation();
                                discoveryAnimation.setVisibility(View.VISIBLE);
                                searchAnimation.setVisibility(View.GONE);
                                discoveryImage.setVisibility(View.GONE);
                                deviceAddressText.setVisibility(View.GONE);
                                deviceNameText.setTextColor(getResources().getColor(R.color.color000000));
                                deviceNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), 16));
                                deviceNameText.setTypeface(Typeface.DEFAULT_BOLD);
                                searchStatusText.setText(R.string.str_go_bind);
                                searchStatusText.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                            } else {
                                ToastUtils.showText(getContext().getString(R.string.str_bluetooth_connected_success));
                                dismiss();
                            }
                        } else {
                            // 连接失败 - 如有 msg 字段直接展示，否则使用默认提示
                            String defaultTip = getContext().getString(R.string.str_connect_failed_retry_tip);
                            // A msg entry in the result replaces the default retry tip.
                            String failMsg = resultData.containsKey("msg") ? String.valueOf(resultData.get("msg")) : defaultTip;
                            connectTipsText.setText(failMsg);
                            connectTipsText.setTextColor(getResources().getColor(R.color.colorFC3F2A));
                            searchStatusLayout.setSelected(true);
                            discoveryAnimation.cancelAnimation();
                            searchAnimation.cancelAnimation();
                            discoveryAnimation.setVisibility(View.GONE);
                            searchAnimation.setVisibility(View.GONE);
                            discoveryImage.setVisibility(View.VISIBLE);
                            deviceAddressText.setVisibility(View.VISIBLE);
                            deviceNameText.setTextColor(getResources().getColor(R.color.color7F000000));
                            deviceNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), 12));
                            deviceNameText.setTypeface(Typeface.DEFAULT);
                            searchStatusText.setText(getContext().getString(R.string.str_reconnect));
                            searchStatusText.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                        }
                    } else if ("disconnect".equalsIgnoreCase(action)) {
                        hostActivity.dismissLoadingDialog();

                        // Only a matching MAC clears devInfo's connect flag, but the not-found
                        // view state is shown for any disconnect result.
                        String macAddress = resultData.containsKey("macAddress") ? (String) resultData.get("macAddress") : "";
                        if (this.devInfo != null && this.devInfo.getAddress().equals(macAddress)) {
                            this.devInfo.setCurrentConnectStatus(false);
                        }

                        connectTipsText.setText(getContext().getString(R.string.str_no_finger_cup_found));
                        connectTipsText.setTextColor(getResources().getColor(R.color.colorFC3F2A));
                        searchStatusLayout.setSelected(true);
                        discoveryAnimation.cancelAnimation();
                        searchAnimation.cancelAnimation();
                        discoveryAnimation.setVisibility(View.GONE);
                        searchAnimation.setVisibility(View.GONE);
                        discoveryImage.setVisibility(View.VISIBLE);
                        deviceAddressText.setVisibility(View.GONE);
                        deviceNameText.setTextColor(getResources().getColor(R.color.color000000));
                        deviceNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.sp2px(getContext(), 16));
                        deviceNameText.setTypeface(Typeface.DEFAULT_BOLD);
                        searchStatusText.setText(getContext().getString(R.string.str_reconnect));
                        searchStatusText.setTextColor(getResources().getColor(R.color.colorFFFFFF));
                    } else if ("restoreFactory".equalsIgnoreCase(action)) {
                        // 恢复出厂设置
                        if (DeviceManager.getInstance().hasCurrentDevice()) {
                            // Restoring clears the current device before the new group check runs.
                            DeviceManager.getInstance().setCurrentDevice(null);
                        }
                        // This popup is still registered, so its own 10318 case also receives this
                        // post and sets pendingAutoBind when MainActivity is on top.
                        EventBus.getDefault().post(new MessageEvent(10318, Boolean.TRUE));

                        String macAddress = "";
                        if (resultData.containsKey("macAddress")) {
                            macAddress = (String) resultData.get("macAddress");
                        }
                        // The success key is required. Without it the cast throws, and the catch
                        // skips everything after it, including the dismiss.
                        boolean isSuccess = (boolean) resultData.get("success");

                        String message = "";
                        if (resultData.containsKey("msg")) {
                            message = (String) resultData.get("msg");
                        }
                        // A successful restore reruns the group check. A failure only shows a
                        // non-empty msg.
                        if (isSuccess) {
                            checkSeriesBind(devInfo);
                        } else if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showText(message);
                        }
                        // 重置设备数据标识
                        deviceHasData = false;
                        // The popup closes after a restore result whether or not the restore
                        // succeeded.
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10315:
                // Event 10315 closes the popup with no other state change.
                dismiss();
                break;
            case 10319:
                try {
                    // The 10319, 10316 and 10318 cases act only while MainActivity is the top
                    // activity.
                    if (!(AppManager.getAppManager().getTopActivity() instanceof MainActivity)) {
                        return;
                    }
                    // These cases use DeviceManager's last device, not devInfo.
                    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getLastDevice();
                    if (devInfoEntity == null || groupHasEntity == null) {
                        // 前置数据异常
                        return;
                    }
                    // Reruns the group check. It is still throttled by isFastClick and dropped if
                    // groupCheckPending is set.
                    checkSeriesBind(devInfoEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10316:
                try {
                    if (!(AppManager.getAppManager().getTopActivity() instanceof MainActivity)) {
                        return;
                    }
                    DevInfoEntity devInfoEntity = DeviceManager.getInstance().getLastDevice();
                    if (devInfoEntity == null || groupHasEntity == null) {
                        return;
                    }
                    if (pendingAutoBind) {
                        // The flag is cleared before the action check, so a single 10316 consumes
                        // it. For example, a message whose action is "back" clears the flag
                        // without binding, and a message without an "action" key does the same.
                        pendingAutoBind = false;
                        Map<String, Object> resultData = (Map<String, Object>) event.getMessage();
                        if (resultData.containsKey("action") && !"back".equalsIgnoreCase((String) resultData.get("action"))) {
                            bindCupDevice(devInfoEntity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10318:
                try {
                    if (!(AppManager.getAppManager().getTopActivity() instanceof MainActivity)) {
                        return;
                    }
                    // The message must be a Boolean. Any other type throws a cast exception that
                    // is caught, and the flag keeps its value.
                    pendingAutoBind = (boolean) event.getMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void setDeviceInfo(DevInfoEntity devInfo) {
        // Keeps the caller's object rather than a copy, so connect results written into it are
        // visible to the caller. Call this before show so the delayed connect in onShow has a
        // device.
        this.devInfo = devInfo;
    }

}
