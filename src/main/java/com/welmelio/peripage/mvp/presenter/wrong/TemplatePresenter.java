/*
 * Keeps the model and EmptyView view through BasePresenter plus four objects that
 * TemplatePresenter_Factory sets after construction through TemplatePresenter_MembersInjector.
 * onDestroy runs the base teardown and then clears those four references.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.EmptyView;
import contract.TemplateModel;

/**
 * Presenter of the template drafts tab. The tab reads BillRepository itself, so this one only
 * holds the injected members for the tab's lifetime.
 */
public class TemplatePresenter extends BasePresenter<TemplateModel, EmptyView> {

    /**
     * Package access lets TemplatePresenter_MembersInjector in this package write these fields.
     * They are null until its setters run.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TemplatePresenter(TemplateModel model, EmptyView rootView) {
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
