/*
 * Gives IPlpScanModel a request-free BaseModel. The repository manager goes to the base
 * constructor, and onDestroy runs the base method before clearing the Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IPlpScanModel;

import com.jess.arms.integration.IRepositoryManager;

public class PlpScanModel extends BaseModel implements IPlpScanModel {

    Gson gson;
    Application application;

    public PlpScanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
