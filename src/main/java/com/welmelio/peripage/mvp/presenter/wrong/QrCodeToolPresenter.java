/*
 * Has no methods beyond construction and teardown: the model and view go to the base class, and
 * the four fields are filled by the factory.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.QrCodeToolView;
import contract.IQrCodeToolModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the QR code tool page; the page only forwards clicks, so it keeps the injected
 * references and releases them on destroy.
 */
public class QrCodeToolPresenter extends BasePresenter<IQrCodeToolModel, QrCodeToolView> {
    /**
     * Package-private so the factory can assign it directly; it is null until then and again after
     * onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public QrCodeToolPresenter(IQrCodeToolModel model, QrCodeToolView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
