/*
 * Fetches note-editing resources from RemoteApiService: the full emoticon tag list, the emoticons
 * for one EmoticonEntity, the text bubbles for a TextsEntity, and the note defaults. None of these
 * calls reads a token or user id; each sends platform, language and a fixed version, plus a body
 * where one is taken. The first three go through ObservableCache under fixed keys, while
 * fetchDefault returns its Observable directly.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;
import com.welmelio.peripage.mvp.model.entity.request.EmoticonEntity;
import com.welmelio.peripage.mvp.model.entity.request.TextsEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;
import contract.IEditNoteModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class EditNoteModel extends BaseModel implements IEditNoteModel {

    Gson gson;

    Application application;

    public EditNoteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable fetchAll() {
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        Observable<HttpResponse<List<EmojiTagEntity>>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getRobotEmoticons("android",language,version);
        // The key "robot_emoticons" holds no language, so requests in different languages share
        // one key.
        return ObservableCache.getInstance().cache("robot_emoticons",observable);
    }

    @Override
    public Observable fetchEmoticon(EmoticonEntity param) {
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        Observable<HttpResponse<List<EmojiEntity>>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getRobotEmoticon("android",language,version,param);
        // The key ignores param and language, so fetches for different EmoticonEntity values share
        // the "robot_emoticon" key.
        return ObservableCache.getInstance().cache("robot_emoticon",observable);
    }

    @Override
    public Observable fetchTexts(TextsEntity param) {
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        Observable<HttpResponse<List<BubbleDataEntity>>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listRobotTexts("android",language,version,param);
        // Likewise "robot_texts" is the same for every TextsEntity and language passed.
        return ObservableCache.getInstance().cache("robot_texts",observable);
    }

    @Override
    public Observable fetchDefault() {
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        // getNoteDefault is the only request in this model not wrapped in ObservableCache.
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getNoteDefault("android",language,version);
        return observable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
