/*
 * Ties the photo-translation print view to a TutorialModel through the base presenter, which
 * stores both. The four injected fields are set after construction and cleared in onDestroy once
 * the base cleanup has run.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EpenPhotoTranslationPrintView;
import contract.TutorialModel;

/**
 * Presenter of the pen photo-translation print page. The page renders and prints the picture itself, so the presenter only holds the injected collaborators.
 */
public class EpenPhotoTranslationPrintPresenter extends BasePresenter<TutorialModel, EpenPhotoTranslationPrintView> {
    /**
     * These are package-visible so that a Dagger factory can assign them directly.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public EpenPhotoTranslationPrintPresenter(TutorialModel model, EpenPhotoTranslationPrintView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
