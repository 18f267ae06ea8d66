/*
 * Fetches a TTF font list and a language list. Neither request reads the session token or device
 * id: each sends only platform, language and the fixed string plus a request entity. The font list
 * is passed through ObservableCache under "robot_ttf", while the language list comes straight from
 * the service.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.request.LanguageListEntity;
import com.welmelio.peripage.mvp.model.entity.request.TtfRequestEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import api.RemoteApiService;
import contract.IFontStoreModel;

public class FontStoreModel extends BaseModel implements IFontStoreModel {
 @Inject
    public FontStoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getTtfList(TtfRequestEntity ttfRequestEntity) {

        // Language is the only session value this request needs; no device id or token is read.
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        Observable<HttpResponse<List<TtfEntity>>> ttfEntityRes = remoteApiService.listTtfFonts("android", language, "5.0.0", ttfRequestEntity);
        // The key "robot_ttf" is constant, so requests with different ttfRequestEntity contents
        // reach getSharedObservable under the same key.
        Observable<HttpResponse<List<TtfEntity>>> ttfEntity = ObservableCache.getInstance().getSharedObservable("robot_ttf", ttfEntityRes);
        return ttfEntity;
    }

    @Override
    public Observable getLanguageList() {
        // A new request entity is built on every call, with only its category set.
        LanguageListEntity requestEntity = new LanguageListEntity();
        requestEntity.setCategory("");
        String language = CommonUtil.getInstance().getLanguage();
        RemoteApiService service = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        return service.listLanguages("android", language, "5.0.0", requestEntity);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Injected after construction; application is not read by either request method here.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;
}
