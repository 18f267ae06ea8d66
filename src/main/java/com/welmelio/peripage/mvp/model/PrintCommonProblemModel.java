/*
 * Sends a CommonEasyEntity to listPrintProblems as a single uncached request through the
 * RemoteApiService proxy from the repository manager. Device id, token and language are read when
 * the method is called.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;

import app.session.AppSession;

import contract.IPrintCommonProblemModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class PrintCommonProblemModel extends BaseModel implements IPrintCommonProblemModel {

    Gson gson;
    Application application;

    public PrintCommonProblemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable requestCommon(CommonEasyEntity pbId) {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguageCode();
        // The order is device id, token, language, version, and no other call here uses it. Take
        // the order from the service method rather than from a neighbouring model.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listPrintProblems("android", deviceId, token, language, "5.0.0", pbId);
    }
}
