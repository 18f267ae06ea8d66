/*
 * Activates paper mileage by sending a scanned QR code and a device serial to a bind endpoint,
 * then reports the result to the view. activationMileage builds the request headers and a map
 * payload. createdBody encrypts that JSON with AesUtil and wraps it in a RequestBodyEntity. The
 * OkGo callback decrypts the data field of a status-1 reply into a PlpPaperMileageDetailsEntity.
 * Every outcome reaches the view through showMileageDetail, and negative codes mark failures found
 * on the client side. The four framework fields are set after construction by the members injector
 * and are cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.mvp.model.entity.PlpPaperMileageDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomP10CodeStatusPopup;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpHeaders;

import app.session.AppSession;

import log.Logger;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import com.lxj.xpopup.XPopup;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import contract.IConsumableDetailsModel;
import contract.ConsumableDetailsView;

public class ConsumableDetailsPresenter extends BasePresenter<IConsumableDetailsModel, ConsumableDetailsView> {
    /**
     * These fields are package-private so that ConsumableDetailsPresenter_MembersInjector can
     * assign them directly; the constructor only passes model and view up to BasePresenter.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public ConsumableDetailsPresenter(IConsumableDetailsModel model, ConsumableDetailsView rootView) {

        super(model, rootView);
    }

    // Encrypts the JSON payload and wraps it in a JSON request body
    private RequestBody createdBody(String data) {
        // The plaintext payload is logged before encryption, so debug logs contain the QR code and
        // the device serial.
        Logger.debug("data toJson" + data);
        String encryptData = AesUtil.encrypt(data);
        RequestBodyEntity tokenEntity = new RequestBodyEntity();
        // Any newlines in the encrypted string are stripped, so the data field goes out as one
        // unbroken line.
        tokenEntity.setData(encryptData.replaceAll("\\n",""));
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        String json = gson.toJson(tokenEntity);
        Logger.debug("data toJson to AESDecode= " + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public void activationMileage(String qrcode,String deviceSn){
        // lang_type goes into the encrypted payload rather than into a header, so the server reads
        // the language from the decrypted body.
        int langType = LanguageManager.getInstance().getCurrentLanguageId();
        HttpHeaders headers=new HttpHeaders();
        headers.put("platform","android");
        headers.put("version",CommonUtil.getInstance().getVersionName());
        headers.put("apiversion","5.0.0");
        headers.put("devices",CommonUtil.getInstance().getDeviceInfo(mApplication));
        // The session token is sent as is; if no user is logged in, whatever AppSession returns is
        // put in the header unchanged.
        headers.put("Authorization",AppSession.getInstance().getToken());
        Map<String,Object> map=new HashMap<>();
        map.put("lang_type",langType);
        map.put("qrcode",qrcode);
        map.put("device_sn",deviceSn);
        // A plain Gson is enough here because only the outer wrapper needs HTML escaping disabled;
        // this inner JSON is encrypted before it is sent.
        String json= new Gson().toJson(map);
        RequestBody requestBody=createdBody(json);
        OkGo.post("https://api.vendor.example/api/ccm_paper/bind")
                .headers(headers)
                .upRequestBody(requestBody)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                       Logger.info("activationMileage-onSuccess："+"response = "+response.body());
                        String data=response.body();
                        // An empty or null body is reported as -2 without any attempt to parse it.
                        if(!TextUtils.isEmpty(data)){
                            try {
                                JSONObject  jsonObject=new JSONObject(data);
                                // getString and getInt throw JSONException if either key is
                                // missing, and that lands in the -1 branch below.
                                String data_=jsonObject.getString("data");
                                int status=jsonObject.getInt("status");
                                // Only status 1 carries an encrypted data field; any other status
                                // is passed through unchanged with a null entity.
                                if(status==1){
                                    String data_AES=AesUtil.decrypt(data_);
                                    Logger.info("activationMileage-onSuccess："+"data = "+data_AES);
                                    if(!TextUtils.isEmpty(data_AES)){
                                        // JsonUtils returns Object, so the cast is needed; a
                                        // success therefore reaches the view as code 1 with a
                                        // populated entity.
                                        PlpPaperMileageDetailsEntity plpPaperMileageDetailsEntity=(PlpPaperMileageDetailsEntity)JsonUtils.parseObject(data_AES,PlpPaperMileageDetailsEntity.class);
                                        mRootView.showMileageDetail(1,plpPaperMileageDetailsEntity);
                                    }else{
                                        // Status 1 with an empty decryption result still reaches
                                        // the view as code 1, but with a null entity, so the view
                                        // must null-check even on success.
                                        mRootView.showMileageDetail(status,null);
                                    }
                                }else{
                                    mRootView.showMileageDetail(status,null);
                                }
                            } catch (JSONException e) {
                                // For example, a body of "not json" or one missing "status" ends
                                // up here as -1.
                                mRootView.showMileageDetail(-1,null);
                                e.printStackTrace();
                            }
                        }else{
                            mRootView.showMileageDetail(-2,null);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.info("activationMileage-onError："+"response = "+response.body());
                        // A transport or HTTP failure is reported as -3. Only this path hides the
                        // loading indicator; the success paths leave that to the view.
                        mRootView.showMileageDetail(-3,null);
                        mRootView.hideLoading();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references after BasePresenter's teardown means the presenter holds no
        // application or framework objects once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
    public void onShowP10CodeStatusPopup(Context context, int codeType){
        CustomP10CodeStatusPopup popup=new CustomP10CodeStatusPopup(context,codeType);
        // Touches outside the popup and the back button are both ignored, so it closes only
        // through controls inside CustomP10CodeStatusPopup.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show();
    }
}
