/*
 * Holds the drafts model and view for the AR drafts screen and carries the same four injected
 * fields as the other presenters, but defines no request methods of its own. Its only behaviour
 * beyond the base class is clearing those fields in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.DraftsModel;
import contract.ARDraftsView;

/**
 * @Description: draft相册展示
 */
public class ARDraftsPresenter extends BasePresenter<DraftsModel, ARDraftsView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;

    public ARDraftsPresenter(DraftsModel model, ARDraftsView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after super.onDestroy, so the base teardown runs while they are
        // still set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
