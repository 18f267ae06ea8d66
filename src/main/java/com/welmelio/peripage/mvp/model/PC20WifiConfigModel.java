/*
 * Provides IPC20WifiConfigModel with a model that makes no requests. The constructor hands the
 * repository manager to BaseModel, and onDestroy runs the base teardown before releasing the Gson
 * and Application references.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IPC20WifiConfigModel;

import com.jess.arms.integration.IRepositoryManager;

public class PC20WifiConfigModel extends BaseModel implements IPC20WifiConfigModel {

    Gson gson;
    Application application;

    public PC20WifiConfigModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
