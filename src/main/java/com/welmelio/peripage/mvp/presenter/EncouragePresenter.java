/*
 * Forwards its PaperModel and EncourageView to BasePresenter and keeps four injected app-wide
 * objects in package-visible fields, which are released again in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.EncourageView;
import contract.PaperModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the post-connection tip. The screen only closes on its button, so this presenter
 * holds the injected app-wide objects for the screen's lifetime.
 */
public class EncouragePresenter extends BasePresenter<PaperModel, EncourageView> {
    /**
     * Assigned by the factory after the constructor returns, so they are null inside it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public EncouragePresenter(PaperModel model, EncourageView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Runs the framework cleanup before the fields are cleared; once they are cleared, reading
        // any of them gives null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
