/*
 * Holds a Gson and the Application assigned after construction; onDestroy runs the base teardown
 * first and then nulls both.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the document import screen. The file is copied locally, so it makes no requests.
 */
public class TextImportModel extends BaseModel implements contract.TextImportModel {
    /**
     * Package-private so the factory in the same package can set it without a setter.
     */
    Gson gson;

    Application application;

    public TextImportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
