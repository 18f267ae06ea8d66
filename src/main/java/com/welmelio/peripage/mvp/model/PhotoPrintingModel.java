/*
 * Backs IPhotoPrintingModel without any network calls. It only forwards the repository manager to
 * BaseModel, and onDestroy calls the base method first and then nulls its Gson and Application
 * fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IPhotoPrintingModel;

import com.jess.arms.integration.IRepositoryManager;

public class PhotoPrintingModel extends BaseModel implements IPhotoPrintingModel {

    Gson gson;
    Application application;

    public PhotoPrintingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
