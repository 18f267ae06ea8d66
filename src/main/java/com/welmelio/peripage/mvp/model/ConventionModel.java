/*
 * IConventionModel implementation with no requests; it holds Gson and Application fields and sets
 * them to null once base teardown has run.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IConventionModel;

public class ConventionModel extends BaseModel implements IConventionModel {
    Gson gson;
    Application application;

    /**
     * BaseModel receives and keeps the repository manager.
     */
    public ConventionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
