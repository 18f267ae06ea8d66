/*
 * Handles the network side of feedback: the machine list, a single-file multipart upload, and
 * submitting the feedback entity. Each method reads session data when it is called and returns the
 * RemoteApiService Observable. Only getMachines wraps its result through ObservableCache, using a
 * key it shares with HomeModel.saveMachine.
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
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import api.RemoteApiService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.session.AppSession;

public class FeedbackModel extends BaseModel implements contract.FeedbackModel {
 @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable getMachines(MachineEntity machineEntity) {
        String token = AppSession.getInstance().getToken();
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // listMachines takes the device id before the token and language, an order unlike the
        // device endpoints in the other models; keep it matching the service signature.
        Observable<HttpResponse<List<ProductSelectEntity>>> entityRes = remoteApiService.listMachines("android", randomKey, token, language, "5.0.0", machineEntity);
        // The key "basic_machine" is constant and matches HomeModel.saveMachine, so every
        // machineEntity, from either model, reaches getSharedObservable under that one key.
        Observable<HttpResponse<List<ProductSelectEntity>>> entity = ObservableCache.getInstance().getSharedObservable("basic_machine", entityRes);
        return entity;
    }

    @Override
    public Observable uploadFile(File file, Map map) {
        // OkHttp reads a file body only when it writes the request, so the file must still exist
        // when the returned Observable is subscribed.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part goes out under form field "file" with the file's own name; for example, a file
        // photo.png is sent with filename photo.png.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(body);

        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // No device id is sent here. Platform, language, token and the fixed string come before
        // the one-element part list and the caller's map, which is passed through unchanged.
        return remoteApiService.uploadOssFiles("android", language, token, "5.0.0", partList, map);
    }

    @Override
    public Observable commitFeedback(FeedbackEntity feedbackEntity) {
        String token = AppSession.getInstance().getToken();
        String randomKey = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();

        RemoteApiService remoteApiService = mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
        // askFeedback takes language before device id and token, whereas listMachines above takes
        // device id first.
        return remoteApiService.askFeedback("android", language, randomKey, token, "5.0.0", feedbackEntity);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Declared after the methods but injected like any field. getMachines and commitFeedback read
     * application, so after onDestroy they would pass null to getDeviceId.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;
}
