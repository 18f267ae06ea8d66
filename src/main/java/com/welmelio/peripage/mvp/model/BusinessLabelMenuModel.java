/*
 * Request-free model for LabelMenuModel; its only behaviour is releasing its Gson and Application
 * fields in onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.LabelMenuModel;

public class BusinessLabelMenuModel extends BaseModel implements LabelMenuModel {
    Gson gson;
    Application application;

    public BusinessLabelMenuModel(IRepositoryManager repositoryManager) {
        // BaseModel stores the repository manager, and this class obtains no service from it.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
