/*
 * Wraps two remote calls. collectMac posts a CollectMacEntity, and loadCollectList fetches the
 * language list with an empty category, the same request LanguageModel builds. Both return the
 * Retrofit Observable without subscribing, so the caller decides threading and when the request
 * runs.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CollectMacEntity;
import com.welmelio.peripage.mvp.model.entity.request.LanguageListEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.ILanguageSetModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class LanguageSetModel extends BaseModel implements ILanguageSetModel {
    Gson gson;

    Application application;

    public LanguageSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable collectMac(CollectMacEntity entity) {
        String version_code = CommonUtil.getInstance().getVersionCode();
        // Arguments are positional Strings: platform, version code, the fixed "5.0.0", then the
        // body; swapping two of them would still compile.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).collectMac("android", version_code, "5.0.0", entity);
    }

    @Override
    public Observable loadCollectList() {
        LanguageListEntity entity = new LanguageListEntity();
        // An empty category matches LanguageModel.requestHistoryList, so both return the same
        // list.
        entity.setCategory("");
        String version_code = CommonUtil.getInstance().getVersionCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listLanguages("android", version_code, "5.0.0", entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
