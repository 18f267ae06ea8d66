/*
 * Presenter whose model and view arrive through the constructor, while four framework services are
 * written into package-visible fields after construction; onDestroy runs the base cleanup first
 * and then drops those four references.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IWrongStickerModel;
import contract.WrongStickerView;

public class WrongStickerPresenter extends BasePresenter<IWrongStickerModel, WrongStickerView> {
    /**
     * Package-private so the same-package injector and factory can assign them; null until
     * injection and null again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public WrongStickerPresenter(IWrongStickerModel model, WrongStickerView rootView) {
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
