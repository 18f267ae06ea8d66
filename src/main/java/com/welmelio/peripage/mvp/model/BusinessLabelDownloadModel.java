/*
 * Implements IBusinessLabelDownloadModel with no network calls of its own; the repository manager
 * is handed to BaseModel, and onDestroy runs the base cleanup before dropping the Gson and
 * Application references.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IBusinessLabelDownloadModel;
import com.jess.arms.integration.IRepositoryManager;

public class BusinessLabelDownloadModel extends BaseModel implements IBusinessLabelDownloadModel {
    Gson gson;
    Application application;

    public BusinessLabelDownloadModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
