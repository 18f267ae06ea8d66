/*
 * Wraps BaseModel for the multi-part poster screen as an IImageMultiplePartsModel. Its Gson and
 * Application are injected after construction and cleared on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IImageMultiplePartsModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the multi-part poster screen; the cuts are chosen locally, so it makes no requests.
 */
public class ImageMultiplePartsModel extends BaseModel implements IImageMultiplePartsModel {
    Gson gson;
    Application application;

    public ImageMultiplePartsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls both fields once the base teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
