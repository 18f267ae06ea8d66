package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.AesDecodeEntity;
import com.welmelio.peripage.mvp.model.entity.P40VerifyResult;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.UpgradeVersionEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.request.BluetoothRecordRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.DataCollectRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.DeviceConnectRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.DeviceVerifyRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.LanguageListEntity;
import com.welmelio.peripage.mvp.model.entity.request.LoginRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.OCRRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.SwitchImageBean;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ObservableCache;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import api.RemoteApiService;
import contract.ApiModel;
import app.session.AppSession;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Gathers the app's general remote requests behind ApiModel: image and ad lists, device
 * verification and reporting, file upload, OCR, login, documents, upgrade information and language
 * data. Every method obtains RemoteApiService from the repository manager, fills in the token from
 * AppSession and the device id and language from CommonUtil where the endpoint takes them, adds
 * fixed platform and version strings, and returns the Observable without subscribing. Several
 * reads are routed through ObservableCache by string key, and CommonFragmentModel uses some of the
 * same keys for the same endpoints. Calls share no state here apart from what those singletons
 * hold.
 */
public class CommonModel extends BaseModel implements ApiModel {
    Gson gson;
    Application application;

    public CommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable switchImage(SwitchImageBean bean) {
        // Same listSwitchImages request as CommonFragmentModel.requestSwitchImage: token and
        // language, no device id, and no caching.
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listSwitchImages("android",
                language,
                token,
                "5.0.0",
                bean);
    }

    @Override
    public Observable requestEpenAd(EpenElectronAdvBean bean) {
        // The epen ad list uses the device id and language only; the caller's bean is passed
        // straight through.
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listEpenAdvs("android",
                language,
                deviceId,
                "5.0.0",
                bean);
    }

    @Override
    public Observable requestNotice() {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // Same printer basic call and argument order as CommonFragmentModel.requestTutorial.
        Observable<HttpResponse<PrinteBasicEntity>> ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getPrinterBasic("android", token, deviceId, language,
                "5.0.0");
        // This method and requestTutorial both go through ObservableCache with the printe_basic
        // key string.
        return ObservableCache.getInstance().getSharedObservable("printe_basic", ob);
    }

    @Override
    public void onDestroy() {
        // Clears the two fields after BaseModel's teardown; every device id lookup in this class
        // passes the application field.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable uploadFile(File file, Map param) {
        // The whole file becomes a multipart/form-data body; OkHttp reads its bytes when the
        // request is written, not here, so the file must still exist when the request runs.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("multipart/form-data"), file);
        // The part is named file and carries the file's own name, so a file at /x/a.png is sent as
        // a.png.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // A one-element list is built because uploadOssFiles receives a list of parts; param is
        // sent alongside it as a separate map.
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(body);
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();
        // Token and language come from the session and CommonUtil; no device id is sent with
        // uploads.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).uploadOssFiles(
                "android",
                language,
                token,
                "5.0.0",
                list,
                param);
    }

    @Override
    public Observable verifyDevice(DeviceVerifyRequestEntity bean) {
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();
        // The P40VerifyResult Observable is returned as is, without ObservableCache, so each
        // subscription makes its own verification request.
        Observable<HttpResponse<P40VerifyResult>> ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).verifyP40Device(
                "android",
                language,
                token,
                "5.0.0",
                bean);
        return ob;
    }

    @Override
    public Observable connectDevice(DeviceConnectRequestEntity bean) {
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();
        // The connect, data report and Bluetooth record calls below share one shape: platform,
        // language, token, version, then the caller's bean.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).connectDevice(
                "android",
                language,
                token,
                "5.0.0",
                bean);
    }

    @Override
    public Observable collectData(DataCollectRequestEntity bean) {
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();
        // Printer data is sent as the given bean, with no device id.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).reportPrinterData(
                "android",
                language,
                token,
                "5.0.0",
                bean);
    }

    @Override
    public Observable uploadBluetoothRecord(BluetoothRecordRequestEntity bean) {
        String token = AppSession.getInstance().getToken();
        String language = CommonUtil.getInstance().getLanguage();
        // Bluetooth records go up with the same argument set as connectDevice.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).saveBluetoothRecord(
                "android",
                language,
                token,
                "5.0.0",
                bean);
    }

    @Override
    public Observable postForm(String url, Map map) {
        // Only the platform, the caller's url, the version and the map are sent; no token,
        // language or device id is read.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).triggerModules("android",
                url,
                "5.0.0",
                map);
    }

    /**
     * OCR转换
     *
     * @param ocrRequestEntity 参数
     * @return Observable
     */
    @Override
    public Observable requestOcr(OCRRequestEntity ocrRequestEntity) {
        // Unlike most calls here, the OCR list passes the device id before the token, with the
        // language ahead of both.
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listOcrRecords("android", language, deviceId,
                token, "5.0.0", ocrRequestEntity);
    }

    @Override
    public Observable requestConfig() {
        // A new LanguageListEntity with category ocr is built on every call, so the language list
        // is always requested for that category.
        LanguageListEntity config = new LanguageListEntity();
        config.setCategory("ocr");
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listLanguages("android", language, "5.0.0", config);
    }

    /**
     * 登录
     *
     * @param loginRequestEntity 参数
     * @return Observable
     */
    @Override
    public Observable login(LoginRequestEntity loginRequestEntity) {
        // Login reads no session token; the device id, language and the caller's entity are sent.
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).login("android", language, deviceId,
                "5.0.0", loginRequestEntity);
    }

    @Override
    public Observable requestByParams(Map params) {
        // The caller's params map goes to getGoogleDoc along with the device id and language.
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getGoogleDoc("android",
                language,
                deviceId,
                "5.0.0",
                params);
    }

    @Override
    public Observable requestVersion() {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // The OCR basic request is returned without caching, with the token placed after the
        // device id.
        Observable ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getOcrBasic("android",
                language,
                deviceId,
                token,
                "5.0.0");
        return ob;
    }

    /**
     * 升级信息
     *
     * @param entity 参数
     * @return Observable
     */
    @Override
    public Observable requestPlain(CommonEasyEntity entity) {
        String language = CommonUtil.getInstance().getLanguage();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        // Routed through ObservableCache under basic_version; the key is fixed and does not depend
        // on the entity passed in.
        Observable<HttpResponse<UpgradeVersionEntity>> ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getUpgradeVersion("android",
                language,
                deviceId,
                "5.0.0",
                entity);
        return ObservableCache.getInstance().getSharedObservable("basic_version", ob);
    }

    @Override
    public Observable requestBanner() {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // Identical to CommonFragmentModel.requestHistory, including the xue_basic key.
        Observable<HttpResponse<ElectronBasicEntity>> ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getElectronBasic(
                "android",
                language,
                deviceId,
                "5.0.0");
        return ObservableCache.getInstance().getSharedObservable("xue_basic", ob);
    }

    @Override
    public Observable requestWithKey(String key, CommonEasyEntity simpleDoc) {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        // The caller's key is passed in the slot after the platform string, and neither the
        // language nor the session token is read.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getAgreement("android", key, deviceId,
                "5.0.0", simpleDoc);
    }

    @Override
    public Observable requestWithToken(String token, CommonEasyEntity easyDoc) {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        // The token is the caller's argument, not AppSession's, so whatever token value the caller
        // holds is sent as given.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getAgreeIndex("android", token, deviceId,
                "5.0.0", easyDoc);
    }

    @Override
    public Observable requestUserInfo() {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // Calls listChildrenDevices with the token, device id, language and version, and no
        // request body.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).listChildrenDevices(
                "android",
                token,
                deviceId,
                language,
                "5.0.0");
    }

    @Override
    public Observable requestSimple(CommonEasyEntity entity) {
        String token = AppSession.getInstance().getToken();
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // getDoc takes the device id before the token and language, with the entity last.
        return mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getDoc(
                "android",
                deviceId,
                token,
                language,
                "5.0.0",
                entity);
    }

    @Override
    public Observable requestProfile() {
        String deviceId = CommonUtil.getInstance().getDeviceId(application);
        String language = CommonUtil.getInstance().getLanguage();
        // Same call and language_code key as CommonFragmentModel.requestGuide, with the version
        // before the device id.
        Observable<HttpResponse<AesDecodeEntity>> ob = mRepositoryManager.obtainRetrofitService(RemoteApiService.class).getLanguageCode(
                "android",
                language,
                "5.0.0",
                deviceId);
        return ObservableCache.getInstance().getSharedObservable("language_code", ob);
    }
}
