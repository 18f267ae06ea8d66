/*
 * Runs the business-label home screen's presenter logic: loading the server draft list, preparing
 * picked photos for a Flutter print page, moving locally stored drafts to the server, and deciding
 * whether to show the learn guide. getDraftList is the common end point: dataTransferOrGetDrafts
 * calls it directly when no local drafts exist, and after the popup's delete or upload choice
 * otherwise. Uploading first rewrites each entity's template JSON with image2Base64, then sends
 * the drafts one at a time on a worker thread, using the shared semaphore to wait for each
 * request's callback. The view (mRootView) receives the list and the loading show and hide calls,
 * while mCommonPresenter handles decode errors and the login prompt.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.welmelio.peripage.R;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.TemplateUrl;
import com.welmelio.peripage.mvp.model.entity.BusinessLabelTempDbEntity;
import com.welmelio.peripage.mvp.model.entity.SelectAlbumPictureResult;
import com.welmelio.peripage.mvp.model.entity.business.DraftListBean;
import com.welmelio.peripage.mvp.model.entity.business.DraftListEntity;
import com.welmelio.peripage.mvp.model.entity.business.Save2DraftBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomDataTransferPopup;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.JsonUtils;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import app.imaging.ImageEnhancer;

import app.printer2.DeviceManager;

import app.session.AppSession;

import app.storage.BusinessLabelTempRepository;

import contract.DraftRequestModel;
import contract.BusinessLabelHomeView;

import com.lxj.xpopup.XPopup;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * The model supplies the draft requests and the view shows results and the loading state; the five
 * fields below are filled by BusinessLabelHomePresenter_MembersInjector after the constructor
 * runs.
 */
public class BusinessLabelHomePresenter extends BasePresenter<DraftRequestModel, BusinessLabelHomeView> {
    /**
     * These fields have default access so the injector in the same package can assign them
     * directly; they stay null until injection finishes.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    CommonFragmentPresenter mCommonPresenter;

    /**
     * Kept as a field so the upload callbacks in save2Draft can dismiss it; replaced each time
     * dataTransferOrGetDrafts finds local drafts.
     */
    private CustomDataTransferPopup mPopup;

    public BusinessLabelHomePresenter(DraftRequestModel model, BusinessLabelHomeView rootView) {
        super(model, rootView);
    }


    /**
     * Requests the server drafts for the current language and device tag and passes the list to
     * the view.
     */
    public void getDraftList() {
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        DraftListBean draftListBean = new DraftListBean();
        draftListBean.setLang_type(languagePos);
        // A stored device type of 1 gives tag "PB40"; any other value, including the default 0,
        // gives "PB20".
        String deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0) == 1 ? "PB40" : "PB20";
        draftListBean.setDev_tag(deviceType);
        Observable observable = mModel.requestDraftList(draftListBean);
        observable.compose(RxUtils.<List<DraftListEntity>>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DraftListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DraftListEntity> entityList) {
                        mRootView.showMainList(entityList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber's handling runs first; an ApiAesDecodeException then
                        // also triggers aecDecode on the common presenter.
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    /**
     * Brightens each picked image off the main thread, saves a copy and opens a Flutter page with
     * the resulting paths as JSON.
     */
    public void getFloydBitmap(Context context, List<String> list) {
        mRootView.showLoading();
        Observable.create(new ObservableOnSubscribe<List<SelectAlbumPictureResult>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SelectAlbumPictureResult>> emitter) throws Exception {
                List<SelectAlbumPictureResult> resultList = new ArrayList<>();
                try {
                    for (String path : list) {
                        try {
                            Bitmap bitmap = ImageEnhancer.enhanceBrightness(BitmapUtils.decodeFile(path));
                            // The type is the text after the last dot, e.g. "/x/a.png" gives "png"
                            // and PNG output, while "jpg" or any other type saves as JPEG; a path
                            // with no dot yields the whole path as the type.
                            String imageType = path.substring(path.lastIndexOf(".") + 1);
                            Logger.log("imageType = " + imageType);
                            File file = FileUtil.createBlImageFile(imageType);
                            boolean isSaved = BitmapUtils.saveBitmap(bitmap, file, "png".equalsIgnoreCase(imageType) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
                            SelectAlbumPictureResult result = new SelectAlbumPictureResult();
                            // If saving fails, the original path is kept so the entry still points
                            // at a readable file.
                            if (isSaved) {
                                result.setImage_path(file.getPath());
                            } else {
                                result.setImage_path(path);
                            }
                            resultList.add(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Emitting in finally sends whatever was collected, possibly an empty list, so
                    // the page still opens when some images failed.
                    emitter.onNext(resultList);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SelectAlbumPictureResult>>() {
                    @Override
                    public void accept(List<SelectAlbumPictureResult> resultList) throws Exception {
                        HashMap<String, Object> param = MyFlutterBoostDelegate.getCommonParams(context);
                        // Disabling HTML escaping keeps characters such as '=' and '&' in paths
                        // literal in the JSON string.
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        String listString = gson.toJson(resultList);
                        param.put("data", listString);
                        param.put("colorType", PreferencesUtils.getInt("printThickness24", 1));
                        int deviceType = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName(deviceType == 1 ? "sheetImagePage" : "bsPhotoPrintHomeView")
                                .arguments(param)
                                .build();
                        mRootView.hideLoading();
                        FlutterBoost.instance().open(options);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        // OutOfMemoryError is an Error, not an Exception, so the per-image catches
                        // do not stop it; it gets its own too-large message.
                        if(throwable instanceof OutOfMemoryError) {
                            ToastUtils.showText(context.getResources().getString(R.string.str_2_large_2_print));
                        } else {
                            ToastUtils.showText(context.getResources().getString(R.string.loadFailed));
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Starts with zero permits: each upload callback releases one and the worker acquires one
     * after sending, so only one draft request is in flight at a time.
     */
    private Semaphore semaphore = new Semaphore(0, true);

    /**
     * Offers local drafts for transfer in a popup when any exist; otherwise just loads the server
     * list.
     */
    public void dataTransferOrGetDrafts(Context context) {
        List<BusinessLabelTempDbEntity> list = BusinessLabelTempRepository.getInstance().findAllDrafts();
        if (list != null && list.size() > 0) {
            mPopup = new CustomDataTransferPopup(context, list.size(), new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // Position 0 deletes the local drafts for the device type and reloads the
                    // list; position 2 uploads them.
                    switch (position) {
                        case 0:
                            mRootView.showLoading();
                            BusinessLabelTempRepository.getInstance().deleteByDeviceType();
                            mPopup.dismiss();
                            mRootView.hideLoading();
                            getDraftList();
                            break;
                        case 1:

                            break;
                        case 2:
                            // Without a network, the method returns and leaves the popup open so
                            // the user can pick again.
                            if (!CommonUtil.getInstance().isNetworkAvailable(context)) {
                                ToastUtils.showText(context.getResources().getString(R.string.networkUnUse));
                                return;
                            }
                            if (!TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
                                save2Draft(list);
                            } else {
                                // With no user id the login flow is started instead of uploading;
                                // the local drafts stay in place.
                                mCommonPresenter.onUnLoggedClick(mRootView.getMainActivity());
                            }
                            break;
                    }
                }
            });
            // Back press and outside touch are disabled so the popup closes only through an
            // option.
            new XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(mPopup)
                    .show();
        } else {
            getDraftList();
        }
    }

    /**
     * Uploads every local draft in order, deleting each one that succeeds, then closes the popup
     * and reloads the list.
     */
    private void save2Draft(List<BusinessLabelTempDbEntity> list) {
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        mRootView.showLoading();
        // Runs on the calling thread before the worker starts, so getTemplateJsonInfo below
        // already returns the converted JSON.
        image2Base64(list);
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    BusinessLabelTempDbEntity entity = list.get(i);
                    Save2DraftBean save2DraftBean = new Save2DraftBean();
                    save2DraftBean.setLang_type(languagePos);
                    save2DraftBean.setDev_tag(entity.getDeviceType());
                    save2DraftBean.setTitle(entity.getName());
                    String url = entity.getThumbUrl();
                    // A thumbnail path containing the app package is a local file and is sent as
                    // base64 instead.
                    if (url.contains("com.welmelio.peripage")) {
                        url = CommonUtil.getInstance().toBase64(url);
                    }
                    // Keeps only the data after the data-URL prefix, e.g.
                    // "data:image/png;base64,AAAA" becomes "AAAA".
                    if (url.contains("base64,")) {
                        url = url.split(",")[1];
                    }
                    save2DraftBean.setImage(url);
                    save2DraftBean.setContent(entity.getTemplateJsonInfo());
                    // An effectively final copy of the index is needed inside the anonymous
                    // subscriber.
                    int finalI = i;
                    mModel.requestSaveDraft(save2DraftBean)
                            .compose(RxUtils.applySchedulers2(mRootView))
                            .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                                @Override
                                public void onNext(Object o) {
                                    // Only a successful upload removes the local row; a failed
                                    // draft stays stored for a later transfer.
                                    BusinessLabelTempRepository.getInstance().deleteById(entity.getId());
                                    // Both success and failure close the popup on the last index,
                                    // e.g. index 2 of 3 drafts, so the screen finishes after a
                                    // failed final upload too.
                                    if (list.size() - 1 == finalI) {
                                        mPopup.dismiss();
                                        getDraftList();
                                    }
                                    semaphore.release();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    t.printStackTrace();
                                    if (list.size() - 1 == finalI) {
                                        mPopup.dismiss();
                                        getDraftList();
                                    }
                                    semaphore.release();
                                }
                            });
                    // If interrupted, the loop moves on and sends the next draft without waiting
                    // for this callback.
                    try {
                        // wait until the current upload finishes before sending the next one
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * For graffiti and drawable controls, replaces text values that point inside the app package
     * with base64. The converted template is written back to the entity, so getTemplateJsonInfo
     * returns the converted JSON. A parse failure skips only that entity.
     */
    public void image2Base64(List<BusinessLabelTempDbEntity> list) {
        for (BusinessLabelTempDbEntity dbBean : list) {
            try {
                // A parse failure or null template throws and goes to the catch, leaving this
                // entity's JSON unchanged.
                TemplateUrl templateUrl = JsonUtils.parseObject(dbBean.getTemplateJsonInfo(), TemplateUrl.class);
                List<TemplateUrl.ControlInfosDTO> controlInfos = templateUrl.getControlInfos();
                if (controlInfos.size() > 0) {
                    for (TemplateUrl.ControlInfosDTO infosDTO : controlInfos) {
                        String type = infosDTO.getType();
                        // The control type is compared case-insensitively; other control types
                        // pass through untouched.
                        if ("graffiti_location".equalsIgnoreCase(type) || "drawable_location".equalsIgnoreCase(type)) {
                            TemplateUrl.ControlInfosDTO.TextInfoDTO textInfoDTO = infosDTO.getTextInfo();
                            String text = textInfoDTO.getText();
                            String lastTextStr = textInfoDTO.getLastTextStr();
                            if (text.contains("com.welmelio.peripage")) {
                                textInfoDTO.setText(CommonUtil.getInstance().toBase64(text));
                            }

                            if (lastTextStr.contains("com.welmelio.peripage")) {
                                lastTextStr = CommonUtil.getInstance().toBase64(text);
                                textInfoDTO.setLastTextStr(lastTextStr);
                            }
                            infosDTO.setTextInfo(textInfoDTO);
                        }
                    }
                }
                // Every entity that parses is written back, even when no control matched.
                dbBean.setTemplateJsonInfo(JsonUtils.toJson(templateUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查是否显示学习指南
     *
     * @return true: 显示学习指南; false: 不显示学习指南
     */
    public boolean needShowLearnGuide() {
        try {
            // 1. 检查连接状态
            if (!DeviceManager.getInstance().isPrinterReady()) {
                return false;
            }
            // 2. 检查 A40 家族连接
            if (!DeviceManager.getInstance().isA40FamilyConnected()) {
                return false;
            }
            // 3.获取设备 SN
            String connectedSn = DeviceManager.getInstance().getConnectedDevice().getSn();
            if (TextUtils.isEmpty(connectedSn)) {
                return false;
            }
            // 4. 检查是否已显示过
            String shownSns = PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_LEARN_GUIDE_SN", "");
            // An empty stored list means the guide has never been shown for any device.
            if (shownSns.isEmpty()) {
                return true;
            }
            // SN 列表，逗号分隔
            String[] snArray = shownSns.split(",");
            for (String sn : snArray) {
                if (connectedSn.equals(sn.trim())) {
                    return false;
                }
            }
            // 5. 未显示过，需要展示
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
