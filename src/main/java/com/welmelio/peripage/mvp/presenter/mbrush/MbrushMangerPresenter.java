/*
 * Runs the screen logic for a device reached over its own Wi-Fi hotspot. Every device call is an
 * OkGo POST to a fixed local address with the same four headers, and each read callback parses the
 * body into an entity and hands it to the view, or hands it null when the body is empty. Saving is
 * a chain of calls: getConnectStatus joins the hotspot, doMbrushSetConfig sends the device
 * configuration, doMbrushSetConfigPath sends the app configuration only after an "ok" reply, and
 * doFinish drops the hotspot and closes the activity. An empty or non-ok reply at either write
 * step shows a failure toast and finishes the activity. The four fields are filled after
 * construction by the members injector and cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDevConfigEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDevConfigPathEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceInfoDetailEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceSnEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushSetResultEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.welmelio.peripage.util.WifiHelper;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import callback.DisconnectCallback;
import callback.ConnectCallback;

import contract.IMbrushMangerModel;
import contract.MbrushView;

import com.jess.arms.integration.AppManager;

import log.Logger;

import com.lzy.okgo.OkGo;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.lzy.okgo.model.Response;

/**
 * Extends BasePresenter, which supplies mRootView; every callback below reports to that view.
 */
public class MbrushMangerPresenter extends BasePresenter<IMbrushMangerModel, MbrushView> {
    /**
     * These four fields are not constructor parameters, so they are null until the injector sets
     * them. Only mApplication is read in this class, to build the devices header.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public MbrushMangerPresenter(IMbrushMangerModel model, MbrushView rootView) {
        super(model, rootView);
    }

    /**
     * Entry point for saving. configRequest and appConfigRequest pass through untouched to the two
     * write steps. Any connect result other than 1 ends the flow with a failure toast before any
     * request is sent.
     */
    public void getConnectStatus(final Activity activity, final String ssid, final String configRequest, final String appConfigRequest) {
        WifiHelper.getInstance().connectIfNeeded(activity, ssid, new ConnectCallback() {
            @Override
            public void onConnectStatusResult(int result) {
                // 1 means the device hotspot is connected
                if (result == 1) {
                    doMbrushSetConfig(activity, ssid, configRequest, appConfigRequest);
                } else {
                    ToastUtils.showText(activity.getResources().getString(R.string.str_mbrush_modify_failed));
                    activity.finish();
                }
            }
        });
    }

    /**
     * Opens the loading indicator. In this method only the error callback closes it again.
     */
    public void getMbrushInfo() {
        mRootView.showLoading();

        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        // The same four headers are built in every request method, so a header change has to be
        // repeated in each of them.
        headers.put("version", CommonUtil.getInstance().getVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDevices(mApplication));
        // The cmd query parameter selects the device action. Here get_info returns the JSON that
        // is parsed into MbrushDeviceInfoDetailEntity.
        final PostRequest request = (PostRequest) OkGo.post("http://192.168.44.1/cgi-bin/cmd?cmd=get_info").tag(this);
        request.headers(headers).execute(new StringCallback() {
            @Override
            public void onError(Response response) {
                super.onError(response);
                Logger.info("getMbrushInfo-onError：response = " + response.body());

                mRootView.hideLoading();
            }

            @Override
            public void onSuccess(Response response) {
                Logger.info("getMbrushInfo-onSuccess：response = " + response.body());

                // Response is used without a type argument, so the string body from StringCallback
                // has to be cast.
                String infoContent = (String) response.body();

                // TextUtils.isEmpty treats null and "" alike, so in both cases the view receives
                // null and showDeviceDetail must accept null.
                if (!TextUtils.isEmpty(infoContent)) {
                    MbrushDeviceInfoDetailEntity infoEntity = JsonUtils.parseObject(infoContent, MbrushDeviceInfoDetailEntity.class);
                    mRootView.showDeviceDetail(infoEntity);
                } else {
                    mRootView.showDeviceDetail(null);
                }
            }
        });
    }

    /**
     * Does not open the loading indicator itself, but both callbacks close it.
     */
    public void getMbrushSn() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDevices(mApplication));
        // eval runs a device-side command given in val. Here %20 is the URL-encoded space, so the
        // command is cat /opt/sn.
        final PostRequest request = (PostRequest) OkGo.post("http://192.168.44.1/cgi-bin/cmd?cmd=eval&val=cat%20/opt/sn").tag(this);
        request.headers(headers).execute(new StringCallback() {
            @Override
            public void onError(Response response) {
                super.onError(response);
                Logger.info("getMbrushSn-onError：response = " + response.body());

                mRootView.hideLoading();
            }

            @Override
            public void onSuccess(Response response) {
                Logger.info("getMbrushSn-onSuccess：response = " + response.body());

                String snContent = (String) response.body();

                if (!TextUtils.isEmpty(snContent)) {
                    // The device answers with the bare serial number, wrapped here as JSON for parsing
                    String jsonSN = "{\"sn\":\""+snContent+"\"}";
                    // For a body of ABC123, jsonSN becomes {"sn":"ABC123"}, and the parsed entity
                    // carries the body text as its sn value.
                    MbrushDeviceSnEntity snEntity = JsonUtils.parseObject(jsonSN, MbrushDeviceSnEntity.class);
                    mRootView.showDeviceSn(snEntity);
                } else {
                    mRootView.showDeviceSn(null);
                }
                // Runs after both branches, so a reply with an empty body also closes the loading
                // indicator.
                mRootView.hideLoading();
            }
        });
    }

    public void getMbrushConfig() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDevices(mApplication));
        // get_conf reads the device configuration, which is the counterpart of the set_conf write
        // in doMbrushSetConfig.
        final PostRequest request = (PostRequest) OkGo.post("http://192.168.44.1/cgi-bin/cmd?cmd=get_conf").tag(this);
        request.headers(headers).execute(new StringCallback() {
            @Override
            public void onError(Response response) {
                super.onError(response);
                Logger.info("getMbrushConfig-onError：response = " + response.body());

                mRootView.hideLoading();
            }

            @Override
            public void onSuccess(Response response) {
                Logger.info("getMbrushConfig-onSuccess：response = " + response.body());

                String infoContent = (String) response.body();

                if (!TextUtils.isEmpty(infoContent)) {
                    MbrushDevConfigEntity configEntity = JsonUtils.parseObject(infoContent, MbrushDevConfigEntity.class);
                    mRootView.showDevConfig(configEntity);
                } else {
                    mRootView.showDevConfig(null);
                }
            }
        });
    }

    /**
     * Reads the app configuration. Like getMbrushConfig, it closes loading only on error and never
     * opens it.
     */
    public void getMbrushAppConfig() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDevices(mApplication));
        // get_app_conf pairs with set_app_conf in doMbrushSetConfigPath.
        final PostRequest request = (PostRequest) OkGo.post("http://192.168.44.1/cgi-bin/cmd?cmd=get_app_conf").tag(this);
        request.headers(headers).execute(new StringCallback() {
            @Override
            public void onError(Response response) {
                super.onError(response);
                Logger.info("getMbrushAppConfig-onError：response = " + response.body());

                mRootView.hideLoading();
            }

            @Override
            public void onSuccess(Response response) {
                Logger.info("getMbrushAppConfig-onSuccess：response = " + response.body());

                String infoContent = (String) response.body();

                if (!TextUtils.isEmpty(infoContent)) {
                    MbrushDevConfigPathEntity configEntity = JsonUtils.parseObject(infoContent, MbrushDevConfigPathEntity.class);
                    mRootView.showDevConfigPath(configEntity);
                } else {
                    mRootView.showDevConfigPath(null);
                }
            }
        });
    }

    /**
     * First write step, called only after the hotspot reports connected. The loading indicator
     * opened here stays up through the second request and the disconnect, and only a failure
     * branch or doFinish closes it.
     */
    private void doMbrushSetConfig(final Activity activity, final String ssid, String configRequest, final String appConfigRequest) {
        mRootView.showLoading();
        // The body is the text conf= followed by CommonUtil's encoding of configRequest, sent with
        // a JSON content type.
        String devConf = "conf="+ CommonUtil.getInstance().encode(configRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), devConf);

        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDevices(mApplication));
        // set_conf writes the device configuration. Its reply is expected to be JSON with a status
        // field.
        final PostRequest request = (PostRequest) OkGo.post("http://192.168.44.1/cgi-bin/cmd?cmd=set_conf").tag(this);
        ((PostRequest) request.headers(headers)).upRequestBody(requestBody).execute(new StringCallback() {
            // A transport error only closes the loading indicator. No toast is shown and the
            // activity stays open, unlike the failure branches below.
            @Override
            public void onError(Response response) {
                super.onError(response);
                Logger.info("doMbrushSetConfig-onError：response = " + response.body());

                mRootView.hideLoading();
            }

            @Override
            public void onSuccess(Response response) {
                Logger.info("doMbrushSetConfig-onSuccess：response = " + response.body());

                String setStatusContent = (String) response.body();

                if (!TextUtils.isEmpty(setStatusContent)) {
                    MbrushSetResultEntity infoEntity = JsonUtils.parseObject(setStatusContent, MbrushSetResultEntity.class);
                    // The comparison ignores case, so "OK" and "Ok" also pass. A null entity or a
                    // null status fails, because "ok".equalsIgnoreCase(null) is false.
                    if (infoEntity != null && "ok".equalsIgnoreCase(infoEntity.getStatus())) {
                        // The loading indicator is left open on purpose, because the next request
                        // continues the same save.
                        doMbrushSetConfigPath(activity, ssid, appConfigRequest);
                    } else {
                        mRootView.hideLoading();
                        ToastUtils.showText(activity.getResources().getString(R.string.str_mbrush_modify_failed));
                        activity.finish();
                    }
                } else {
                    mRootView.hideLoading();
                    ToastUtils.showText(activity.getResources().getString(R.string.str_mbrush_modify_failed));
                    activity.finish();
                }
            }
        });
    }

    /**
     * Second write step, reached only after set_conf answered ok. It does not reopen the loading
     * indicator, which is still showing from the first step.
     */
    private void doMbrushSetConfigPath(final Activity activity, final String ssid, String appConfigRequest) {
        // Built the same way as the conf= body, but with the app_conf key and appConfigRequest.
        String devAppConf = "app_conf="+ CommonUtil.getInstance().encode(appConfigRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), devAppConf);

        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDevices(mApplication));
        // set_app_conf writes the app configuration. Its reply is checked in the same way as the
        // set_conf reply.
        final PostRequest request = (PostRequest) OkGo.post("http://192.168.44.1/cgi-bin/cmd?cmd=set_app_conf").tag(this);
        ((PostRequest) request.headers(headers)).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onError(Response response) {
                super.onError(response);
                Logger.info("doMbrushSetConfigPath-onError：response = " + response.body());

                mRootView.hideLoading();
            }

            @Override
            public void onSuccess(Response response) {
                Logger.info("doMbrushSetConfigPath-onSuccess：response = " + response.body());

                String setStatusContent = (String) response.body();

                if (!TextUtils.isEmpty(setStatusContent)) {
                    MbrushSetResultEntity infoEntity = JsonUtils.parseObject(setStatusContent, MbrushSetResultEntity.class);
                    if (infoEntity != null && "ok".equalsIgnoreCase(infoEntity.getStatus())) {
                        // Only after both writes return ok does the success toast appear.
                        ToastUtils.showText(activity.getResources().getString(R.string.str_mbrush_save_success));

                        // Waits 500 ms on the UI thread before disconnecting, with the loading
                        // indicator still showing during the wait.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doFinish(activity, ssid);
                            }
                        }, 500);
                    } else {
                        mRootView.hideLoading();
                        ToastUtils.showText(activity.getResources().getString(R.string.str_mbrush_modify_failed));
                        activity.finish();
                    }
                } else {
                    mRootView.hideLoading();
                    ToastUtils.showText(activity.getResources().getString(R.string.str_mbrush_modify_failed));
                    activity.finish();
                }
            }
        });
    }

    /**
     * Public final step of the save. It leaves the hotspot named ssid, then closes loading and the
     * activity whatever the disconnect result.
     */
    public void doFinish(Activity activity, final String ssid) {
        WifiHelper.getInstance().disconnectWifi(activity, ssid, new DisconnectCallback() {
            @Override
            public void onDisconnectStatusResult(int result) {
                // 0 means the disconnect failed
                Logger.debug("断开C1热点" + (result == 0?"断开失败":"断开成功"));
                mRootView.hideLoading();
                activity.finish();
            }
        });
    }

    /**
     * Clears the injected references after the base teardown, so the presenter no longer holds the
     * Application or the other shared objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
