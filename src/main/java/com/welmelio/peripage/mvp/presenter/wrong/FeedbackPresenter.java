/*
 * Collects a user's feedback form, optionally uploads attached images first, and submits it to the
 * server; it also fetches the machine list for the product picker and tracks compressed images for
 * the attachment grid. commit is the entry point. With images in the adapter it goes through
 * commitPic, which uploads each file and, once every upload has returned a URI, calls
 * commitOtherData; without images it calls commitOtherData directly. The two methods share
 * uploadFlag and mImgsList: commitPic resets and fills them, and commitOtherData reads them. Each
 * subscriber hands an ApiAesDecodeException to the view's common presenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.OssEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.request.FeedbackEntity;
import com.welmelio.peripage.mvp.model.entity.request.OssRequestEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageAdapter;
import com.welmelio.peripage.util.AesUtil;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.printer2.DeviceManager;

import contract.FeedbackModel;
import contract.FeedbackView;

import com.jess.arms.integration.AppManager;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FeedbackPresenter extends BasePresenter<FeedbackModel, FeedbackView> {
    /**
     * Package-private rather than private so that FeedbackPresenter_MembersInjector, in the same
     * package, can assign them after construction; onDestroy nulls these four.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Injected after construction. onCompressSuccess appends here and refreshes mImageAdapter, but
     * the attachments actually uploaded are taken from mImageAdapter.getData().
     */
    List<File> mFileList;
    ImageAdapter mImageAdapter;

    /**
     * Number of uploads in the current commitPic run that returned a non-null OssEntity; reset to
     * zero at the start of each run.
     */
    private int uploadFlag;
    /**
     * Uploaded image URIs, in the order the responses arrive; cleared only by commitPic, and
     * serialised into the request by commitOtherData when non-empty.
     */
    private ArrayList<String> mImgsList = new ArrayList<>();

    public FeedbackPresenter(FeedbackModel model, FeedbackView rootView) {
        super(model, rootView);
    }

    /**
     * Builds the feedback request from the arguments plus device, app and printer state, then
     * sends it. A non-null response list tells the view it succeeded; a null one is only logged.
     * editModel is not stored as given but passed through getUseModel.
     */
    private void commitOtherData(final int type, int editModel, final long fId, final String contactInfo, final String devices, final String content) {
        FeedbackEntity feedbackEntity = new FeedbackEntity();
        feedbackEntity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        feedbackEntity.setType(type);
        feedbackEntity.setCategory(0);
        feedbackEntity.setContact(contactInfo);
        feedbackEntity.setContent(content);
        // Build.BRAND, Build.MODEL and Build.VERSION.RELEASE joined by single spaces, so the
        // values "b", "m" and "13" give "b m 13".
        feedbackEntity.setTel_no(Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        feedbackEntity.setDevices(devices);
        feedbackEntity.setVersion(CommonUtil.getInstance().getVersionName());
        // Sent as a JSON array string, so two URIs become ["u1","u2"]; with no images the field is
        // left unset rather than sent as [].
        if (null != mImgsList && mImgsList.size() > 0) {
            feedbackEntity.setImage_uri(new Gson().toJson(mImgsList));
        }
        // Only sent when a non-empty value has been stored under this preference key.
        String printeImageUri = PreferencesUtils.getString("KEY_NAME_PRINTE_IMAGE_URI", "");
        if (!TextUtils.isEmpty(printeImageUri)) {
            feedbackEntity.setPrinte_image_uri(printeImageUri);
        }
        feedbackEntity.setBluetooth_id(fId);
        // The firmware version is read only while a device is connected, so getCurrentDevice is
        // not consulted otherwise.
        if (DeviceManager.getInstance().isConnected()) {
            feedbackEntity.setOta_version(DeviceManager.getInstance().getCurrentDevice().getVersion());
        }

        feedbackEntity.setUse_model(CommonUtil.getInstance().getUseModel(false, editModel));

        mModel.commitFeedback(feedbackEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EasyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EasyEntity> easyEntity) {
                        if (null != easyEntity) {
                            mRootView.onFeedbackCommitted(MyApplication.getInstance().getResources().getString(R.string.success));
                        } else {
                            Logger.log("feedback failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // After the RxErrorHandler has handled the error, an AES decode failure is
                        // also passed to the common presenter's aecDecode.
                        if (e instanceof ApiAesDecodeException) {
                            mRootView.getCommonPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Uploads every attached file with the same encrypted request map. Once the success count
     * equals the number of files, it submits the feedback with the collected URIs. If an upload
     * returns null or fails, the count stays below the file count and commitOtherData is not
     * called for this run.
     */
    private void commitPic(final int type,final int editModel, final long fId, final String contactInfo, final String devices, final String content) {
        uploadFlag = 0;
        if (null == mImgsList) {
            mImgsList = new ArrayList<>();
        } else {
            mImgsList.clear();
        }
        // The adapter's live list; its size at the moment each response arrives is what uploadFlag
        // is compared against.
        final List<File> files = mImageAdapter.getData();
        OssRequestEntity ossRequestEntity = new OssRequestEntity();
        ossRequestEntity.setType("feedback_img");
        Map<String, Object> map = new HashMap<>();
        // The request body is the OssRequestEntity as JSON, AES-encoded and placed under the
        // "data" key; one map is shared by all uploads.
        String json = new Gson().toJson(ossRequestEntity);
        Logger.log("json = " + json);
        String aesEncode = AesUtil.encode(json);
        Logger.log("aesEncode1 = " + aesEncode);
        //通过正则过滤掉URL编码错误字符
        aesEncode = aesEncode.replaceAll("%(?![\\da-fA-F]{2})", "%25");
        Logger.log("aesEncode2 = " + aesEncode);
        map.put("data", aesEncode);
        // With an empty list no request is made and nothing happens; commit only routes here when
        // the adapter has data.
        if (files.size() > 0) {
            for (File file : files) {
                mModel.uploadFile(file, map)
                        .compose(RxUtils.applySchedulers(mRootView))
                        .subscribe(new ErrorHandleSubscriber<OssEntity>(mErrorHandler) {
                            @Override
                            public void onNext(OssEntity ossEntity) {
                                if (null != ossEntity) {
                                    uploadFlag++;
                                    String imageUri = ossEntity.getUri();
                                    mImgsList.add(imageUri);
                                    // all images uploaded: send the feedback itself
                                    if (uploadFlag == files.size()) {
                                        // The final submission is posted to the UI thread of the
                                        // view's activity. It runs once, from whichever response
                                        // brings the count up to the file count.
                                        mRootView.getActivity9().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                commitOtherData(type,editModel, fId, contactInfo, devices, content);
                                            }
                                        });
                                    }
                                } else {
                                    Logger.log("oss failed");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                                if (e instanceof ApiAesDecodeException) {
                                    mRootView.getCommonPresenter().aecDecode();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Chooses the path by whether the image adapter currently holds any files; both paths end in
     * commitOtherData.
     */
    public void commit(final int type, int editModel, final long fId, final String contactInfo, final String devices, final String content) {
        if (mImageAdapter.getData().size() > 0) {
            commitPic(type,editModel, fId, contactInfo, devices, content);
        } else {
            commitOtherData(type,editModel, fId, contactInfo, devices, content);
        }
    }

    /**
     * Requests the machines for the given series and shows them in the view's product popup; a
     * null list is only logged.
     */
    public void machine(int series) {
        MachineEntity machineEntity = new MachineEntity();
        machineEntity.setSeries(series);
        mModel.getMachines(machineEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ProductSelectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProductSelectEntity> productSelectEntityList) {
                        if (null != productSelectEntityList) {
                            mRootView.showProductPopup(productSelectEntityList);
                        } else {
                            Logger.log("get machine failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (e instanceof ApiAesDecodeException) {
                            mRootView.getCommonPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Appends a batch of compressed files and refreshes the adapter, but only while fewer than
     * three files are already held; otherwise the batch is dropped.
     */
    public void onCompressSuccess(List<File> files) {
        if (mFileList.size() < 3) {
            mFileList.addAll(files);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are cleared; mFileList and
        // mImageAdapter are left as they are.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
