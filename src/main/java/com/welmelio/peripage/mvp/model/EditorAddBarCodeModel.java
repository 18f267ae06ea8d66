/*
 * Keeps Gson and Application references that are assigned from outside after construction.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the label editor's barcode panel. It holds no requests; it only clears its fields on
 * destroy. The contract has the same simple name, so it is written with its full name.
 */
public class EditorAddBarCodeModel extends BaseModel implements contract.EditorAddBarCodeModel {

    /**
     * Package-private so the factory can set it; null before it is assigned and after onDestroy.
     */
    Gson gson;
    Application application;

    /**
     * The two fields are still null while this runs.
     */
    public EditorAddBarCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
