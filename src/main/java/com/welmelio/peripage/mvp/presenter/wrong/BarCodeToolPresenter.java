/*
 * Presenter that only holds its model, view and four injected references; its one behaviour beyond
 * construction is clearing those references in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ConfigView;
import contract.IBarCodeToolModel;

public class BarCodeToolPresenter extends BasePresenter<IBarCodeToolModel, ConfigView> {
    /**
     * Package-private so the members injector in this package can assign them after construction.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;


    public BarCodeToolPresenter(IBarCodeToolModel model, ConfigView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are set to null only after the superclass teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
