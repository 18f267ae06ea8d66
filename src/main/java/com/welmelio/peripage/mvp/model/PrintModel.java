/*
 * Request-free IPrintModel, constructed from the repository manager via BaseModel. It releases its
 * Gson and Application fields in onDestroy after the base method has run.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IPrintModel;

import com.jess.arms.integration.IRepositoryManager;

public class PrintModel extends BaseModel implements IPrintModel {

    Gson gson;
    Application application;

    public PrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
