/*
 * Request-free TxtModel implementation that keeps Gson and Application fields and releases them
 * when destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.TxtModel;

public class BusinessLabelTxtModel extends BaseModel implements TxtModel {
    Gson gson;
    Application application;

    public BusinessLabelTxtModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Superclass cleanup happens before the held references are set to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
