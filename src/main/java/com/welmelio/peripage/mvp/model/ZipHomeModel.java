/*
 * Model that gives its repository manager to BaseModel and keeps Gson and Application fields, set
 * from outside, until it is destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IZipHomeModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * 压缩版本model
 */
public class ZipHomeModel extends BaseModel implements IZipHomeModel {

    Gson gson;
    Application application;

    public ZipHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Parent teardown comes first, then both references are cleared so nothing here keeps the
        // Application alive after destroy.
        super.onDestroy();
        gson = null;
        application = null;
    }
}
