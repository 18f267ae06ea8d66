/*
 * Implements IA4WebPrintModel with no network calls; construction forwards the repository manager
 * to BaseModel, and onDestroy runs the base cleanup before clearing Gson and Application.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IA4WebPrintModel;
import com.jess.arms.integration.IRepositoryManager;

public class A4WebPrintModel extends BaseModel implements IA4WebPrintModel {
    Gson gson;
    Application application;

    public A4WebPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
