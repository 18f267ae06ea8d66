/*
 * Keeps the four shared dependencies of the eraser screen and drops them on destroy; no method
 * here calls its model.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import contract.RecognitionEraserView;
import contract.IRecognitionEraserModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the manual eraser screen. Erasing, red/blue ink removal and saving run in the
 * activity and its drawing view on local data, so nothing here goes to the model.
 */
public class RecognitionEraserPresenter extends BasePresenter<IRecognitionEraserModel, RecognitionEraserView> {
    /**
     * Package-private so the factory in this package can set it after construction; it is null
     * before that and again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public RecognitionEraserPresenter(IRecognitionEraserModel model, RecognitionEraserView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the local references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
