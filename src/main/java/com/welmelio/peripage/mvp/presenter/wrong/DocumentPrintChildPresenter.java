/*
 * Presenter for the print-settings view that adds no behaviour beyond its base class. It only
 * holds the four framework fields, which its injector fills after construction and onDestroy
 * clears.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IDocumentPrintChildModel;
import contract.PrintSettingsView;

public class DocumentPrintChildPresenter extends BasePresenter<IDocumentPrintChildModel, PrintSettingsView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public DocumentPrintChildPresenter(IDocumentPrintChildModel model, PrintSettingsView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the four fields are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
