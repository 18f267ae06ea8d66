/*
 * Makes the search screen's network calls: material search, favorite actions and print-resource
 * lookup. Each method reads the session token when called and returns the Retrofit observable
 * without caching. Only the print lookup also sends the device serial.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.welmelio.peripage.mvp.model.entity.request.SearchMaterialcomEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.ISearchModel;
import app.session.AppSession;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class SearchModel extends BaseModel implements ISearchModel {
    Gson gson;
    Application application;

    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable searchMaterials(String platform, SearchMaterialcomEntity entity) {
        String token = AppSession.getInstance().getToken();
        // The caller's platform argument fills the second header slot, while the first is always
        // the literal "android".
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .searchResources("android", platform, token, "5.0.0", entity);
    }

    @Override
    public Observable saveFavorite(String action, FavoriteEntity entity) {
        String token = AppSession.getInstance().getToken();
        // Same favoriteResource call as in the other resource models, with the caller's action in
        // the second slot.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .favoriteResource("android", action, token, "5.0.0", entity);
    }

    @Override
    public Observable printMaterial(MaterialcomPrintEntity entity) {
        String token = AppSession.getInstance().getToken();
        // The device serial goes between the platform and the token, the same order used for
        // listPrinterResources elsewhere.
        String deviceSerial = CommonUtil.getInstance().getDeviceSerial();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listPrinterResources("android", deviceSerial, token, "5.0.0", entity);
    }

    @Override
    public void onDestroy() {
        // Drops the Gson and Application references after base cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
