/*
 * Supplies remote data as Observables from the Retrofit service: carousel, festival switch, banner
 * records, advertisements and the unread feedback count. Advertisements go through two caches. A
 * response stored in ApiCache is returned directly; otherwise the network call writes its result
 * back to ApiCache and is registered with ObservableCache under the same key. The unread request
 * is registered with ObservableCache only, and bannerRecord and getUnreadMessage also send the
 * session token.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.AdvertiseEntity;
import com.welmelio.peripage.mvp.model.entity.UnreadMessageEntity;
import com.welmelio.peripage.mvp.model.entity.request.AdvertiseRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.ApiCache;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import app.session.AppSession;
import contract.HomeModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class MainModel extends BaseModel implements HomeModel {
    Gson gson;
    Application application;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getCarousel(CommonEasyEntity entity) {
        String version_code = CommonUtil.getInstance().getVersionCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getCarousel("android", version_code, "5.0.0", entity);
    }

    @Override
    public Observable getFestivalSwitch() {
        String version_code = CommonUtil.getInstance().getVersionCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getFestivalSwitch("android", version_code, "5.0.0");
    }

    @Override
    public Observable bannerRecord(BannerRecordEntity entity) {
        // The token is read when the method is called, so the request carries whatever token the
        // session holds at that moment.
        String token = AppSession.getInstance().getToken();
        String version_code = CommonUtil.getInstance().getVersionCode();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).recordBanner("android", version_code, token, "5.0.0", entity);
    }

    @Override
    public Observable getAdvertise(AdvertiseRequestEntity entity) {
        String cacheKey = "adv_paper_lists";
        // The anonymous TypeToken keeps the full generic type HttpResponse<AdvertiseEntity> for
        // ApiCache, which a plain class literal would lose to erasure.
        HttpResponse<AdvertiseEntity> cachedResponse = ApiCache.getInstance().get(cacheKey, new TypeToken<HttpResponse<AdvertiseEntity>>() {}.getType(), 2);

        if (cachedResponse != null) {
            // A cache hit returns at once, and no network request is made.
            return Observable.just(cachedResponse);
        }

        String version_code = CommonUtil.getInstance().getVersionCode();
        Observable networkResponse = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getAdvertise("android", version_code, "5.0.0", entity);

        // doOnNext stores the response in ApiCache before it reaches the subscriber, so the next
        // getAdvertise call takes the cache-hit branch.
        return ObservableCache.getInstance().getSharedObservable(cacheKey,
            networkResponse.doOnNext((Consumer<HttpResponse>) response -> cacheResponse(cacheKey, response)));
    }

    /**
     * Only non-null responses are written to ApiCache.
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

    //获取未读的留言数量
    @Override
    public Observable getUnreadMessage() {
        String token = AppSession.getInstance().getToken();
        String version_code = CommonUtil.getInstance().getVersionCode();
        String mac_address = CommonUtil.getInstance().getMacAddress(application);

        Observable<HttpResponse<UnreadMessageEntity>> observable =
                mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getUnreadMessages("android", version_code, "5.0.0", mac_address, token);

        // Unlike getAdvertise, nothing is written to ApiCache here, so every call reaches
        // ObservableCache with a freshly built network observable.
        return ObservableCache.getInstance().getSharedObservable("feedback_unread", observable);
    }

}
