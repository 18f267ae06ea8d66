/*
 * Sends files as multipart uploads through RemoteApiService and hands back each Observable without
 * subscribing. Both uploads share the same leading arguments, with the language and the session
 * token read at call time, and build their file part through filePart.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welmelio.peripage.util.CommonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import api.RemoteApiService;
import app.session.AppSession;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Model of the AR video editor: uploads the cover photo (api/ar/images), then the video bound
 * to that photo (api/ar/files).
 */
public class VideoEditModel extends BaseModel {
    Gson gson;

    Application application;

    public VideoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable uploadARPhoto(File file) {
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).uploadImagePhoto("android",
                CommonUtil.getInstance().getLanguage(), AppSession.getInstance().getToken(), "5.0.0", filePart(file));
    }

    public Observable uploadArVideo(File file, int arId) {
        // The id returned for the photo travels as an extra map entry; for arId 42 the map holds
        // ar_id mapped to the Integer 42.
        Map<String, Object> params = new HashMap<>();
        params.put("ar_id", arId);
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getImageRecognition("android",
                CommonUtil.getInstance().getLanguage(), AppSession.getInstance().getToken(), "5.0.0", filePart(file), params);
    }

    private static MultipartBody.Part filePart(File file) {
        // OkHttp reads the file only when the body is written, so the file must still exist when
        // the Observable is subscribed.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is always named file and keeps the file's own name as its filename.
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
