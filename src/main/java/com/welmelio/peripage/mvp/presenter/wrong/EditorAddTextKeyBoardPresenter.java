/*
 * Holds the four injected dependencies of the text keyboard panel's presenter and drops them once
 * the presenter is destroyed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.EditorAddTextKeyBoardView;
import contract2.IEditorAddTextKeyBoardModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label editor's text keyboard panel. The text is typed and posted locally, so this presenter only holds the four injected fields, set after the constructor.
 */
public class EditorAddTextKeyBoardPresenter extends BasePresenter<IEditorAddTextKeyBoardModel, EditorAddTextKeyBoardView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Model and view go to the base presenter here. The four fields are written afterwards by
     * EditorAddTextKeyBoardPresenter_Factory, so they are still null while this constructor runs.
     */
    public EditorAddTextKeyBoardPresenter(IEditorAddTextKeyBoardModel model, EditorAddTextKeyBoardView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown happens first. The fields are then set to null, so any later use of them
        // finds null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
