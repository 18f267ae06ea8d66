/*
 * Presenter that ties a BusinessLabelTempHomeModel to a BusinessLabelTempHomeView via
 * BasePresenter, and holds four helper references that injection fills in after construction.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.BusinessLabelTempHomeModel;
import contract.BusinessLabelTempHomeView;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public class BusinessLabelTempHomePresenter extends BasePresenter<BusinessLabelTempHomeModel, BusinessLabelTempHomeView> {
    /**
     * Package-private so the same-package injector can write them. They are null between
     * construction and injection.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessLabelTempHomePresenter(BusinessLabelTempHomeModel model, BusinessLabelTempHomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared once the base class has torn down, so a destroyed presenter keeps no references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
