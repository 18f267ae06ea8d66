/*
 * Loads a template's detail and its recommended templates and reports a banner record, each as a
 * fresh, uncached Retrofit call from the repository manager. Token, device id and language are
 * read when a method is called. onDestroy nulls application, which the first two calls pass to
 * getDeviceId.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateRecommendEntity;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;

import app.session.AppSession;

import contract.IPlpTemplateDetailsModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class PlpTemplateDetailsModel extends BaseModel implements IPlpTemplateDetailsModel {

    Gson gson;
    Application application;

    public PlpTemplateDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable loadTemplateDetail(TemplateDetailEntity templateId) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getTemplateDetail("android", token, deviceId, language, "5.0.0", templateId);
    }

    /**
     * Sends the TemplateRecommendEntity with the full header set, in the order platform, token,
     * device id, language, version.
     */
    @Override
    public Observable loadRecommendTemplates(TemplateRecommendEntity recommendEntity) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listRecommendedTemplates("android", token, deviceId, language, "5.0.0", recommendEntity);
    }

    @Override
    public Observable  recordBanner(BannerRecordEntity bannerId) {
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguageCode();
        // recordBanner puts language before token and sends no device id. All values are Strings,
        // so the order must follow the service method by position. PlpToolsModel.recordBanner
        // makes the identical call.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).recordBanner("android", language, token, "5.0.0", bannerId);
    }
}
