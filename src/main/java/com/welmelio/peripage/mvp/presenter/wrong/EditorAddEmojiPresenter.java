package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.EditorAddEmojiModel;
import contract.ImportView;

public class EditorAddEmojiPresenter extends BasePresenter<EditorAddEmojiModel, ImportView> {

    /**
     * Package-private so the injector in this package can assign it directly.
     */
    RxErrorHandler mErrorHandler;
    d_2 mAppManager;

    public EditorAddEmojiPresenter(EditorAddEmojiModel model, ImportView rootView) {
        super(model, rootView);
    }

    c_2 mImageLoader;
    Application mApplication;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls these fields after super.onDestroy() so they can be released. Later use will hit
        // nulls.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
