/*
 * Only keeps the Gson and Application assigned after construction and nulls both in onDestroy
 * after the base teardown.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the AR video recorder. The Aliyun recorder works on the device, so it makes no
 * requests.
 */
public class VideoRecordModel extends BaseModel {
    /**
     * Package-private so the factory can write it; not read anywhere in this class.
     */
    Gson gson;

    Application application;

    public VideoRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
