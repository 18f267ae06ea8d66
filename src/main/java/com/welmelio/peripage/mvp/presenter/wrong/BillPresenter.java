/*
 * Links a BillModel and a BillView through BasePresenter and keeps four framework objects that the
 * factory sets after construction. It declares no methods besides teardown.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.BillModel;
import contract.BillView;

/**
 * Presenter of the template screen. The cloud and local tabs load through their own presenters,
 * so this one only holds the injected members for the screen's lifetime.
 */
public class BillPresenter extends BasePresenter<BillModel, BillView> {

    /**
     * Set by BillPresenter_MembersInjector after the constructor returns.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BillPresenter(BillModel model, BillView rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs before the fields are cleared. Afterwards all four fields are null
     * until something sets them again.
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
