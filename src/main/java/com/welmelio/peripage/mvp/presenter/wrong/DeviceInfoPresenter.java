/*
 * Presenter for a DeviceInfoView that decides firmware upgrades, calls a remote API and reacts to
 * the soft keyboard. isNeedUpgrade works locally from the printer model and version strings.
 * checkNeedUpgrade posts the version and model and hands a parsed CheckNeedUpgradeEntity, or null,
 * to an ItemClickListener. onGetMileageIntroduction posts the language id, caches the returned
 * content in preferences and toggles the view's save state. Both requests read status and data
 * from the JSON reply and report back through mRootView, which comes from BasePresenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.mvp.model.entity.CheckNeedUpgradeEntity;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.DocEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.KeyboardUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import app.session.AppSession;

import app.printer2.DeviceManager;

import callback.ItemClickListener;

import contract.DeviceInfoView;
import contract.DeviceModel;

import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import com.lzy.okgo.OkGo;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import log.Logger;

import com.lzy.okgo.model.Response;

public class DeviceInfoPresenter extends BasePresenter<DeviceModel, DeviceInfoView> {

    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Injected by DeviceInfoPresenter_MembersInjector; no method here reads it.
     */
    CommonPresenter mCommonPresenter;

    public DeviceInfoPresenter(DeviceModel model, DeviceInfoView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected collaborator references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 判断是否此设备是否要升级固件
     *
     * @return false 不需要升级；true 需要升级；
     */
    public boolean isNeedUpgrade(DevInfoEntity devInfo) {
        // A null device short-circuits to false, so callers may pass an unchecked value.
        boolean isNeedUpgrade = false;
        if (devInfo == null) {
            return isNeedUpgrade;
        }

        String printerModel = devInfo.getPrinterModel();
        String version = devInfo.getVersion();
        // If any of the four DeviceManager checks is true, the result is false whatever the
        // version. Otherwise the model suffix picks the version list, compared ignoring case.
        // "PPG_A6_HD" must be tested before "A6_HD" because that suffix also matches it. With all
        // four checks false, model "X_PPG_A6_HD" with version "V1.20_304dpi" gives false, since
        // that branch only accepts "V1.04_HD". Model "X_A6_HD" with the same version gives true. A
        // model with none of the three suffixes gives false.
        isNeedUpgrade = !DeviceManager.getInstance().isA40Device2(devInfo)
                && !DeviceManager.getInstance().isPbSeriesEntity(devInfo)
                && !DeviceManager.getInstance().isP90Entity(devInfo)
                && !DeviceManager.getInstance().isSupportedDevice(devInfo)
                && !TextUtils.isEmpty(printerModel) && (
                printerModel.endsWith("A6_SD") ? "V1.19_203dpi".equalsIgnoreCase(version) ||
                        "V1.09_203dpi".equalsIgnoreCase(version) ||
                        "V1.21_203dpi".equalsIgnoreCase(version) :
                        printerModel.endsWith("PPG_A6_HD") ?
                                "V1.04_HD".equalsIgnoreCase(version) :
                                printerModel.endsWith("A6_HD") &&
                                        ("V1.20_304dpi".equalsIgnoreCase(version) ||
                                                "V1.08_304dpi".equalsIgnoreCase(version)));
        return isNeedUpgrade;
    }

    /**
     * 设备固件版本检测
     */
    public void checkNeedUpgrade(DevInfoEntity devInfo, ItemClickListener listener) {
        // devInfo must be non-null here, unlike in isNeedUpgrade, because its getters are called
        // directly. Each branch of both callbacks below hides the loading state again and calls
        // the listener once.
        mRootView.showLoading();
        int langType = LanguageManager.getInstance().getCurrentLanguageId();
        Map<String, Object> clientMap = new HashMap<>();
        clientMap.put("version", devInfo.getVersion());
        clientMap.put("mode", devInfo.getPrinterModel());
        clientMap.put("lang_type", langType);
        // The body JSON holds three keys: version, mode and the integer lang_type. Because the
        // keys come from a HashMap, their order in the output is not fixed.
        String json = new Gson().toJson(clientMap);
        // This request wraps the JSON with CommonUtil.createRequestBody, not with the private
        // createdBody used by onGetMileageIntroduction.
        RequestBody requestBody = CommonUtil.getInstance().createRequestBody(json);


        // The headers match the ones in onGetMileageIntroduction except the context given to
        // getDeviceInfo: the view's activity here, the injected Application there.
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getAppVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDeviceInfo(mRootView.getDeviceInfoActivity()));
        headers.put("Authorization", AppSession.getInstance().getToken());


        // The request carries this presenter as its OkGo tag, so it can be matched by that tag
        // later.
        PostRequest<String> request = OkGo.<String>post("https://api.example/api/basic/firmware")
                .headers(headers)
                .upRequestBody(requestBody)
                .tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                // An error also reports null, so the listener gets the same null for network
                // failure, a non-1 status, empty data or unparsable JSON.
                super.onError(response);
                Logger.info("firmware-onError：response = " + response.body());
                mRootView.hideLoading();
                listener.onCustomItemClick(null);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Logger.info("firmware-onSuccess：response = " + response.body());
                String responseStr = response.body();
                // A reply counts only if it is non-empty JSON whose integer "status" is 1. Its
                // string "data" then goes through AesUtil.decrypt before being parsed.
                if (!TextUtils.isEmpty(responseStr)) {
                    try {
                        JSONObject jsonObjectResponse = new JSONObject(responseStr);
                        // getString and getInt throw JSONException when a key is missing or has
                        // the wrong type; the catch below turns that into a null result.
                        String data = jsonObjectResponse.getString("data");
                        int status = jsonObjectResponse.getInt("status");
                        if (status == 1) {
                            String successData = AesUtil.decrypt(data);
                            Logger.info("firmware-onSuccess：data = " + successData);
                            if (!TextUtils.isEmpty(successData)) {
                                // Only a non-empty decrypted string is parsed. Empty text is
                                // reported as null, like any other failure.
                                CheckNeedUpgradeEntity responseData = JsonUtils.parseObject(successData, CheckNeedUpgradeEntity.class);
                                mRootView.hideLoading();
                                listener.onCustomItemClick(responseData);
                            } else {
                                mRootView.hideLoading();
                                listener.onCustomItemClick(null);
                            }
                        } else {
                            mRootView.hideLoading();
                            listener.onCustomItemClick(null);
                        }
                    } catch (JSONException e) {
                        mRootView.hideLoading();
                        listener.onCustomItemClick(null);
                        e.printStackTrace();
                    }
                } else {
                    mRootView.hideLoading();
                    listener.onCustomItemClick(null);
                }
            }
        });
    }

    /**
     * Uses the injected mApplication, not the view's activity, for the devices header, and shows
     * no loading state. The outcome reaches the view only through setSaveEnabled.
     */
    public void onGetMileageIntroduction() {
        int langType = LanguageManager.getInstance().getCurrentLanguageId();
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getAppVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
        headers.put("Authorization", AppSession.getInstance().getToken());


        Map<String, Object> clientMap = new HashMap<>();
        clientMap.put("lang_type", langType);
        String json = new Gson().toJson(clientMap);
        // Unlike checkNeedUpgrade, the body here is encrypted and wrapped by createdBody.
        RequestBody requestBody = createdBody(json);
        PostRequest<String> request = OkGo.<String>post("https://api.example/api/doc/ccm")
                .headers(headers)
                .upRequestBody(requestBody)
                .tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.info("onGetMileageIntroduction-onError：response = " + response.body());
                // Any failure disables saving; only a stored introduction enables it.
                mRootView.setSaveEnabled(false);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Logger.info("onGetMileageIntroduction-onSuccess：response = " + response.body());
                String responseStr = response.body();
                if (!TextUtils.isEmpty(responseStr)) {
                    try {
                        JSONObject jsonObjectResponse = new JSONObject(responseStr);
                        String data = jsonObjectResponse.getString("data");
                        int status = jsonObjectResponse.getInt("status");
                        if (status == 1) {
                            String successData = AesUtil.decrypt(data);
                            Logger.info("onGetMileageIntroduction-onSuccess：data = " + successData);
                            if (!TextUtils.isEmpty(successData)) {
                                DocEntity responseData = JsonUtils.parseObject(successData, DocEntity.class);
                                // The content is written under a fixed preferences key, replacing
                                // any earlier value, before saving is enabled. Saving is therefore
                                // only turned on once the text is stored.
                                PreferencesUtils.putString("KEY_NAME_PLP_MILEAGE_INTRODUCTION", responseData.getContent());
                                mRootView.setSaveEnabled(true);
                            } else {
                                mRootView.setSaveEnabled(false);
                            }
                        } else {
                            mRootView.setSaveEnabled(false);
                        }
                    } catch (JSONException e) {
                        mRootView.setSaveEnabled(false);
                        e.printStackTrace();
                    }
                } else {
                    mRootView.setSaveEnabled(false);
                }
            }
        });
    }


    /**
     * The button is enabled while the keyboard is shown and disabled when it hides. The height
     * argument is ignored in both callbacks.
     */
    public void setSoftKeyListener() {
        //监听软键盘，
        KeyboardUtils.watch(mRootView.getDeviceInfoActivity(), new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                mRootView.setButtonEnabled(true);
            }

            @Override
            public void keyBoardHide(int height) {
                mRootView.setButtonEnabled(false);
            }
        });
    }

    /**
     * Encrypts the plain JSON, removes newlines, and stores the result in a RequestBodyEntity
     * through setData. That object is then serialized again, so the sent body is JSON built from
     * RequestBodyEntity rather than the original map.
     */
    private RequestBody createdBody(String data) {
        Logger.debug("data toJson" + data);
        String bodyToJsonData = AesUtil.encrypt(data);
        // replaceAll takes a regex. The Java literal "\\n" is the regex \n, which matches newline
        // characters, so every line break is removed and the cipher text stays on one line.
        bodyToJsonData = bodyToJsonData.replaceAll("\\n", "");
        RequestBodyEntity requestBodyStr = new RequestBodyEntity();
        requestBodyStr.setData(bodyToJsonData);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        data = gson.toJson(requestBodyStr);
        Logger.debug("data toJson to AESDecode= " + data);
        // The body is sent with a JSON media type in UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                data);
    }

}
