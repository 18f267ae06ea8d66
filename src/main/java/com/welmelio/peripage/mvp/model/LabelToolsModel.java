/*
 * Model behind OrderModel with no requests. It holds an injected Gson and Application and releases
 * them in onDestroy once the base cleanup has run.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import contract.OrderModel;

public class LabelToolsModel extends BaseModel implements OrderModel {
 @Inject
    public LabelToolsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Filled by field injection after construction, not inside the constructor.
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
