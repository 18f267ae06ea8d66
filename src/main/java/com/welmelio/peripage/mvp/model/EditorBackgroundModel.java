/*
 * Loads editor paper backgrounds through listPaperBackgrounds, checking ApiCache first and
 * returning a stored response as a one-item Observable on a hit. On a miss it reads token, user id
 * and language and issues the request. It stores each emitted response in ApiCache via
 * cacheResponse and wraps the stream in ObservableCache under the same key.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import app.session.AppSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBGBean;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.ApiCache;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;
import contract2.IEditorBackgroundModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class EditorBackgroundModel extends BaseModel implements IEditorBackgroundModel {

    Gson gson;

    Application application;

    public EditorBackgroundModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable getBackgrounds(CommonEasyEntity param) {
        // The key is constant and includes neither param, user id nor language, so every call
        // shares one entry whatever CommonEasyEntity is passed.
        String key = "ccm_robot_paper";

        // 检查缓存
        HttpResponse<List<EditorBGBean>> cachedResponse = (HttpResponse<List<EditorBGBean>>) ApiCache.getInstance().get(
                key,
                new TypeToken<HttpResponse<List<EditorBGBean>>>(){}.getType(),
                2
        );

        // A hit skips the token, user and language lookups as well as the request itself.
        if (cachedResponse != null) {
            return Observable.just(cachedResponse);
        }

        String token = AppSession.getInstance().getToken();
        String 	user_id= CommonUtil.getInstance().getUserId(application);;
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listPaperBackgrounds("android",token,user_id,language,version,param);

        // Each response is put into ApiCache as it passes, where the check above can find it on
        // later calls; the same key also names the ObservableCache entry.
        return ObservableCache.getInstance().cache(key,observable.doOnNext((Consumer<HttpResponse>) response -> cacheResponse(key, response)));
    }

    /**
     * 缓存API响应
     */
    private static void cacheResponse(String key, HttpResponse response) {
        // 只缓存非空响应
        if (response != null) {
            ApiCache.getInstance().put(key, response);
        }
    }
}
