/*
 * Presenter that pairs an indicator-light-check model with its view and holds four framework
 * services, which its members injector sets after construction. Apart from releasing those
 * services, it adds no behavior of its own.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IIndicatorLightCheckModel;
import contract.IndicatorLightCheckView;

public class IndicatorLightCheckPresenter extends BasePresenter<IIndicatorLightCheckModel, IndicatorLightCheckView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public IndicatorLightCheckPresenter(IIndicatorLightCheckModel model, IndicatorLightCheckView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references so the destroyed presenter
     * no longer keeps them reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
