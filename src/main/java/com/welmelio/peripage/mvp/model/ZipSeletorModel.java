/*
 * Uploads a file to the remote API as a multipart request. uploadImage wraps the file, adds a
 * Bearer token read from saved preferences, the device id and the current language, and returns
 * the service's Observable. The injected Application is needed for the device id and is cleared by
 * onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.IZipSeletorModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件的Model
 */
public class ZipSeletorModel extends BaseModel implements IZipSeletorModel {

    Gson gson;
    Application application;

    public ZipSeletorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable uploadImage(File file, Map params) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and carries the file's own name, so the server receives the
        // original file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        String authorization = "Bearer ";
        // If reading the saved entity or its token throws, the stack trace is printed and the
        // upload still proceeds with just the "Bearer " prefix as the header.
        try {
            PrinteBasicEntity printeBasicEntity = PreferencesUtils.getEntity("printeBasic", PrinteBasicEntity.class);
            authorization = authorization + printeBasicEntity.getEngi_token();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The device id is read with the application field, so this method should run between
        // injection and onDestroy.
        String deviceNum = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // params is passed through unchanged alongside the file part; with the raw Map type, no
        // key or value types are checked here.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .uploadDocument("android", language, authorization, deviceNum, "5.0.0", part, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
