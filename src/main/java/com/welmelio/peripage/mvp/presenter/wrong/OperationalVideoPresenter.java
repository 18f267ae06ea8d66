package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.OperationalVideoModel;
import contract.OperationalVideoView;

/**
 * Holds only injected references for its view and model. It adds no behavior beyond cleanup.
 */
public class OperationalVideoPresenter extends BasePresenter<OperationalVideoModel, OperationalVideoView> {
    RxErrorHandler mErrorHandler;
    d_2 mAppManager;
    c_2 mImageLoader;
    Application mApplication;

    public OperationalVideoPresenter(OperationalVideoModel model, OperationalVideoView rootView) {
        super(model, rootView);
    }

    /**
     * Drops the four injected references once the presenter is destroyed.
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
