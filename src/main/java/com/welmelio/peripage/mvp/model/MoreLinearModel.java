/*
 * Serves two requests. submitCooperation sends a BusinessCooperationBean to getBusinessCooperation
 * and registers the call with ObservableCache under "business_ad_index". login sends a
 * LoginRequestEntity with the device address and returns the call directly. Only the cooperation
 * call goes through ObservableCache, so login builds a fresh Observable each time.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.BusinessCooperationEntity;
import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.mvp.model.entity.request.LoginRequestEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.CooperationModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MoreLinearModel extends BaseModel implements CooperationModel {
    Gson gson;

    Application application;

    public MoreLinearModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable submitCooperation(BusinessCooperationBean entity) {
        String version_code = CommonUtil.getInstance().getVersionCode();
        Observable<HttpResponse<BusinessCooperationEntity>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getBusinessCooperation("android", version_code, "5.0.0", entity);
        // The key "business_ad_index" is the only handle on this entry in ObservableCache; no
        // other model here uses it.
        return ObservableCache.getInstance().getSharedObservable("business_ad_index", observable);

    }
    @Override
    public Observable login(LoginRequestEntity entity) {
        String blueModel = CommonUtil.getInstance().getMacAddress(application);
        String version_code = CommonUtil.getInstance().getVersionCode();
        // Login is never routed through ObservableCache, so each attempt issues its own request.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).login("android", version_code, blueModel, "5.0.0", entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
