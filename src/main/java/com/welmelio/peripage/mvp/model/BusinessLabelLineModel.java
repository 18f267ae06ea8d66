/*
 * Backs the line options of the business label editor through the LabelLineModel contract. The
 * repository manager reaches BaseModel via the constructor, while gson and application are
 * assigned later by the factory and cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.LabelLineModel;

/**
 * Model for the line menu of the business label editor. It has no request methods of its own.
 */
public class BusinessLabelLineModel extends BaseModel implements LabelLineModel {
    Gson gson;
    Application application;

    public BusinessLabelLineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel's cleanup runs first; after the two fields are nulled, this instance should
        // not be used again.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
