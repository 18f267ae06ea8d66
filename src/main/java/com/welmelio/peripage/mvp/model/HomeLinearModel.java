/*
 * Implements a two-call list contract with fixed requests: loadFirstPage calls getLabelDetailById
 * and loadNextPage calls getOcrBasic. Neither method takes a page number or cursor, so every
 * loadNextPage call sends the same request.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import api.RemoteApiService;
import contract.ListLoadModel;
import app.session.AppSession;

public class HomeLinearModel extends BaseModel implements ListLoadModel {
 @Inject
    public HomeLinearModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public Observable loadFirstPage() {
        String token = AppSession.getInstance().getToken();
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // The token goes last here, after the fixed string, whereas getOcrBasic takes it before
        // that string.
        return remoteApiService.getLabelDetailById("android", language, randomKey, "5.0.0", token);
    }

    @Override
    public Observable loadNextPage() {
        String token = AppSession.getInstance().getToken();
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Same session values as loadFirstPage, but sent to a different endpoint in a different
        // argument order.
        return remoteApiService.getOcrBasic("android", language, randomKey, token, "5.0.0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
