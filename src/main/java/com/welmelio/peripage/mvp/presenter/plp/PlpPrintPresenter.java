/*
 * Presenter for the print screen that holds a PlpPrintModel, a PlpPrintView and four injected
 * framework references, and defines no requests of its own. onDestroy runs the base teardown and
 * then nulls those references.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PlpPrintModel;
import contract.PlpPrintView;

public class PlpPrintPresenter extends BasePresenter<PlpPrintModel, PlpPrintView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public PlpPrintPresenter(PlpPrintModel model, PlpPrintView rootView) {
        super(model, rootView);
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
