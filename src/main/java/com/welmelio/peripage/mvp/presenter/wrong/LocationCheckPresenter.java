/*
 * Holds the error handler, AppManager, ImageLoader and Application for the location check page and
 * releases them along with the presenter; it defines no requests of its own.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.LocationCheckModel;
import contract.LocationCheckView;

/**
 * Presenter of the location check page. The page checks the location service and permission itself, so the presenter only holds the injected collaborators.
 */
public class LocationCheckPresenter extends BasePresenter<LocationCheckModel, LocationCheckView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public LocationCheckPresenter(LocationCheckModel model, LocationCheckView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first, then the injected fields are cleared, so after this call
        // those fields read null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
