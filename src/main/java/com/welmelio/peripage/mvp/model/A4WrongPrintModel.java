/*
 * Implements IA4WrongPrintModel and defines no requests; the repository manager is handed to
 * BaseModel, and onDestroy clears the Gson and Application fields after the base cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IA4WrongPrintModel;
import com.jess.arms.integration.IRepositoryManager;

public class A4WrongPrintModel extends BaseModel implements IA4WrongPrintModel {
    Gson gson;
    Application application;

    public A4WrongPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
