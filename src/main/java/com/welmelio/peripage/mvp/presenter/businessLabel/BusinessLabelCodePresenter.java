/*
 * Presenter that pairs BusinessLabelCodeModel with a ProgressView. Beyond the base class, its only
 * behaviour is onDestroy: after the base teardown, it clears the four injected collaborators so
 * that a destroyed presenter no longer refers to them.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.welmelio.peripage.mvp.model.BusinessLabelCodeModel;
import contract.ProgressView;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public class BusinessLabelCodePresenter extends BasePresenter<BusinessLabelCodeModel, ProgressView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessLabelCodePresenter(BusinessLabelCodeModel model, ProgressView rootView) {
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
