/*
 * Talks to the AR cloud album endpoints: deleting one image by id, listing albums page by page
 * through a shared cached Observable, and fetching AR configuration by locale.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.ArDeleteEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.AlbumModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;
import app.session.AppSession;

import java.util.Map;

public class ARAlbumModel extends BaseModel implements AlbumModel {
    Gson gson;
    Application application;

    public ARAlbumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable deleteArImage(String id, ArDeleteEntity arDeleteEntity) {
        String token = AppSession.getInstance().getToken();
        // The id goes in the second position and the session token in the third, followed by the
        // version and the request body.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).deleteArImage("android", id, token, "5.0.0", arDeleteEntity);
    }

    @Override
    public Observable listArCloudAlbums(String pageIndex, Map map) {
        String token = AppSession.getInstance().getToken();
        // The listing Observable is registered with ObservableCache under the fixed key
        // "ar_cloud_album"; the key does not include pageIndex or map.
        return ObservableCache.getInstance().getSharedObservable("ar_cloud_album", mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listArCloudAlbums("android", pageIndex, token, "5.0.0", map));
    }

    @Override
    public Observable getArConfig() {
        // The locale is held in a variable named token and sent as the second argument; no session
        // token is used.
        String token = CommonUtil.getInstance().getLocale();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getArConfig("android", token, "5.0.0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
