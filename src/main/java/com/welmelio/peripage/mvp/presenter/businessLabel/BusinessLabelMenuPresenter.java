/*
 * Presenter for the business label menu with no behaviour of its own. The model and view go to the
 * base class, four shared dependencies sit in package-private fields, and onDestroy runs the base
 * cleanup before dropping those references.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.welmelio.peripage.mvp.model.BusinessLabelMenuModel;
import contract.BusinessLabelMenuView;

public class BusinessLabelMenuPresenter extends BasePresenter<BusinessLabelMenuModel, BusinessLabelMenuView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessLabelMenuPresenter(BusinessLabelMenuModel model, BusinessLabelMenuView rootView) {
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
