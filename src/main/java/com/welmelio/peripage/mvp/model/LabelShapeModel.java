/*
 * Model that makes no network calls. It holds an injected Gson and Application and nulls them when
 * destroyed, after the base class cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.ILabelShapeModel;

public class LabelShapeModel extends BaseModel implements ILabelShapeModel {
 @Inject
    public LabelShapeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * These fields are still null while the constructor runs because injection comes afterwards.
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
