/*
 * Requests daily conversation sentences for a LearnChineseWordsBean through
 * getLearnChineseSentences, sending platform, a fixed version string, user id and language read at
 * call time. Unlike most models here it reads no session token. The Observable is returned without
 * any caching.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordsBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class DailyConversationModel extends BaseModel implements contract.DailyConversationModel {

    Gson gson;

    Application application;

    public DailyConversationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getDailyConversation(LearnChineseWordsBean param) {
        // This call passes the version before the user id and language. Keep this order in step
        // with getLearnChineseSentences' parameters.
        String 	user_id= CommonUtil.getInstance().getUserId(application);
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getLearnChineseSentences("android",version,user_id,language, param);
        // The Observable is handed back uncached, so the caller decides when and how often the
        // request runs.
        return observable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
