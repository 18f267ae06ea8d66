/*
 * Sends one uncached request: the PBFeelBean goes to submitPbFeel through the RemoteApiService
 * proxy from the repository manager. Device id, language and token are read at call time.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.business.PBFeelBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;

import app.session.AppSession;

import contract.IPrintAssistantDetailsModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class PrintAssistantDetailsModel extends BaseModel implements IPrintAssistantDetailsModel {

    Gson gson;
    Application application;

    public PrintAssistantDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable requestFeel(PBFeelBean feelBean) {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        String token = AppSession.getInstance().getToken();
        // Here the version sits between device id and language, and the token comes last. All are
        // Strings, so the compiler would not catch a swap.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).submitPbFeel("android", deviceId, "5.0.0", language, token, feelBean);

    }

}
