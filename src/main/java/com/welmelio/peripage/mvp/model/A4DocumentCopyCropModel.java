/*
 * Model that issues no requests; destroying it runs the base cleanup and clears its Gson and
 * Application references.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.CopyCropModel;

public class A4DocumentCopyCropModel extends BaseModel implements CopyCropModel {
    Gson gson;
    Application application;

    /**
     * Gives BaseModel a null repository manager.
     */
    protected A4DocumentCopyCropModel() {
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
