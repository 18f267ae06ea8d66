/*
 * Implements TemplateModel without any requests: the constructor only forwards the repository
 * manager, and onDestroy nulls the Gson and Application fields after the base class cleans up.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.TemplateModel;
import com.jess.arms.integration.IRepositoryManager;

public class MbrushScanModel extends BaseModel implements TemplateModel {

    Gson gson;
    Application application;

    public MbrushScanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
