/*
 * Holds the ImagePrintModel and A4ImagePrintView passed to its constructor, plus four
 * default-access framework fields. onDestroy sets those fields to null after the base cleanup, so
 * a destroyed presenter no longer refers to them.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.ImagePrintModel;
import contract.A4ImagePrintView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class A4ImagePrintPresenter extends BasePresenter<ImagePrintModel, A4ImagePrintView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public A4ImagePrintPresenter(ImagePrintModel model, A4ImagePrintView rootView) {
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
