/*
 * Sends a LearnChineseWordCountBean to the countLearnChineseWords endpoint, adding platform, the
 * fixed "5.0.0" string, the device address and the app version code. Returns the Observable
 * uncached for the caller to subscribe to.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordCountBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.WordCountModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class LearnChinesePreviewModel extends BaseModel implements WordCountModel {
    Gson gson;

    Application application;

    public LearnChinesePreviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestWordCount(LearnChineseWordCountBean bean) {
        String blueModel = CommonUtil.getInstance().getMacAddress(application);
        String version_code = CommonUtil.getInstance().getVersionCode();
        // Same argument order as LearnChineseDetailsModel.loadWordDetail: platform, "5.0.0",
        // device address, version code, then the body.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).countLearnChineseWords("android", "5.0.0", blueModel, version_code, bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
