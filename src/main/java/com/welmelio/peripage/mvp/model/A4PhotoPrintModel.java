/*
 * Implements IA4PhotoPrintModel and issues no requests; its constructor forwards the repository
 * manager to BaseModel, and onDestroy clears Gson and Application after the base cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IA4PhotoPrintModel;
import com.jess.arms.integration.IRepositoryManager;

public class A4PhotoPrintModel extends BaseModel implements IA4PhotoPrintModel {
    Gson gson;
    Application application;

    public A4PhotoPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
