/*
 * Wraps four RemoteApiService calls: a machine listing built from a MachineEntity, feedback
 * submission, a basic electron-pen info fetch, and electron-pen binding. Every method reads user
 * id and language at call time and sends a fixed version string; all but fetchMachines also send
 * the session token. The two read calls pass through ObservableCache under fixed keys. Feedback
 * and binding are returned as plain Observables.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import api.RemoteApiService;
import app.session.AppSession;
import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronBindEntity;
import com.welmelio.peripage.mvp.model.entity.request.FeedbackEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.mvp.BaseModel;
import contract.EpenBindModel;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

public class DeviceModel extends BaseModel implements EpenBindModel {

    Gson gson;

    Application application;

    public DeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable bindMachine(MachineEntity param) {
        String token = AppSession.getInstance().getToken();
        String 	user_id= CommonUtil.getInstance().getUserId(application);
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        // Despite the method name this issues listMachines and yields a list of
        // ProductSelectEntity; note user id precedes token in these arguments.
        Observable<HttpResponse<List<ProductSelectEntity>>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .listMachines("android",user_id,token,language,version,param);
        // The key "basic_machine" ignores param, user and language, so requests with different
        // MachineEntity values share one key.
        return ObservableCache.getInstance().cache("basic_machine",observable);
    }

    @Override
    public Observable submitFeedback(FeedbackEntity param) {
        String token = AppSession.getInstance().getToken();
        String 	user_id= CommonUtil.getInstance().getUserId(application);
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        // askFeedback takes language second and token fourth, an order unlike listMachines, so
        // keep it matched to the service signature.
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .askFeedback("android",language,user_id,token,version,param);
        return observable;
    }

    @Override
    public Observable fetchMachines() {
        // No token is read here, since getElectronBasic takes only platform, language, user id and
        // version.
        String 	user_id= CommonUtil.getInstance().getUserId(application);
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        Observable<HttpResponse<ElectronBasicEntity>> observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .getElectronBasic("android",language,user_id,version);
        // The fixed key "xue_basic" excludes the user id and language that are sent with the
        // request.
        return ObservableCache.getInstance().cache("xue_basic",observable);
    }

    @Override
    public Observable bindEpen(EpenElectronBindEntity param) {
        String 	user_id= CommonUtil.getInstance().getUserId(application);
        String token = AppSession.getInstance().getToken();
        String language= CommonUtil.getInstance().getLanguage();
        String version="5.0.0";
        // Returned without ObservableCache, unlike the two read calls above.
        Observable observable = mRepositoryManager.obtainRetrofitService(RemoteApiService.class)
                .bindEpenElectron("android",language,user_id,token,version,param);
        return observable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
