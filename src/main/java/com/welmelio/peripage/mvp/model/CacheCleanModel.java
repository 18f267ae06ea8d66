/*
 * Implements CacheModel with no methods of its own beyond teardown, which drops the Gson and
 * Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.CacheModel;

public class CacheCleanModel extends BaseModel implements CacheModel {
    Gson gson;
    Application application;

    public CacheCleanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Calls the BaseModel teardown, then sets both fields to null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
