/*
 * Bare IBusinessLabelModel implementation with no request methods; it carries Gson and Application
 * fields that onDestroy sets to null after base cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IBusinessLabelModel;

public class BusinessLabelModel extends BaseModel implements IBusinessLabelModel {
    Gson gson;
    Application application;

    public BusinessLabelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel's own teardown runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
