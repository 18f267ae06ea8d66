/*
 * Backs IRecognitionPrintModel with no network calls. BaseModel gets the repository manager, and
 * teardown runs super.onDestroy before setting the Gson and Application fields to null.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IRecognitionPrintModel;

import com.jess.arms.integration.IRepositoryManager;

public class RecognitionPrintModel extends BaseModel implements IRecognitionPrintModel {

    Gson gson;
    Application application;

    public RecognitionPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
