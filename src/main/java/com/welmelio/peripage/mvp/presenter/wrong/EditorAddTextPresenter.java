/*
 * Holds the four injected dependencies of the add-text panel's presenter and clears them when the
 * presenter is destroyed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.EditorAddTextView;
import contract2.IEditorAddTextModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label editor's add-text panel. The panel switches its child panels locally, so this presenter only holds the four injected fields, set after the constructor.
 */
public class EditorAddTextPresenter extends BasePresenter<IEditorAddTextModel, EditorAddTextView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Only the model and view are passed here. EditorAddTextPresenter_Factory sets the four fields
     * after this returns, so they are null during construction.
     */
    public EditorAddTextPresenter(IEditorAddTextModel model, EditorAddTextView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown comes first. The four fields are then nulled, so they hold nothing
        // after destroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
