/*
 * Sends two requests: a machine list lookup, which is registered with ObservableCache under the
 * fixed key "basic_machine", and a feedback submission, which goes straight to the remote service.
 * Both read the token, app channel and device serial when called. The two calls put these headers
 * in different orders.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.request.FeedbackEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.IScanQrModel;
import app.session.AppSession;

import io.reactivex.Observable;

import java.util.List;
import com.jess.arms.integration.IRepositoryManager;

public class ScanQrModel extends BaseModel implements IScanQrModel {
    Gson gson;
    Application application;

    public ScanQrModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable bindMachine(MachineEntity entity) {
        String token = AppSession.getInstance().getToken();
        String channel = CommonUtil.getInstance().getAppChannel(application);
        String deviceSerial = CommonUtil.getInstance().getDeviceSerial();
        // The order here is channel, token, serial, while askFeedback uses serial, channel, token.
        // All are strings, so a swap would still compile; match each one to the service method by
        // position.
        Observable<HttpResponse<List<ProductSelectEntity>>> http = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listMachines("android", channel, token, deviceSerial, "5.0.0", entity);
        // The fixed key leaves out the entity, so lookups with different entities share one
        // ObservableCache key.
        return ObservableCache.getInstance().getSharedObservable("basic_machine", http);
    }

    @Override
    public Observable submitFeedback(FeedbackEntity entity) {
        String token = AppSession.getInstance().getToken();
        String channel = CommonUtil.getInstance().getAppChannel(application);
        String deviceSerial = CommonUtil.getInstance().getDeviceSerial();
        // Feedback is not cached, and each call builds a new request.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .askFeedback("android", deviceSerial, channel, token, "5.0.0", entity);
    }

    @Override
    public void onDestroy() {
        // Clears the Gson and Application references after base cleanup.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
