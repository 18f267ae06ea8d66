/*
 * Makes no requests: it binds the repository manager to the IEditorLengthModel contract and clears
 * its Gson and Application references on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import contract2.IEditorLengthModel;
import com.jess.arms.integration.IRepositoryManager;

public class EditorLengthModel extends BaseModel implements IEditorLengthModel {

    Gson gson;

    Application application;

    public EditorLengthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
