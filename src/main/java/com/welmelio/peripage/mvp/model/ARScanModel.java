/*
 * Looks up AR video data for a photo through scanArFile and reads AR configuration through
 * getArConfig; both return Retrofit Observables directly, without ObservableCache.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.ARVideoByPhotoIdEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.ArVideoModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;
import app.session.AppSession;

public class ARScanModel extends BaseModel implements ArVideoModel {
    Gson gson;
    Application application;

    public ARScanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestVideo(ARVideoByPhotoIdEntity entity) {
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLocale();
        // Sends source, locale, session token, version and the entity, in that order.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).scanArFile("android", language, token, "5.0.0", entity);
    }

    @Override
    public Observable fetchVideos() {
        // Only the locale is sent, held in a variable named token, making this the same request as
        // ARAlbumModel.getArConfig.
        String token = CommonUtil.getInstance().getLocale();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getArConfig("android", token, "5.0.0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
