/*
 * Sends the network calls for favorites: listing the user's favorites, looking up print resources
 * for a material, and sending a favorite action. Each method reads the session token when it is
 * called and returns the Retrofit observable as it is, with no caching.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.IResourcesCollectModel;
import app.session.AppSession;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class ResourcesCollectModel extends BaseModel implements IResourcesCollectModel {
    Gson gson;
    Application application;

    public ResourcesCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable fetchFavorites(String action, CommonEasyEntity entity) {
        // The caller's action string goes in the second header slot, which the print lookup fills
        // with the device serial.
        String token = AppSession.getInstance().getToken();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listUserFavorites("android", action, token, "5.0.0", entity);
    }

    @Override
    public Observable queryMaterialPrint(MaterialcomPrintEntity entity) {
        String token = AppSession.getInstance().getToken();
        // This is the only call in this class that sends the device serial.
        String deviceSerial = CommonUtil.getInstance().getDeviceSerial();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listPrinterResources("android", deviceSerial, token, "5.0.0", entity);
    }

    @Override
    public Observable favorite(String action, FavoriteEntity entity) {
        // Same favoriteResource call as in the other resource models, with the action passed
        // through unchanged.
        String token = AppSession.getInstance().getToken();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .favoriteResource("android", action, token, "5.0.0", entity);
    }

    @Override
    public void onDestroy() {
        // Releases the Gson and Application references once the base cleanup is done.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
