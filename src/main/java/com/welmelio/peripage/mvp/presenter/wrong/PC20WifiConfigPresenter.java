/*
 * Backs the PC20 Wi-Fi configuration screen by recording user steps to the backend and reporting a
 * device's network binding. init must run first, to set mDevInfo and derive devSn and devType for
 * the short reportStep overload. Step reports use the same KEY_PC20_REPORT_UUID preference as
 * PC20NewWifiConfigPresenter, so a uuid fetched by either presenter is reused by the other.
 * updateDeviceWifi posts the device's Wi-Fi name, serial and address, and answers the view through
 * showDevInfo with a success flag.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.OkGoUtils;
import com.welmelio.peripage.mvp.model.entity.CommonReqBean;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;
import callback.HttpCallback;

import contract.IPC20WifiConfigModel;
import contract.PC20WifiConfigView;

import app.printer2.DeviceManager;

public class PC20WifiConfigPresenter extends BasePresenter<IPC20WifiConfigModel, PC20WifiConfigView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    CommonPresenter mCommonPresenter;

    /**
     * Null until init runs and again after onDestroy. devType is 1 for an Ultra model per
     * DeviceManager, 2 otherwise, and 0 before init.
     */
    private DevInfoEntity mDevInfo;
    private String devSn;
    private int devType;

    /**
     * 上报用户步骤
     *
     * @param title  步骤名
     * @param remark 描述
     */
    public void reportStep(String title, String remark) {
        // Step 0 means the posted body has no "step" key.
        reportStep(devSn, devType, title, remark, 0);
    }

    /**
     * 上报用户步骤
     *
     * @param sn    设备sn
     * @param type  设备类型
     * @param title 步骤名
     * @param step  步骤
     */
    public void reportStep(String sn, int type, String title, String remark, int step) {
        reportStep(sn, type, title, remark, step, true);
    }

    /**
     * 上报用户步骤
     *
     * @param sn     设备sn
     * @param type   设备类型
     * @param title  步骤名
     * @param remark 描述
     * @param step   步骤
     * @param isOne  是否是一次调用
     */
    public void reportStep(String sn, int type, String title, String remark, int step, boolean isOne) {
        // A new uuid is fetched when none is stored, or when the title is one of the five bind or
        // connect steps.
        String uuid = PreferencesUtils.getString("KEY_PC20_REPORT_UUID");
        if (isOne && (TextUtils.isEmpty(uuid) || "在首页绑定".equals(title) || "在设备列表页绑定".equals(title) || "在设备列表页连接".equals(title) || "在设备信息页连接".equals(title) || "在网络连接页连接".equals(title))) {
            getReportUUID(new ItemClickListener() {
                @Override
                public void onCustomItemClick(Object obj) {
                    // Any exception from the cast or the retried report is caught and printed, so
                    // it does not escape into the HTTP callback.
                    try {
                        if (obj != null && !TextUtils.isEmpty(((CommonReqBean) obj).getUuid())) {
                            // isOne false skips the fetch branch, so this re-entry runs once and
                            // reads the uuid getReportUUID has just stored.
                            reportStep(sn, type, title, remark, step, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCustomItemClick(int position) {
                    Logger.log("errorCode = " + position);
                }
            });
            return;
        }
        // No lang_type is put in this body.
        Map<String, Object> value = new HashMap<>();
        value.put("uuid", uuid);
        value.put("device_sn", sn);
        value.put("device_type", type);
        value.put("title", title);
        value.put("remark", remark);
        // Steps of 0 or below are left out rather than sent.
        if (step > 0) {
            value.put("step", step);
        }
        // disableHtmlEscaping keeps characters such as <, > and & in titles and remarks literal in
        // the JSON. The result is only logged.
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
        // null is passed in place of the view. On success the uuid is stored before the listener
        // is called, and a null bean still reaches the listener. In both branches, exceptions
        // thrown by the listener are caught and printed.
        OkGoUtils.post(null, "https://api.example/pc/index/uuid", this, new HttpCallback<CommonReqBean>() {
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
                try {
                    if (object != null) {
                        PreferencesUtils.putString("KEY_PC20_REPORT_UUID", object.getUuid());
                    }
                    listener.onCustomItemClick(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                try {
                    Logger.log("errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                    listener.onCustomItemClick(errorCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public PC20WifiConfigPresenter(IPC20WifiConfigModel model, PC20WifiConfigView rootView) {
        super(model, rootView);
    }

    /**
     * 获取设备信息
     */
    public DevInfoEntity getDevInfo() {
        return mDevInfo;
    }

    /**
     * 设备联网状态上报
     *
     * @param devInfo         设备信息
     * @param isConfigMessage 回传给界面的配网信息
     */
    public void updateDeviceWifi(DevInfoEntity devInfo, String isConfigMessage) {
        // devInfo must not be null, because its getters are called before any check.
        Map<String, Object> value = new HashMap<>();
        value.put("wifi_name", devInfo.getWifi_name());
        value.put("device_sn", devInfo.getSn());
        value.put("device_address", devInfo.getAddress());
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(value);
        // Success and failure both reach showDevInfo with the same devInfo and an unchanged
        // isConfigMessage. Only the flag and the message differ: an empty message on success, the
        // server's message on failure.
        OkGoUtils.post(mRootView, "https://api.example/pc/device/wifi", json, this, new HttpCallback<Object>() {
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
                mRootView.showDevInfo(true, devInfo, isConfigMessage, "");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mRootView.showDevInfo(false, devInfo, isConfigMessage, errorMsg);
            }
        });
    }

    /**
     * 初始化
     *
     * @param entity 设备信息
     */
    public void init(DevInfoEntity entity) {
        // A null entity clears mDevInfo but keeps the previous devSn and devType.
        this.mDevInfo = entity;
        if (mDevInfo != null) {
            devSn = mDevInfo.getSn();
            devType = DeviceManager.getInstance().isPc20UltraDevice(mDevInfo) ? 1 : 2;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // devSn and devType are not cleared here.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mDevInfo = null;
    }
}
