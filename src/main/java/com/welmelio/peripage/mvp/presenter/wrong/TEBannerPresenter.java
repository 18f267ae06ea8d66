/*
 * Keeps the banner drafts tab's model, view and four app-wide objects for the tab's lifetime.
 * onDestroy, the only method with a body, clears the four objects.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.ITEBannerModel;
import contract.TEBannerView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the banner drafts tab. The tab reads and deletes its drafts through PrintRecordDao
 * itself, so this presenter only holds the app-wide objects for its lifetime.
 */
public class TEBannerPresenter extends BasePresenter<ITEBannerModel, TEBannerView> {

    /**
     * Written by TEBannerPresenter_Factory right after construction, so these are null inside the
     * constructor.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TEBannerPresenter(ITEBannerModel model, TEBannerView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter keeps no app-wide references once the
        // tab is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
