/*
 * Sends a photographed question to one of three search endpoints and reports the outcome to the
 * QuestionsView as a result state, a message and a parsed bean. Each search method reads the image
 * file into Base64 and builds an AES-encrypted JSON payload holding the search code and an MD5 of
 * that Base64 text. It posts this with the image and with device, version and session headers. In
 * the asynchronous OkGo callback, the body is parsed once by getCode and again into the result
 * bean before the view is called. The four injected fields are set after construction and cleared
 * in onDestroy, and the search methods read mApplication.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.DataBean;
import com.welmelio.peripage.mvp.model.entity.UnStructuredQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.request.SearchQuestionsEntity;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.SignUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

import app.session.AppSession;

import com.lzy.okgo.OkGo;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.lzy.okgo.callback.StringCallback;

import com.jess.arms.integration.AppManager;

import com.lzy.okgo.model.Response;

import contract.WrongSearchModel;
import contract.QuestionsView;

public class WrongSearchPresenter extends BasePresenter<WrongSearchModel, QuestionsView> {
    /**
     * Set after construction by the members injector or factory, not by the constructor, and left
     * null when the presenter is built with newInstance alone.
     */
    AppManager mAppManager;
    Application mApplication;
    RxErrorHandler mErrorHandler;
    ImageLoader mImageLoader;

    public WrongSearchPresenter(WrongSearchModel wrongSearchModel, QuestionsView questionsView) {
        super(wrongSearchModel, questionsView);
    }

    /**
     * Returns the server's code from the JSON body, or -1 in three cases: the HTTP response is
     * unsuccessful, the body cannot be parsed, or parsing yields null. Parse exceptions are
     * printed and swallowed, so callers cannot tell these cases apart from a server code of -1.
     */
    public int getCode(Response apiResponse) {
        if (apiResponse.isSuccessful()) {
            try {
                DataBean dataBean = JsonUtils.parseObject((String) apiResponse.body(), DataBean.class);
                if (dataBean != null) {
                    return dataBean.getCode();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Follows the same -1 fallback rules as getCode, but reads the status field of the same
     * DataBean shape.
     */
    public int getStatus(Response apiResponse) {
        if (apiResponse.isSuccessful()) {
            try {
                DataBean dataBean = JsonUtils.parseObject((String) apiResponse.body(), DataBean.class);
                if (dataBean != null) {
                    return dataBean.getStatus();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; then the injected references are dropped so the destroyed
        // presenter no longer holds the application or the other shared objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    // Result states passed to the view: 0 found, 1 nothing found, 3 request failed
    public void searchQuestion(final Context context, File file, String searchCode) {
        // An empty path ends the call silently with no state sent to the view, and a null file
        // throws here because getPath is called on it.
        if (TextUtils.isEmpty(file.getPath())) {
            return;
        }
        // The digest below is taken over the Base64 text rather than the raw file bytes, so the
        // same image yields the same md5FileName as long as fileToBase64 encodes it the same way.
        String imageBase64 = CommonUtil.getInstance().fileToBase64(file.getPath());
        SearchQuestionsEntity searchQuestionsEntity = new SearchQuestionsEntity();
        searchQuestionsEntity.setCode(searchCode);
        searchQuestionsEntity.setMd5FileName(SignUtils.md5Hex(imageBase64));
        // The entity is serialized with Gson and encrypted. Any line feed characters are then
        // stripped so the data parameter is sent as one unbroken string.
        String encryptedData = AesUtil.encrypt(new Gson().toJson(searchQuestionsEntity)).replaceAll("\\n", "");
        HttpParams httpParams = new HttpParams();
        // With no replace flag given, the value is added to the
        // parameter map as a single plain entry.
        httpParams.put("data", encryptedData);
        // The image travels as plain Base64 beside the encrypted data, so only the search code and
        // the digest are inside the encrypted payload.
        httpParams.put("image_base64", imageBase64);
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("platform", "android");
        httpHeaders.put("version", CommonUtil.getInstance().getVersionName());
        httpHeaders.put("apiversion", "5.0.0");
        // Depends on mApplication, which is null before injection and after onDestroy clears it.
        httpHeaders.put("devices", CommonUtil.getInstance().getDeviceId(this.mApplication));
        // The token is read from the session at call time, so a search sent after a login change
        // carries the new token.
        httpHeaders.put("Authorization", AppSession.getInstance().getToken());
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://api.service.example/api/xue2/textSearch").tag(this)).headers(httpHeaders)).params(httpParams)).execute(new StringCallback() {
            @Override
            public void onError(Response apiResponse) {
                // Any transport failure reports state 3 with no message and no bean, so the view
                // must handle nulls for both.
                super.onError(apiResponse);
                WrongSearchPresenter.this.mRootView.showStructured(3, null, null);
            }

            @Override
            public void onSuccess(Response apiResponse) {
                // A response that arrives but is not marked successful produces no view call at
                // all.
                if (apiResponse.isSuccessful()) {
                    WrongSearchPresenter.this.getStatus(apiResponse);
                    // getCode parses the body on its own, apart from the bean parse below. A
                    // failed parse there yields -1, which matches neither special code.
                    int code = WrongSearchPresenter.this.getCode(apiResponse);
                    StructuredQuestionsBean structuredQuestionsBean = JsonUtils.parseObject((String) apiResponse.body(), StructuredQuestionsBean.class);
                    if (structuredQuestionsBean != null) {
                        String msg = structuredQuestionsBean.getMsg();
                        // A non-null, non-empty data list is the only path to state 0. The message
                        // sent then comes from getMessage, while the not-found branch starts from
                        // getMsg.
                        if (structuredQuestionsBean.getData() != null && structuredQuestionsBean.getData().size() > 0) {
                            WrongSearchPresenter.this.mRootView.showStructured(0, structuredQuestionsBean.getMessage(), structuredQuestionsBean);
                        } else {
                            // Message choice when nothing was found: an empty msg, or a code of
                            // 1200 or 2000000, is replaced by the localized not-found text; any
                            // other code keeps the server's msg. For example, code 1200 with msg
                            // "none" shows the local text, while code 500 with the same msg shows
                            // "none".
                            if (TextUtils.isEmpty(msg)) {
                                msg = context.getResources().getString(R.string.home_wrong_search_nothing);
                            } else if (code == 1200 || code == 2000000) {
                                msg = context.getResources().getString(R.string.home_wrong_search_nothing);
                            }
                            WrongSearchPresenter.this.mRootView.showStructured(1, msg, structuredQuestionsBean);
                        }
                        // Returning here keeps the null-bean fallback below from sending a second
                        // result to the view.
                        return;
                    }
                    // Reached only when parsing gave null, so the view gets state 1 with the local
                    // not-found text and a null bean.
                    WrongSearchPresenter.this.mRootView.showStructured(1, context.getResources().getString(R.string.home_wrong_search_nothing), structuredQuestionsBean);
                }
            }
        });
    }

    /**
     * Works like searchQuestion but posts the image under "image" instead of "image_base64" and
     * reports through showUnstructuredSearchResult.
     */
    public void unSearchQuestion(final Context context, File file, String searchCode) {
        if (TextUtils.isEmpty(file.getPath())) {
            return;
        }
        // Payload, digest and headers are built exactly as in searchQuestion.
        String imageBase64 = CommonUtil.getInstance().fileToBase64(file.getPath());
        SearchQuestionsEntity searchQuestionsEntity = new SearchQuestionsEntity();
        searchQuestionsEntity.setCode(searchCode);
        searchQuestionsEntity.setMd5FileName(SignUtils.md5Hex(imageBase64));
        String encryptedData = AesUtil.encrypt(new Gson().toJson(searchQuestionsEntity)).replaceAll("\\n", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("data", encryptedData);
        httpParams.put("image", imageBase64);
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("platform", "android");
        httpHeaders.put("version", CommonUtil.getInstance().getVersionName());
        httpHeaders.put("apiversion", "5.0.0");
        httpHeaders.put("devices", CommonUtil.getInstance().getDeviceId(this.mApplication));
        httpHeaders.put("Authorization", AppSession.getInstance().getToken());
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://api.service.example/api/xue2/unstructuredSearchQuestionNew").tag(this)).headers(httpHeaders)).params(httpParams)).execute(new StringCallback() {
            @Override
            public void onError(Response apiResponse) {
                super.onError(apiResponse);
                // A transport failure gives state 3 with nulls, sent to the unstructured view
                // method.
                WrongSearchPresenter.this.mRootView.showUnstructured(3, null, null);
            }

            @Override
            public void onSuccess(Response apiResponse) {
                if (apiResponse.isSuccessful()) {
                    WrongSearchPresenter.this.getStatus(apiResponse);
                    int code = WrongSearchPresenter.this.getCode(apiResponse);
                    UnStructuredQuestionsBean unStructuredQuestionsBean = JsonUtils.parseObject((String) apiResponse.body(), UnStructuredQuestionsBean.class);
                    if (unStructuredQuestionsBean != null) {
                        // Unlike searchQuestion, both the success message and the not-found branch
                        // read getMessage.
                        String message = unStructuredQuestionsBean.getMessage();
                        if (unStructuredQuestionsBean.getData() != null && unStructuredQuestionsBean.getData().size() > 0) {
                            WrongSearchPresenter.this.mRootView.showUnstructured(0, unStructuredQuestionsBean.getMessage(), unStructuredQuestionsBean);
                        } else {
                            if (TextUtils.isEmpty(message)) {
                                message = context.getResources().getString(R.string.home_wrong_search_nothing);
                            } else if (code == 1200 || code == 2000000) {
                                message = context.getResources().getString(R.string.home_wrong_search_nothing);
                            }
                            WrongSearchPresenter.this.mRootView.showUnstructured(1, message, unStructuredQuestionsBean);
                        }
                        return;
                    }
                    // A null parse result gives state 1 with the local not-found text and a null
                    // bean.
                    WrongSearchPresenter.this.mRootView.showUnstructured(1, context.getResources().getString(R.string.home_wrong_search_nothing), unStructuredQuestionsBean);
                }
            }
        });
    }

    /**
     * Uses the "image_base64" field like searchQuestion, but parses into
     * UnStructuredQuestionsBean and reports as an unstructured result.
     */
    public void unSearchQuestionNew(final Context context, File file, String searchCode) {
        if (TextUtils.isEmpty(file.getPath())) {
            return;
        }
        // The request is built as in searchQuestion and differs only in the endpoint it is posted
        // to.
        String imageBase64 = CommonUtil.getInstance().fileToBase64(file.getPath());
        SearchQuestionsEntity searchQuestionsEntity = new SearchQuestionsEntity();
        searchQuestionsEntity.setCode(searchCode);
        searchQuestionsEntity.setMd5FileName(SignUtils.md5Hex(imageBase64));
        String encryptedData = AesUtil.encrypt(new Gson().toJson(searchQuestionsEntity)).replaceAll("\\n", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("data", encryptedData);
        httpParams.put("image_base64", imageBase64);
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("platform", "android");
        httpHeaders.put("version", CommonUtil.getInstance().getVersionName());
        httpHeaders.put("apiversion", "5.0.0");
        httpHeaders.put("devices", CommonUtil.getInstance().getDeviceId(this.mApplication));
        httpHeaders.put("Authorization", AppSession.getInstance().getToken());
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("https://api.service.example/api/xue2/tppSearch").tag(this)).headers(httpHeaders)).params(httpParams)).execute(new StringCallback() {
            @Override
            public void onError(Response apiResponse) {
                super.onError(apiResponse);
                WrongSearchPresenter.this.mRootView.showUnstructured(3, null, null);
            }

            @Override
            public void onSuccess(Response apiResponse) {
                // Response handling matches unSearchQuestion. A non-empty data list gives state 0;
                // otherwise state 1 follows the 1200 and 2000000 message rules. A response not
                // marked successful gives no view call.
                if (apiResponse.isSuccessful()) {
                    WrongSearchPresenter.this.getStatus(apiResponse);
                    int code = WrongSearchPresenter.this.getCode(apiResponse);
                    UnStructuredQuestionsBean unStructuredQuestionsBean = JsonUtils.parseObject((String) apiResponse.body(), UnStructuredQuestionsBean.class);
                    if (unStructuredQuestionsBean != null) {
                        String message = unStructuredQuestionsBean.getMessage();
                        if (unStructuredQuestionsBean.getData() != null && unStructuredQuestionsBean.getData().size() > 0) {
                            WrongSearchPresenter.this.mRootView.showUnstructured(0, unStructuredQuestionsBean.getMessage(), unStructuredQuestionsBean);
                        } else {
                            if (TextUtils.isEmpty(message)) {
                                message = context.getResources().getString(R.string.home_wrong_search_nothing);
                            } else if (code == 1200 || code == 2000000) {
                                message = context.getResources().getString(R.string.home_wrong_search_nothing);
                            }
                            WrongSearchPresenter.this.mRootView.showUnstructured(1, message, unStructuredQuestionsBean);
                        }
                        return;
                    }
                    // A null parse result falls back to state 1 with the local not-found text.
                    WrongSearchPresenter.this.mRootView.showUnstructured(1, context.getResources().getString(R.string.home_wrong_search_nothing), unStructuredQuestionsBean);
                }
            }
        });
    }
}
