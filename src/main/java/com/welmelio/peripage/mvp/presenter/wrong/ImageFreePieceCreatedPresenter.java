/*
 * Presenter that pairs an IImageFreePieceCreatedModel with an ImageFreePieceCreatedView and adds
 * no behaviour beyond holding four injected references, which onDestroy clears after the base
 * teardown.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IImageFreePieceCreatedModel;
import contract.ImageFreePieceCreatedView;

public class ImageFreePieceCreatedPresenter extends BasePresenter<IImageFreePieceCreatedModel, ImageFreePieceCreatedView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public ImageFreePieceCreatedPresenter(IImageFreePieceCreatedModel model, ImageFreePieceCreatedView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the references are nulled, the same order
        // HomeLinearPresenter uses.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
