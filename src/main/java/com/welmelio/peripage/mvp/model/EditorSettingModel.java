/*
 * gson and application are package-private so the factory in this package can write them after the
 * constructor returns. onDestroy undoes those writes.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the label editor's settings panel, with no requests of its own. The contract has the
 * same simple name, so it is written with its full name.
 */
public class EditorSettingModel extends BaseModel implements contract2.EditorSettingModel {

    /**
     * This class itself never reads it; the factory writes it and onDestroy clears it.
     */
    Gson gson;

    Application application;

    public EditorSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the Gson and Application references on destroy.
     */
    @Override
    public void onDestroy() {
        // Base teardown comes first; afterwards both fields read null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
