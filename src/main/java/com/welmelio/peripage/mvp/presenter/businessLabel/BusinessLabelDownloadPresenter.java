/*
 * Presenter that pairs an IBusinessLabelDownloadModel with a BusinessLabelDownloadView and adds no
 * behaviour beyond the base class other than onDestroy. onDestroy runs the base teardown and then
 * clears the four collaborators that field injection assigned.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.IBusinessLabelDownloadModel;
import contract.BusinessLabelDownloadView;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public class BusinessLabelDownloadPresenter extends BasePresenter<IBusinessLabelDownloadModel, BusinessLabelDownloadView> {
    /**
     * These fields are package-private so that an injector in the same package can assign them.
     * They remain null until it does.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessLabelDownloadPresenter(IBusinessLabelDownloadModel model, BusinessLabelDownloadView rootView) {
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
