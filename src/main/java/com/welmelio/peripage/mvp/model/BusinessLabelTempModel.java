/*
 * Carries a Gson and the Application for the label template screen and releases them on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.SaveDraftModel;

/**
 * Model of the label template screen (BusinessLabelTempActivity). Its pages load their own data.
 */
public class BusinessLabelTempModel extends BaseModel implements SaveDraftModel {
    Gson gson;
    Application application;

    public BusinessLabelTempModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * super.onDestroy() runs before the fields are cleared, and both are null from then on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
