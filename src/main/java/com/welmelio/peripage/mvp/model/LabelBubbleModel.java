/*
 * Fetches robot texts for a TextsEntity and returns the result through ObservableCache under the
 * fixed key "robot_texts". The request sends only platform, language and the fixed string; it
 * reads no token or device id, so application is never read here.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.model.entity.request.TextsEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import api.RemoteApiService;
import contract.TextsModel;

public class LabelBubbleModel extends BaseModel implements TextsModel {
 @Inject
    public LabelBubbleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public Observable submitTexts(TextsEntity entity) {

        // Language is the only session value read for this request.
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        Observable<HttpResponse<List<BubbleDataEntity>>> entityRes = remoteApiService.listRobotTexts("android", language, "5.0.0", entity);
        // The key is constant, so different TextsEntity contents reach getSharedObservable under
        // the same "robot_texts" key.
        Observable<HttpResponse<List<BubbleDataEntity>>> obs = ObservableCache.getInstance().getSharedObservable("robot_texts", entityRes);
        return obs;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
