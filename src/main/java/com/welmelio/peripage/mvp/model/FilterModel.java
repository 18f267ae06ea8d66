/*
 * Model that sends no requests. It keeps an injected Gson and Application only until onDestroy
 * clears them.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class FilterModel extends BaseModel implements contract.FilterModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FilterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then this class drops its own injected references.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
