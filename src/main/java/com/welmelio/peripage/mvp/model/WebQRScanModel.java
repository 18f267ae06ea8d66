/*
 * Carries a Gson and the Application assigned by its factory and releases both in onDestroy, after
 * the base class; it makes no calls.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the website QR scanner. Scanning is local, so it makes no requests.
 */
public class WebQRScanModel extends BaseModel implements contract.WebQRScanModel {
    /**
     * Package-private so the factory in this package can set it directly.
     */
    Gson gson;

    Application application;

    public WebQRScanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
