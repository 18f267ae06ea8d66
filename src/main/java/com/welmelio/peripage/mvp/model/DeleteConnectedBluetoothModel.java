/*
 * Carries Gson and Application references that are set after construction, and drops them in
 * onDestroy once the base class has torn down.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.DeleteBluetoothModel;

/**
 * Model of the page that deletes connected Bluetooth entries; it makes no requests of its own.
 */
public class DeleteConnectedBluetoothModel extends BaseModel implements DeleteBluetoothModel {

    /**
     * Package-private so the factory in this package can assign it directly.
     */
    Gson gson;

    Application application;

    /**
     * Only the repository manager arrives here; gson and application are still null when this
     * runs.
     */
    public DeleteConnectedBluetoothModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the Gson and Application references on destroy.
     */
    @Override
    public void onDestroy() {
        // The base class teardown runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
