/*
 * Holds a CacheModel and an AnalysisView through BasePresenter, plus four framework objects that
 * AnalysisPresenter_Factory sets after construction. It declares no work of its own.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import contract.CacheModel;
import contract.AnalysisView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of one analysis page. The page renders the question it was given in its WebView
 * and prints through the preview screens, so it asks the model for nothing.
 */
public class AnalysisPresenter extends BasePresenter<CacheModel, AnalysisView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public AnalysisPresenter(CacheModel model, AnalysisView rootView) {
        super(model, rootView);
    }

    /**
     * Drops the four framework references after the base class has run its own teardown, so the
     * presenter keeps no reference to the Application or the shared helpers.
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
