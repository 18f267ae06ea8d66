/*
 * Defines no requests; it connects the repository manager to the IEditorAddTextStyleModel contract
 * and drops its Gson and Application references once the base class is destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import contract2.IEditorAddTextStyleModel;
import com.jess.arms.integration.IRepositoryManager;

public class EditorAddTextStyleModel extends BaseModel implements IEditorAddTextStyleModel {

    Gson gson;

    Application application;

    public EditorAddTextStyleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
