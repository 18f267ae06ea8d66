/*
 * Gives the indicator-light check page a model that holds a repository manager and two fields,
 * gson and application. Its factory assigns those fields after construction, and onDestroy clears
 * them again.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.IIndicatorLightCheckModel;

/**
 * Model of the indicator-light check page; it makes no requests of its own.
 */
public class IndicatorLightCheckModel extends BaseModel implements IIndicatorLightCheckModel {

    /**
     * Package-private so the factory in this package can set it directly, with no setter.
     */
    Gson gson;

    Application application;

    public IndicatorLightCheckModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the Gson and Application references on destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
