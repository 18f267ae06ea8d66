/*
 * Supplies three remote calls for the info contract: the device list, listEpenAdvs for an advert
 * bean, and getEpenDetails for an info bean. Each method gathers the device id, language and,
 * except for saveEpenAdv, the session token at call time. It then gets RemoteApiService from the
 * repository manager and hands back the Retrofit Observable without subscribing it.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronInfoBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import api.RemoteApiService;
import contract.EpenInfoModel;
import app.session.AppSession;

public class EpenOverseasModel extends BaseModel implements EpenInfoModel {
    @Inject
    public EpenOverseasModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public Observable loadEpenInfo() {
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Same endpoint and arguments as EpenHomeModel.loadEpenList, so both models send an
        // identical request.
        return remoteApiService.listEpenDevices("android", language, randomKey, token, "5.0.0");
    }

    @Override
    public Observable saveEpenAdv(EpenElectronAdvBean bean) {
        // No session token is read here; listEpenAdvs takes only platform, language, device id,
        // the fixed string and the bean, so this request carries no token.
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        return remoteApiService.listEpenAdvs("android", language, randomKey, "5.0.0", bean);
    }

    @Override
    public Observable saveEpenInfo(EpenElectronInfoBean bean) {
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Despite the save name, this calls getEpenDetails and passes the bean as the last
        // argument.
        return remoteApiService.getEpenDetails("android", language, randomKey, token, "5.0.0", bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
