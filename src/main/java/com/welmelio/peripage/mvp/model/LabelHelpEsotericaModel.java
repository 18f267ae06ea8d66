/*
 * Requests a label help document through the RemoteApiService obtained from the repository
 * manager. The CommonEasyEntity is passed through unchanged, alongside device and session values
 * gathered at call time. The device id depends on the application field, so the call needs the
 * factory's injection first and must come before onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import app.session.AppSession;
import contract.CommonEasyModel;
import io.reactivex.Observable;

/**
 * Model of the label help pages (recognition, device adjustment, gap learning): one request for
 * the help document the entity asks for.
 */
public class LabelHelpEsotericaModel extends BaseModel implements CommonEasyModel {

    Gson gson;
    Application application;

    public LabelHelpEsotericaModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestEasy(CommonEasyEntity commonEasy) {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String token = AppSession.getInstance().getToken();
        // The device id comes before the token in this signature, and the same fixed "5.0.0"
        // string fills two parameters. No locale is sent, unlike the Kerry request.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getLabelHelpDoc("android", deviceId, token, "5.0.0", "5.0.0", commonEasy);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
