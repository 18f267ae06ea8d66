/*
 * Fetches basic OCR data. It reads the session token and device address and passes them with the
 * version code to getOcrBasic, which takes no request body.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import app.session.AppSession;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MbrushHomeModel extends BaseModel implements contract.ObservableModel {
    Gson gson;

    Application application;

    public MbrushHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable fetchData() {
        String token = AppSession.getInstance().getToken();
        String mac = CommonUtil.getInstance().getMacAddress(application);

        String version_code = CommonUtil.getInstance().getVersionCode();
        // Arguments: platform, version code, device address, token, then "5.0.0"; all are Strings,
        // so a misordered edit still compiles.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getOcrBasic("android", version_code, mac, token, "5.0.0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
