/*
 * Model with no network calls. It only keeps an injected Gson and Application and nulls them in
 * onDestroy so that a model still referenced elsewhere does not keep them reachable.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.TutorialModel;

public class EpenGlossaryPrintModel extends BaseModel implements TutorialModel {
 @Inject
    public EpenGlossaryPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Field injection happens after construction, so the constructor cannot use gson or
     * application.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
