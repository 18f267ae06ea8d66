/*
 * Builds two erase calls and a third request through RemoteApiService, each returned as an
 * Observable that the caller subscribes to. All three pass the same leading arguments: a platform
 * string, the session token read at call time, the device id computed from the application field,
 * the version code and a fixed version string, followed by the request entity. The service is
 * fetched from the repository manager on each call rather than kept.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welmelio.peripage.mvp.model.entity.EraseBaseBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileEntity;
import com.welmelio.peripage.util.CommonUtil;

import api.RemoteApiService;
import app.session.AppSession;
import contract.RecoveryModel;
import io.reactivex.Observable;

/**
 * Model of the AI handwriting removal used by the scan editor and the wrong-question editor:
 * the erase quota (api/erase/base) and the erase itself (api/erase/image).
 */
public class TextRecognitionEditModel extends BaseModel implements RecoveryModel {
    Gson gson;

    /**
     * Every request uses it to compute the device id, so requests must be built before onDestroy
     * sets it to null.
     */
    Application application;

    public TextRecognitionEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Uploads the image reference and gets the erased file back.
     */
    @Override
    public Observable recoverFile(ReceveryFileEntity request) {
        return service().ereseFileImage("android", AppSession.getInstance().getToken(),
                CommonUtil.getInstance().getDeviceId(application), CommonUtil.getInstance().getVersionCode(), "5.0.0", request);
    }

    /**
     * The erase quota and switches of the current user.
     */
    @Override
    public Observable eraseData(EraseBaseBean request) {
        return service().getEraseBaseInfo("android", AppSession.getInstance().getToken(),
                CommonUtil.getInstance().getDeviceId(application), CommonUtil.getInstance().getVersionCode(), "5.0.0", request);
    }

    /**
     * The same quota request, for the quick check before an erase.
     */
    @Override
    public Observable quickErase(EraseBaseBean request) {
        // Goes through getOcrDataFromService with the same argument list as eraseData.
        return service().getOcrDataFromService("android", AppSession.getInstance().getToken(),
                CommonUtil.getInstance().getDeviceId(application), CommonUtil.getInstance().getVersionCode(), "5.0.0", request);
    }

    /**
     * Asks the repository manager for the Retrofit service each time instead of holding it in a
     * field.
     */
    private RemoteApiService service() {
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
