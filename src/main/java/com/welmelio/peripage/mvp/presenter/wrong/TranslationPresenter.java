/*
 * Joins TranslationModel and TranslationView through the base presenter and adds no logic of its
 * own. The factory sets the four framework fields after construction, and onDestroy clears them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.mvp.model.TranslationModel;
import contract.TranslationView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the translation screen. Its only action, closing, runs in the activity.
 */
public class TranslationPresenter extends BasePresenter<TranslationModel, TranslationView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public TranslationPresenter(TranslationModel model, TranslationView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so any later read of these fields gets null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
