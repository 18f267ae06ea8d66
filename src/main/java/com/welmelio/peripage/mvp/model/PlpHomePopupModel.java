/*
 * Issues one uncached request: the PlpTemplateListEntity is sent to listTemplates through the
 * RemoteApiService proxy, with the fixed "android" and "5.0.0". The session token, device id and
 * language are read at call time.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTemplateListEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;

import app.session.AppSession;

import contract.PlpTemplateRequestModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class PlpHomePopupModel extends BaseModel implements PlpTemplateRequestModel {

    Gson gson;
    Application application;

    public PlpHomePopupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
    //模板列表请求
    @Override
    public Observable requestPlpTemplates(PlpTemplateListEntity plpTemplateListEntity) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // Identical to PlpHomeModel.loadTemplates. onDestroy nulls application, so the call
        // belongs before teardown.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listTemplates("android", token, deviceId, language, "5.0.0", plpTemplateListEntity);
    }
}
