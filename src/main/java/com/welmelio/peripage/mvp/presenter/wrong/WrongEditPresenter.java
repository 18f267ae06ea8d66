/*
 * Presenter for the edit screen that talks to the server about handwriting removal. revoke posts a
 * restore request. eraseBase runs the quick-erase check for a paper type and reports the result to
 * the view, eraseImage sends an image URI for recovery, and ocrAiBasic checks the remaining quota
 * and then either posts an exception report or shows a limit popup. The request beans share a
 * language id, a type id mapped from the account type, and a fixed gn_id of 1. AES decode failures
 * are passed to mCommonPresenter, which is not assigned in this class and so must be set before
 * such an error arrives.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.session.AppSession;

import app.printer2.DeviceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;
import com.welmelio.peripage.mvp.model.entity.EraseBaseBean;
import com.welmelio.peripage.mvp.model.entity.OcrAiBasicBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomRemoveHandwritingLimitPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import contract.RecoveryModel;
import contract.WrongEditView;

import com.jess.arms.integration.AppManager;

import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.Map;

import com.lzy.okgo.OkGo;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.RequestBody;

import com.lzy.okgo.model.Response;

public class WrongEditPresenter extends BasePresenter<RecoveryModel, WrongEditView> {

    /**
     * These fields are filled from outside after construction; mApplication supplies the device id
     * header in revoke and ocrAiBasic.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Receives every ApiAesDecodeException raised by the three Rx requests and is not cleared in
     * onDestroy.
     */
    CommonPresenter mCommonPresenter;

    public WrongEditPresenter(RecoveryModel model, WrongEditView versionLkView) {
        super(model, versionLkView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 撤销
     */
    public void revoke() {
        // The JSON body has a single "type" key and is built with a plain Gson instance, since it
        // contains no URLs.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "other_one_restore");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = CommonUtil.getInstance().toRequestBody(json);

        // Loading is shown before the request is sent, and both callbacks hide it again whether
        // the request succeeds or fails.
        mRootView.showLoading();
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");// 平台
        headers.put("version", CommonUtil.getInstance().getAppVersion());//版本号
        headers.put("apiversion", "5.0.0");//接口版本
        headers.put("devices", CommonUtil.getInstance().getDeviceId(mApplication));//设备编号
        // The token is read from AppSession when the request is built, so a token that changes
        // while the request is in flight does not affect it.
        headers.put("Authorization", AppSession.getInstance().getToken());//token
        PostRequest<String> request = OkGo.post("https://service.example/member/setting/revoke")
                .headers(headers);
        // The response body is not read in either callback; the only visible effect of this call
        // on the view is the loading state.
        request.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onError(Response response) {
                super.onError(response);
                try {
                    mRootView.hideLoading();
                } catch (Exception e) {
                    mRootView.hideLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Response response) {
                try {
                    mRootView.hideLoading();
                } catch (Exception e) {
                    mRootView.hideLoading();
                    e.printStackTrace();
                }
            }
        });
    }


    public void eraseBase(int paperType){
        // The current language id is sent, presumably so the server can reply in that language.
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        EraseBaseBean eraseBaseBean = new EraseBaseBean();
        eraseBaseBean.setLang_type(lang_type);
        int accountType = CommonUtil.getInstance().getAccountType();
        // Account type 2 maps to type_id 2, and every other value maps to 1; for example, an
        // account type of 0 sends type_id 1.
        eraseBaseBean.setType_id((accountType != 2) ? 1 : 2);
        eraseBaseBean.setGn_id(1);

        // When no device is connected, the serial number is sent as an empty string rather than
        // left unset.
        DevInfoEntity connectedDevice = DeviceManager.getInstance().getConnectedDevice();
        eraseBaseBean.setSn(connectedDevice!=null?connectedDevice.getSn():"");
        mModel.quickErase(eraseBaseBean) .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<OcrAiBasicBean>(mErrorHandler) {
                    @Override
                    public void onNext(OcrAiBasicBean eraseBaseEntity) {
                        // paperType is captured from the method argument and returned unchanged,
                        // so the view can match the result to the paper it asked about.
                        mRootView.onRemoveHandwritingCheck(paperType,eraseBaseEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // An AES decode failure goes only to the common presenter, and the view is
                        // not called; any other error calls the view with a null result, so the
                        // view still receives a reply.
                        if (t instanceof ApiAesDecodeException){
                            mCommonPresenter.aecDecode();
                        }else{
                            mRootView.onRemoveHandwritingCheck(paperType,null);
                        }

                    }
                });
    }

    public void eraseImage(String path){
        // The account type is read once, when the request is built; the bean uses the same type_id
        // mapping as eraseBase.
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        int accountType = CommonUtil.getInstance().getAccountType();
        ReceveryFileEntity receveryFileEntity = new ReceveryFileEntity();
        receveryFileEntity.setLang_type(lang_type);
        receveryFileEntity.setImage_uri(path);
        receveryFileEntity.setType_id((accountType != 2) ? 1 : 2);
        receveryFileEntity.setGn_id(1);
        mModel.recoverFile(receveryFileEntity).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceveryFileBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReceveryFileBean receveryFileBean) {
                        // A non-null result is reported with code 1 and the success text, and a
                        // null result with code 0, null data and the failure text.
                        if(receveryFileBean!=null){
                            mRootView.onEraseResult(1,receveryFileBean,"处理成功");
                        }else{
                            mRootView.onEraseResult(0,null,"处理失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // On error, the view receives no onEraseResult at all; only an AES decode
                        // failure triggers any further action.
                        if (e instanceof ApiAesDecodeException){
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    /**
     * context is needed only for the limit popup; strUrl1, strUrl2 and devices are copied into the
     * exception report body unchanged.
     */
    public void ocrAiBasic(Context context, String strUrl1, String strUrl2, String devices){
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        EraseBaseBean eraseBaseBean = new EraseBaseBean();
        eraseBaseBean.setLang_type(lang_type);
        int accountType = CommonUtil.getInstance().getAccountType();
        eraseBaseBean.setType_id((accountType != 2) ? 1 : 2);
        eraseBaseBean.setGn_id(1);

        mModel.eraseData(eraseBaseBean).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<OcrAiBasicBean>(mErrorHandler) {
                    @Override
                    public void onNext(OcrAiBasicBean ocrAiBasicBean) {
                        // Nothing happens unless the result is non-null and hand equals 1; any
                        // other response leaves the screen as it is.
                        if(ocrAiBasicBean != null && ocrAiBasicBean.getHand() == 1){
                            // The account type is read again inside the callback, so it reflects
                            // the value when the response arrives rather than when the request was
                            // sent.
                            int accountType = CommonUtil.getInstance().getAccountType();
                            int remain_num = ocrAiBasicBean.getRemain_num();
                            int day_num = ocrAiBasicBean.getDay_num();
                            long remain_seconds_ms = ocrAiBasicBean.getRemain_seconds_ms();
                            // Account type 2 takes this branch and reports source 1; the other
                            // branch is identical except that it reports source 0.
                            if(accountType == 2){
                                // A positive remain_num sends the report, while zero or a negative
                                // value shows the limit popup with the remaining count, the daily
                                // count and the remaining milliseconds.
                                if(remain_num > 0){
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("image1", strUrl1);
                                    map.put("image2", strUrl2);
                                    map.put("source", 1);
                                    map.put("mobileType", Build.MANUFACTURER);
                                    // mobileOs joins model and release with a single space; for
                                    // example, model "X1" with release "13" gives "X1 13".
                                    map.put("mobileOs", String.format("%s %s",Build.MODEL,Build.VERSION.RELEASE));
                                    map.put("model", devices);
                                    Gson gson = new GsonBuilder()
                                            .disableHtmlEscaping()
                                            .create();
                                    String json = gson.toJson(map);
                                    RequestBody body = CommonUtil.getInstance().toRequestBody(json);
                                    // Loading is shown only when a report is actually sent, and
                                    // both callbacks below hide it.
                                    mRootView.showLoading();
                                    HttpHeaders headers = new HttpHeaders();
                                    headers.put("platform", "android");// 平台
                                    headers.put("version", CommonUtil.getInstance().getAppVersion());//版本号
                                    headers.put("apiversion", "5.0.0");//接口版本
                                    headers.put("devices", CommonUtil.getInstance().getDeviceId(mApplication));//设备编号
                                    headers.put("Authorization", AppSession.getInstance().getToken());//token
                                    PostRequest<String> request = OkGo.post("https://service.example/api/ocr_ai/exception")
                                            .headers(headers);
                                    request.upRequestBody(body).execute(new StringCallback() {
                                        @Override
                                        public void onError(Response response) {
                                            super.onError(response);
                                            try {
                                                mRootView.hideLoading();
                                            } catch (Exception e) {
                                                mRootView.hideLoading();
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Response response) {
                                            try {
                                                mRootView.hideLoading();
                                            } catch (Exception e) {
                                                mRootView.hideLoading();
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }else{
                                    CustomRemoveHandwritingLimitPopup removeHandwritingLimitPopup = new CustomRemoveHandwritingLimitPopup(context, remain_num,day_num,remain_seconds_ms);
                                    // The popup can be closed neither by touching outside it nor
                                    // by the back button, so it closes only through its own
                                    // controls.
                                    new XPopup.Builder(context)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(removeHandwritingLimitPopup)
                                            .show();
                                }
                            }else{
                                // Non-type-2 accounts follow the same quota rule, where a positive
                                // remain_num sends the report and anything else shows the popup.
                                if(remain_num > 0){
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("image1", strUrl1);
                                    map.put("image2", strUrl2);
                                    // source 0 marks reports from accounts whose type is not 2.
                                    map.put("source", 0);
                                    map.put("mobileType", Build.MANUFACTURER);
                                    map.put("mobileOs", String.format("%s %s",Build.MODEL,Build.VERSION.RELEASE));
                                    map.put("model", devices);
                                    Gson gson = new GsonBuilder()
                                            .disableHtmlEscaping()
                                            .create();
                                    String json = gson.toJson(map);
                                    RequestBody body = CommonUtil.getInstance().toRequestBody(json);
                                    mRootView.showLoading();
                                    HttpHeaders headers = new HttpHeaders();
                                    headers.put("platform", "android");// 平台
                                    headers.put("version", CommonUtil.getInstance().getAppVersion());//版本号
                                    headers.put("apiversion", "5.0.0");//接口版本
                                    headers.put("devices", CommonUtil.getInstance().getDeviceId(mApplication));//设备编号
                                    headers.put("Authorization", AppSession.getInstance().getToken());//token
                                    PostRequest<String> request = OkGo.post("https://service.example/api/ocr_ai/exception")
                                            .headers(headers);
                                    request.upRequestBody(body).execute(new StringCallback() {
                                        @Override
                                        public void onError(Response response) {
                                            super.onError(response);
                                            try {
                                                mRootView.hideLoading();
                                            } catch (Exception e) {
                                                mRootView.hideLoading();
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Response response) {
                                            try {
                                                mRootView.hideLoading();
                                            } catch (Exception e) {
                                                mRootView.hideLoading();
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }else{
                                    // The popup receives the same three quota values as in the
                                    // account type 2 branch.
                                    CustomRemoveHandwritingLimitPopup removeHandwritingLimitPopup = new CustomRemoveHandwritingLimitPopup(context, remain_num,day_num,remain_seconds_ms);
                                    new XPopup.Builder(context)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .asCustom(removeHandwritingLimitPopup)
                                            .show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                        // As in eraseImage, only an AES decode failure is handled beyond logging;
                        // the view is not notified of other errors.
                        if (throwable instanceof ApiAesDecodeException){
                            mCommonPresenter.aecDecode();
                        }
                    }
                });


    }

}
