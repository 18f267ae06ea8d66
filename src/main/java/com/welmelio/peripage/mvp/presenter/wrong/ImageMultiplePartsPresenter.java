/*
 * Builds an ImageMultiplePartsPresenter that pairs an IImageMultiplePartsModel with an
 * IImageMultiplePartsView through the base class. Four collaborators are written into its
 * package-visible fields after construction and cleared again on destroy, in the same way as
 * ImageHomePresenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.IImageMultiplePartsModel;
import contract.IImageMultiplePartsView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ImageMultiplePartsPresenter extends BasePresenter<IImageMultiplePartsModel, IImageMultiplePartsView> {
    /**
     * It has no access modifier so the same-package injector setters can assign it; it is null
     * until they run.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public ImageMultiplePartsPresenter(IImageMultiplePartsModel model, IImageMultiplePartsView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the collaborator references are nulled so the
        // presenter keeps no hold on the application after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
