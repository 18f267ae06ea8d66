/*
 * Wraps BaseModel with a Gson and an Application for the pen text-excerpt print page. A factory
 * fills the fields after construction and onDestroy nulls them, so they hold values only between
 * injection and teardown.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.TutorialModel;

/**
 * Model of the pen text-excerpt print page; the page prints a picture it builds itself, so it makes no requests.
 */
public class EpenTextExcerPrintModel extends BaseModel implements TutorialModel {

    Gson gson;

    Application application;

    public EpenTextExcerPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the Gson and Application references on destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after super.onDestroy() leaves a destroyed instance with both fields null, and
        // nothing in it restores them.
        this.gson = null;
        this.application = null;
    }
}
