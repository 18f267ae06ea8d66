/*
 * Fetches OCR languages by calling listLanguages with the category "ocr". Returns the call for the
 * caller to subscribe to, with no caching.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.LanguageListEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class OcrLanguageModel extends BaseModel implements contract.OcrLanguageModel {
    Gson gson;

    Application application;

    public OcrLanguageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getOcrLanguageList() {
        LanguageListEntity entity = new LanguageListEntity();
        // The "ocr" category is what separates this request from LanguageModel and
        // LanguageSetModel, which send an empty category to the same endpoint.
        entity.setCategory("ocr");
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
