/*
 * Satisfies IQrCodeToolModel by passing the repository manager to BaseModel. onDestroy calls the
 * base teardown before its own field clearing, the same order every model here keeps.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IQrCodeToolModel;

import com.jess.arms.integration.IRepositoryManager;

/**
 * No requests of its own; it only clears its fields.
 */
public class QrCodeToolModel extends BaseModel implements IQrCodeToolModel {

    Gson gson;
    Application application;

    public QrCodeToolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
