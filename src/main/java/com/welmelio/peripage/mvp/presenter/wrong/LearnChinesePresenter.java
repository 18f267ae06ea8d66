/*
 * Presenter with no request methods of its own: it holds the model and view passed to
 * BasePresenter plus four injected fields, which onDestroy nulls after the base cleanup runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.LearnChineseView;
import contract.ILearnChineseModel;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LearnChinesePresenter extends BasePresenter<ILearnChineseModel, LearnChineseView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public LearnChinesePresenter(ILearnChineseModel model, LearnChineseView rootview) {
        super(model, rootview);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, while the fields are still set.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
