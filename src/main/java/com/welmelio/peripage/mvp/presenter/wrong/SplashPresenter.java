/*
 * Keeps the splash screen's model and view, together with four app-wide objects, for as long as
 * the screen lives. Its only behaviour is to release them when it is destroyed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.LicenseView;
import contract.RemindModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the splash screen. The screen does its routing itself, so this presenter only holds
 * the injected app-wide objects for the screen's lifetime.
 */
public class SplashPresenter extends BasePresenter<RemindModel, LicenseView> {
    /**
     * Set by SplashPresenter_Factory after construction.
     */
    RxErrorHandler mErrorHandler;
    /**
     * Like mErrorHandler, these three are written by the factory right after the constructor
     * returns.
     */
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public SplashPresenter(RemindModel model, LicenseView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so no reference to the Application or AppManager outlives
        // the screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
