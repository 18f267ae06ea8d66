/*
 * Ties a DraftModel to a DraftView through BasePresenter and clears its four injected references
 * when destroyed. It adds no behaviour of its own.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.DraftModel;
import contract.DraftView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DraftPresenter extends BasePresenter<DraftModel, DraftView> {

    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public DraftPresenter(DraftModel model, DraftView rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the injected fields are cleared.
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
