/*
 * Sends one Kerry shipment through the RemoteApiService taken from the repository manager,
 * combining the caller's shipment bean with session and device values collected at call time. The
 * device id is derived from the application field, so submitShipment only has its inputs between
 * the factory's injection and onDestroy.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import com.google.gson.Gson;
import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.integration.IRepositoryManager;

import app.session.AppSession;
import contract.KerryShipmentModel;

import io.reactivex.Observable;

/**
 * Kerry Express shipment model: submits one shipment (api/kerry/shipment) with the session token
 * and this device's id, and gets back its consignment number.
 */
public class KerryEditModel extends BaseModel implements KerryShipmentModel {
    Gson gson;
    Application application;

    public KerryEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable submitShipment(KerryRequestEntity.ReqBean.ShipmentBean request) {
        // Token, device id and locale are read now, when the Observable is built. A session change
        // made afterwards does not reach an Observable that has already been returned.
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLocale();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .kerryShipment("android", token, deviceId, language, "5.0.0", request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
