/*
 * Presenter that pairs a search model with its view through BasePresenter. It adds only four
 * dependency fields, which are assigned after construction by the injector in this package and
 * dropped on destroy.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ITattooSearchModel;
import contract.TattooSearchView;

public class TattooSearchPresenter extends BasePresenter<ITattooSearchModel, TattooSearchView> {
    /**
     * Left package-private because the same-package injector and factory assign these fields
     * directly.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;


    public TattooSearchPresenter(ITattooSearchModel model, TattooSearchView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so any use of these fields after onDestroy sees null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
