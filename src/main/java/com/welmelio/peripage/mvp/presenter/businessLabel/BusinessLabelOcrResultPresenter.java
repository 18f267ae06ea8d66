/*
 * Adds nothing beyond construction and teardown: the model and view are passed to BasePresenter's
 * constructor, the matching factory fills in the four framework references afterwards, and
 * onDestroy drops them.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.LabelOcrResultModel;
import contract.BusinessLabelOcrResultView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the OCR result screen of the label scanner. The screen edits the recognised text
 * itself, so the presenter only holds the framework references.
 */
public class BusinessLabelOcrResultPresenter extends BasePresenter<LabelOcrResultModel, BusinessLabelOcrResultView> {
    /**
     * Null until the factory assigns them right after construction.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelOcrResultPresenter(LabelOcrResultModel model, BusinessLabelOcrResultView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
