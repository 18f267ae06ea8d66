/*
 * Requests word data for a LearnChineseWordsBean from the remote API and returns the Retrofit
 * Observable to the caller; onDestroy clears the Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordsBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.WordsModel;

import io.reactivex.Observable;

public class CommonCharacterModel extends BaseModel implements WordsModel {
    Gson gson;
    Application application;

    public CommonCharacterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable requestWords(LearnChineseWordsBean bean) {
        // No session token is read for this call; only the device id and language go with the
        // bean. Values are passed in the order platform, version, device id, language, bean.
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getLearnChineseWords(
                "android",
                "5.0.0",
                deviceId,
                language,
                bean);
    }
}
