/*
 * Wraps five remote reads: switch images, printer basics, epen ads, electron basics and a language
 * code. Each method reads the language from CommonUtil, adds the device id and/or the AppSession
 * token where the endpoint takes them, and returns the Retrofit Observable unsubscribed. The three
 * calls without a request body go through ObservableCache.getInstance() under fixed keys.
 * CommonModel passes the same three keys for the same endpoints, so a change to one key or call
 * should be matched in both models.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.AesDecodeEntity;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.SwitchImageBean;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.EpenModel;
import app.session.AppSession;

import io.reactivex.Observable;

public class CommonFragmentModel extends BaseModel implements EpenModel {
    Gson gson;
    Application application;

    public CommonFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestSwitchImage(SwitchImageBean bean) {
        // Token and language only; no device id goes with the switch image request.
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listSwitchImages(
                "android",
                language,
                token,
                "5.0.0",
                bean);
    }

    @Override
    public Observable requestTutorial() {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // In this call the token comes before the device id and language, and the version string
        // is last.
        Observable<HttpResponse<PrinteBasicEntity>> ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getPrinterBasic(
                "android",
                token,
                deviceId,
                language,
                "5.0.0");
        // Cached under printe_basic, the same key CommonModel.requestNotice uses for the same
        // endpoint.
        return ObservableCache.getInstance().getSharedObservable("printe_basic", ob);
    }

    @Override
    public Observable requestEpenBasic(EpenElectronAdvBean bean) {
        // The epen ad request sends the device id and language but no session token.
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listEpenAdvs(
                "android",
                language,
                deviceId,
                "5.0.0",
                bean);
    }

    @Override
    public void onDestroy() {
        // Teardown only clears the two fields after base cleanup; every device id lookup above
        // reads the application field.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable requestHistory() {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        Observable<HttpResponse<ElectronBasicEntity>> ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getElectronBasic(
                "android",
                language,
                deviceId,
                "5.0.0");
        // The key xue_basic is shared with CommonModel.requestBanner, which calls the same
        // getElectronBasic endpoint.
        return ObservableCache.getInstance().getSharedObservable("xue_basic", ob);
    }

    @Override
    public Observable requestGuide() {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // The version is passed before the device id here, the reverse of the order in
        // requestEpenBasic.
        Observable<HttpResponse<AesDecodeEntity>> ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getLanguageCode(
                "android",
                language,
                "5.0.0",
                deviceId);
        // Shares the language_code key with CommonModel.requestProfile.
        return ObservableCache.getInstance().getSharedObservable("language_code", ob);
    }
}
