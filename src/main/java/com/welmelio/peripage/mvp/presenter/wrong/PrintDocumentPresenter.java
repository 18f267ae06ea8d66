/*
 * Carries the four shared dependencies of the document print screen and releases them on destroy;
 * no request goes through its model.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import contract.PrintDocumentView;
import contract.IPrintDocumentModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the document print preview screen. The preview, thickness and print completion run
 * in the activity with the DeviceManager and the CommonPresenter.
 */
public class PrintDocumentPresenter extends BasePresenter<IPrintDocumentModel, PrintDocumentView> {
    /**
     * Package-private so the factory can set it after the constructor; it is null before that and
     * again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public PrintDocumentPresenter(IPrintDocumentModel model, PrintDocumentView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the local references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
