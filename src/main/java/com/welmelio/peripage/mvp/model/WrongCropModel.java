/*
 * Holds the Gson and Application set by WrongCropModel_Factory after construction and releases
 * them on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the wrong-question crop screen. Cropping and compression are local; the question
 * search itself belongs to WrongSearchActivity.
 */
public class WrongCropModel extends BaseModel {
    Gson gson;

    Application application;

    public WrongCropModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs first; afterwards gson and application are null and must not be used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
