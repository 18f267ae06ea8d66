/*
 * Model that makes no requests of its own. It holds an injected Gson and Application and releases
 * both when it is destroyed, after the base class cleanup has run.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.IEpenDefaultModel;

public class EpenDefaultModel extends BaseModel implements IEpenDefaultModel {
 @Inject
    public EpenDefaultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * These fields are injected after the constructor returns, so they are still null inside it.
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
