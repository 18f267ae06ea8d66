/*
 * Loads the editor font list for a PlpTtfEntity, with two cache layers in front of
 * RemoteApiService's listEditorFonts. uploadTtf first looks the request up in ApiCache and answers
 * from it on a hit. On a miss it issues the request and stores each emitted response in ApiCache
 * through cacheResponse. It then hands the stream to ObservableCache under the same key. The
 * session token is read only on the miss path.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import app.session.AppSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.plp.EditorTextFontBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTtfEntity;
import com.welmelio.peripage.util.ApiCache;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;
import contract2.IEditorAddTextFontModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class EditorAddTextFontModel extends BaseModel implements IEditorAddTextFontModel {

    Gson gson;

    Application application;

    public EditorAddTextFontModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable uploadTtf(PlpTtfEntity param) {
        String 	user_id= CommonUtil.getInstance().getUserId(application);;
        // With user id "42" and language "en", the key is "robot_ttf_42_en_" followed by the
        // param's Gson JSON, so a change to any of the three yields a new key.
        String language= CommonUtil.getInstance().getLanguage();
        // One key serves both cache layers. It depends on the param, the user and the
        // language.
        String key = "robot_ttf_" + user_id + "_" + language + "_" + new Gson().toJson(param);

        // 检查缓存
        HttpResponse<List<EditorTextFontBean>> cachedResponse = (HttpResponse<List<EditorTextFontBean>>) ApiCache.getInstance().get(
                key,
                new TypeToken<HttpResponse<List<EditorTextFontBean>>>(){}.getType(),
                2
        );

        // On an ApiCache hit, the stored response is emitted and no request or token lookup
        // happens.
        if (cachedResponse != null) {
            return Observable.just(cachedResponse);
        }

        // The token is not part of the key, so a token change alone still finds entries stored
        // under an earlier token.
        String token = AppSession.getInstance().getToken();
        String version="5.0.0";
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listEditorFonts("android",token,user_id,language,version,param);

        // doOnNext runs cacheResponse for each emitted response before it reaches the subscriber;
        // an error emits nothing and so stores nothing.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
