/*
 * IBusinessLabelScanModel implementation that makes no API calls; its state is a Gson reference
 * and an Application reference, both set to null in onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IBusinessLabelScanModel;

public class BusinessLabelScanModel extends BaseModel implements IBusinessLabelScanModel {
    Gson gson;
    Application application;

    /**
     * Only forwards the repository manager to BaseModel; no field is set here.
     */
    public BusinessLabelScanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
