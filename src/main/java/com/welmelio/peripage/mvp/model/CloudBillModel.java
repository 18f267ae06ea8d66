/*
 * Requests one page of cloud templates for the current language through the Retrofit service from
 * the repository manager and returns it as an Observable for the caller to subscribe to.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.model.entity.request.BillInfoBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

import contract.BillInfoModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Cloud template model: pages through the server's sticky templates (api/robot/stickys).
 */
public class CloudBillModel extends BaseModel implements BillInfoModel {

    Gson gson;

    Application application;

    public CloudBillModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Each page is requested afresh, so no cache key is used.
     */
    @Override
    public Observable requestBill(BillInfoBean billInfoBean) {
        // Language is read from the CommonUtil singleton on every call, so a language change
        // applies to the next page; platform and version are fixed strings.
        String language = CommonUtil.getInstance().getLanguage();
        String version = "5.0.0";
        // Returned unsubscribed: with Retrofit's RxJava adapter nothing is sent until a caller
        // subscribes, so threading and errors are the caller's to handle.
        Observable<HttpResponse<List<BillInfoEntity>>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getStickyData("android", language, version, billInfoBean);
        return observable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
