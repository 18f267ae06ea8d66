/*
 * Holds a Gson and the Application for the label preview screen and lets them go when its model is
 * destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.LabelPreviewModel;

/**
 * Model of the label preview screen. It has no request methods of its own.
 */
public class BusinessLabelPreviewModel extends BaseModel implements LabelPreviewModel {
    Gson gson;
    Application application;

    public BusinessLabelPreviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * super.onDestroy() runs before the fields are cleared; afterwards both are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
