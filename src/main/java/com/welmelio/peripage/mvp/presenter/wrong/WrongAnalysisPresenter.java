/*
 * Presenter linking a LanguageModel to a WrongAnalysisView; beyond the base class it only keeps
 * four framework references and clears them in onDestroy after the base teardown.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.LanguageModel;
import contract.WrongAnalysisView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WrongAnalysisPresenter extends BasePresenter<LanguageModel, WrongAnalysisView> {
    /**
     * Package access lets WrongAnalysisPresenter_MembersInjector assign these fields.
     */
    RxErrorHandler mErrorHandler;

    AppManager mAppManager;

    ImageLoader mImageLoader;

    Application mApplication;

    public WrongAnalysisPresenter(LanguageModel model, WrongAnalysisView rootView) {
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
