/*
 * Model with no network calls. It holds an injected Gson and Application only until onDestroy
 * drops them, after the base class cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.IImagePrePrintModel;

public class ImagePrePrintModel extends BaseModel implements IImagePrePrintModel {
 @Inject
    public ImagePrePrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Field injection runs after construction, so these are null inside the constructor.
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
