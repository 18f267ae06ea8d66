/*
 * Carries the Gson and Application its factory assigns after construction, and clears them when
 * destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the wrong-question camera. The shot is taken and handed on locally, so it makes no
 * requests.
 */
public class WrongCameraModel extends BaseModel {
    Gson gson;

    Application application;

    public WrongCameraModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fields are nulled only after the base onDestroy; any later read gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
