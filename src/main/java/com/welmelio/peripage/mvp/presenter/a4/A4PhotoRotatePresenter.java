/*
 * Presenter that pairs an IA4PhotoRotateModel with an A4PhotoRotateView and holds four
 * collaborators that are assigned after construction.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IA4PhotoRotateModel;
import contract.A4PhotoRotateView;

public class A4PhotoRotatePresenter extends BasePresenter<IA4PhotoRotateModel, A4PhotoRotateView> {
    /**
     * The constructor does not set these four fields; they stay unset until something outside the
     * constructor assigns them.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public A4PhotoRotatePresenter(IA4PhotoRotateModel model, A4PhotoRotateView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy() completes, so base-class teardown still sees the
        // fields; any use after destruction finds null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
