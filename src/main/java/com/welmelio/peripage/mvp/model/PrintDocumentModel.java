/*
 * Implements IPrintDocumentModel with no requests. The repository manager is handed to BaseModel,
 * and onDestroy runs the base teardown before nulling the Gson and Application references.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IPrintDocumentModel;

import com.jess.arms.integration.IRepositoryManager;

public class PrintDocumentModel extends BaseModel implements IPrintDocumentModel {

    Gson gson;
    Application application;

    public PrintDocumentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
