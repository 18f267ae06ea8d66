/*
 * Loads the resource tags for the current language and passes them to the view. The presenter is
 * built by ResourcesPresenter_Factory, which fills the four app-wide fields after the constructor
 * runs. getResourceTags sends a request entity that carries only the language id. The model's
 * Observable goes through RxUtils.applySchedulers, and both onNext and onError end in one
 * onTagsLoaded call with a non-null list.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.ResourcesTagEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.IResourcesModel;
import contract.ResourcesView;

/**
 * Presenter of the resources page: loads the resource tags (api/chat/category) for the current
 * language.
 */
public class ResourcesPresenter extends BasePresenter<IResourcesModel, ResourcesView> {
    /**
     * Package-private so the factory in this package can assign them after construction; they are
     * null inside the constructor. mErrorHandler has to be set before getResourceTags runs,
     * because the subscriber is built from it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public ResourcesPresenter(IResourcesModel model, ResourcesView rootView) {
        super(model, rootView);
    }

    /**
     * A failed or empty answer hands the view an empty list, which shows the empty layout.
     */
    public void getResourceTags() {
        CommonEasyEntity entity = new CommonEasyEntity();
        // The language id is read on each call, so calling again after a language switch requests
        // the tags for the new language.
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.getResourceTags(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ResourcesTagEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ResourcesTagEntity> tags) {
                        mRootView.onTagsLoaded(tags == null ? new ArrayList<>() : tags);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to mErrorHandler first. The empty list
                        // that follows still gives the view its onTagsLoaded call when the request
                        // fails.
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.onTagsLoaded(new ArrayList<>());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter no longer refers to the Application,
        // AppManager or image loader once its screen is finished.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
