/*
 * Implements TimeModel without any request of its own; its only work is clearing the Gson and
 * Application fields during onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.TimeModel;

public class BusinessLabelTimeModel extends BaseModel implements TimeModel {
    Gson gson;
    Application application;

    /**
     * The repository manager is handed straight to BaseModel.
     */
    public BusinessLabelTimeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
