/*
 * WifiTypeModel implementation that makes no requests; it stores Gson and Application fields and
 * clears them on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.WifiTypeModel;

public class CheckWifiTypeModel extends BaseModel implements WifiTypeModel {
    Gson gson;
    Application application;

    /**
     * Passes the repository manager up to BaseModel and sets nothing else.
     */
    public CheckWifiTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
