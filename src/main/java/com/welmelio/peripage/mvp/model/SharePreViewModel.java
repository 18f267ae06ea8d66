/*
 * Adds no requests; it connects ISharePreViewModel to the repository manager and clears its Gson
 * and Application references after base cleanup on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.ISharePreViewModel;
import com.jess.arms.integration.IRepositoryManager;

public class SharePreViewModel extends BaseModel implements ISharePreViewModel {
    Gson gson;
    Application application;

    public SharePreViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
