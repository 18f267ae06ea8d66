/*
 * Gives the AR screen two server calls, each made through RemoteApiService obtained from the
 * repository manager. Both return a Retrofit Observable, so no request is sent until the caller
 * subscribes. Gson and Application are held only until onDestroy releases them.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welmelio.peripage.util.CommonUtil;

import java.util.Map;

import api.RemoteApiService;
import io.reactivex.Observable;

/**
 * Model of the AR photo entry screen.
 */
public class ARModel extends BaseModel implements contract.ARModel {
    Gson gson;

    Application application;

    public ARModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable fetchVideos() {
        // Sends the platform string, the version code from CommonUtil and a fixed version string,
        // the same three values that getDailyScanCount passes.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getArConfig("android", CommonUtil.getInstance().getVersionCode(), "5.0.0");
    }

    @Override
    public Observable getDailyScanCount(String token, Map<String, Object> params) {
        // The caller's token and params map are passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getJudgeScanNumberOfToday("android", CommonUtil.getInstance().getVersionCode(), token, "5.0.0", params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the model stops referencing the Application once it is
        // destroyed.
        this.gson = null;
        this.application = null;
    }
}
