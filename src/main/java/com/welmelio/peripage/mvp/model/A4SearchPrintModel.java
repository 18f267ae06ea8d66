/*
 * Implements IA4SearchPrintModel but sends nothing; it passes the repository manager to BaseModel
 * and, on destroy, calls the base cleanup and then drops the Gson and Application references.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IA4SearchPrintModel;
import com.jess.arms.integration.IRepositoryManager;

public class A4SearchPrintModel extends BaseModel implements IA4SearchPrintModel {
    Gson gson;
    Application application;

    public A4SearchPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
