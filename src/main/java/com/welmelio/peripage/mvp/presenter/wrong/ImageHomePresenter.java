/*
 * Builds an ImageHomePresenter around a model and view given to the base class, and carries four
 * collaborators that are set from outside after construction and released when the presenter is
 * destroyed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.IImageHomeModel;
import contract.IImageHomeView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ImageHomePresenter extends BasePresenter<IImageHomeModel, IImageHomeView> {

    /**
     * Package-visible so the injector's static setters in this package can write it; it is null
     * before injection and again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public ImageHomePresenter(IImageHomeModel model, IImageHomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then every collaborator reference is dropped so the
        // destroyed presenter no longer holds the application or loaders.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
