/*
 * Backs the label template screen with two RemoteApiService calls that share one pattern: the
 * device id from the application field, the session token, fixed strings, and then the caller's
 * argument passed through unchanged. requestLabels forwards a parameter map to
 * getTempLeftCategoryInfo, and saveLabel forwards a LabelTempBean to getTempRightListInfo.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.LabelTempBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import api.RemoteApiService;
import app.session.AppSession;
import contract.LabelModel;
import io.reactivex.Observable;

/**
 * Model of the label template screen: the category tree (api/label/category) and the templates
 * of one category (api/label/template).
 */
public class LabelTempModel extends BaseModel implements LabelModel {

    Gson gson;
    Application application;

    public LabelTempModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestLabels(Map params) {
        // The map goes out as given; nothing here checks it for null or empty.
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getTempLeftCategoryInfo("android", deviceId, token, "5.0.0", "5.0.0", params);
    }

    @Override
    public Observable saveLabel(LabelTempBean bean) {
        // The header values are read again on each call, so every request carries the token that
        // is current at that moment.
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getTempRightListInfo("android", deviceId, token, "5.0.0", "5.0.0", bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
