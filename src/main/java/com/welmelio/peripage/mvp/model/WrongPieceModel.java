/*
 * Stores the Gson and Application that WrongPieceModel_Factory assigns after construction, and
 * clears both on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import contract.IWrongPieceModel;

/**
 * Model of the question piecing screen. The pieces are local, so it makes no requests.
 */
public class WrongPieceModel extends BaseModel implements IWrongPieceModel {
    Gson gson;

    Application application;

    public WrongPieceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clearing follows the base onDestroy; afterwards both fields read as null and must not be
     * used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
