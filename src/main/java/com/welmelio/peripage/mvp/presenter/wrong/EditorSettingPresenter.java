/*
 * Passes a settings model and view to BasePresenter and holds four collaborator fields that an
 * injector sets after construction. onDestroy returns those fields to null once the base cleanup
 * has run. It has no request logic of its own.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract2.EditorSettingModel;
import contract.EditorSettingView;

public class EditorSettingPresenter extends BasePresenter<EditorSettingModel, EditorSettingView> {
    /**
     * Package-private so an injector in this package can assign it directly.
     */
    RxErrorHandler mErrorHandler;
    AppManager     mAppManager;
    ImageLoader    mImageLoader;
    Application    mApplication;

    public EditorSettingPresenter(EditorSettingModel model, EditorSettingView rootView) {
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
