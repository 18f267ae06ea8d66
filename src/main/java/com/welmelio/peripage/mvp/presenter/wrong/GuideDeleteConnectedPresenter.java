/*
 * Presenter typed on the generic IModel with a GuideDeleteConnectedView, holding four dependency
 * fields that its factory fills after construction; onDestroy releases them after the base class
 * teardown.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import com.jess.arms.mvp.IModel;
import contract.GuideDeleteConnectedView;

/**
 * Presenter of the page that guides the user to delete paired devices in the system settings. The page opens the settings itself, so the presenter only holds the injected collaborators.
 */
public class GuideDeleteConnectedPresenter extends BasePresenter<IModel, GuideDeleteConnectedView> {
    /**
     * The fields are package-private so the factory in this package can assign them without
     * setters.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public GuideDeleteConnectedPresenter(IModel model, GuideDeleteConnectedView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the presenter holds none of its dependencies.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
