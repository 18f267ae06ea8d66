/*
 * Makes three network calls for the tattoo template screen. Each one fetches RemoteApiService from
 * the inherited repository manager and returns its Observable for the caller to subscribe to.
 * Every call passes the same first three arguments ("android", the app version from CommonUtil and
 * a fixed "5.0.0") followed by the request bean. gson and application are set from outside after
 * construction and dropped in onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.mvp.model.entity.request.TattooTemplateBean;
import com.welmelio.peripage.mvp.model.entity.request.TattooTemplateWCountBean;
import com.welmelio.peripage.util.CommonUtil;

import api.RemoteApiService;
import contract.TattooTemplateModel;
import io.reactivex.Observable;

/**
 * Model of the tattoo template screen: the categories, the templates of one category and the use
 * count of a picked template (mbrush/tattoo/category, template and wCount).
 */
public class TattooTempModel extends BaseModel implements TattooTemplateModel {
    Gson gson;
    Application application;

    public TattooTempModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable loadTemplate(TattooTemplateBean tattooTemplateBean) {
        // The service is looked up on every call instead of being kept in a field, and the version
        // is read from CommonUtil each time.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getTattooTemplateList(
                "android", CommonUtil.getInstance().getAppVersion(), "5.0.0", tattooTemplateBean);
    }

    @Override
    public Observable submitTattooCooperation(BusinessCooperationBean businessCooperationBean) {
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getTattooCategoryList(
                "android", CommonUtil.getInstance().getAppVersion(), "5.0.0", businessCooperationBean);
    }

    @Override
    public Observable loadTemplateCount(TattooTemplateWCountBean tattooTemplateWCountBean) {
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).reportTattooTemplateCount(
                "android", CommonUtil.getInstance().getAppVersion(), "5.0.0", tattooTemplateWCountBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy(). Clearing the fields stops the model from holding the
        // Application and Gson after teardown, and any later use of them sees null.
        this.gson = null;
        this.application = null;
    }
}
