/*
 * Builds the two remote calls for the modify contract: listing devices and sending a modified
 * device entity. Each method reads the device id, session token and language when it is called,
 * gets RemoteApiService from the repository manager and returns the Retrofit Observable
 * unsubscribed, so no request is sent until a caller subscribes.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronModifyEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import api.RemoteApiService;
import contract.EpenModifyModel;
import app.session.AppSession;

public class EpenHomeModel extends BaseModel implements EpenModifyModel {
 @Inject
    public EpenHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public Observable loadEpenList() {
        // These values are fixed when the method runs, not when the Observable is subscribed, so a
        // token that changes in between is not picked up.
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // The argument order must follow listEpenDevices: platform, language, device id, token,
        // then the fixed "5.0.0" string.
        return remoteApiService.listEpenDevices("android", language, randomKey, token, "5.0.0");
    }

    @Override
    public Observable modifyEpen(EpenElectronModifyEntity entity) {
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Same leading arguments as the list call, with the entity passed last.
        return remoteApiService.modifyEpenDevice("android", language, randomKey, token, "5.0.0", entity);
    }

    @Override
    public void onDestroy() {
        // After this, application is null, so a later request would pass null to getDeviceId.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
