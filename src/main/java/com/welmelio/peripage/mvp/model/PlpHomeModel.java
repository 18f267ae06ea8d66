/*
 * Loads the label home page's template categories, a template list and the tools banner, all
 * through the RemoteApiService proxy from the repository manager. Categories use two cache layers.
 * A response stored in ApiCache under "ccm_template_category" is returned at once. Otherwise the
 * request is made, each response is written back to ApiCache via doOnNext, and the request is
 * shared through ObservableCache under the same key.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.plp.PlpCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTemplateListEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateCategoryBean;
import com.welmelio.peripage.mvp.model.entity.request.RequestEmptyBodyEntity;
import com.welmelio.peripage.util.ApiCache;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;

import app.session.AppSession;

import contract.PlpCatalogModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PlpHomeModel extends BaseModel implements PlpCatalogModel {

    Gson gson;
    Application application;

    public PlpHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable loadCategory(PlpCategoryEntity category) {
        // The key is fixed and leaves out both the category argument and the language, so one
        // stored response serves them all. The TypeToken rebuilds the generic response type, and 2
        // is passed as given.
        HttpResponse cached = ApiCache.getInstance().get("ccm_template_category", new TypeToken<HttpResponse<List<TemplateCategoryBean>>>() {}.getType(), 2);
        if (cached != null) {
            return Observable.just(cached);
        }
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // No token is sent for categories, only platform, device id, language and version.
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listTemplateCategories("android", deviceId, language, "5.0.0", category);
        return ObservableCache.getInstance().getSharedObservable("ccm_template_category", observable.doOnNext((Consumer<HttpResponse>) response -> cacheTemplateCategory("ccm_template_category", response)));
    }

    @Override
    public Observable loadTemplates(PlpTemplateListEntity plpTemplateListEntity) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // Uncached, and the same listTemplates call as PlpHomePopupModel.requestPlpTemplates.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listTemplates("android", token, deviceId, language, "5.0.0", plpTemplateListEntity);
    }

    @Override
    public Observable loadAll(RequestEmptyBodyEntity toolsBannerEntity) {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguageCode();
        // Sends no token, like loadCategory. PlpToolsModel.requestEmpty makes the same call.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getPlpToolsBanner("android", deviceId, language, "5.0.0", toolsBannerEntity);
    }

    private static void cacheTemplateCategory(String key, HttpResponse response) {
        if (response != null) {
            ApiCache.getInstance().put(key, response);
        }
    }
}
