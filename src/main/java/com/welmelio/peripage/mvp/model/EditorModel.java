/*
 * Fetches the label editor's frame list through the Retrofit service that the repository manager
 * supplies. getLabelRim reads the application field set by the factory, and onDestroy nulls that
 * field, so requests belong between construction and destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welmelio.peripage.util.CommonUtil;

import api.RemoteApiService;
import app.session.AppSession;
import io.reactivex.Observable;

/**
 * Model of the label editor's frame panel. The contract has the same simple name, so it is
 * written with its full name.
 */
public class EditorModel extends BaseModel implements contract.EditorModel {

    Gson gson;
    Application application;

    public EditorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The frames, with the same headers as the editor's other robot lists.
     */
    @Override
    public Observable getLabelRim() {
        // Token, user id and language are read on each call, not at construction, so the next
        // request picks up any change.
        String token = AppSession.getInstance().getToken();
        String userId = CommonUtil.getInstance().getUserId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // The first and last arguments are fixed strings. The Observable is handed back
        // unsubscribed, and the caller subscribes to it.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listEditorFrames("android", token, userId, language, "5.0.0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
