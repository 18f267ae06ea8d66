/*
 * Connects an EpenModifyModel to an EpenHomeView for listing devices and renaming one. Each method
 * asks the model for an Observable and applies a scheduling transformer from RxUtils bound to the
 * view. It subscribes with an ErrorHandleSubscriber built on the injected mErrorHandler. Success
 * and failure both end in a view call, and an ApiAesDecodeException also triggers
 * mCommonPresenter.aecDecode(). The methods therefore need injection to have run and should not be
 * called after onDestroy has cleared mErrorHandler.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EpenDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronModifyEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import contract.EpenModifyModel;
import contract.EpenHomeView;

/**
 * Presenter for the device list screen: loads devices and renames one, reporting results to
 * EpenHomeView.
 */
public class EpenHomePresenter extends BasePresenter<EpenModifyModel,EpenHomeView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Shared presenter whose aecDecode() is called from both error paths below. It must be
     * injected before either method fails.
     */
    CommonFragmentPresenter mCommonPresenter;

    private int bannerSize;

    public EpenHomePresenter(EpenModifyModel model, EpenHomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing mErrorHandler means a later getDevicesList or modifyName call would build its
        // subscriber on null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * refresh picks RxUtils.applySchedulers when true and applySchedulers2 when false, and both
     * are given the view. On success the whole device list goes to showPrintRecords.
     */
    public void getDevicesList(boolean refresh) {
        Observable observable = mModel
                .loadEpenList();
        observable.compose(refresh ? RxUtils.applySchedulers(mRootView) : RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EpenDevicesEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EpenDevicesEntity> response) {
                        mRootView.showPrintRecords(response);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the base subscriber, which works
                        // with mErrorHandler, before the view is updated.
                        super.onError(t);
                        t.printStackTrace();
                        // The view is called on failure as well, with null instead of a list, so
                        // showPrintRecords has to accept null.
                        mRootView.showPrintRecords(null);
                        // Only this exception type triggers aecDecode on the shared
                        // CommonFragmentPresenter. Other errors stop after the view update.
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }
    /**
     * For example, modifyName(7, "Desk") sends a body with device_id 7 and device_name "Desk".
     * Success reports setEmptyState(true) and any error reports setEmptyState(false). The name is
     * passed as given, with no trimming or empty check.
     */
    public void modifyName(int deviceId, String confirmText) {
        EpenElectronModifyEntity electronModifyBody = new EpenElectronModifyEntity();
        electronModifyBody.setDevice_id(deviceId);
        electronModifyBody.setDevice_name(confirmText);
        Observable observable = mModel
                .modifyEpen(electronModifyBody);
        observable.compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object response) {
                        mRootView.setEmptyState(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        throwable.printStackTrace();
                       mRootView.setEmptyState(false);
                        // Same decode handling as the list request, so a decode failure on either
                        // call reaches aecDecode.
                        if (throwable instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }


                });
    }
}
