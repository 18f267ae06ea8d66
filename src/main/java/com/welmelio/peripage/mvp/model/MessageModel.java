/*
 * Lists messages by sending a CommonEasyEntity, the device address, the app version code and the
 * session token to the listMessages endpoint. Returns that Observable without caching.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import app.session.AppSession;
import contract.IMessageModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MessageModel extends BaseModel implements IMessageModel {

    Gson gson;

    Application application;

    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable updateEasy(CommonEasyEntity commonEasyEntity) {
        String deviceCode = CommonUtil.getInstance().getMacAddress(application);
        String token = AppSession.getInstance().getToken();
        String version_code = CommonUtil.getInstance().getVersionCode();
        // Here the device address comes before the version code and the token after it; the order
        // is fixed by this endpoint's signature.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listMessages("android",  deviceCode, version_code,token, "5.0.0",commonEasyEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
