/*
 * Uploads a File as a multipart part named "file", together with a translation map, through
 * RemoteApiService's uploadDocument. The authorization string comes from a PrinteBasicEntity
 * stored in preferences. User id, language and a fixed version are read when the method is called.
 * The resulting Observable is returned without caching.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BaseModel;
import contract.IDocumentModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DocumentModel extends BaseModel implements IDocumentModel {

    Gson gson;

    Application application;

    public DocumentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable uploadFile(File param, Map translationParam) {
        // 创建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), param);
        // 创建 MultipartBody.Part
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", param.getName(), requestBody);
        // Starts as the bare "Bearer " prefix so a missing or unreadable stored entity still
        // leaves a value to send.
        String printe_token = "Bearer ";
        // Any exception while loading "printeBasic" or reading its token, including a null entity,
        // is printed and the bare prefix is kept; a stored token "abc" gives "Bearer abc".
        try {
            PrinteBasicEntity printeBasicEntity = PreferencesUtils.getObject("printeBasic", PrinteBasicEntity.class);
            printe_token = "Bearer "+ printeBasicEntity.getEngi_token();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String 	user_id= CommonUtil.getInstance().getUserId(application);;
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        // The authorization string goes third, after language; the file part and the map follow
        // the version.
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .uploadDocument("android",language,printe_token,user_id,version,filePart,translationParam);
        return observable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
