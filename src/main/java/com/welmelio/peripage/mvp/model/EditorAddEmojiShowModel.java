/*
 * Requests the editor emoji list from listEditorEmojis, sending platform, session token, user id,
 * language and a fixed version, all read when requestData runs. The typed Observable of a list of
 * EditorAddEmojiShowBean is passed through ObservableCache rather than returned directly.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import app.session.AppSession;
import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.plp.EditorAddEmojiShowBean;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;
import contract.DataModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class EditorAddEmojiShowModel extends BaseModel implements DataModel {

    Gson gson;

    Application application;

    public EditorAddEmojiShowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestData() {
        String token = AppSession.getInstance().getToken();
        String 	user_id= CommonUtil.getInstance().getUserId(application);;
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        Observable<HttpResponse<List<EditorAddEmojiShowBean>>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listEditorEmojis("android",token,user_id,language,version);
        // The key "ccm_robot_emoticon" includes neither user id nor language, though both are sent
        // with the request.
        return ObservableCache.getInstance().cache("ccm_robot_emoticon",observable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
