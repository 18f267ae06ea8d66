/*
 * Ties the website QR scanner's model and view together through BasePresenter. Its four member
 * fields are filled by WebQRScanPresenter_Factory via WebQRScanPresenter_MembersInjector, and none
 * of its own code reads them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.WebQRScanModel;
import contract.WebQRScanView;

/**
 * Presenter of the website QR scanner. The screen scans and posts the result itself, so this one
 * only holds the injected members for the screen's lifetime.
 */
public class WebQRScanPresenter extends BasePresenter<WebQRScanModel, WebQRScanView> {

    /**
     * Package-private so the injector in this package can write it directly.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public WebQRScanPresenter(WebQRScanModel model, WebQRScanView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the four references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
