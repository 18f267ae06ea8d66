/*
 * Fetches basic OCR data by passing the session token, device id and locale to the getOcrBasic
 * endpoint; onDestroy clears the cached references after the base cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.HomeModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;
import app.session.AppSession;

public class A4HomeModel extends BaseModel implements contract.A4HomeModel {
    Gson gson;
    Application application;

    public A4HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable fetchData() {
        // Takes the token from AppSession as it is; unlike the preference-based models, no "Bearer
        // " prefix is added here.
        String token = AppSession.getInstance().getToken();
        String mac = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLocale();
        // Here the device id comes before the token, an order that differs from the upload models.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getOcrBasic("android", language, mac, token, "5.0.0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
