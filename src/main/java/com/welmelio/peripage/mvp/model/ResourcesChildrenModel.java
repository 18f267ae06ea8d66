/*
 * Fetches the material list for a category through two caches, and sends print-resource and
 * favorite requests straight to the remote service. requestMaterialList first looks in ApiCache
 * under a key built from the serialized request. On a miss it builds the Retrofit call, writes
 * each non-null response back into ApiCache, and registers the call with ObservableCache under
 * that same key. The other two methods return a new uncached request on each call.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.GetMaterialcomEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.welmelio.peripage.util.ApiCache;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.IResourcesChildrenModel;
import app.session.AppSession;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;
import com.jess.arms.integration.IRepositoryManager;

public class ResourcesChildrenModel extends BaseModel implements IResourcesChildrenModel {
    Gson gson;
    Application application;

    public ResourcesChildrenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestMaterialList(GetMaterialcomEntity entity) {
        // The key is "chat_" followed by the Gson JSON of the whole entity, so entities that
        // serialize alike share one cache entry and any differing field gives a separate one.
        final String CHAT_CACHE_KEY = "chat_" + new Gson().toJson(entity);
        
        // TypeToken keeps the full generic type, which erasure would otherwise drop, and it is
        // handed to ApiCache so the stored value is read back as a response holding a list of
        // ResourcesEntity.
        Type type = new TypeToken<HttpResponse<List<ResourcesEntity>>>(){}.getType();
        // A cached response under this request's key is returned without touching the network; the
        // third argument is passed to ApiCache as is.
        HttpResponse<List<ResourcesEntity>> cached = (HttpResponse) ApiCache.getInstance().get(CHAT_CACHE_KEY, type, 2);
        
        // A hit is wrapped in Observable.just, which emits once and completes, so callers get the
        // same kind of stream as from the network branch.
        if (cached != null) {
            return Observable.just(cached);
        }
        
        // The token and serial are read each time the method runs, so a new session token is used
        // on the next cache miss.
        String token = AppSession.getInstance().getToken();
        String deviceSerial = CommonUtil.getInstance().getDeviceSerial();
        // doOnNext stores each response as it passes through, so a later call with an equal entity
        // takes the cached branch above instead of the network.
        Observable<HttpResponse<List<ResourcesEntity>>> http = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listMaterials("android", deviceSerial, token, "5.0.0", entity)
                .doOnNext((Consumer<HttpResponse>) response -> cacheResponse(CHAT_CACHE_KEY, response));
        
        // The request goes through ObservableCache under the same key as ApiCache, so both
        // caches stay aligned on one key.
        return ObservableCache.getInstance().getSharedObservable(CHAT_CACHE_KEY, http);
    }
    
    private static void cacheResponse(String cacheKey, HttpResponse<?> response) {
        // A null response is not written to ApiCache; the method is static because it uses no
        // instance state.
        if (response != null) {
            ApiCache.getInstance().put(cacheKey, response);
        }
    }

    @Override
    public Observable requestMaterialPrint(MaterialcomPrintEntity entity) {
        // The headers go in the same order as listMaterials (platform, device serial, token,
        // version), and no caching is applied.
        String token = AppSession.getInstance().getToken();
        String deviceSerial = CommonUtil.getInstance().getDeviceSerial();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listPrinterResources("android", deviceSerial, token, "5.0.0", entity);
    }

    @Override
    public Observable requestFavorite(String action, FavoriteEntity entity) {
        // Here the caller's action string fills the second header slot, where the other two calls
        // pass the device serial.
        String token = AppSession.getInstance().getToken();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .favoriteResource("android", action, token, "5.0.0", entity);
    }

    @Override
    public void onDestroy() {
        // Drops the Gson and Application references after the base cleanup has run.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
