/*
 * Presenter over AppModel and UpdateView that adds no behavior of its own beyond holding four
 * injected references and releasing them after the base class's onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.AppModel;
import contract.UpdateView;

public class WrongSearchResultPresenter extends BasePresenter<AppModel, UpdateView> {
    AppManager mAppManager;
    Application mApplication;
    RxErrorHandler mErrorHandler;
    ImageLoader mImageLoader;

    public WrongSearchResultPresenter(AppModel appModel, UpdateView updateView) {
        super(appModel, updateView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
