/*
 * Holds the Gson and Application injected by WrongExtrapolationModel_Factory and releases them
 * when the model is destroyed.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import contract.WrongExtrapolationContract;

/**
 * Model of the similar-questions screen (see WrongExtrapolationContract).
 */
public class WrongExtrapolationModel extends BaseModel implements WrongExtrapolationContract {
    Gson gson;

    Application application;

    public WrongExtrapolationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both fields are cleared after the base teardown, so any read after onDestroy sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
