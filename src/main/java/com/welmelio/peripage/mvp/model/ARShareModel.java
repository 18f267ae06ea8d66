/*
 * Implements IARShareModel with no requests of its own; the repository manager goes to BaseModel,
 * and onDestroy calls the base cleanup, then clears Gson and Application.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IARShareModel;
import com.jess.arms.integration.IRepositoryManager;

public class ARShareModel extends BaseModel implements IARShareModel {
    Gson gson;
    Application application;

    public ARShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
