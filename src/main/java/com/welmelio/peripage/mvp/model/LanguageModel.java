/*
 * Builds the request for the language list and returns the listLanguages call from the Retrofit
 * service that the repository manager supplies. The caller subscribes to that call. onDestroy
 * releases the two held fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.LanguageListEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.ILanguageModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class LanguageModel extends BaseModel implements ILanguageModel {
    Gson gson;

    Application application;

    public LanguageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable requestHistoryList() {
        // The category is left as an empty string; OcrLanguageModel calls the same endpoint with
        // "ocr" instead.
        LanguageListEntity entity = new LanguageListEntity();
        entity.setCategory("");
        String version_code = CommonUtil.getInstance().getVersionCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listLanguages("android", version_code, "5.0.0", entity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop the held references after the base teardown has run.
        this.gson = null;
        this.application = null;
    }
}
