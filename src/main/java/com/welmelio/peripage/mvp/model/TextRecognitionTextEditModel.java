/*
 * Only holds a Gson and the Application assigned after construction and clears both in onDestroy;
 * no method here reads either field.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import contract.ITextRecognitionTextEditModel;

/**
 * Model of the recognised-text editor. Recognition runs through OcrHelper and its record through
 * the CommonPresenter, so this model makes no requests of its own.
 */
public class TextRecognitionTextEditModel extends BaseModel implements ITextRecognitionTextEditModel {
    /**
     * Package-private so the factory can write it directly; null again once onDestroy has run.
     */
    Gson gson;

    Application application;

    public TextRecognitionTextEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
