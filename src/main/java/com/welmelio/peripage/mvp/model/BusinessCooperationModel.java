/*
 * Fetches business cooperation data for a bean and registers the request with ObservableCache
 * under the key "business_ad_index", so callers receive whatever shared Observable the cache
 * returns for that key.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class BusinessCooperationModel extends BaseModel implements contract.BusinessCooperationModel {
    Gson gson;
    Application application;

    public BusinessCooperationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable getBusinessCooperation(BusinessCooperationBean bean) {
        // The locale is stored in a variable named token and sent second; no session token is
        // sent.
        String token = CommonUtil.getInstance().getLocale();
        String version = "5.0.0";
        // The key does not vary with the bean, so every call passes the same key whatever bean it
        // is given.
        return ObservableCache.getInstance().getSharedObservable(
                "business_ad_index", mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getBusinessCooperation("android", token, version, bean));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
