/*
 * Receives Gson and Application references after construction rather than through its constructor,
 * and holds them until destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IConsumableDetailsModel;

/**
 * Model of the consumable details screen. Activation goes through OkGo in the presenter, so this
 * model holds no requests; it only clears its fields on destroy.
 */
public class ConsumableDetailsModel extends BaseModel implements IConsumableDetailsModel {

    /**
     * Package-private so ConsumableDetailsModelFactory can assign it directly; null before that
     * and again after onDestroy.
     */
    Gson gson;
    Application application;

    public ConsumableDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first, then the local references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
