/*
 * Sends a device check entity to a remote feedback endpoint and shows status popups for the view.
 * sendError2Service serialises the entity with Gson, passes it through createdBody for encryption,
 * and posts it with OkGo along with platform, version, device and authorization headers. The
 * callback reports back through the view's showUploadProgress: a decrypted bluetooth id on
 * success, or -1 on failure. Every request is tagged with this presenter so onDestroy can cancel
 * any that are still pending. showPopup keeps one popup reference, dismissing a visible one before
 * showing the next.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.request.DeviceCheckEntity;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomBleStatuePopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.AesUtil;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.HttpHeaders;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.AppSession;

import contract.IDiscoveryModel;
import contract.UploadProgressView;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import com.lxj.xpopup.XPopup;

public class DiscoveryPresenter extends BasePresenter<IDiscoveryModel, UploadProgressView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    /**
     * The last popup built by showPopup; it is replaced on every call.
     */
    private BasePopupView mBasePopupView;

    public DiscoveryPresenter(IDiscoveryModel model, UploadProgressView rootView) {
        super(model, rootView);
    }

    //加密数据后包装成 JSON 请求体
    private RequestBody createdBody(String data){
        Logger.debug("data toJson"+ data);
        // Newline characters are stripped from the encrypted text so the value placed in the data
        // field is a single line.
        String dataString = AesUtil.encrypt(data).replaceAll("\\n", "");
        RequestBodyEntity bodyEntity = new RequestBodyEntity();
        bodyEntity.setData(dataString);
        // HTML escaping is turned off so characters such as '=' or '<' in the encrypted string are
        // written as-is instead of as unicode escapes.
        Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

        String toJson=mGson.toJson(bodyEntity);
        Logger.debug("data toJson to AESDecode= "+toJson);
        // The body holds only the wrapper entity, whose data field carries the encrypted text, and
        // it is sent with a JSON UTF-8 content type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),toJson);
    }

    //发送蓝牙错误代码给服务器
    public void sendError2Service(DeviceCheckEntity deviceCheckEntity){
        // A null entity returns at once: no request is sent and the view gets no
        // showUploadProgress call.
        if (deviceCheckEntity == null) return;
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getVersionName());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDeviceInfo(mApplication));
        // The token is read from the app-wide session at call time, not cached in the presenter.
        headers.put("Authorization", AppSession.getInstance().getToken());
        RequestBody body = createdBody(new Gson().toJson(deviceCheckEntity));
        // The presenter itself is the tag, and onDestroy passes the same object to cancelTag.
        OkGo.post("https://global.vendor.example/api/bluetooth/feedback")
                .headers(headers)
                .upRequestBody(body)
                .tag(DiscoveryPresenter.this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        // On a network error the view always gets -1 with an empty message; the
                        // body is only logged.
                        String responseToString = (String) response.body();
                        Logger.info("sendError2Service-onError：response = " + responseToString);
                        mRootView.showUploadProgress(-1, "");
                    }

                    @Override
                    public void onSuccess(Response response) {
                        String responseToString = (String) response.body();
                        Logger.info("sendError2Service-onSuccess：response = " + responseToString);
                        // The view sees a real id only when status is 1 and data is non-empty. Any
                        // other status, empty data, an empty body, or a JSON parse error gives -1
                        // with the failed-operation string. For example, {"status":0,"data":"x"}
                        // gives -1 plus that text. Status 1 with data that decrypts to JSON
                        // holding bluetooth_id 42 gives 42 and an empty message.
                        if (!TextUtils.isEmpty(responseToString)) {
                            try {
                                JSONObject responseObject = new JSONObject(responseToString);
                                String data = responseObject.getString("data");
                                int status = responseObject.getInt("status");
                                if (status == 1 && !TextUtils.isEmpty(data)) {
                                    String aesData = AesUtil.decrypt(data);
                                    Logger.info("sendError2Service-onSuccess：data = " + aesData);
                                    // The saved preference entry is removed after decryption but
                                    // before bluetooth_id is parsed, so a parse failure after this
                                    // point still reports -1 with the entry already gone.
                                    PreferencesUtils.remove("KEY_NAME_DEVICE_CHECK_ERROR");
                                    JSONObject object = new JSONObject(aesData);
                                    long bluetooth_id = object.getLong("bluetooth_id");
                                    mRootView.showUploadProgress(bluetooth_id, "");
                                }else {
                                    mRootView.showUploadProgress(-1, mApplication.getResources().getString(R.string.str_p10_opera_failed_title) );
                                }
                            } catch (JSONException e) {
                                mRootView.showUploadProgress(-1, mApplication.getResources().getString(R.string.str_p10_opera_failed_title) );
                                e.printStackTrace();
                            }
                        }else {
                            mRootView.showUploadProgress(-1, mApplication.getResources().getString(R.string.str_p10_opera_failed_title) );
                        }
                    }
                });
    }

    /**
     * Requests tagged with this presenter are cancelled, then the fields are nulled after base
     * cleanup.
     */
    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(DiscoveryPresenter.this);
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Status controls the popup content and whether a shadow background is drawn (only for 1 and
     * 3). isOnlyConfirm decides whether a touch outside closes it. Back press never closes it and
     * autoDismiss is off, so it stays until it is dismissed through the returned view or replaced
     * by a later showPopup call.
     */
    public BasePopupView showPopup(Context mContext, int status, boolean isOnlyConfirm){
        // Only a popup that is still showing is dismissed; one that is already hidden is simply
        // overwritten by the new reference below.
        if (mBasePopupView != null) {
            if (mBasePopupView.isShow()) {
                mBasePopupView.dismiss();
                mBasePopupView = null;
            }
        }
        CustomBleStatuePopup popup = new CustomBleStatuePopup(mContext, status, null);
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.dismissOnTouchOutside(isOnlyConfirm);
        mBasePopupView = builder.dismissOnBackPressed(Boolean.FALSE)
                .hasShadowBg(status == 3 || status == 1)
                .autoDismiss(Boolean.FALSE)
                .enableDrag(false)
                .asCustom(popup);
        mBasePopupView.show();
        return mBasePopupView;
    }
}
