/*
 * A presenter for a message model and a tip view with no behaviour of its own. It holds four
 * dependencies that are assigned from outside and clears them when destroyed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.MessageModel;
import contract.TipView;

public class DictionaryPresenter extends BasePresenter<MessageModel, TipView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public DictionaryPresenter(MessageModel model, TipView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the four references are dropped, so the base class can still
        // reach them during its own cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
