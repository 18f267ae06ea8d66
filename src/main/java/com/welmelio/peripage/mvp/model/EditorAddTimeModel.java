/*
 * Extends BaseModel with no calls of its own. gson and application are package-private so the
 * factory in this package can set them right after construction.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract2.IEditorAddTimeModel;

/**
 * Model of the label editor's time panel. It holds no requests; it only clears its fields on destroy.
 */
public class EditorAddTimeModel extends BaseModel implements IEditorAddTimeModel {

    Gson gson;
    Application application;

    public EditorAddTimeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before both fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
