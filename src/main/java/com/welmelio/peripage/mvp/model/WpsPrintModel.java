/*
 * Holds the Gson and Application that its factory assigns after construction, and drops both when
 * destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

import contract.IWpsPrintModel;

/**
 * Model of the WPS document print screen. The document is rendered from the WPS web page, so it
 * makes no requests of its own.
 */
public class WpsPrintModel extends BaseModel implements IWpsPrintModel {
    Gson gson;

    Application application;

    public WpsPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base class is torn down first; afterwards both fields are null, so no code may read them
     * after onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
