/*
 * Adds no requests; it binds ITECommonModel to the repository manager and clears its Gson and
 * Application references once base cleanup on destroy is done.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.ITECommonModel;
import com.jess.arms.integration.IRepositoryManager;

public class TECommonModel extends BaseModel implements ITECommonModel {
    Gson gson;
    Application application;

    public TECommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
