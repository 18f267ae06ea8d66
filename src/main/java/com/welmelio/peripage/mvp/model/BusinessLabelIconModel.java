/*
 * Fetches the robot emoticon tag list, typed as an HttpResponse holding a list of EmojiTagEntity,
 * through the Retrofit API and routes it through ObservableCache. Apart from that, the model only
 * keeps Gson and Application references, which onDestroy clears.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.ModulesListModel;

import io.reactivex.Observable;

import java.util.List;

public class BusinessLabelIconModel extends BaseModel implements ModulesListModel {
    Gson gson;
    Application application;

    public BusinessLabelIconModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable getEmojiTags() {
        String language = CommonUtil.getInstance().getLanguage();
        Observable<HttpResponse<List<EmojiTagEntity>>> ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getRobotEmoticons(
                "android",
                language,
                "5.0.0");
        // The service Observable is handed to ObservableCache under the key robot_emoticons, and
        // whatever the cache returns for that key goes back to the caller.
        return ObservableCache.getInstance().getSharedObservable("robot_emoticons", ob);
    }
}
