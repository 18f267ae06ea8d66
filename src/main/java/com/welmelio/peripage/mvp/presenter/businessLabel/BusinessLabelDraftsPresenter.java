/*
 * Drives the business label drafts screen: it moves drafts kept in the local repository to the
 * server, lists server drafts for the current device type, and deletes server drafts by id.
 * dataTransferOrGetDrafts is the entry point: if local drafts exist it shows a popup that either
 * deletes them locally or uploads them, otherwise it only refreshes the list. Upload first
 * rewrites local image paths in each draft to base64, then a background thread sends drafts one by
 * one, waiting on the semaphore until each response callback releases it. mPopup is set before
 * save2Draft runs and its callbacks dismiss it, so uploads depend on that order.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;
import com.welmelio.peripage.mvp.model.entity.business.DeleteDraftBean;
import com.welmelio.peripage.mvp.model.entity.business.DraftListBean;
import com.welmelio.peripage.mvp.model.entity.business.DraftListEntity;
import com.welmelio.peripage.mvp.model.entity.business.Save2DraftBean;
import com.welmelio.peripage.mvp.model.entity.request.RequestBodyEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDataTransferPopup;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.session.AppSession;
import app.storage.BusinessLabelTempRepository;

import log.Logger;

import java.util.List;
import java.util.concurrent.Semaphore;

import com.lzy.okgo.OkGo;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.lzy.okgo.callback.StringCallback;

import com.jess.arms.integration.AppManager;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import contract.BusinessLabelDraftsView;
import contract.DraftSaveModel;

public class BusinessLabelDraftsPresenter extends BasePresenter<DraftSaveModel, BusinessLabelDraftsView> {

    /**
     * These five package-private fields are filled by BusinessLabelDraftsPresenter_MembersInjector
     * after construction, so they are null inside the constructor.
     */
    AppManager mAppManager;
    Application mApplication;
    CommonPresenter mCommonPresenter;
    RxErrorHandler mErrorHandler;
    ImageLoader mImageLoader;
    /**
     * Created in dataTransferOrGetDrafts and dismissed from the upload callbacks; it stays null
     * until a popup has been shown.
     */
    private CustomDataTransferPopup mPopup;
    /**
     * Starts with zero permits, so each acquire in save2Draft blocks until the current request's
     * callback releases one, which keeps uploads strictly one at a time; fairness is on.
     */
    private Semaphore semaphore = new Semaphore(0, true);

    public BusinessLabelDraftsPresenter(DraftSaveModel model, BusinessLabelDraftsView rootView) {
        super(model, rootView);
    }

    /**
     * Encrypts the JSON text with AesUtil, removes newline characters from the ciphertext, and
     * wraps it as the data field of a RequestBodyEntity. HTML escaping is disabled so characters
     * such as = or < are written as-is rather than as Unicode escapes. The result is sent as UTF-8
     * application/json.
     */
    private RequestBody createdBody(String dataStr) {
        Logger.debug("data toJson" + dataStr);
        String aesEncodeContent = AesUtil.encrypt(dataStr).replaceAll("\\n", "");
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        requestBodyEntity.setData(aesEncodeContent);
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        String requestBodyEntityJson = gson.toJson(requestBodyEntity);
        Logger.debug("data toJson to AESDecode= " + requestBodyEntityJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyEntityJson);
        return body;
    }

    /**
     * 2云端保存草稿
     */
    private void save2Draft(SmartRefreshLayout refreshLayout, List<BusinessLabelTempDbEntity> list) {
        // Read once and reused for every draft in the list.
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        mRootView.showLoading();
        // Runs on the calling thread before the loop starts. It replaces local image paths inside
        // each entity's templateJsonInfo, which getTemplateJsonInfo returns below.
        image2Base64(list);
        // The loop blocks on the semaphore after every request, so it runs on a separate thread
        // rather than the caller's.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    BusinessLabelTempDbEntity businessLabelTempDbEntity = list.get(i);
                    // Effectively final copy of i for the callbacks, which compare it with the
                    // last index.
                    int index = i;
                    Save2DraftBean bean = new Save2DraftBean();
                    bean.setLang_type(languagePos);
                    bean.setDev_tag(businessLabelTempDbEntity.getDeviceType());
                    bean.setTitle(businessLabelTempDbEntity.getName());
                    String thumbUrl = businessLabelTempDbEntity.getThumbUrl();
                    // A thumbnail stored as a local file path, recognised by containing the
                    // package name, is replaced by its base64 text.
                    if (thumbUrl.contains("com.welmelio.peripage")) {//本地路径转base64
                        thumbUrl = CommonUtil.getInstance().convertImageToBase64(thumbUrl);
                    }
                    // Keeps the text between the first and second comma, so a data URI such as
                    // data:image/png;base64,AAAA becomes AAAA.
                    if (thumbUrl.contains("base64,")) {
                        thumbUrl = thumbUrl.split(",")[1];
                    }
                    bean.setImage(thumbUrl);
                    bean.setContent(businessLabelTempDbEntity.getTemplateJsonInfo());
                    mModel.saveDraft(bean)
                            .compose(RxUtils.applySchedulers2(mRootView))
                            .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                                @Override
                                public void onNext(Object response) {
                                    // A successful upload removes that draft from local storage; a
                                    // failed one stays and is offered again the next time.
                                    BusinessLabelTempRepository.getInstance().deleteById(businessLabelTempDbEntity.getId());
                                    // Requests run in order, so the last index's callback is the
                                    // final one; only then are the popup closed and the list
                                    // reloaded.
                                    if ((list.size() - 1) == index) {
                                        mPopup.dismiss();
                                        refreshLayout.autoRefresh();
                                    }
                                    semaphore.release();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // The error goes to the RxErrorHandler, and the semaphore is
                                    // still released so the loop moves on to the next draft.
                                    super.onError(t);
                                    t.printStackTrace();
                                    if ((list.size() - 1) == index) {
                                        mPopup.dismiss();
                                        refreshLayout.autoRefresh();
                                    }
                                    semaphore.release();
                                }
                            });
                    // Waits for this draft's callback before building the next one. If the thread
                    // is interrupted, the wait ends early and the next request is sent without
                    // waiting.
                    try {
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * 1本地数据弹框转存或者获取云端草稿数据
     */
    public void dataTransferOrGetDrafts(Context context, SmartRefreshLayout refreshLayout) {
        // A null or empty result skips the popup and only reloads the list.
        List<BusinessLabelTempDbEntity> BusinessLabelTempDbEntityList = BusinessLabelTempRepository.getInstance().findAllDrafts();
        if (BusinessLabelTempDbEntityList != null && BusinessLabelTempDbEntityList.size() > 0) {
            // The popup is given the number of local drafts. The listener acts only on positions 0
            // and 2; any other position does nothing here.
            mPopup = new CustomDataTransferPopup(context, BusinessLabelTempDbEntityList.size(), new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    switch (position) {
                        case 0: // 删除本地草稿
                            mRootView.showLoading();
                            BusinessLabelTempRepository.getInstance().deleteByDeviceType();
                            mPopup.dismiss();
                            mRootView.hideLoading();
                            refreshLayout.autoRefresh();
                            break;
                        case 2: // 上传本地草稿

                            // Without a network only a toast is shown and the popup stays open, so
                            // the user can choose again.
                            if (!CommonUtil.getInstance().isNetworkAvailable(context)) {
                                ToastUtils.showText(context.getResources().getString(R.string.networkUnUse));
                                return;
                            }
                            // A non-empty user id counts as logged in. Otherwise CommonPresenter
                            // handles the not-logged-in case for the drafts activity and nothing
                            // is uploaded.
                            if (!TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                                save2Draft(refreshLayout, BusinessLabelTempDbEntityList);
                            } else {
                                mCommonPresenter.onUnLoggedClick(mRootView.getDraftsActivity());
                            }
                            break;
                    }
                }
            });
            // Back presses and outside touches cannot close the popup, so it closes only when the
            // code above dismisses it.
            XPopup.Builder xPopupBuilder = new XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false);
            xPopupBuilder.asCustom(mPopup).show();

        } else {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 删除草稿
     */
    public void deleteDraft(String ids) {
        // Sends the ids string unchanged as dra_ids inside an encrypted body and reports the
        // outcome through showLabelState.
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();

        //1.传入参数
        DeleteDraftBean deleteDraftBean = new DeleteDraftBean();
        deleteDraftBean.setLang_type(languagePos);
        deleteDraftBean.setDra_ids(ids);
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        String requestJson = gson.toJson(deleteDraftBean);
        //2.生成RequestBody
        RequestBody requestBody = createdBody(requestJson);
        mRootView.showLoading();

        // Headers are built on every call; Authorization carries the session token as AppSession
        // returns it.
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "android");
        headers.put("version", CommonUtil.getInstance().getAppVersion());
        headers.put("apiversion", "5.0.0");
        headers.put("devices", CommonUtil.getInstance().getDeviceId(mApplication));
        headers.put("Authorization", AppSession.getInstance().getToken());
        // tag(this) marks the request with this presenter, so OkGo can cancel it by that tag.
        OkGo.post("https://label-service.example/api/pb/draft_del")
                .tag(this)
                .headers(headers)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        Logger.info("draft_del-onSuccess：response = " + (String) response.body());
                        try {
                            String saveResultApiData = (String) response.body();
                            // Any non-empty body is reported as a successful delete; the body is
                            // neither parsed nor decrypted.
                            if (!TextUtils.isEmpty(saveResultApiData)) {

                                mRootView.showLabelState(true, "删除成功");
                            } else {
                                mRootView.showLabelState(false, "删除失败");
                            }
                            mRootView.hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        super.onError(response);
                        Logger.info("draft_del-onError：response = " + (String) response.body());
                        try {
                            mRootView.showLabelState(false, "删除失败");
                            mRootView.hideLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    public void getDraftList() {
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();

        //1.传入参数
        DraftListBean draftListBean = new DraftListBean();
        draftListBean.setLang_type(languagePos);
        // A stored value of 1 selects PB40; any other value, including the default 0, selects
        // PB20.
        String devicesName = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0) == 1 ? "PB40" : "PB20";
        draftListBean.setDev_tag(devicesName);

        //        请求网络
        mModel.loadDrafts(draftListBean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DraftListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DraftListEntity> data) {
                        mRootView.showLabelList(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // A failure to AES-decode the response is passed on to
                        // CommonPresenter.aecDecode.
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    //涂鸦和图片控件中的本地路径转base64
    public void image2Base64(List<BusinessLabelTempDbEntity> list) {

        // Each entity's template JSON is parsed into TemplateUrl. Graffiti and drawable controls,
        // matched case-insensitively, have local paths replaced by base64, and the JSON is written
        // back into the same entity, so the list passed in is changed in place.
        for (BusinessLabelTempDbEntity entity : list) {
            try {
                String tempValueStr = entity.getTemplateJsonInfo();
                TemplateUrl templateUrl = JsonUtils.parseObject(tempValueStr, TemplateUrl.class);
                List<TemplateUrl.ControlInfosDTO> controlInfos = templateUrl.getControlInfos();
                // A null control list, or any other exception, is caught per entity: that entity's
                // JSON is left unchanged and the loop moves on to the next one.
                if (controlInfos.size() > 0) {
                    for (TemplateUrl.ControlInfosDTO controlInfosDTO : controlInfos) {
                        String type = controlInfosDTO.getType();
                        //graffiti_location ; drawable_location
                        if ("graffiti_location".equalsIgnoreCase(type) || "drawable_location".equalsIgnoreCase(type)) {
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = controlInfosDTO.getTextInfo();
                            String text = textInfoDTO.getText();
                            String lastTextStr = textInfoDTO.getLastTextStr();
                            // Text containing the package name is treated as a local file path and
                            // converted.
                            if (text.contains("com.welmelio.peripage")) {//本地路径转base64
                                textInfoDTO.setText(CommonUtil.getInstance().convertImageToBase64(text));
                            }
                            if (lastTextStr.contains("com.welmelio.peripage")) {//本地路径转base64
                                lastTextStr = CommonUtil.getInstance().convertImageToBase64(text);
                                textInfoDTO.setLastTextStr(lastTextStr);
                            }
                            controlInfosDTO.setTextInfo(textInfoDTO);
                        }
                    }
                }
                // Written back even when no control was changed.
                entity.setTemplateJsonInfo(JsonUtils.toJson(templateUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroy() {
        // Clears the error handler, app manager, image loader and application after the base class
        // cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
