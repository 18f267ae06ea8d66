/*
 * Implements LabelMoveModel with no methods beyond the constructor and onDestroy, which clears the
 * Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.LabelMoveModel;

public class BusinessLabelMoveModel extends BaseModel implements LabelMoveModel {
    Gson gson;
    Application application;

    /**
     * The manager passed here is kept by BaseModel as mRepositoryManager.
     */
    public BusinessLabelMoveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
