/*
 * Presenter that joins an IA4PhotoPrintModel to an A4PhotoPrintView and holds four collaborators
 * assigned after construction.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IA4PhotoPrintModel;
import contract.A4PhotoPrintView;

public class A4PhotoPrintPresenter extends BasePresenter<IA4PhotoPrintModel, A4PhotoPrintView> {
    /**
     * These fields are unset after the constructor; A4PhotoPrintPresenter_Factory.get() or
     * A4PhotoPrintPresenter_MembersInjector assigns them.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public A4PhotoPrintPresenter(IA4PhotoPrintModel model, A4PhotoPrintView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() returns, so base-class cleanup still sees the fields;
        // after destruction all four are null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
