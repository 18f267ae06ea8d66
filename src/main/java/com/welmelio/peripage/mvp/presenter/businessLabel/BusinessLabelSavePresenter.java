/*
 * Holds the framework references of the label editor's save menu and releases them in onDestroy;
 * it adds nothing of its own to BasePresenter.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.TemplateListModel;
import contract.BusinessLabelSaveView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the save menu of the business label editor. The menu hands the label to the editor
 * through events, so the presenter only holds the framework references.
 */
public class BusinessLabelSavePresenter extends BasePresenter<TemplateListModel, BusinessLabelSaveView> {
    /**
     * Package-private and non-final because the factory in this package assigns it after
     * construction, so it is null while the constructor runs.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelSavePresenter(TemplateListModel model, BusinessLabelSaveView rootView) {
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
