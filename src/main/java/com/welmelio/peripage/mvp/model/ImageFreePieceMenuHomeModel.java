/*
 * Model with no remote calls. It only holds an injected Application and Gson and releases both in
 * onDestroy, after the base class cleanup.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.IImageFreePieceMenuHomeModel;

public class ImageFreePieceMenuHomeModel extends BaseModel implements IImageFreePieceMenuHomeModel {
 @Inject
    public ImageFreePieceMenuHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Field injection fills these after construction, so the constructor cannot read them.
     */
    @Inject
    Application application;
    @Inject
    Gson gson;
}
