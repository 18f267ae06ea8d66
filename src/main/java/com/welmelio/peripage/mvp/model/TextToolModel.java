/*
 * Keeps the Gson and Application its factory assigns and nulls both in onDestroy after the base
 * teardown; it issues no calls of its own.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.ITextToolModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the label editor's text tool; fonts come from TtfDao, so it makes no requests.
 */
public class TextToolModel extends BaseModel implements ITextToolModel {
    /**
     * Package-private so the factory can assign it; null after onDestroy.
     */
    Gson gson;
    Application application;

    public TextToolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
