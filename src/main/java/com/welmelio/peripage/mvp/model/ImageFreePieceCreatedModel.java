/*
 * Wraps BaseModel for the free collage size screen and fills the IImageFreePieceCreatedModel role.
 * It keeps a factory-injected Gson and Application until onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IImageFreePieceCreatedModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the free collage size screen; the size is chosen locally, so it makes no requests.
 */
public class ImageFreePieceCreatedModel extends BaseModel implements IImageFreePieceCreatedModel {
    Gson gson;
    Application application;

    public ImageFreePieceCreatedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then nulls both fields, so a destroyed instance holds neither
     * reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
