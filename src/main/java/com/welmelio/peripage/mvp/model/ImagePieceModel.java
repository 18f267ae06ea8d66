/*
 * Model that makes no requests. It keeps an injected Gson and Application and nulls them in
 * onDestroy once the base cleanup has run.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.IImagePieceModel;

public class ImagePieceModel extends BaseModel implements IImagePieceModel {
 @Inject
    public ImagePieceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * These fields are still null inside the constructor because injection fills them afterwards.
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
