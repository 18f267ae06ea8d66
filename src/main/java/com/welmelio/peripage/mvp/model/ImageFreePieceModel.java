/*
 * Wraps BaseModel for the free-piece editor and fills the IImageFreePieceModel role. It keeps a
 * Gson and an Application that are assigned after construction and dropped in onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IImageFreePieceModel;

/**
 * Model of the free-piece editor. Stickers, drafts and printing are handled locally by the
 * presenter, so it has no requests of its own.
 */
public class ImageFreePieceModel extends BaseModel implements IImageFreePieceModel {
    Gson gson;
    Application application;

    public ImageFreePieceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Super teardown runs first; then both fields become null for the rest of the instance's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
