/*
 * Collects six remote requests behind IHomeModel: permission prompt, learn-mode switch, machine
 * list, banner list, getCupDeviceBasic and banner recording. Three of them (requestStats,
 * switchLearnMode and saveMachine) pass the service Observable through ObservableCache with a
 * fixed key; the others return it directly. Only saveMachine and recordBanner read the session
 * token, and recordBanner alone sends no device id.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSwitchEntity;
import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.PermissionPromptEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseSwitchBean;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import api.RemoteApiService;
import contract.IHomeModel;
import app.session.AppSession;

public class HomeModel extends BaseModel implements IHomeModel {
 @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestStats(CommonEasyEntity entity) {
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // getPermissionPrompt takes the fixed string second, before device id and language, while
        // listBanners below takes language second.
        Observable<HttpResponse<PermissionPromptEntity>> entityRes = remoteApiService.getPermissionPrompt("android", "5.0.0", randomKey, language, entity);
        // The key is constant, so every entity passed to requestStats reaches getSharedObservable
        // under that one key.
        return ObservableCache.getInstance().getSharedObservable("basic_android_permiss_pop_ups", entityRes);
    }

    @Override
    public Observable switchLearnMode(LearnChineseSwitchBean entity) {
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        Observable<HttpResponse<LearnChineseSwitchEntity>> entityRes = remoteApiService.getLearnChineseSwitch("android", "5.0.0", randomKey, language, entity);
        // The "cn_words_base" key ignores the entity's contents, the same as in requestStats.
        return ObservableCache.getInstance().getSharedObservable("cn_words_base", entityRes);
    }

    @Override
    public Observable saveMachine(MachineEntity entity) {
        String token = AppSession.getInstance().getToken();
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        Observable<HttpResponse<List<ProductSelectEntity>>> entityRes = remoteApiService.listMachines("android", randomKey, token, language, "5.0.0", entity);
        // Despite the save name, this lists machines, with the same endpoint, argument order and
        // "basic_machine" key as FeedbackModel.getMachines, so both models give
        // getSharedObservable the same key.
        Observable<HttpResponse<List<ProductSelectEntity>>> obs = ObservableCache.getInstance().getSharedObservable("basic_machine", entityRes);
        return obs;

    }

    @Override
    public Observable requestRecords(CommonEasyEntity entity) {
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Banner list request with no token and no caching; the Observable goes straight back to
        // the caller.
        return remoteApiService.listBanners("android", language, randomKey, "5.0.0", entity);
    }

    @Override
    public Observable requestMachineList(CommonEasyEntity commonEasyEntity) {
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        RemoteApiService service = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Despite its name, requestMachineList calls getCupDeviceBasic and sends no token.
        return service.getCupDeviceBasic("android", language, randomKey, "5.0.0", commonEasyEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Declared mid-class but injected after construction like any field. Every request method
     * except recordBanner reads application for the device id, so after onDestroy they would pass
     * null to getDeviceId.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public Observable recordBanner(BannerRecordEntity bannerRecordEntity) {
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();
        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Sends the token but no device id, the only request in this class that does so.
        return remoteApiService.recordBanner("android", language, token, "5.0.0", bannerRecordEntity);
    }
}
