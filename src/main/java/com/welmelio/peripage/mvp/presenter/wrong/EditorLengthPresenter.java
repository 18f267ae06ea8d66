/*
 * Passes its model and view to BasePresenter and holds four collaborator fields. Its members
 * injector sets those fields after construction, and onDestroy sets them back to null after the
 * base cleanup. It adds no request logic of its own.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract2.IEditorLengthModel;
import contract2.EditorLengthView;

public class EditorLengthPresenter extends BasePresenter<IEditorLengthModel, EditorLengthView> {
    RxErrorHandler mErrorHandler;
    AppManager     mAppManager;
    ImageLoader    mImageLoader;
    Application    mApplication;

    public EditorLengthPresenter(IEditorLengthModel model, EditorLengthView rootView) {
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
