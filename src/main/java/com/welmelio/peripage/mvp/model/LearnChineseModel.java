/*
 * Adds no requests of its own to ILearnChineseModel: it hands the repository manager to BaseModel
 * and, in onDestroy, runs the base teardown before clearing its Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.ILearnChineseModel;
import com.jess.arms.integration.IRepositoryManager;

public class LearnChineseModel extends BaseModel implements ILearnChineseModel {
    Gson gson;

    Application application;

    public LearnChineseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
