/*
 * A presenter for document editing that holds a model and a view, plus four dependencies assigned
 * from outside and cleared on destroy; it adds no other logic.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IDocumentEditModel;
import contract.DocumentEditView;

public class DocumentEditPresenter extends BasePresenter<IDocumentEditModel, DocumentEditView>{
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public DocumentEditPresenter(IDocumentEditModel model, DocumentEditView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup comes before the four references are released, so the base class can still
        // use them while tearing down.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
