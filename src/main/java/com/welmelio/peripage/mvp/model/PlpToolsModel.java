/*
 * Serves the tools page: recordBanner reports a banner record, requestEmpty fetches the tools
 * banner, and fetchBanners calls getOcrBasic. Each is an uncached Retrofit request from the
 * repository manager. Header values are read at call time, and the three calls pass them in
 * different orders and subsets.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestEmptyBodyEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;

import app.session.AppSession;

import contract.BannerRecordModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class PlpToolsModel extends BaseModel implements BannerRecordModel {

    Gson gson;
    Application application;

    public PlpToolsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable  recordBanner(BannerRecordEntity bannerId) {
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguageCode();
        // Language before token and no device id, matching PlpTemplateDetailsModel.recordBanner.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).recordBanner("android", language, token, "5.0.0", bannerId);
    }

    @Override
    public Observable requestEmpty(RequestEmptyBodyEntity toolsBannerEntity) {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // No token here; this is the same request as PlpHomeModel.loadAll.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getPlpToolsBanner("android", deviceId, language, "5.0.0", toolsBannerEntity);
    }

    @Override
    public Observable fetchBanners() {
        String token = AppSession.getInstance().getToken();
        String device = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // The order is language, device id, token, then version, and no body is sent. Every value
        // is a String, so a reordering would compile unnoticed.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getOcrBasic("android", language, device, token, "5.0.0");
    }

}
