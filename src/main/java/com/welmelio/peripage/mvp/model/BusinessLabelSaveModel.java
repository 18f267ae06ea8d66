/*
 * Implements TemplateListModel with only a constructor and onDestroy; the Gson and Application
 * fields are held and then cleared at teardown.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.TemplateListModel;

public class BusinessLabelSaveModel extends BaseModel implements TemplateListModel {
    Gson gson;
    Application application;

    public BusinessLabelSaveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel cleanup comes first, so the superclass finishes before these fields are
        // dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
