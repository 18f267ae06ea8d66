/*
 * Shows account-cancellation details and submits an account-cancellation request.
 * getCancellatioRich goes through the injected model as an Rx stream and passes the result to the
 * view. onAccountCancellation bypasses the model and posts directly with OkGo, using a body built
 * by createdBody. Results reach the user only through mRootView, and the OkGo callbacks check it
 * for null before using it. The injected fields are set after construction, so no method should
 * run until injection is done.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import app.session.AppSession;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.CancellatioRichEntity;
import com.welmelio.peripage.mvp.model.entity.request.AccountCancellationEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.SignUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import contract.CommonWebView;
import contract.EasyModel;

import com.jess.arms.integration.AppManager;

import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Inject;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.lzy.okgo.OkGo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebPresenter extends BasePresenter<EasyModel,
        CommonWebView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Used only in getCancellatioRich, when the request fails with ApiAesDecodeException.
     */
    @Inject
    CommonPresenter mCommonPresenter;

    @Inject
    public CommonWebPresenter(EasyModel model, CommonWebView view) {
        super(model, view);
    }


    /**
     * Wraps a plain JSON string for the server. The string is AES-encrypted and placed in the data
     * field of a RequestBodyEntity, and that wrapper is serialized as the real body. So an entity
     * JSON such as {"sign":"x"} is sent as {"data": ciphertext}.
     */
    private RequestBody createdBody(String data) {


        // 请求体（ヽ*ﾟ∀ﾟ）八（ﾟ∀ﾟ*）ゞ
        Logger.debug("data toJson" + data);
        String encodeString = AesUtil.encrypt(data);
        // Newline characters are removed so the ciphertext is a single line inside the JSON string
        // value.
        encodeString = encodeString.replaceAll("\\n", "");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        requestBodyEntity.setData(encodeString);
        // HTML escaping is turned off so characters such as '=' in the ciphertext stay literal and
        // are not written as Unicode escapes.
        String requestString = new GsonBuilder().disableHtmlEscaping().create().toJson(requestBodyEntity);
        Logger.debug("data toJson to AESDecode= " + requestString);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestString);
        return body;
    }

    /**
     * Sends the current language id through the model and passes the parsed cancellation details
     * to the view. On failure the view gets nothing from this method itself.
     */
    public void getCancellatioRich() {
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        CommonEasyEntity commonEasyEntity = new CommonEasyEntity();
        commonEasyEntity.setLang_type(lang_type);
        mModel.submitEasy(commonEasyEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<CancellatioRichEntity>(mErrorHandler) {

                    @Override
                    public void onNext(CancellatioRichEntity cancellatioRichEntity) {
                        mRootView.showCancelDetail(cancellatioRichEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // Only ApiAesDecodeException gets extra handling here; every other error
                        // is left to mErrorHandler.
                        if (e instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }



    /**
     * Three outcomes. A transport error, or any status or parse failure, shows false with a
     * message. Status 1 with non-empty data shows true. An empty response body shows nothing at
     * all.
     */
    public void onAccountCancellation(){
        AccountCancellationEntity accountCancellationEntity = new AccountCancellationEntity();
        accountCancellationEntity.setSign(SignUtils.signId(AppSession.getInstance().getNoteNum()));

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("platform", "android");
        httpHeaders.put("version", CommonUtil.getInstance().getVersionName());
        httpHeaders.put("apiversion", "5.0.0");
        httpHeaders.put("devices", CommonUtil.getInstance().getDeviceId(mApplication));
        httpHeaders.put("Authorization", AppSession.getInstance().getToken());
        String json = new Gson().toJson(accountCancellationEntity);
        // A default Gson serializes the entity before createdBody encrypts it, so the ciphertext
        // holds the plain entity JSON.
        RequestBody body = createdBody(json);

        // Tagging the request with this presenter lets OkGo find or cancel pending requests by
        // that tag.
        OkGo.<String>post("https://api.print-cloud.example/api/user/cancel")
                .headers(httpHeaders)
                .upRequestBody(body)
                .tag(this)
                .execute(new StringCallback() {


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.info("sendError2Service-onError：response = " + response.body());
                        // The screen may be gone by now; the request itself is left to finish.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.showCancelResult(false,mApplication.getResources().getString(R.string.failed));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.info("accountCancellation-onSuccess：response = " + response.body());
                        if (mRootView == null) {
                            return;
                        }
                        String resultStr = response.body();
                        // An empty body returns before the view is called, so the screen gets no
                        // result in this case.
                        if (TextUtils.isEmpty(resultStr)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(resultStr);
                            // getString and getInt throw JSONException when a key is missing. That
                            // goes to the catch below, which shows the generic failure.
                            String sign = jsonObject.getString("data");
                            int status = jsonObject.getInt("status");
                            // For example, {"status":0,"data":"","msg":"denied"} shows false with
                            // "denied". Status 1 with empty data is also treated as failure.
                            if (status != 1||TextUtils.isEmpty(sign)) {
                                // msg must be present; if it is absent, the JSONException path
                                // shows the generic failed text instead. An empty msg falls back
                                // to the same text.
                                String msg = jsonObject.getString("msg");
                                mRootView.showCancelResult(false, TextUtils.isEmpty(msg)?mApplication.getResources().getString(R.string.failed):msg);
                                return;
                            }
                            // The decrypted data is only logged. Success depends on status and
                            // non-empty data, not on what the data decrypts to.
                            String unSign = AesUtil.decrypt(sign);
                            Logger.info("accountCancellation-onSuccess：data = " + unSign);
                            mRootView.showCancelResult(true, mApplication.getResources().getString(R.string.str_cancel_cancellation_tips));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mRootView.showCancelResult(false, mApplication.getResources().getString(R.string.failed));
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup runs.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
