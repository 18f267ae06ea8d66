/*
 * Drives the Wi-Fi setup screen for a PC20 printer. It keeps the selected device, passes scan,
 * connect and command requests to the DeviceManager singleton, and posts JSON bodies to the
 * backend. init or setDevInfo must run first: they fill mDevInfo and derive devSn and devType,
 * which the short reportStep overload, connectDevice and getPC20DeviceStatus read. Step reports
 * need a collection uuid kept in preferences under KEY_PC20_REPORT_UUID, and getReportUUID fetches
 * and stores one before a report is sent when needed. Device status comes back to the view through
 * showDeviceStatus.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.OkGoUtils;
import com.welmelio.peripage.mvp.model.entity.CommonReqBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.PC20DeviceStatus;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;
import callback.HttpCallback;

import contract.NewWifiConfigModel;
import contract.PC20NewWifiConfigView;

import app.printer2.DeviceManager;

import log.Logger;

/**
 * The five fields without an access modifier are written directly by
 * PC20NewWifiConfigPresenter_MembersInjector, so they must stay visible to this package. They are
 * null until injection runs.
 */
public class PC20NewWifiConfigPresenter extends BasePresenter<NewWifiConfigModel, PC20NewWifiConfigView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    CommonPresenter mCommonPresenter;

    /**
     * Selected device. It is null until init or setDevInfo runs, and onDestroy clears it again.
     */
    private DevInfoEntity mDevInfo;
    /**
     * Derived from mDevInfo. devType is 1 when DeviceManager reports an Ultra model and 2
     * otherwise. Before any device is set, devSn is null and devType is 0.
     */
    private String devSn;
    private int devType;
    /**
     * 上报用户步骤
     *
     * @param title  步骤名
     * @param remark 描述
     */
    public void reportStep(String title, String remark) {
        // Sends the cached serial and type with step 0, so the posted body carries no "step" key.
        reportStep(devSn, devType, title, remark, 0);
    }

    /**
     * 发送命令
     *
     * @param cmd 命令
     */
    public void sendCmd(int cmd, int transactionRecords) {
        DeviceManager.getInstance().sendCommand(cmd, transactionRecords);
    }

    /**
     * 上报用户步骤
     *
     * @param sn    设备sn
     * @param type  设备类型
     * @param title 步骤名
     * @param remark 描述
     * @param step  步骤
     */
    public void reportStep(String sn, int type, String title, String remark, int step) {
        reportStep(sn, type, title, remark, step, true);
    }

    /**
     * 发送命令
     *
     * @param cmd 命令
     */
    public void sendCmd(int cmd) {
        DeviceManager.getInstance().sendCommand(cmd);
    }

    /**
     * 上报用户步骤
     *
     * @param sn    设备sn
     * @param type  设备类型
     * @param title 步骤名
     * @param step  步骤
     */
    public void reportStep(String sn, int type, String title, String remark, int step, boolean isOne) {
        // The stored uuid is read first. A fresh one is fetched when none is stored, or when the
        // title is one of the five bind or connect steps, so each bind or connect gets a new uuid.
        String uuid = PreferencesUtils.getString("KEY_PC20_REPORT_UUID");
        if (isOne && (TextUtils.isEmpty(uuid) || "在首页绑定".equals(title) || "在设备列表页绑定".equals(title) || "在设备列表页连接".equals(title) || "在设备信息页连接".equals(title) || "在网络连接页连接".equals(title))) {
            // The callback re-enters with isOne false, which skips this branch, so it cannot loop.
            // That second call re-reads preferences and relies on getReportUUID storing the uuid
            // before it notifies the listener. If the fetch fails or returns an empty uuid, the
            // step is dropped and only the error code is logged.
            getReportUUID(new ItemClickListener() {
                @Override
                public void onCustomItemClick(Object obj) {
                    if (obj != null && !TextUtils.isEmpty(((CommonReqBean) obj).getUuid())) {
                        reportStep(sn, type, title, remark, step, false);
                    }
                }

                @Override
                public void onCustomItemClick(int position) {
                    Logger.log("errorCode = " + position);
                }
            });
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("uuid", uuid);
        value.put("device_sn", sn);
        value.put("device_type", type);
        value.put("title", title);
        value.put("remark", remark);
        // The server receives "lang_type" exactly as written here.
        value.put("lang_type", LanguageManager.getInstance().getCurrentLanguageId());
        // Steps of 0 or below are left out of the body rather than sent.
        if (step > 0) {
            value.put("step", step);
        }
        // disableHtmlEscaping stops Gson from turning characters such as <, > and & in titles and
        // remarks into unicode escapes. null is passed where getPC20DeviceStatus passes mRootView,
        // and the result is only logged.
        OkGoUtils.post(null, "https://api.example/pc/device/network", new GsonBuilder().disableHtmlEscaping().create().toJson(value), this, new HttpCallback<Object>() {
            @Override
            public Type getType() {
                return new TypeToken<Object>() {
                }.getType();
            }

            @Override
            public void retry() {

            }

            @Override
            public void onSuccess(Object object) {
                Logger.log("onSuccess");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.log("errorCode = " + errorCode + ", errorMsg = " + errorMsg);
            }
        });
    }

    /**
     * 获取收集数据uuid
     *
     * @param listener 回调
     */
    public void getReportUUID(ItemClickListener listener) {
        // On success the uuid is written to preferences before the listener gets the bean, and the
        // retry in reportStep depends on that order. A null bean is still handed to the listener.
        // On failure the listener gets the error code through its int overload.
        OkGoUtils.post(mRootView, "https://api.example/pc/index/uuid", this, new HttpCallback<CommonReqBean>() {
            @Override
            public Type getType() {
                return new TypeToken<CommonReqBean>() {
                }.getType();
            }

            @Override
            public void retry() {

            }

            @Override
            public void onSuccess(CommonReqBean object) {
                if (object != null) {
                    PreferencesUtils.putString("KEY_PC20_REPORT_UUID", object.getUuid());
                }
                listener.onCustomItemClick(object);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.log("errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                listener.onCustomItemClick(errorCode);
            }
        });
    }

    public PC20NewWifiConfigPresenter(NewWifiConfigModel model, PC20NewWifiConfigView rootView) {
        super(model, rootView);
    }

    /**
     * 获取Wi-Fi list
     */
    public void getWifiScanList() {
        // The printer is asked for the networks it sees; the list comes back as event 10295.
        DeviceManager.getInstance().getWifiScanList();
    }

    /**
     * 连接设备
     */
    public void connectDevice() {
        // Does nothing when no device has been set.
        if (mDevInfo != null) {
            DeviceManager.getInstance().connectDevice(mDevInfo);
        }
    }

    /**
     * 获取设备信息
     */
    public DevInfoEntity getDevInfo() {
        return mDevInfo;
    }


    /**
     * 通过接口上传设备状态
     */
    public void getPC20DeviceStatus() {
        // Builds the status body from phone details and mDevInfo. When no device is set, each
        // device field falls back to an empty string, except the serial, which falls back to
        // devSn.
        Map<String, Object> value = new HashMap<>();
        value.put("mobileUuid", CommonUtil.getInstance().getMobileUuid(mApplication));
        value.put("mobileType", Build.MANUFACTURER);
        value.put("mobileOs", String.format("%s %s", Build.MODEL, Build.VERSION.RELEASE));
        value.put("bluetoothName", mDevInfo != null ? mDevInfo.getName() : "");
        String address = "";
        if (mDevInfo != null) {
            address = mDevInfo.getMacAddress().toUpperCase();
        }
        // A MAC string longer than 20 characters is read as two addresses. The first 17 characters
        // become the EDR MAC, and everything from index 18 becomes the BLE MAC, skipping the
        // single character between them. For example, "AA:BB:CC:DD:EE:FF,11:22:33:44:55:66" gives
        // EDR "AA:BB:CC:DD:EE:FF" and BLE "11:22:33:44:55:66".
        if (address.length() > 20) {
            value.put("deviceBleMac", address.substring(18));//设备 BLE MAC
            value.put("deviceEdrMac", address.substring(0, 17));
            value.put("device_address", address.substring(0, 17));
        } else {
            // A single address, or the empty string when there is no device, is sent as both the
            // EDR MAC and device_address, with a fixed placeholder for the BLE MAC.
            value.put("deviceBleMac", "00:00:00:00:00:00");//设备 BLE MAC
            value.put("deviceEdrMac", address);
            value.put("device_address", address);
        }
        value.put("bluetoothVersion", mDevInfo != null ? mDevInfo.getBtVersion() : "");
        value.put("deviceVersion", mDevInfo != null ? mDevInfo.getVersion() : "");
        value.put("deviceSn", mDevInfo != null ? mDevInfo.getSn() : devSn);
        value.put("device_sn", mDevInfo != null ? mDevInfo.getSn() : devSn);
        value.put("deviceType", mDevInfo != null ? mDevInfo.getPrinterModel() : "");
        // If formatting throws IllegalArgumentException, the date is sent as an empty string.
        String currentDate = "";
        try {
            currentDate = CommonUtil.getInstance().formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        value.put("currentDate", currentDate);
        value.put("other", "");
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(value);
        OkGoUtils.post(mRootView, "https://api.example/pc/device/status", json, this, new HttpCallback<PC20DeviceStatus>() {
            @Override
            public Type getType() {
                return new TypeToken<PC20DeviceStatus>() {
                }.getType();
            }

            @Override
            public void retry() {

            }

            @Override
            public void onSuccess(PC20DeviceStatus object) {
                mRootView.showDeviceStatus(object, "");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.log("errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                // The view gets null on failure, so showDeviceStatus must accept a null status.
                mRootView.showDeviceStatus(null, "");
            }
        });
    }

    /**
     * 设置当前连接的设备信息
     *
     * @param entity 设备信息
     */
    public void setCurDevInfo(DevInfoEntity entity) {
        // Only updates DeviceManager's current device. mDevInfo, devSn and devType are untouched,
        // so setDevInfo or init is still needed here.
        DeviceManager.getInstance().setCurrentDevice(entity);
    }

    /**
     * 设置设备信息
     *
     * @param entity 设备信息
     */
    public void setDevInfo(DevInfoEntity entity) {
        // Same effect as init. A null entity clears mDevInfo but keeps the previous devSn and
        // devType.
        this.mDevInfo = entity;
        if (mDevInfo != null) {
            devSn = mDevInfo.getSn();
            devType = DeviceManager.getInstance().isPc20UltraDevice(mDevInfo) ? 1 : 2;
        }
    }

    /**
     * 初始化
     *
     * @param entity 设备信息
     */
    public void init(DevInfoEntity entity) {
        this.mDevInfo = entity;
        if (mDevInfo != null) {
            devSn = mDevInfo.getSn();
            devType = DeviceManager.getInstance().isPc20UltraDevice(mDevInfo) ? 1 : 2;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references and the device. devSn and devType keep their last values.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mDevInfo = null;
    }
}
