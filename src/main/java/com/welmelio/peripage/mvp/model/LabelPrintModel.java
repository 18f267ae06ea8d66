/*
 * Model with no requests of its own. It keeps an injected Gson and Application and drops both in
 * onDestroy after the base cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.ILabelPrintModel;

public class LabelPrintModel extends BaseModel implements ILabelPrintModel {
 @Inject
    public LabelPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Field injection happens after construction, so these are null inside the constructor.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
