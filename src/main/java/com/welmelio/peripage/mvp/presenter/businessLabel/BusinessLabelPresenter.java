/*
 * Adds nothing beyond construction and teardown: the model and the SearchView are passed to
 * BasePresenter's constructor, the matching factory fills in the four framework references
 * afterwards, and onDestroy drops them.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.IBusinessLabelModel;
import contract.SearchView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label overview screen (BusinessLabelActivity). The screen only switches its
 * own views, so the presenter holds the framework references.
 */
public class BusinessLabelPresenter extends BasePresenter<IBusinessLabelModel, SearchView> {
    /**
     * Null until the factory assigns them right after construction.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelPresenter(IBusinessLabelModel model, SearchView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
