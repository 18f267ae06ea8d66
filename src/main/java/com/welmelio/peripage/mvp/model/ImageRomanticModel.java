/*
 * Wraps BaseModel for the photo print screen as an IImageRomanticModel. It holds a Gson and an
 * Application that a factory assigns after construction and onDestroy clears.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IImageRomanticModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the photo print screen. Filters and strips are made locally, so it makes no requests.
 */
public class ImageRomanticModel extends BaseModel implements IImageRomanticModel {
    Gson gson;
    Application application;

    public ImageRomanticModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After base teardown both fields are nulled, and nothing here sets them again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
