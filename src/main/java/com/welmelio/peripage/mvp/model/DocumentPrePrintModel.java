/*
 * Sends a File as a multipart part named "file", plus a translation map, to RemoteApiService's
 * uploadDocument, using a bearer string built from the PrinteBasicEntity held in preferences. User
 * id, language and a fixed version are read when the method is called. The Observable comes back
 * uncached.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BaseModel;
import contract.IDocumentPrePrintModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DocumentPrePrintModel extends BaseModel implements IDocumentPrePrintModel {

    Gson gson;

    Application application;

    public DocumentPrePrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable uploadFile(File param, Map translationParam) {
        // 创建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), param);
        // 创建 MultipartBody.Part
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", param.getName(), requestBody);
        // Holds just "Bearer " until the stored entity is read, so a failed read still sends the
        // prefix alone.
        String printe_token = "Bearer ";
        // A null entity or failing preference read throws inside this block; the exception is
        // printed and the prefix stays as is, while a token "xyz" would give "Bearer xyz".
        try {
            PrinteBasicEntity printeBasicEntity = PreferencesUtils.getObject("printeBasic", PrinteBasicEntity.class);
            printe_token = "Bearer "+ printeBasicEntity.getEngi_token();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String 	user_id= CommonUtil.getInstance().getUserId(application);;
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        // Order is platform, language, bearer string, user id, version, file part, map; it must
        // match uploadDocument's parameters.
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
