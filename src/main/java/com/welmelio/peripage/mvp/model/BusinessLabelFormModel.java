/*
 * Model class for IBusinessLabelFormModel with no request methods of its own; it holds Gson and
 * Application fields and releases them only when destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IBusinessLabelFormModel;

public class BusinessLabelFormModel extends BaseModel implements IBusinessLabelFormModel {
    Gson gson;
    Application application;

    public BusinessLabelFormModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Superclass cleanup runs before both fields are set to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
