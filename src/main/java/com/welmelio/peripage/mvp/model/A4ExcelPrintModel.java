/*
 * Requests a print preview for a PrintPreviewBean, adding the source, locale, Bearer token, device
 * id and version values before handing the bean to Retrofit.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.request.PrintPreviewBean;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.PrintPreviewModel;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class A4ExcelPrintModel extends BaseModel implements PrintPreviewModel {
    Gson gson;
    Application application;

    public A4ExcelPrintModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestPreview(PrintPreviewBean printPreviewBean) {
        String token = "Bearer ";
        // A failure reading the stored entity is only printed, so the request still goes out with
        // the bare "Bearer " prefix as its token.
        try {
            token = token + PreferencesUtils.getObject("printeBasic", PrinteBasicEntity.class).getEngi_token();

        } catch (Exception e) {
            e.printStackTrace();
        }
        String mac = CommonUtil.getInstance().getDeviceId(application);
        String versionName = "5.0.0";
        String language = CommonUtil.getInstance().getLocale();
        // Order is source, locale, token, device id, version, body, the same header order as the
        // document copy uploads.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getPrintPreview("android", language, token, mac, versionName, printPreviewBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
