/*
 * Implements SettingsModel without any requests of its own; construction passes the repository
 * manager to BaseModel, and onDestroy calls the base cleanup before setting Gson and Application
 * to null.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.SettingsModel;
import com.jess.arms.integration.IRepositoryManager;

public class A4PhotoEditModel extends BaseModel implements SettingsModel {
    Gson gson;
    Application application;

    public A4PhotoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
