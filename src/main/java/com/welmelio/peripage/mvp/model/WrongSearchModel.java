/*
 * Model for the search screen that keeps a Gson and an Application in package-visible fields,
 * assigned from outside the class, and clears both on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

/**
 * 错词搜索 类
 */
public class WrongSearchModel extends BaseModel implements contract.WrongSearchModel {

    Gson gson;
    Application application;

    public WrongSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both fields are nulled so a destroyed model holds no
        // Application reference.
        super.onDestroy();
        gson = null;
        application = null;
    }
}
