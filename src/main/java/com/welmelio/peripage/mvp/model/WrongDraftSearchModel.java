/*
 * Carries the Gson and Application that WrongDraftSearchModel_Factory fills in after construction,
 * implementing contract.IWrongDraftSearchModel by its full name since that package is not
 * imported.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the draft search screen. The drafts are local, so it makes no requests.
 */
public class WrongDraftSearchModel extends BaseModel implements contract.IWrongDraftSearchModel {
    Gson gson;

    Application application;

    public WrongDraftSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only releases references; no requests are made here.
     */
    @Override
    public void onDestroy() {
        // Base teardown comes first, then both fields become null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
