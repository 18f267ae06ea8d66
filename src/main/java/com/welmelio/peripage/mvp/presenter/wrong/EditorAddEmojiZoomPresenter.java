/*
 * Holds the four injected dependencies of the emoji size panel's presenter and releases them when
 * the presenter is destroyed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.EditorAddEmojiZoomView;
import contract2.IEditorAddEmojiZoomModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label editor's emoji size panel. The size is applied and posted locally, so this presenter only holds the four injected fields, set after the constructor.
 */
public class EditorAddEmojiZoomPresenter extends BasePresenter<IEditorAddEmojiZoomModel, EditorAddEmojiZoomView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Only the model and view come through the constructor. The four fields stay null until
     * EditorAddEmojiZoomPresenter_Factory sets them.
     */
    public EditorAddEmojiZoomPresenter(IEditorAddEmojiZoomModel model, EditorAddEmojiZoomView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. The fields are then cleared so the destroyed presenter no
        // longer holds the Application or the app manager.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
