/*
 * Presenter that links an IBusinessLabelShapeModel to a BusinessLabelShapeView through
 * BasePresenter, and holds four framework helpers that code outside the class assigns after
 * construction.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.BusinessLabelShapeView;
import contract.IBusinessLabelShapeModel;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public class BusinessLabelShapePresenter extends BasePresenter<IBusinessLabelShapeModel, BusinessLabelShapeView> {
    /**
     * Package-private so the injector in this package can assign them. Each stays null until
     * injection runs.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessLabelShapePresenter(IBusinessLabelShapeModel model, BusinessLabelShapeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the fields after the base teardown drops the references once the presenter is
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
