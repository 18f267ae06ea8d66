/*
 * Sends the draft screen's two label requests through the RemoteApiService proxy obtained from the
 * repository manager. Each call reads the session token from AppSession and the device id and
 * language code from CommonUtil at the moment it is made, not when the Observable is subscribed.
 * It passes them with the fixed "android" and "5.0.0" ahead of the body, and nothing is cached.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.plp.DeletedLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.UserLabelsEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;

import app.session.AppSession;

import contract.LabelListModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class PlpDraftModel extends BaseModel implements LabelListModel {

    Gson gson;
    /**
     * Both requests pass this to getDeviceId. Once onDestroy has run it is null, so requests
     * belong before teardown.
     */
    Application application;

    public PlpDraftModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable deleteLabel(DeletedLabelEntity labelId) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // Every header is a String, so the argument order must match the parameters of
        // listDeletedLabels by position; a swap would still compile.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listDeletedLabels("android", token, deviceId, language, "5.0.0", labelId);
    }

    @Override
    public Observable saveUserLabels(UserLabelsEntity paging) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listUserPlpLabels("android", token, deviceId, language, "5.0.0", paging);
    }
}
