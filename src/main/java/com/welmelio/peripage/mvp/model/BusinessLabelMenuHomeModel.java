/*
 * Implements BusinessLabelEditModel without adding any network calls; the class only keeps Gson
 * and Application fields and drops them when destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.BusinessLabelEditModel;

public class BusinessLabelMenuHomeModel extends BaseModel implements BusinessLabelEditModel {
    Gson gson;
    Application application;

    public BusinessLabelMenuHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown is called first, then the two references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
