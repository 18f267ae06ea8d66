/*
 * Issues the history screen's user-label requests, the same pair PlpDraftModel sends.
 * saveUserLabels sends a UserLabelsEntity to listUserPlpLabels, and deleteLabel sends a
 * DeletedLabelEntity to listDeletedLabels. Each builds its Retrofit call from the repository
 * manager with token, device id and language read at call time. A token change after the call but
 * before subscription is therefore not picked up.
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

import contract.UserLabelModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class PlpHistoryModel extends BaseModel implements UserLabelModel {

    Gson gson;
    /**
     * Source of the device id for both calls. onDestroy nulls it, after which getDeviceId receives
     * null.
     */
    Application application;

    public PlpHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable saveUserLabels(UserLabelsEntity paging) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listUserPlpLabels("android", token, deviceId, language, "5.0.0", paging);
    }

    @Override
    public Observable deleteLabel(DeletedLabelEntity labelId) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listDeletedLabels("android", token, deviceId, language, "5.0.0", labelId);
    }

}
