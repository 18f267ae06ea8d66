/*
 * Presenter for a home screen that handles text recognition. ocr() fetches an entity from the
 * model and passes its count and getOcr_login_free value to the view. The two launch2OCRCamera
 * overloads send the user either to a pick-or-shoot popup or, after camera and audio permission
 * checks, to OCRCameraActivity. recGeneral sends an image to basic or accurate recognition and
 * hands the resulting text to a shared presenter. Only the model and view come through the
 * constructor; the other fields are assigned afterwards by the members injector, and onDestroy
 * clears most of them.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.welmelio.peripage.base.BaseBindingActivity;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.OCRCameraActivity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomSelectedPhotoPopup;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImagePickerHelper;
import com.welmelio.peripage.util.OcrHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qw.soul.permission.SoulPermission;

import com.lxj.xpopup.XPopup;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.qw.soul.permission.callbcak.GoAppDetailCallBack;

import com.jess.arms.http.imageloader.ImageLoader;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;

import contract.ObservableModel;
import contract.FragmentPageView;

public class MbrushHomePresenter extends BasePresenter<ObservableModel, FragmentPageView> {
    /**
     * Given to the ErrorHandleSubscriber in ocr(), so it must be injected before ocr() runs;
     * onDestroy sets it to null.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    /**
     * Used only when permission is refused, to find the top activity; that activity is cast to
     * BaseBindingActivity, so another activity type there throws ClassCastException.
     */
    AppManager mAppManager;
    CommonFragmentPresenter mCommonPresenter;


    private int bannerSize;

    /**
     * Only model and view arrive here; the injected fields stay null until
     * MbrushHomePresenter_MembersInjector or the factory assigns them, so the constructor must not
     * use them.
     */
    public MbrushHomePresenter(ObservableModel model, FragmentPageView rootView) {
        super(model, rootView);
    }


    /**
     * Runs the model request on the schedulers that RxUtils binds to the view and forwards both
     * entity values to updateProgress; a null entity is only logged and the view is left
     * unchanged.
     */
    public void ocr() {
            mModel.fetchData()
                    .compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<EasyEntity>(mErrorHandler) {
                        @Override
                        public void onNext(EasyEntity entity) {
                            if (entity != null) {
                                mRootView.updateProgress(entity.getCount(), entity.getOcr_login_free());
                            } else {
                                Logger.debug("ocr failed");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError runs first so the RxErrorHandler reports every
                            // failure, including the decode case handled below.
                            super.onError(t);
                            t.printStackTrace();
                            // An AES decode failure additionally asks the view's own presenter to
                            // run aecDecode; any other error ends after reporting and the stack
                            // trace.
                            if (t instanceof ApiAesDecodeException) {
                                mRootView.getPresenter().aecDecode();
                            }
                        }
                    });

    }


    /**
     * The popup is built only when CommonUtil.runAfterCheck calls back; the position passed to
     * that outer callback is not read.
     */
    public void launch2OCRCamera(MainActivity activity, ActivityResultLauncher<Intent> pickImagesLauncher, ActivityResultLauncher<Uri> cameraLauncher, OnResultCallbackListener<LocalMedia> mListener) {
        CommonUtil.getInstance().runAfterCheck(activity, new ItemClickListener() {
            @Override
            public void onCustomItemClick(int position) {
                // Position 0 starts the picker intent for one image through pickImagesLauncher,
                // and 1 starts the camera with a URI from ImagePickerHelper; any other position
                // does nothing. The chosen image comes back in the activity's launcher callbacks,
                // not in this method.
                CustomSelectedPhotoPopup customSelectedPhotoPopup = new CustomSelectedPhotoPopup(activity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int position) {
                        if (position == 0) {
                            Intent intent = ImagePickerHelper.getInstance().getPickIntent(activity, 1);
                            pickImagesLauncher.launch(intent);
                        } else if (position == 1) {
                            Uri imageUri = ImagePickerHelper.getInstance().getCameraUri(activity);
                            cameraLauncher.launch(imageUri);
                        }
                    }
                });
                // Tapping outside, Back and dragging are all disabled, so the popup closes only
                // through its own controls.
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .enableDrag(false)
                        .asCustom(customSelectedPhotoPopup)
                        .show();
            }
        });
    }



    /**
     * Camera and audio permissions are requested together, and the camera screen opens only when
     * both are granted; count and freeCount are passed through to OCRCameraActivity.launch
     * unchanged.
     */
    public void launch2OCRCamera(MainActivity activity, int count, int freeCount) {
        SoulPermission.getInstance()
                .checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        //调用相机类
                        OCRCameraActivity.launch(activity, count, freeCount);

                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        // The permission popup is shown on whatever activity is on top, which may
                        // differ from the activity parameter; a true answer opens the app settings
                        // page, and the result of returning from it is only logged.
                        BaseBindingActivity baseActivity = (BaseBindingActivity) mAppManager.getTopActivity();
                        baseActivity.showPermissionPopup(1, new ItemClickListener() {
                            @Override
                            public void onCustomItemClick(boolean am) {
                                if (am) {
                                    //打开权限设置页面
                                    SoulPermission.getInstance().goApplicationSettings(new GoAppDetailCallBack() {
                                        @Override
                                        public void onBackFromAppDetail(Intent data) {
                                            Logger.debug("data = " + data);
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the references this presenter holds to the error
        // handler, app manager, image loader and application are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The language comes from presenter.getLanguage(index). A mode above zero selects accurate
     * recognition, and zero or below selects basic; for example mode 1 calls recognizeAccurate and
     * mode 0 calls recognizeBasic. Both result callbacks handle results the same way.
     */
    public void recGeneral(final CommonPresenter presenter, final Context context, int index, int mode, String output) {
        final String language = presenter.getLanguage(index);
        if (mode > 0) {
            OcrHelper.recognizeAccurate(context, language, output, new OcrHelper.OcrResultListener() {
                @Override
                public void onResult(int errorCode, String reason, String blockString) {
                    try {
                        // A non-empty reason is treated as a failure and only shown as a toast;
                        // otherwise the error code and recognised text go to ocrRecord with the
                        // fixed arguments 5 and 1.
                        if (!TextUtils.isEmpty(reason)) {
                            ToastUtils.show(reason);
                        } else {
                            presenter.ocrRecord(errorCode, 5, 1, blockString);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The loading indicator is hidden in every outcome: a shown reason, a
                        // recorded result, or a caught exception.
                        mRootView.hideLoading();
                    }

                }
            });
        } else {
            // The basic branch mirrors the accurate one and differs only in the OcrHelper call.
            OcrHelper.recognizeBasic(context, language, output, new OcrHelper.OcrResultListener() {
                @Override
                public void onResult(int errorCode, String reason, String blockString) {
                    try {
                        if (!TextUtils.isEmpty(reason)) {
                            ToastUtils.show(reason);
                        } else {
                            presenter.ocrRecord(errorCode, 5, 1, blockString);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mRootView.hideLoading();
                    }

                }
            });
        }
    }
}
