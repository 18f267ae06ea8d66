/*
 * Loads the resource category tags from the remote service and registers the request with
 * ObservableCache. The token and device serial are read each time it is called. The cache key is
 * the fixed string "chat_category" rather than a key built from the request, unlike the material
 * list.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.ResourcesTagEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.IResourcesModel;
import app.session.AppSession;

import io.reactivex.Observable;

import java.util.List;
import com.jess.arms.integration.IRepositoryManager;

public class ResourcesModel extends BaseModel implements IResourcesModel {
    Gson gson;
    Application application;

    public ResourcesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getResourceTags(CommonEasyEntity entity) {
        String token = AppSession.getInstance().getToken();
        String deviceSerial = CommonUtil.getInstance().getDeviceSerial();
        Observable<HttpResponse<List<ResourcesTagEntity>>> http = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listResourcesCategories("android", deviceSerial, token, "5.0.0", entity);
        // The key ignores the entity, so calls with different entities are registered under the
        // same ObservableCache key.
        return ObservableCache.getInstance().getSharedObservable("chat_category", http);
    }

    @Override
    public void onDestroy() {
        // Drops the Gson and Application references after base cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
