/*
 * Sends a PBQuestionBean to listPbQuestions as a single uncached request through the
 * RemoteApiService proxy obtained from the repository manager.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.business.PBQuestionBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;

import contract.IPrintAssistantModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class PrintAssistantModel extends BaseModel implements IPrintAssistantModel {

    Gson gson;
    Application application;

    public PrintAssistantModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable requestQuestion(PBQuestionBean pBQuestionBean) {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // No token is sent. The order is platform, device id, version, language, then the body,
        // and since all are Strings a swap would still compile.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listPbQuestions("android", deviceId, "5.0.0", language, pBQuestionBean);
    }

}
