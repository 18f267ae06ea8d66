/*
 * Sends draft requests to the remote API: one call saves a draft and the other lists drafts. Both
 * read the session token from AppSession and the device id and language from CommonUtil when they
 * are called. They pass these, along with fixed platform and version strings, to the Retrofit
 * service obtained from the repository manager. The returned Observable is not subscribed here, so
 * nothing is sent until the caller subscribes.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.business.DraftListBean;
import com.welmelio.peripage.mvp.model.entity.business.Save2DraftBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.DraftRequestModel;
import app.session.AppSession;

import io.reactivex.Observable;

public class BusinessLabelHomeModel extends BaseModel implements DraftRequestModel {
    Gson gson;
    Application application;

    public BusinessLabelHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestSaveDraft(Save2DraftBean save2DraftBean) {
        // Token, device id and language are fetched on every call rather than stored, so a new
        // login or a language change applies to the next request.
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).saveDraft(
                "android",
                deviceId,
                "5.0.0",
                language,
                token,
                save2DraftBean);
    }

    @Override
    public Observable requestDraftList(DraftListBean draftListBean) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listPbDrafts(
                "android",
                deviceId,
                "5.0.0",
                language,
                token,
                draftListBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
