/*
 * Keeps the model and view through BasePresenter plus four app-wide objects that
 * TECommonPresenter_Factory writes in after construction. onDestroy runs the base teardown first,
 * then drops those four references so a destroyed presenter holds none of them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.ITECommonModel;
import contract.ErrorView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the plain text drafts tab. The tab reads and deletes its drafts through PrintRecordDao
 * itself, so this presenter only holds the app-wide objects for its lifetime.
 */
public class TECommonPresenter extends BasePresenter<ITECommonModel, ErrorView> {

    /**
     * The four fields have package access so the factory in this package can assign them directly.
     * They stay null from the constructor until the factory fills them.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TECommonPresenter(ITECommonModel model, ErrorView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
