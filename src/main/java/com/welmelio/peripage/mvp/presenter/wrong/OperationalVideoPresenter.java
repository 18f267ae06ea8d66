/*
 * Holds the OperationalVideo model and view through BasePresenter, and keeps four injected
 * framework objects that it only drops on destroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.OperationalVideoModel;
import contract.OperationalVideoView;

public class OperationalVideoPresenter extends BasePresenter<OperationalVideoModel, OperationalVideoView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public OperationalVideoPresenter(OperationalVideoModel model, OperationalVideoView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are set to null, so any use of them after
        // onDestroy sees null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
