/*
 * Runs the scan-to-activate flow for paper mileage and fetches its introduction text.
 * onDealScanResult checks a scanned code and does one of two things: it reports the failure and
 * shows a status popup, or it calls activationMileage with the code's tail and the connected
 * device's serial. activationMileage, noticeActive and onGetMileageIntroduction each serialise a
 * map, wrap it through createdBody, and post it with the same five headers. For replies whose
 * status is 1, the data field goes through AesUtil.decrypt before parsing. Every outcome is
 * reported back to the PlpScanView. The headers read device info from mApplication, so injection
 * must finish before any request is made.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.PlpMileageIntroductionEntity;
import com.welmelio.peripage.mvp.model.entity.PlpPaperMileageDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomP10CodeStatusPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.HttpHeaders;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.SimpleCallback;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import app.session.AppSession;

import app.printer2.DeviceManager;

import contract.IPlpScanModel;
import contract.PlpScanView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PlpScanPresenter extends BasePresenter<IPlpScanModel, PlpScanView> {

    /**
     * Package-private so the members injector in this package can assign them. mApplication is the
     * only one read by the methods here.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    public PlpScanPresenter(IPlpScanModel model, PlpScanView rootView) {
        super(model, rootView);
    }

    /**
     * Turns a plain JSON string into the request body: it passes the whole text through
     * AesUtil.encrypt and wraps the result as the data field of a RequestBodyEntity.
     */
    private RequestBody createdBody(String json) {
        Logger.debug("data toJson" + json);
        String data = AesUtil.encrypt(json);
        // The regex removes every line feed from the encrypted text, so the value stays on one
        // line inside the JSON string.
        data = data.replaceAll("\\n", "");
        RequestBodyEntity bodyEntity = new RequestBodyEntity();
        bodyEntity.setData(data);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson escapes characters such as =, <, > and & as unicode sequences by default. Turning
        // that off writes the encrypted text into the body unchanged.
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        String bodyJson = gson.toJson(bodyEntity);
        Logger.debug("data toJson to AESDecode= " + bodyJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        return body;
    }

    /**
     * Reports one code to onActivationMileageResult. It sends -3 on a transport error, -2 for an
     * empty body and -1 when the reply isn't the expected JSON; otherwise it passes the server's
     * status. An entity is attached only when the status is 1 and the decrypted data isn't empty.
     * Example: a reply of status 0 gives (0, null).
     */
    public void activationMileage(String code, String deviceSn) {
        final int langType = LanguageManager.getInstance().getCurrentLanguageId();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("platform", "android");
        httpHeaders.put("version", CommonUtil.getInstance().getVersionName());
        httpHeaders.put("apiversion", "5.0.0");
        httpHeaders.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
        // The token is read from AppSession on every call, so a session change takes effect on the
        // next request.
        httpHeaders.put("Authorization", AppSession.getInstance().getToken());
        Map<String, Object> map = new HashMap<>();
        map.put("lang_type", langType);
        map.put("qrcode", code);
        map.put("device_sn", deviceSn);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = createdBody(json);

        OkGo.post("https://api.printer-cloud.example/api/ccm_paper/bind")
                .headers(httpHeaders)
                .upRequestBody(body)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.log("activationMileage-onError：response = " + response.body());
                        // On a transport error the view gets the -3 result first and then
                        // onRequestFailed.
                        mRootView.onActivationMileageResult(-3, null);
                        mRootView.onRequestFailed();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.log("activationMileage-onSuccess：response = " + response.body());
                        String result = response.body();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                                // data is read before status. A reply without a data field
                                // therefore throws, and the view gets -1 whatever the status was.
                                String data = jsonObject.getString("data");
                                int status = jsonObject.getInt("status");
                                if (status == 1) {
                                    // Decryption is only tried on status 1. For any other status
                                    // the data field is read but ignored.
                                    String dataDecode = AesUtil.decrypt(data);
                                    Logger.log("activationMileage-onSuccess：data = " + dataDecode);
                                    if (!TextUtils.isEmpty(dataDecode)) {
                                        PlpPaperMileageDetailsEntity detailsEntity = JsonUtils.parseObject(dataDecode, PlpPaperMileageDetailsEntity.class);
                                        mRootView.onActivationMileageResult(status, detailsEntity);
                                    } else {
                                        mRootView.onActivationMileageResult(status, null);
                                    }
                                } else {
                                    mRootView.onActivationMileageResult(status, null);
                                }

                            } catch (JSONException e) {
                                mRootView.onActivationMileageResult(-1, null);
                                e.printStackTrace();
                            }

                        } else {
                            mRootView.onActivationMileageResult(-2, null);
                        }
                    }
                });
    }


    /**
     * Reports (true, active_time) only when the status is 1, the decrypted data isn't empty and it
     * holds active_time. Transport errors, empty bodies, any other status and parse failures all
     * give (false, ""). This request sends only the status and record id, without lang_type.
     */
    public void noticeActive(String activeStatus, String activeRecordId) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("platform", "android");
        httpHeaders.put("version", CommonUtil.getInstance().getVersionName());
        httpHeaders.put("apiversion", "5.0.0");
        httpHeaders.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
        httpHeaders.put("Authorization", AppSession.getInstance().getToken());
        Map<String, Object> map = new HashMap<>();
        map.put("status", activeStatus);
        map.put("active_record_id", activeRecordId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = createdBody(json);
        OkGo.post("https://api.printer-cloud.example/api/ccm_paper/active")
                .headers(httpHeaders)
                .upRequestBody(body)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.log("noticeActive-onError：response = " + response.body());
                        // Unlike activationMileage, onRequestFailed is called here before the
                        // result.
                        mRootView.onRequestFailed();
                        mRootView.onNoticeActiveResult(false, "");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.log("noticeActive-onSuccess：response = " + response.body());
                        String result = response.body();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                                String data = jsonObject.getString("data");
                                int status = jsonObject.getInt("status");
                                if (status == 1) {
                                    String dataDecode = AesUtil.decrypt(data);
                                    Logger.log("activationMileage-onSuccess：data = " + dataDecode);
                                    if (!TextUtils.isEmpty(dataDecode)) {
                                        // The decrypted text is parsed as a JSON object. If
                                        // active_time is missing, getString throws and the catch
                                        // below reports false.
                                        JSONObject object = new JSONObject(dataDecode);
                                        String activeTime = object.getString("active_time");
                                        mRootView.onNoticeActiveResult(true, activeTime);
                                    } else {
                                        mRootView.onNoticeActiveResult(false, "");
                                    }
                                } else {
                                    mRootView.onNoticeActiveResult(false, "");
                                }

                            } catch (JSONException e) {
                                mRootView.onNoticeActiveResult(false, "");
                                e.printStackTrace();
                            }

                        } else {
                            mRootView.onNoticeActiveResult(false, "");
                        }
                    }
                });
    }


    /**
     * The outcome depends on the code. A null or empty code is reported and shows popup status 0.
     * A code shorter than 44 characters is reported and shows popup status 1. A longer code leads
     * to a network check and then the activation request. When the network is down, only a toast
     * and a report happen: no popup is shown, so nothing here restarts the scanner.
     */
    public void onDealScanResult(final Context context, final ZXingView zxingScanView, final String code) {
        if (!TextUtils.isEmpty(code)) {
            if (code.length() >= 44) {
                if (!CommonUtil.getInstance().isNetworkAvailable(context)) {
                    ToastUtils.showText(context.getResources().getString(R.string.networkUnUse));
                    Map<String, String> params = new HashMap<>();
                    // Each failure branch sends the same event name, told apart by the type value
                    // and carrying the scanned code.
                    params.put("type", "网络不可用");
                    params.put("code", code);
                    EventReporter.getInstance().reportEvent("首页标签_激活里程_扫描二维码", params);
                } else {
                    // Because the code is at least 44 characters long, the substring start is
                    // never below 12. Example: a 50-character code sends the characters from index
                    // 18 to 49. The device serial is taken from DeviceManager's connected device
                    // at that moment.
                    mRootView.showLoading();
                    // only the last 32 characters of the scanned code are sent
                    activationMileage(code.substring(code.length() - 32), DeviceManager.getInstance().getConnectedDevice().getSn());
                }
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("type", "格式不正确");
                params.put("code", code);
                EventReporter.getInstance().reportEvent("首页标签_激活里程_扫描二维码", params);
                // Status 1 tells the popup the code was scanned but has the wrong format.
                onShowP10CodeStatusPopup(context, zxingScanView, 1);
            }

        } else {
            // Reached for a null or empty code. The popup gets status 0 so it can show a scan
            // failure rather than a format error.
            Map<String, String> params = new HashMap<>();
            params.put("type", "扫码失败");
            String codeReport = "";
            if (!TextUtils.isEmpty(code)) {
                codeReport = code;
            }
            params.put("code", codeReport);
            EventReporter.getInstance().reportEvent("首页标签_激活里程_扫描二维码", params);
            onShowP10CodeStatusPopup(context, zxingScanView, 0);
        }
    }

    /**
     * The popup can only be closed from its own controls; after it closes the scanner view has startSpot()
     * called on it after a one second delay.
     */
    public void onShowP10CodeStatusPopup(Context context, final ZXingView zxingScanView, int status) {
        // The status is passed through to the popup unchanged, so it alone decides what the popup
        // shows.
        CustomP10CodeStatusPopup popup = new CustomP10CodeStatusPopup(context, status);
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // The one second delay keeps the scanner from calling startSpot() the moment the
                        // popup disappears.
                        zxingScanView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                zxingScanView.startSpot();
                            }
                        }, 1000);
                    }
                })
                .asCustom(popup)
                .show();
    }


    @Override
    public void onDestroy() {
        // The base class tears down first, then the references to the injected framework objects
        // are dropped, so the presenter no longer keeps the Application.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Asks for the introduction text in the current language. On success it stores the text in
     * preferences and reports only true. The view therefore has to read the text back from
     * KEY_NAME_PLP_MILEAGE_INTRODUCTION. Every failure, transport errors included, reports false
     * without calling onRequestFailed.
     */
    public void onGetMileageIntroduction() {
        final int langType = LanguageManager.getInstance().getCurrentLanguageId();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("platform", "android");
        httpHeaders.put("version", CommonUtil.getInstance().getVersionName());
        httpHeaders.put("apiversion", "5.0.0");
        httpHeaders.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
        httpHeaders.put("Authorization", AppSession.getInstance().getToken());
        Map<String, Object> map = new HashMap<>();
        map.put("lang_type", langType);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = createdBody(json);
        OkGo.post("https://api.printer-cloud.example/api/doc/ccm")
                .headers(httpHeaders)
                .upRequestBody(body)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.log("onGetMileageIntroduction-onError：response = " + response.body());
                        mRootView.onMileageIntroductionResult(false);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.log("onGetMileageIntroduction-onSuccess：response = " + response.body());
                        String result = response.body();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                                String data = jsonObject.getString("data");
                                int status = jsonObject.getInt("status");
                                if (status == 1) {
                                    String dataDecode = AesUtil.decrypt(data);
                                    Logger.log("onGetMileageIntroduction-onSuccess：data = " + dataDecode);
                                    if (!TextUtils.isEmpty(dataDecode)) {
                                        PlpMileageIntroductionEntity entity = JsonUtils.parseObject(dataDecode, PlpMileageIntroductionEntity.class);
                                        // Each success overwrites the text stored earlier under
                                        // this key.
                                        PreferencesUtils.putString("KEY_NAME_PLP_MILEAGE_INTRODUCTION", entity.getContent());
                                        mRootView.onMileageIntroductionResult(true);
                                    } else {
                                        mRootView.onMileageIntroductionResult(false);
                                    }
                                } else {
                                    mRootView.onMileageIntroductionResult(false);
                                }

                            } catch (JSONException e) {
                                mRootView.onMileageIntroductionResult(false);
                                e.printStackTrace();
                            }

                        } else {
                            mRootView.onMileageIntroductionResult(false);
                        }
                    }
                });
    }

}
