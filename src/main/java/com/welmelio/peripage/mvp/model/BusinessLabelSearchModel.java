/*
 * Carries no request logic for IBusinessLabelSearchModel; the class holds Gson and Application
 * fields and releases them when the model is destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IBusinessLabelSearchModel;

public class BusinessLabelSearchModel extends BaseModel implements IBusinessLabelSearchModel {
    Gson gson;
    Application application;

    public BusinessLabelSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After the superclass teardown, both fields are set to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
