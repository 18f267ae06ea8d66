/*
 * Keeps the four shared dependencies for the A4 photo screen and drops them on destroy; it sends
 * no requests of its own.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.IPhotoPrintingModel;
import contract.A4PhotoPrintingView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the A4 photo picking screen. Picking and compressing go through the screen's
 * common presenter, so this one only holds the four injected fields, set after the constructor.
 */
public class PhotoPrintingPresenter extends BasePresenter<IPhotoPrintingModel, A4PhotoPrintingView> {
    /**
     * Package-private so the factory in this package can assign it after construction; it is null
     * while the constructor runs and again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public PhotoPrintingPresenter(IPhotoPrintingModel model, A4PhotoPrintingView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, and then the local references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
