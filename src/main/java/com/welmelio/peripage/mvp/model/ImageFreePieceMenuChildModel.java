/*
 * Wraps BaseModel for one page of the free-piece editor menu. It holds a Gson and an Application
 * that a factory sets after construction and onDestroy clears.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of one page of the free-piece editor menu. The menu entries are built locally by the
 * presenter, so it has no request methods of its own.
 */
public class ImageFreePieceMenuChildModel extends BaseModel {
    Gson gson;
    Application application;

    public ImageFreePieceMenuChildModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown comes first; afterwards both fields are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
