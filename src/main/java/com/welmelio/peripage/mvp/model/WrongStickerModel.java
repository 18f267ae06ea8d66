/*
 * Model that passes its repository manager to BaseModel and carries Gson and Application fields,
 * set from outside, which it releases on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.IWrongStickerModel;
import com.jess.arms.integration.IRepositoryManager;

public class WrongStickerModel extends BaseModel implements IWrongStickerModel {

    Gson gson;
    Application application;

    public WrongStickerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs first; nulling the two fields afterwards lets the Application
        // and Gson outlive the model without being held by it.
        super.onDestroy();
        gson = null;
        application = null;
    }
}
