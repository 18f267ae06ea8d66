/*
 * Serves the template tag list and the skin list. requestSkins checks ApiCache first and calls
 * listMbrushTemplateTags only on a miss. On that path it stores each non-null response under
 * "mbrush_template_tag" and registers the call with ObservableCache under that key. saveSkin sends
 * its bean to listMbrushSkins and registers under "mbrush_template_skin", the key
 * MbrushCategoryModel.requestSkin also uses.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.MburshModelBean;
import com.welmelio.peripage.mvp.model.entity.mbrush.C1ModelCategoryBean;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.MbrushTempSkinBean;
import com.welmelio.peripage.util.ApiCache;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.MbrushSkinModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MbrushTempleModel extends BaseModel implements MbrushSkinModel {
    Gson gson;

    Application application;

    public MbrushTempleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestSkins(CommonEasyEntity entity) {
        // 缓存的key
        String cacheKey = "mbrush_template_tag";
        // The anonymous TypeToken keeps the generic type HttpResponse<List<C1ModelCategoryBean>>,
        // so ApiCache can return the list with its element type rather than an erased one.
        HttpResponse<List<C1ModelCategoryBean>> cachedResponse = ApiCache.getInstance().get(cacheKey, new TypeToken<HttpResponse<List<C1ModelCategoryBean>>>() {}.getType(),2);
        if (cachedResponse != null) {
            // On a hit, the cached response is emitted at once with no network call.
            return Observable.just(cachedResponse);
        } else {
            String blueModel = CommonUtil.getInstance().getMacAddress(application);
            String version_code = CommonUtil.getInstance().getVersionCode();
            Observable networkResponse = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listMbrushTemplateTags("android", version_code, blueModel, "5.0.0", entity);

            // doOnNext writes the response to ApiCache before the subscriber sees it, so the next
            // requestSkins call takes the cache-hit branch.
            return ObservableCache.getInstance().getSharedObservable(cacheKey,
                    networkResponse.doOnNext((Consumer<HttpResponse>) response -> cacheResponse(cacheKey, response)));
        }
    }

    @Override
    public Observable saveSkin(MbrushTempSkinBean bean) {
        String blueModel = CommonUtil.getInstance().getMacAddress(application);
        String version_code = CommonUtil.getInstance().getVersionCode();
        // Despite its name, this only requests the skin list: the bean goes to the same endpoint
        // that MbrushCategoryModel.requestSkin calls.
        Observable<HttpResponse<List<MburshModelBean>>> observable =  mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listMbrushSkins("android", blueModel, version_code, "5.0.0", bean);

        return ObservableCache.getInstance().getSharedObservable("mbrush_template_skin", observable);
    }

    /**
     * Null responses are skipped, so nothing is stored for them.
     */
    private static void cacheResponse(String cacheKey, HttpResponse response) {
        if (response != null) {
            ApiCache.getInstance().put(cacheKey, response);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
