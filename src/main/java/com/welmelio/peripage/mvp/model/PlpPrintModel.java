/*
 * Implements contract.PlpPrintModel with no requests, naming the interface in full because this
 * class has the same simple name. onDestroy calls the base teardown first, then nulls Gson and
 * Application.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

public class PlpPrintModel extends BaseModel implements contract.PlpPrintModel {

    Gson gson;
    Application application;

    public PlpPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
