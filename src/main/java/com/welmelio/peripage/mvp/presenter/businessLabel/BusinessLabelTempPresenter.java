/*
 * Presenter that pairs a SaveDraftModel with a BusinessLabelTempView through BasePresenter, and
 * keeps four framework references set by injection after construction.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.BusinessLabelTempView;
import contract.SaveDraftModel;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public class BusinessLabelTempPresenter extends BasePresenter<SaveDraftModel, BusinessLabelTempView> {
    /**
     * Package-private so the injector in this package can assign them. They are null until that
     * happens.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessLabelTempPresenter(SaveDraftModel model, BusinessLabelTempView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown so the destroyed presenter holds no references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
