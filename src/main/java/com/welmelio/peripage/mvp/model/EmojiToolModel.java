/*
 * Fetches the full emoticon tag list from getRobotEmoticons, sending only platform, language and a
 * fixed version, and passes the typed Observable through ObservableCache. No token or user id is
 * read.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;
import contract2.IEmojiToolModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class EmojiToolModel extends BaseModel implements IEmojiToolModel {

    Gson gson;

    Application application;

    public EmojiToolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable fetchAll() {
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        Observable<HttpResponse<List<EmojiTagEntity>>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getRobotEmoticons("android",language,version);
        // The fixed key "robot_emoticons" leaves out the language that is sent, so fetches in
        // different languages share it.
        return ObservableCache.getInstance().cache("robot_emoticons",observable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
