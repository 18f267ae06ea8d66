/*
 * Presenter typed on the generic IModel and a GuidePrintingCodeView. It holds four dependency
 * fields, which its factory assigns after construction and which onDestroy sets back to null once
 * the base teardown has run.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import com.jess.arms.mvp.IModel;
import contract.GuidePrintingCodeView;

/**
 * Presenter of the page that guides the user to print the device code and scan it. The page asks for the camera itself, so the presenter only holds the injected collaborators.
 */
public class GuidePrintingCodePresenter extends BasePresenter<IModel, GuidePrintingCodeView> {
    /**
     * Package-private so the factory in this package can assign them directly.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public GuidePrintingCodePresenter(IModel model, GuidePrintingCodeView rootView) {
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
