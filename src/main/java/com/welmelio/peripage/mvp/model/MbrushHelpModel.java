/*
 * Issues two remote requests, both taking a CommonEasyEntity. requestEasy fetches help information
 * with the device address, and requestEasyAlt lists FAQ questions and also sends the session
 * token. Neither result is cached: each call builds a fresh Observable from the Retrofit service.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import app.session.AppSession;
import contract.CommonEasyPrintModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MbrushHelpModel extends BaseModel implements CommonEasyPrintModel {
    Gson gson;

    Application application;

    public MbrushHelpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestEasy(CommonEasyEntity commonEasyEntity) {
        String deviceCode = CommonUtil.getInstance().getMacAddress(application);
        String version_code = CommonUtil.getInstance().getVersionCode();
        // Order here is platform, version code, device address, "5.0.0", then the body.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getMbrushHelpInfo("android", version_code, deviceCode, "5.0.0", commonEasyEntity);
    }

    @Override
    public Observable requestEasyAlt(CommonEasyEntity easyEntity) {
        String token = AppSession.getInstance().getToken();
        String device_id = CommonUtil.getInstance().getMacAddress(application);
        String version_code = CommonUtil.getInstance().getVersionCode();
        // The token is placed second, right after the platform string; each endpoint has its own
        // order of String arguments, and the compiler will not catch a swap.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listFaqQuestions("android", token, device_id, version_code, "5.0.0", easyEntity);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
