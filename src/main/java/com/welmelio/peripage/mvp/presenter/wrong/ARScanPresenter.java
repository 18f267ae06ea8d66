/*
 * Serves a scan screen through its ArVideoModel and ConfigPresenterView. It looks up an AR video
 * by a photo's file identifier and reports the result to a caller's listener, and it loads the AR
 * configuration into the session and the view. Both requests run through RxUtils.applySchedulers
 * bound to the view and pass errors to the injected RxErrorHandler before their own handling.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.ARVideoInfoEntity;
import com.welmelio.peripage.mvp.model.entity.request.ARVideoByPhotoIdEntity;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;

import contract.ArVideoModel;
import contract.ConfigPresenterView;

import app.session.AppSession;

public class ARScanPresenter extends BasePresenter<ArVideoModel, ConfigPresenterView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public ARScanPresenter(ArVideoModel model, ConfigPresenterView rootView) {
        super(model, rootView);
    }


    public void getARVideoByPhotoId(String fileIdentify, ItemClickListener listener) {
        // The request body carries the given identifier and a fixed platform value of android.
        ARVideoByPhotoIdEntity body = new ARVideoByPhotoIdEntity();
        body.setFile_identify(fileIdentify);
        body.setPlatform("android");
        mModel.requestVideo(body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ARVideoInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ARVideoInfoEntity result) {
                        if (result != null ) {
                            // A result goes to the listener with an empty message; a null result
                            // only logs, so in that case the listener is never called.
                            listener.onCustomItemClick(result, "");
                        } else {
                            Logger.log("getARVideoByPhotoId failed" );
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // On failure the listener gets null and the error's message before the AES
                        // check runs, so listeners must tell success from failure by the null
                        // entity.
                        listener.onCustomItemClick(null, t.getMessage());

                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }


                    }
                });
    }


    public void getArConfig() {
        mModel.fetchVideos()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ARConfig>(mErrorHandler) {
                    @Override
                    public void onNext(ARConfig result) {
                        if (result != null ) {
                            // The session is updated before the view applies the config; unlike
                            // ARPresenter.getArConfig, errors here never show a toast.
                            AppSession.getInstance().setConfig(result);
                            mRootView.applyConfig(result);
                        } else {
                            Logger.log("getArConfig failed" );
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs before the injected references are cleared.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
