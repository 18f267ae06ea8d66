/*
 * Holds an injected Gson and Application and clears them on destroy. Its constructor passes null
 * to BaseModel, so this model has no repository manager for remote services.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.IImageHomeModel;

public class ImageHomeModel extends BaseModel implements IImageHomeModel {
 @Inject
    protected ImageHomeModel() {
        super(null);
    }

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
