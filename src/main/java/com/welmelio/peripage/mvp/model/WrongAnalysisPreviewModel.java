/*
 * Keeps the Gson and Application that are set from outside, such as through
 * WrongAnalysisPreviewModel_MembersInjector, and drops them on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import contract.IWrongAnalysisPreviewModel;

/**
 * Model of the analysis print preview. The page is rendered from the analysis already loaded,
 * so it makes no requests.
 */
public class WrongAnalysisPreviewModel extends BaseModel implements IWrongAnalysisPreviewModel {
    Gson gson;

    Application application;

    public WrongAnalysisPreviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown before nulling both fields, so nothing may use them once onDestroy
     * has returned.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
