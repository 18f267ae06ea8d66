/*
 * Presenter tying EditorAddBarCodeModel to EditorAddBarCodeView. It adds no behaviour beyond four
 * framework fields, which stay null until injected and are cleared again on destroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EditorAddBarCodeModel;
import contract.EditorAddBarCodeView;

public class EditorAddBarCodePresenter extends BasePresenter<EditorAddBarCodeModel, EditorAddBarCodeView> {

    RxErrorHandler mErrorHandler;
    AppManager mAppManager;

    public EditorAddBarCodePresenter(EditorAddBarCodeModel model, EditorAddBarCodeView rootView) {
        super(model, rootView);
    }

    ImageLoader mImageLoader;
    Application mApplication;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the presenter stops holding the application and the
        // other framework objects once destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
