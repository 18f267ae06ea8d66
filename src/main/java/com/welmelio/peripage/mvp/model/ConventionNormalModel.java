/*
 * Keeps Gson and Application references that are set from outside after construction, and nulls
 * both when destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IConventionNormalModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the plain text tab; drafts are local (PrintRecordDao), so it makes no requests.
 */
public class ConventionNormalModel extends BaseModel implements IConventionNormalModel {
    /**
     * Left without an access modifier so ConventionNormalModelFactory can assign it; null before
     * that and after onDestroy.
     */
    Gson gson;
    Application application;

    public ConventionNormalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, then the local references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
