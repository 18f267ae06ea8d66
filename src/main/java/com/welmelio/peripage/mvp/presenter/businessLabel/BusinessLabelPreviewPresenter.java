/*
 * Holds the framework references of the label preview screen and releases them in onDestroy; it
 * adds no behaviour of its own on top of BasePresenter.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.LabelPreviewModel;
import contract.ResultView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label preview screen. The screen shows the pages it is given, so the presenter
 * only holds the framework references.
 */
public class BusinessLabelPreviewPresenter extends BasePresenter<LabelPreviewModel, ResultView> {
    /**
     * Package-private and non-final so the factory in this package can assign it after
     * construction. It is therefore still null while the constructor runs.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelPreviewPresenter(LabelPreviewModel model, ResultView rootView) {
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
