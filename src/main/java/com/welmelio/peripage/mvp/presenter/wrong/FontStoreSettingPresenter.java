/*
 * Presenter for a font store settings screen. It passes a PaperModel and a FontStoreSettingView to
 * BasePresenter and holds four injected framework objects, and its only behaviour is releasing
 * those four in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PaperModel;
import contract.FontStoreSettingView;

public class FontStoreSettingPresenter extends BasePresenter<PaperModel, FontStoreSettingView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;


    public FontStoreSettingPresenter(PaperModel model, FontStoreSettingView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after base cleanup so the presenter no longer holds these objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
