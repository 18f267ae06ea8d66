/*
 * Fetches the basic OCR data from the remote service. It sends the platform, device serial, app
 * channel, token and the fixed version string as headers, and returns the Retrofit observable with
 * no caching.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.IRotateCropModel;
import app.session.AppSession;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class RotateCropModel extends BaseModel implements IRotateCropModel {
    Gson gson;
    Application application;

    public RotateCropModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable fetchData() {
        // All three header values are read on each call, so every fetch uses the current token and
        // channel.
        String token = AppSession.getInstance().getToken();
        String channel = CommonUtil.getInstance().getAppChannel(application);
        String deviceSerial = CommonUtil.getInstance().getDeviceSerial();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getOcrBasic("android", deviceSerial, channel, token, "5.0.0");
    }

    @Override
    public void onDestroy() {
        // Clears the Gson and Application references after base cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
