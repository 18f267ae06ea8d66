/*
 * Sends two reports behind LabelCcmModel: reportCcmStatistics for a LabelCCMBean and
 * getLabelPrinter for a CommonEasyEntity. Both read the device id, token and language at call
 * time, pass them in the same order, and return the Retrofit Observable unsubscribed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.LabelCCMBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import api.RemoteApiService;
import contract.LabelCcmModel;
import app.session.AppSession;

public class LabelModel extends BaseModel implements LabelCcmModel {
 @Inject
    public LabelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable submitLabelCcm(LabelCCMBean labelBean) {
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Here the device id precedes the token and language; this order must match
        // reportCcmStatistics, which differs from endpoints that take language second.
        return remoteApiService.reportCcmStatistics("android", randomKey, token, language, "5.0.0", labelBean);
    }

    @Override
    public Observable submitEasy(CommonEasyEntity labelBean) {
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // Same leading arguments and order as submitLabelCcm, but sent to getLabelPrinter.
        return remoteApiService.getLabelPrinter("android", randomKey, token, language, "5.0.0", labelBean);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Declared after the methods but injected like any field. Both request methods read
     * application, so after onDestroy they would pass null to getDeviceId.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;
}
