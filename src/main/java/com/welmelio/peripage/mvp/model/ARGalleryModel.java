/*
 * Deletes AR images through the same deleteArImage service method that ARAlbumModel calls, sending
 * the session token and locale; the rest of the class only releases references on destroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.ArDeleteEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.ArDeleteModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;
import app.session.AppSession;

public class ARGalleryModel extends BaseModel implements ArDeleteModel {
    Gson gson;
    Application application;

    public ARGalleryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable deleteAr(ArDeleteEntity arDeleteEntity) {
        // The session token is read fresh on every call and sent without a prefix.
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLocale();
        // The second argument is the locale and the third the session token; the entity is sent as
        // the body.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).deleteArImage("android", language, token, "5.0.0", arDeleteEntity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
