/*
 * Presenter linking EditorAddEmojiModel and EditorAddEmojiView that only carries four framework
 * fields. They are null until injected and reset to null when the presenter is destroyed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EditorAddEmojiModel;
import contract.EditorAddEmojiView;

public class EditorAddEmojiPresenter extends BasePresenter<EditorAddEmojiModel, EditorAddEmojiView> {

    RxErrorHandler mErrorHandler;
    AppManager mAppManager;

    public EditorAddEmojiPresenter(EditorAddEmojiModel model, EditorAddEmojiView rootView) {
        super(model, rootView);
    }

    ImageLoader mImageLoader;
    Application mApplication;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the injected references are dropped so a destroyed
        // presenter holds none of them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
