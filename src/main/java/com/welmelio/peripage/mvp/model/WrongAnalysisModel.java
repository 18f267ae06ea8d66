/*
 * Holds the Gson and Application set by WrongAnalysisModelFactory after construction, and releases
 * both in onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import contract.LanguageModel;

/**
 * Model of the question analysis screen. The analyses arrive with the search result, so it
 * makes no requests.
 */
public class WrongAnalysisModel extends BaseModel implements LanguageModel {
    Gson gson;

    Application application;

    public WrongAnalysisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clearing happens after the base teardown; any read of gson or application afterwards finds
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
