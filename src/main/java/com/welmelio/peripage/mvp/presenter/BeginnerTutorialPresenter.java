/*
 * Passes the model and view to BasePresenter, where they become mModel and mRootView, and carries
 * four package-visible fields that its factory assigns right after construction.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.BeginnerTutorialView;
import contract.PaperModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the beginner tutorial's first screen. The screen only routes on clicks, so this
 * presenter holds the injected app-wide objects for the screen's lifetime.
 */
public class BeginnerTutorialPresenter extends BasePresenter<PaperModel, BeginnerTutorialView> {
    /**
     * Not private, so the factory in the same package can assign them; they are still null while
     * the constructor runs.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BeginnerTutorialPresenter(PaperModel model, BeginnerTutorialView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the fields are dropped so the presenter stops holding
        // app-wide objects; none of them may be read after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
