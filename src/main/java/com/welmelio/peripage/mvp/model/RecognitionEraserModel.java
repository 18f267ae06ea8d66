/*
 * Implements IRecognitionEraserModel without requests. The constructor only passes the repository
 * manager to BaseModel, and onDestroy calls the base method, then releases Gson and Application.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IRecognitionEraserModel;

import com.jess.arms.integration.IRepositoryManager;

public class RecognitionEraserModel extends BaseModel implements IRecognitionEraserModel {

    Gson gson;
    Application application;

    public RecognitionEraserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
