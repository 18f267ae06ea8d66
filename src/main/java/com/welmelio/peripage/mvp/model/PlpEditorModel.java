/*
 * Supplies the label editor's server data and writes: editor frames, emoji, fonts, paper
 * backgrounds, label details, publishing, editing and multipart file upload. Each method obtains
 * the RemoteApiService proxy from the repository manager and reads token, device id and language
 * when it is called. The emoji list only passes through ObservableCache. Fonts and paper
 * backgrounds first look in ApiCache and return a stored response at once. On a miss they write
 * each fetched response back to ApiCache through doOnNext and share the request through
 * ObservableCache under the same key.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.plp.EditorAddEmojiShowBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBGBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorTextFontBean;
import com.welmelio.peripage.mvp.model.entity.plp.LabelDetailEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpEditLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPublishLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTtfEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.ApiCache;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;

import app.session.AppSession;

import contract.PlpLabelModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PlpEditorModel extends BaseModel implements PlpLabelModel {

    Gson gson;
    /**
     * Every network call except uploadLabelFile passes this to getDeviceId; uploadTtf and
     * submitLabel do so only on a cache miss. onDestroy sets it to null.
     */
    Application application;

    public PlpEditorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Prefix of the font list key; uploadTtf appends the request body, so each language has its
     * own entry. The full key is used both as the ApiCache key and as the ObservableCache key.
     */
    private static final String ROBOT_TTF_CACHE_KEY = "robot_ttf";

    @Override
    public Observable loadTemplates() {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listEditorFrames("android", token, deviceId, language, "5.0.0");
    }

    @Override
    public Observable loadLabels() {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // There is no ApiCache read or write here, so unlike fonts and paper no response is
        // stored. What is returned is left to ObservableCache under the fixed key
        // "ccm_robot_emoticon".
        Observable<HttpResponse<List<EditorAddEmojiShowBean>>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listEditorEmojis("android", token, deviceId, language, "5.0.0");
        return ObservableCache.getInstance().getSharedObservable("ccm_robot_emoticon", observable);
    }

    @Override
    public Observable loadLabelDetail(LabelDetailEntity labelId) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getLabelDetail("android", token, deviceId, language, "5.0.0", labelId);
    }

    @Override
    public Observable publishLabel(PlpPublishLabelEntity publishedLabel) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // Neither publishLabel nor editLabel is cached, and Retrofit's Observables are cold, so
        // each subscription sends the request again.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).publishLabel("android", token, deviceId, language, "5.0.0", publishedLabel);
    }

    @Override
    public Observable editLabel(PlpEditLabelEntity labelEntity) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).modifyPlpLabel("android", token, deviceId, language, "5.0.0", labelEntity);
    }

    //上传文件
    @Override
    public Observable uploadLabelFile(File fileName, Map params) {
        // OkHttp reads the file only when the body is written, so a missing or unreadable file
        // fails the request rather than this method.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileName);
        // The part goes out as form field "file", named by the file's last path segment; for
        // /sdcard/labels/a.png the filename is a.png.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", fileName.getName(), requestFile);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(file);
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguageCode();
        // Unlike the other calls, language comes before token and no device id is sent. All of
        // these are Strings, so a swapped order still compiles. params is forwarded as given.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).uploadOssFiles("android",language, token, "5.0.0", parts, params);
    }

    @Override
    public Observable uploadTtf(PlpTtfEntity ttfEntity) {
        // A stored response for the same ttfEntity, and so the same language, comes back straight
        // away. The TypeToken rebuilds the generic type that Gson needs; 2 is passed to the cache
        // as given.
        String key = ROBOT_TTF_CACHE_KEY + "_" + new Gson().toJson(ttfEntity);
        HttpResponse cached = ApiCache.getInstance().get(key, new TypeToken<HttpResponse<List<EditorTextFontBean>>>() {}.getType(), 2);
        if (cached != null) {
            return Observable.just(cached);
        }
        // Session values are read only on a miss. The key holds no token, so a stored response is
        // served whatever the current session.
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listEditorFonts("android", token, deviceId, language, "5.0.0", ttfEntity);
        // doOnNext runs before each response reaches subscribers, so the response is already in
        // ApiCache and the next call with this key takes the early return.
        return ObservableCache.getInstance().getSharedObservable(key, observable.doOnNext((Consumer<HttpResponse>) response -> cacheRobotTtf(key, response)));
    }

    /**
     * Fixed key for paper backgrounds. tabId is not part of it, so a stored response comes back
     * for any tabId.
     */
    private static final String ROBOT_PAPER_CACHE_KEY = "ccm_robot_paper";

    @Override
    public Observable submitLabel(CommonEasyEntity tabId) {
        // Same hit-or-fetch pattern as uploadTtf, with the EditorBGBean list type used to rebuild
        // the stored response.
        HttpResponse cached = ApiCache.getInstance().get(ROBOT_PAPER_CACHE_KEY, new TypeToken<HttpResponse<List<EditorBGBean>>>() {}.getType(), 2);
        if (cached != null) {
            return Observable.just(cached);
        }
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listPaperBackgrounds("android", token, deviceId, language, "5.0.0", tabId);
        return ObservableCache.getInstance().getSharedObservable(ROBOT_PAPER_CACHE_KEY, observable.doOnNext((Consumer<HttpResponse>) response -> cacheRobotPaper(ROBOT_PAPER_CACHE_KEY, response)));
    }

    /**
     * Stores a non-null response in ApiCache under the key the caller passes; cacheRobotPaper has
     * the same body.
     */
    private static void cacheRobotTtf(String key, HttpResponse response) {
        if (response != null) {
            ApiCache.getInstance().put(key, response);
        }
    }

    private static void cacheRobotPaper(String key, HttpResponse response) {
        if (response != null) {
            ApiCache.getInstance().put(key, response);
        }
    }
}
