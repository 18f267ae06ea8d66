/*
 * Lists and saves business label drafts; both requests carry the same header set in the same
 * order, taking the token from AppSession and the device id and locale from CommonUtil.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.business.DraftListBean;
import com.welmelio.peripage.mvp.model.entity.business.Save2DraftBean;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.DraftSaveModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;
import app.session.AppSession;

public class BusinessLabelDraftsModel extends BaseModel implements DraftSaveModel {
    Gson gson;
    Application application;

    public BusinessLabelDraftsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Reads the session token, device id and locale afresh on each call, then sends them with the
     * DraftListBean to listPbDrafts.
     */
    @Override
    public Observable loadDrafts(DraftListBean draftListBean) {
        String token = AppSession.getInstance().getToken();
        String mac = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLocale();
        // Order is source, device id, version, locale, token, body, which differs from the copy
        // models and follows this service method's own signature.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listPbDrafts("android", mac, "5.0.0", language, token, draftListBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Mirrors loadDrafts but sends the Save2DraftBean to saveDraft; the two header orders should
     * stay identical if either service signature changes.
     */
    @Override
    public Observable saveDraft(Save2DraftBean save2DraftBean) {
        String token = AppSession.getInstance().getToken();
        String mac = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLocale();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).saveDraft("android", mac, "5.0.0", language, token, save2DraftBean);
    }
}
