/*
 * Presenter tied to an ILabelDraftModel and a LabelDraftView. It holds four injected references
 * that onDestroy clears after the base teardown, and defines no other behaviour.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ILabelDraftModel;
import contract.LabelDraftView;

/**
 * 草稿箱
 */
public class LabelDraftPresenter extends BasePresenter<ILabelDraftModel, LabelDraftView> {
    /**
     * Package-private so an injector in the same package can assign it after construction.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public LabelDraftPresenter(ILabelDraftModel model, LabelDraftView rootView) {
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
