/*
 * Wraps two token-bearing calls. loadMessageDetail sends a MessageDetailRequestEntity to
 * getMessageDetail, and acceptMessage sends a MessageAcceptRequestEntity to acceptMessage. Both
 * add the session token and the app version code. Each returns the Retrofit Observable directly,
 * with no caching.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.MessageAcceptRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.MessageDetailRequestEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import app.session.AppSession;
import contract.IMessageDetailsModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MessageDetailsModel extends BaseModel implements IMessageDetailsModel {
    Gson gson;

    Application application;

    public MessageDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable loadMessageDetail(MessageDetailRequestEntity requestEntity) {
        // The token is read on each call, so a session change between calls is picked up by the
        // next request.
        String token = AppSession.getInstance().getToken();
        String version_code = CommonUtil.getInstance().getVersionCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getMessageDetail("android", version_code, token, "5.0.0",requestEntity);
    }

    @Override
    public Observable acceptMessage(MessageAcceptRequestEntity messageAcceptRequestEntity) {
        String token = AppSession.getInstance().getToken();
        String version_code = CommonUtil.getInstance().getVersionCode();
        // Same argument order as getMessageDetail: platform, version code, token, "5.0.0", then
        // the body.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).acceptMessage("android", version_code, token, "5.0.0", messageAcceptRequestEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
