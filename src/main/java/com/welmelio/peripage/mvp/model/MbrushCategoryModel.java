/*
 * Requests skins from the listMbrushSkins endpoint and registers the call with ObservableCache
 * under the key "mbrush_template_skin". The request carries platform, device address, version code
 * and the fixed "5.0.0" string, along with the given bean. No ApiCache layer is used.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.MburshModelBean;
import com.welmelio.peripage.mvp.model.entity.request.MbrushTempSkinBean;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.MbrushTempSkinModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

import java.util.List;

public class MbrushCategoryModel extends BaseModel implements MbrushTempSkinModel {
    Gson gson;

    Application application;

    public MbrushCategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestSkin(MbrushTempSkinBean MbrushTempSkinBean) {
        String blueModel = CommonUtil.getInstance().getMacAddress(application);
        String version_code = CommonUtil.getInstance().getVersionCode();
        // In this endpoint's argument list, the device address comes before the version code.
        Observable<HttpResponse<List<MburshModelBean>>> observable =  mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listMbrushSkins("android", blueModel, version_code, "5.0.0", MbrushTempSkinBean);
        // MbrushTempleModel.saveSkin uses this same key with the same endpoint; change both
        // together to keep them paired.
        return ObservableCache.getInstance().getSharedObservable("mbrush_template_skin", observable);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
