/*
 * Model for IBusinessLabelShapeModel with no network methods; besides the inherited repository
 * manager, it only keeps Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IBusinessLabelShapeModel;

public class BusinessLabelShapeModel extends BaseModel implements IBusinessLabelShapeModel {
    Gson gson;
    Application application;

    public BusinessLabelShapeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears both fields once BaseModel has run its own cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
