/*
 * Holds a repository manager through BaseModel, plus Gson and Application fields that are assigned
 * from outside the class, since nothing here sets them.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.AppModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * 错词搜索结果页 类
 */
public class WrongSearchResultModel extends BaseModel implements AppModel {

    Gson gson;
    Application application;

    public WrongSearchResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After BaseModel's teardown, both fields are dropped so the model no longer references
        // the Application.
        super.onDestroy();
        gson = null;
        application = null;
    }


}
