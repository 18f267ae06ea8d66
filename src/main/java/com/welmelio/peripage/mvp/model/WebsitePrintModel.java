/*
 * Wraps five RemoteApiService calls that list, add and delete bookmarked pages and tags, each
 * returning an Observable the caller subscribes to. All share one fixed leading argument list, the
 * platform string, the locale from CommonUtil, the session token and a fixed version string,
 * followed by the request entity. Nothing is cached, so every call builds a fresh request.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.WebAddRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.WebCommonRequestEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

import app.session.AppSession;
import contract.WebRequestModel;

import io.reactivex.Observable;

/**
 * Website print model: the signed-in user's bookmarked pages and bookmark tags (api/webpage...).
 * Every call carries the session token.
 */
public class WebsitePrintModel extends BaseModel implements WebRequestModel {
    /**
     * Not read by any call here; only cleared in onDestroy.
     */
    Gson gson;
    Application application;

    public WebsitePrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fetched from the repository manager on each call, so this model keeps no service reference
     * of its own.
     */
    private RemoteApiService service() {
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
    }

    /** The tags with their bookmarked pages (api/webpage). */
    @Override
    public Observable requestWebInfo(WebCommonRequestEntity info) {
        // Read per call, so a token change after sign-in or sign-out is picked up by the next
        // request without rebuilding the model; whatever getToken returns is sent as is.
        String token = AppSession.getInstance().getToken();
        return service().getEllectList("android", CommonUtil.getInstance().getLocale(), token, "5.0.0", info);
    }

    /** Bookmarks a page under a tag (api/webpage/web_add). */
    @Override
    public Observable requestWebAdd(WebAddRequestEntity request) {
        String token = AppSession.getInstance().getToken();
        return service().saveToCollect("android", CommonUtil.getInstance().getLocale(), token, "5.0.0", request);
    }

    /** Adds a tag (api/webpage/tag_add). */
    @Override
    public Observable requestWebList(WebCommonRequestEntity info) {
        String token = AppSession.getInstance().getToken();
        return service().addTagItem("android", CommonUtil.getInstance().getLocale(), token, "5.0.0", info);
    }

    /** Removes a bookmarked page (api/webpage/web_delete). */
    @Override
    public Observable requestWebDetail(WebCommonRequestEntity info) {
        String token = AppSession.getInstance().getToken();
        return service().deleteCloudDocAlbum("android", CommonUtil.getInstance().getLocale(), token, "5.0.0", info);
    }

    /** Removes a tag (api/webpage/tag_delete). */
    @Override
    public Observable requestWebStatus(WebCommonRequestEntity info) {
        String token = AppSession.getInstance().getToken();
        return service().delTagItem("android", CommonUtil.getInstance().getLocale(), token, "5.0.0", info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
