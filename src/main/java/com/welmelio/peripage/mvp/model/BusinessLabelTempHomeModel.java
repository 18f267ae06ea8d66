/*
 * Keeps a Gson and the Application for the label template home and clears them when its model is
 * destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the label template home. The cloud and downloaded pages it hosts load their own data,
 * so it has no request methods of its own.
 */
public class BusinessLabelTempHomeModel extends BaseModel implements contract.BusinessLabelTempHomeModel {
    Gson gson;
    Application application;

    public BusinessLabelTempHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base class is torn down first; then both fields are nulled, so nothing should read them
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
