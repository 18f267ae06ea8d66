/*
 * Carries the model and view through BasePresenter plus four framework references that are
 * assigned from outside after construction. onDestroy clears them after the base teardown, so the
 * presenter stops referencing them once the screen ends.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.ITattooDraftsModel;
import contract.TattooDraftsView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the tattoo drafts list. The screen reads and deletes drafts through TattooTempDao
 * itself, so the presenter only holds the framework references.
 */
public class TattooDraftsPresenter extends BasePresenter<ITattooDraftsModel, TattooDraftsView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TattooDraftsPresenter(ITattooDraftsModel model, TattooDraftsView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first and then the references are cleared, so any use of these
        // fields after onDestroy finds null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
