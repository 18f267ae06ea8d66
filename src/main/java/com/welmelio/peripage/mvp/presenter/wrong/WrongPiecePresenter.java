/*
 * Presenter with no behaviour beyond its base class: it holds a model and view through
 * BasePresenter, receives four framework fields after construction, and releases them in
 * onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IWrongPieceModel;
import contract.WrongPieceView;

public class WrongPiecePresenter
        extends BasePresenter<IWrongPieceModel, WrongPieceView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public WrongPiecePresenter(IWrongPieceModel model, WrongPieceView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
