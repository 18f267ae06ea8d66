/*
 * Issues two remote queries that both take a CommonEasyEntity: listFaqQuestions for requestUpload
 * and listInstructions for requestUploadHistory. Each method reads the token, device id and
 * language at call time and returns the service Observable as is.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import api.RemoteApiService;
import contract.IHelpModel;
import app.session.AppSession;

public class HelpModel extends BaseModel implements IHelpModel {
 @Inject
    public HelpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestUpload(CommonEasyEntity entity) {
        String token = AppSession.getInstance().getToken();
        String random = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();


        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Here the token comes before the device id, while requestUploadHistory passes the device
        // id first; each order must follow its own RemoteApiService method.
        return remoteApiService.listFaqQuestions("android", token, random, language, "5.0.0", entity);
    }

    @Override
    public Observable requestUploadHistory(CommonEasyEntity entity) {
        String token = AppSession.getInstance().getToken();
        String random = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();


        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // listInstructions takes the device id and then the token, the reverse of listFaqQuestions
        // above.
        return remoteApiService.listInstructions("android", random, token, language, "5.0.0", entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Both request methods read application, so after onDestroy they would pass null to
     * getDeviceId.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;
}
