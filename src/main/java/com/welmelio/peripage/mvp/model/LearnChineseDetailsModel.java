/*
 * Requests details for a word by sending the given bean to getLearnChineseWordDetails, along with
 * platform, the fixed "5.0.0" string, the device address from CommonUtil and the app version code.
 * Returns the call for the presenter to subscribe to.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordDetailsBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.LearnWordDetailModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class LearnChineseDetailsModel extends BaseModel implements LearnWordDetailModel {
    Gson gson;

    Application application;

    public LearnChineseDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable loadWordDetail(LearnChineseWordDetailsBean bean) {
        String blueModel = CommonUtil.getInstance().getMacAddress(application);
        String version_code = CommonUtil.getInstance().getVersionCode();
        // Here "5.0.0" comes before the device address and version code, an order that differs
        // from the language endpoints; keep it when editing.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getLearnChineseWordDetails("android", "5.0.0", blueModel, version_code, bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
