/*
 * Fetches the tattoo category list from the remote service and returns the Retrofit observable
 * unchanged. It sends the platform, the app version from CommonUtil and the fixed version string
 * along with the caller's bean. Unlike the other models, it sends no session token and no device
 * serial.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.ITattooHomeModel;
import api.RemoteApiService;
import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.util.CommonUtil;
import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the tattoo home: the template categories.
 */
public class TattooHomeModel extends BaseModel implements ITattooHomeModel {
    Gson gson;
    Application application;

    public TattooHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getTattooCategoryList(BusinessCooperationBean bean) {
        // The app version is read on each call, while "5.0.0" is a fixed literal, so the two
        // headers can differ.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getTattooCategoryList(
                "android", CommonUtil.getInstance().getAppVersion(), "5.0.0", bean);
    }


    @Override
    public void onDestroy() {
        // Clears the Gson and Application references after base cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
