/*
 * Model behind MarkModel with no requests. It holds an injected Gson and Application and nulls
 * both when destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.MarkModel;

public class KerryPrintModel extends BaseModel implements MarkModel {
 @Inject
    public KerryPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * These fields are filled after the constructor returns, not during it.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
