/*
 * Model behind the barcode type picker. BaseModel holds the repository manager, while the Gson and
 * Application fields are filled in later by the factory. onDestroy hands off to BaseModel and then
 * drops both references.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IBarCodeToolModel;

/**
 * Model of the barcode type picker. The picker only posts the chosen type, so it has no requests
 * of its own.
 */
public class BarCodeToolModel extends BaseModel implements IBarCodeToolModel {
    /**
     * Package-private so that BarCodeToolModelFactory, in the same package, can set it after
     * construction; it stays null until then.
     */
    Gson gson;
    Application application;

    public BarCodeToolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
