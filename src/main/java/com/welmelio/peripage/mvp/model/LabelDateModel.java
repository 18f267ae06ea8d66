/*
 * Model with no requests of its own. It holds an injected Gson and Application and clears them in
 * onDestroy, after the base class cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.ILabelDateModel;

public class LabelDateModel extends BaseModel implements ILabelDateModel {
 @Inject
    public LabelDateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * These are injected after construction, so the constructor cannot use them.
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
