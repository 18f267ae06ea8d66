/*
 * Presenter that holds a WrongPiecePrintModel and WrongPiecePrintView through BasePresenter and
 * four framework fields injected after construction; it defines no request or view logic of its
 * own.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.WrongPiecePrintModel;
import contract.WrongPiecePrintView;

public class WrongPiecePrintPresenter
        extends BasePresenter<WrongPiecePrintModel, WrongPiecePrintView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public WrongPiecePrintPresenter(WrongPiecePrintModel model, WrongPiecePrintView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four fields are nulled so they are not held after
        // destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
