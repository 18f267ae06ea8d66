/*
 * Loads learning sentences for a LearnChineseWordsBean by sending it with the source, version,
 * device id and locale to getLearnChineseSentences; no token is attached.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordsBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.IBeautifulSentenceModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class BeautifulSentenceModel extends BaseModel implements IBeautifulSentenceModel {
    Gson gson;
    Application application;

    public BeautifulSentenceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable loadWords(LearnChineseWordsBean learnChineseWordsBean) {
        String mac = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLocale();
        // Order here is source, version, device id, locale, body, which differs from the
        // token-carrying models and must match the service signature.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getLearnChineseSentences("android", "5.0.0", mac, language, learnChineseWordsBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
