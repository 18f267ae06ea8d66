/*
 * Keeps a DraftModel and a BrowseView through BasePresenter, plus four app-wide objects that
 * BannerPrintPresenter_Factory sets after construction. It adds no methods beyond teardown.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.BrowseView;
import contract.DraftModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the stand-alone banner print screen; the banner is laid out in the text print
 * screen's banner tab, so this presenter only holds the app-wide objects for its lifetime.
 */
public class BannerPrintPresenter extends BasePresenter<DraftModel, BrowseView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BannerPrintPresenter(DraftModel model, BrowseView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first and then clears the four fields. Any later code that reads them
     * will see null.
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
