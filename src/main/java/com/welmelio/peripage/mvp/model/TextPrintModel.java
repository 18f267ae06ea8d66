/*
 * Stores the Gson and Application its factory assigns and releases both in onDestroy, after the
 * base class has torn itself down.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model of the text layout print screen. The drafts are local, so it makes no requests.
 */
public class TextPrintModel extends BaseModel implements contract.TextPrintModel {
    /**
     * Package-private for direct assignment by the factory; null once onDestroy has run.
     */
    Gson gson;

    Application application;

    public TextPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
