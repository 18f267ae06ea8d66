/*
 * Builds two network requests, a start index query for a CupStartIndexBean and a listing of
 * children devices, through a RemoteApiService obtained from the repository manager. Both methods
 * read the session token, user id and language when called, so each request carries the current
 * values. Both pass a fixed version string. Both hand back the Observable as is, with no caching.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import app.session.AppSession;
import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CupStartIndexBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;
import contract2.ICupHomeModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class CupHomeModel extends BaseModel implements ICupHomeModel {

    Gson gson;

    Application application;

    public CupHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getStartIndex(CupStartIndexBean param) {
        String token = AppSession.getInstance().getToken();
        String 	user_id= CommonUtil.getInstance().getUserId(application);
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        // Argument order is platform, token, user id, language, version, then the body; the other
        // models here use different orders, so each call must match its own RemoteApiService
        // signature.
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getCupStartIndex("android",token,user_id,language,version,param);
        return observable;
    }

    @Override
    public Observable getChildrenDevices() {
        String token = AppSession.getInstance().getToken();
        String 	user_id= CommonUtil.getInstance().getUserId(application);
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listChildrenDevices("android",token,user_id,language,version);
        return observable;
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first, then both references are dropped so the model keeps
        // no Application after destruction.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
