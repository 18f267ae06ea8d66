/*
 * Gets its Gson and Application from outside after construction, and clears both in onDestroy
 * after the base class teardown.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the device history screen; it makes no requests of its own.
 */
public class DeviceHistoryModel extends BaseModel implements contract.DeviceHistoryModel {

    /**
     * Package-private so the factory can assign it directly; null before that and after onDestroy.
     */
    Gson gson;

    Application application;

    /**
     * Both fields are still null when this constructor runs.
     */
    public DeviceHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the Gson and Application references on destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
