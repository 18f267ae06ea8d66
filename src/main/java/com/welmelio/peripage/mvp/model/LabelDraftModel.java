/*
 * Model that sends no requests. It keeps an injected Gson and Application and releases both in
 * onDestroy once the base cleanup has run.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.ILabelDraftModel;

public class LabelDraftModel extends BaseModel implements ILabelDraftModel {
 @Inject
    public LabelDraftModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Field injection fills these only after the constructor has finished.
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
