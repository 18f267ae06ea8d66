package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.BusinessLabelTempHomeModel;
import contract.BusinessLabelTempHomeModule;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

/**
 * Holds the framework fields for the template home screen; they are filled by the injector after
 * construction and cleared in onDestroy.
 */
public class BusinessLabelTempHomePresenter extends BasePresenter<BusinessLabelTempHomeModel, BusinessLabelTempHomeModule> {
    RxErrorHandler mErrorHandler;
    d_2 mAppManager;
    c_2 mImageLoader;
    Application mApplication;

    public BusinessLabelTempHomePresenter(BusinessLabelTempHomeModel model, BusinessLabelTempHomeModule rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the fields are nulled; after this, any use of these fields
        // sees null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
