/*
 * Implements IMbrushMangerModel without any requests: it forwards the repository manager to
 * BaseModel and, in onDestroy, clears its Gson and Application fields after the base teardown.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IMbrushMangerModel;
import com.jess.arms.integration.IRepositoryManager;

public class MbrushMangerModel extends BaseModel implements IMbrushMangerModel {
    Gson gson;

    Application application;

    public MbrushMangerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
