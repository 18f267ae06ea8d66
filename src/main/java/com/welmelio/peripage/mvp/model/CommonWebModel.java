/*
 * Submits a CommonEasyEntity to the cancelRichAccount endpoint and returns its Observable;
 * otherwise the model only clears Gson and Application on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.EasyModel;

import io.reactivex.Observable;

public class CommonWebModel extends BaseModel implements EasyModel {
    Gson gson;
    Application application;

    public CommonWebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable submitEasy(CommonEasyEntity entity) {
        // The device id and language are read fresh for each request, but no session token is
        // sent, so the entity is the only data the caller supplies. Arguments go in the order
        // platform, device id, language, version, entity.
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).cancelRichAccount("android"
        ,deviceId,
                language,
                "5.0.0",
                entity);
    }
}
