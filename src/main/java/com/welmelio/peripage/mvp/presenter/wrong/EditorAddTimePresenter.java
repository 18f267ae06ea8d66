/*
 * Presenter that keeps only dependency references: the constructor passes model and view to
 * BasePresenter, a factory then assigns the four package-private fields, and onDestroy clears them
 * after the base teardown.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.EditorAddTimeView;
import contract2.IEditorAddTimeModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label editor's time panel. Times are formatted and posted locally, so this presenter only holds the four injected fields, set after the constructor.
 */
public class EditorAddTimePresenter extends BasePresenter<IEditorAddTimeModel, EditorAddTimeView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public EditorAddTimePresenter(IEditorAddTimeModel model, EditorAddTimeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the fields after super.onDestroy() drops the references, so a destroyed
        // presenter no longer holds the Application or the managers.
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
