/*
 * Sends an image file to the server as a multipart upload, to either the upload endpoint or the
 * document scan endpoint, and returns the Retrofit Observable for the caller to subscribe to. Both
 * methods build the same file part and the same header values in the same order, so a change to
 * one usually belongs in the other.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.CopyModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class A4DocumentCopyModel extends BaseModel implements CopyModel {
    Gson gson;
    Application application;

    public A4DocumentCopyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Wraps the file under the form field name "file" with its own file name, gathers the header
     * values, and passes requestParams through unchanged.
     */
    @Override
    public Observable uploadPicture(File image, Map requestParams) {
        // 创建 RequestBody，用于封装请求RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), image);
        //   MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", image.getName(), requestFile);
        String from = "android";
        String token = "Bearer ";
        // If reading the stored entity throws, for example because nothing is stored and the
        // result is null, the trace is printed and the header is sent as the bare "Bearer "
        // prefix.
        try {
            token = token + PreferencesUtils.getObject("printeBasic", PrinteBasicEntity.class).getEngi_token();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mac = CommonUtil.getInstance().getDeviceId(application);
        String versionName = "5.0.0";
        String accept_language = CommonUtil.getInstance().getLocale();
        // Argument order is source, locale, token, device id, version, file part, then the map; it
        // must match the parameter order in RemoteApiService.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).uploadPicture(from, accept_language, token, mac, versionName, body, requestParams);
    }

    /**
     * Same steps as uploadPicture; only the service method differs, so the request reaches the
     * scan endpoint with identical headers.
     */
    @Override
    public Observable scanDocument(File image, Map requestParams) {
        // 创建 RequestBody，用于封装请求RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), image);
        //   MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", image.getName(), requestFile);
        String from = "android";
        String token = "Bearer ";
        try {
            token = token + PreferencesUtils.getObject("printeBasic", PrinteBasicEntity.class).getEngi_token();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mac = CommonUtil.getInstance().getDeviceId(application);
        String versionName = "5.0.0";
        String accept_language = CommonUtil.getInstance().getLocale();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).scanDocument(from, accept_language, token, mac, versionName, body, requestParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
