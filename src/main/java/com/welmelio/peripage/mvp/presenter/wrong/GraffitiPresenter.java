/*
 * Presenter whose model and view go through BasePresenter, with four package-private dependency
 * fields that its factory sets after construction and that onDestroy sets to null again.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.GraffitiView;
import contract.IGraffitiModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the graffiti editor; the drawing lives in the screen, so it only keeps the injected
 * references and releases them on destroy.
 */
public class GraffitiPresenter extends BasePresenter<IGraffitiModel, GraffitiView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public GraffitiPresenter(IGraffitiModel model, GraffitiView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, any later call that reads these fields would find null, so the presenter
        // is not meant to be used after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
