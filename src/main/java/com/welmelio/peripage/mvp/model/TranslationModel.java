/*
 * Carries a Gson and the Application set after construction and nulls them in onDestroy; no method
 * here reads either one.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the translation screen. The screen only shows its page and closes, so it issues no
 * requests.
 */
public class TranslationModel extends BaseModel {
    /**
     * Package-private so the factory can write it without a setter.
     */
    Gson gson;

    Application application;

    public TranslationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
