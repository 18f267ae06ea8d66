/*
 * Sends two authenticated POST requests with OkGo and turns their JSON replies into calls on the
 * view held in mRootView. recordCount posts an event name and shows the returned count;
 * similarQuestions packs a course id and question text into JSON, encrypts it, posts it and
 * reports one of three result kinds to the view. getData, getCode and getStatus each parse a
 * response body into DataBean and fall back to an empty string or -1 when the reply was
 * unsuccessful, unparsable or null. Both request methods read mApplication for the device header,
 * so injection must happen before they are called.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.DataBean;
import com.welmelio.peripage.mvp.model.entity.RecordCountEntity;
import com.welmelio.peripage.mvp.model.entity.request.SimilarQuestions2Entity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.AesUtil;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import com.lzy.okgo.model.Response;

import app.session.AppSession;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import contract.WrongExtrapolationContract;
import contract.WrongExtrapolationModule;

public class WrongExtrapolationPresenter
        extends BasePresenter<WrongExtrapolationContract, WrongExtrapolationModule> {
    /**
     * Injected after construction by WrongExtrapolationPresenter_MembersInjector; unset until then
     * and nulled again by onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public WrongExtrapolationPresenter(WrongExtrapolationContract model, WrongExtrapolationModule rootView) {
        super(model, rootView);
    }

    /**
     * Returns DataBean's code, or -1 when the HTTP call was not successful, parsing returned null
     * or anything threw. The cast expects the String body that a StringCallback response carries.
     */
    public int getCode(Response body) {
        int status = -1;
        if (body.isSuccessful()) {
            try {
                String date = (String) body.body();
                DataBean dataBean = JsonUtils.parseObject(date, DataBean.class);
                if (dataBean != null) {
                    return dataBean.getCode();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Returns the data string when status is 1 or code is 2000000; either match is enough.
     * Example: status 0 with code 2000000 returns the data, while status 0 with code 500 returns
     * "".
     */
    public String getData(Response body) {
        String listsearchData = "";
        if (body.isSuccessful()) {
            try {
                String data = (String) body.body();
                // A null or empty body returns "" before any parsing is attempted.
                if (TextUtils.isEmpty(data)) {
                    return listsearchData;
                }
                DataBean dataBean = JsonUtils.parseObject(data, DataBean.class);
                if (dataBean != null) {
                    if (dataBean.getStatus() == 1 || dataBean.getCode() == 2000000) {
                        return dataBean.getData();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return listsearchData;
    }

    /**
     * Same flow as getCode but reads the status field; -1 covers every failure path.
     */
    public int getStatus(Response body) {
        int status = -1;
        if (body.isSuccessful()) {
            try {
                String date = (String) body.body();
                DataBean dataBean = JsonUtils.parseObject(date, DataBean.class);
                if (dataBean != null) {
                    return dataBean.getStatus();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped so the presenter no
        // longer holds the Application or the framework helpers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /*统计获取推题次数*/
    public void recordCount(String event){
        // Same header set as similarQuestions: platform, app version, a fixed API version, device
        // info built from mApplication, and the session token.
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersionName());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
        headers.put("Authorization", AppSession.getInstance().getToken());
        // tag(this) marks the request with this presenter so OkGo can find or cancel it by that
        // tag.
        PostRequest request = (PostRequest) OkGo.post("https://api.example/api/incutio/rate")
                .tag(this)
                .headers(headers)
                .params("event", event);
        // The view receives 0 on error and the parsed count on success; when getData returns "" or
        // the data does not parse, no view call is made.
        request.execute(new StringCallback() {
            @Override
            public void onError(Response body) {
                super.onError(body);
                mRootView.showRecordCount(0);
            }

            @Override
            public void onSuccess(Response body) {
                String data = getData(body);
                if (!TextUtils.isEmpty(data)){
                    // The data field is itself a JSON string, so it is parsed a second time into
                    // RecordCountEntity.
                    RecordCountEntity countEntity = JsonUtils.parseObject(data, RecordCountEntity.class);
                    if (countEntity != null){
                        mRootView.showRecordCount(countEntity.getCount());
                    }
                }
            }
        });

    }

    /**
     * context is used only to load the fallback message strings for empty results.
     */
    public void similarQuestions(final Context context, int course_id, String s) {
        SimilarQuestions2Entity entity = new SimilarQuestions2Entity();
        entity.setCourse_id(course_id);
        Logger.log("quesBody = "+s);
        // TextUtils.isEmpty covers both null and "", so either falls back to the text stored under
        // KEY_WIKI_SIMPLE_TEXT, or "" if none is stored.
        if(TextUtils.isEmpty(s)){
            s = PreferencesUtils.getString("KEY_WIKI_SIMPLE_TEXT","");
        }
        entity.setText(s);
        Gson gson = new Gson();
        // This JSON of course id and text is what gets encrypted; the text is not sent as a plain
        // parameter.
        String json = gson.toJson(entity);
        Logger.log("json = "+ json);
        // Newline characters are removed from the encrypted text before it becomes the single data
        // parameter.
        String encryptData = AesUtil.encrypt(json).replaceAll("\\n", "");
        HttpParams params = new HttpParams();
        params.put("data",encryptData);
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersionName());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
        headers.put("Authorization", AppSession.getInstance().getToken());
        PostRequest request = (PostRequest) OkGo.post("https://api.example/api/xue2/similarRecommend")
                .tag(this).headers(headers)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response body) {
                super.onError(body);
                // Kind 3 with null message and null data means the request itself failed.
                mRootView.showSearchResult(3, null, null);
            }

            @Override
            public void onSuccess(Response body) {
                if (body.isSuccessful()) {
                    getStatus(body);
                    // The code comes from the DataBean view of the body; the same body is parsed
                    // again below into StructuredQuestionsBean.
                    int code = getCode(body);
                    StructuredQuestionsBean jsonData = JsonUtils.parseObject((String) body.body(), StructuredQuestionsBean.class);
                    if (jsonData != null) {
                        String message = jsonData.getMessage();
                        // Kind 0: a non-empty question list is passed together with the server
                        // message.
                        if (jsonData.getData() != null && jsonData.getData().size() > 0) {//成功
                            mRootView.showSearchResult(0, jsonData.getMessage(), jsonData);
                        } else {//失败
                            // Message choice for an empty result: no message, or code 1200 or
                            // 2000000, gives the not-found text; a message containing "timed out"
                            // gives the network-error text; any other message passes through.
                            // Example: code 500 with "read timed out" shows R.string.str_net_error
                            // as kind 1.
                            if (TextUtils.isEmpty(message)) {
                                message = context.getResources().getString(R.string.home_wrong_search_nothing);
                            } else {
                                if (code == 1200 || code == 2000000) {
                                    message = context.getResources().getString(R.string.home_wrong_search_nothing);
                                } else {
                                    if (message.contains("timed out")) {//超时
                                        message = context.getResources().getString(R.string.str_net_error);
                                    }
                                }

                            }
                            mRootView.showSearchResult(1, message, jsonData);
                        }
                    }else {
                        // A body that does not parse into StructuredQuestionsBean is reported as
                        // kind 3, the same as onError.
                        mRootView.showSearchResult(3, null, null);
                    }
                }
            }
        });
    }
}
