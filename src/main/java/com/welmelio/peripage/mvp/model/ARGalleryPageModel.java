/*
 * Model with no data methods of its own. It only holds the injected Gson and Application, and
 * drops both references when destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of one AR gallery page (see contract.ARGalleryPageModel).
 */
public class ARGalleryPageModel extends BaseModel implements contract.ARGalleryPageModel {
    Gson gson;

    Application application;

    public ARGalleryPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the model no longer keeps the Application or the Gson
        // once it is finished.
        this.gson = null;
        this.application = null;
    }
}
