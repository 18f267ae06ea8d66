/*
 * The fields are written by BusinessLabelAlignPresenter_Factory after construction and set back to
 * null in onDestroy, after the base cleanup.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.LabelAlignModel;
import contract.BusinessLabelAlignView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the align menu of the business label editor. The menu posts its alignments to the
 * editor itself, so the presenter only holds the framework references.
 */
public class BusinessLabelAlignPresenter extends BasePresenter<LabelAlignModel, BusinessLabelAlignView> {
    /**
     * Package-private so the factory in the same package can assign them directly.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelAlignPresenter(LabelAlignModel model, BusinessLabelAlignView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
