/*
 * Keeps a Gson and the Application for the OCR result screen and releases them when that screen's
 * model is destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.LabelOcrResultModel;

/**
 * Model of the OCR result screen of the label scanner. It has no request methods of its own.
 */
public class BusinessLabelOcrResultModel extends BaseModel implements LabelOcrResultModel {
    Gson gson;
    Application application;

    public BusinessLabelOcrResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs first, then both fields go null, so nothing should use them after this
     * call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
