/*
 * Keeps the model and TextPrintDraftsView view through BasePresenter plus four app-wide objects
 * that TextPrintDraftsPresenter_Factory writes in after construction. onDestroy runs the base
 * teardown first and then drops those four references.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.TextPrintDraftsView;
import contract.TextPrintModel;

/**
 * Presenter of the text print drafts screen. Each tab fragment reads and deletes its drafts
 * through PrintRecordDao, so this presenter only holds the app-wide objects for its lifetime.
 */
public class TextPrintDraftsPresenter extends BasePresenter<TextPrintModel, TextPrintDraftsView> {

    /**
     * Package access lets the factory in this package assign these fields directly. They are null
     * from construction until the factory sets them.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TextPrintDraftsPresenter(TextPrintModel model, TextPrintDraftsView rootView) {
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
