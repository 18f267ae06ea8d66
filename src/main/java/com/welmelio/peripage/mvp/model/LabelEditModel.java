/*
 * Model with no remote calls. It only holds an injected Gson and Application and nulls them when
 * destroyed, after the base cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.ILabelEditModel;

public class LabelEditModel extends BaseModel implements ILabelEditModel {
 @Inject
    public LabelEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Injected after construction, so both fields are null inside the constructor.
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
