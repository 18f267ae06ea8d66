/*
 * Holds the framework references of the A4 wrong-question print screen and lets go of them on
 * destroy; it makes no model or view calls of its own.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import contract.A4WrongPrintView;
import contract.IA4WrongPrintModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the A4 print of wrong questions and practice sheets. The pages are laid out in
 * the activity and printed through DeviceManager; print records go through the CommonPresenter.
 */
public class A4WrongPrintPresenter extends BasePresenter<IA4WrongPrintModel, A4WrongPrintView> {
    /**
     * Set after construction by A4WrongPrintPresenter_Factory, not by the constructor, so all four
     * are null until the factory's get has returned.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public A4WrongPrintPresenter(IA4WrongPrintModel model, A4WrongPrintView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and the four references are cleared afterwards so the presenter
        // no longer points at them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
