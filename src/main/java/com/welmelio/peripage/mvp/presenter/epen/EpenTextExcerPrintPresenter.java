/*
 * Keeps the model and view in BasePresenter and receives four framework references from its
 * factory after construction. onDestroy drops those references after the base teardown, so a
 * presenter object that outlives the page no longer points at them.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EpenTextExcerPrintView;
import contract.TutorialModel;

/**
 * Presenter of the pen text-excerpt print page. The page renders and prints the text itself, so the presenter only holds the injected collaborators.
 */
public class EpenTextExcerPrintPresenter extends BasePresenter<TutorialModel, EpenTextExcerPrintView> {
    /**
     * These fields are package-visible so the factory in this package can assign them right after
     * the constructor runs. They are null before that and again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public EpenTextExcerPrintPresenter(TutorialModel model, EpenTextExcerPrintView rootView) {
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
