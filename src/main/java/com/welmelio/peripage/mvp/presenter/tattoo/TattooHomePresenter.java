/*
 * Asks the model for the tattoo template category list in the user's current language and passes
 * the result to the home view once the request completes. The request goes through the shared
 * scheduler transform bound to the root view, and failures go to the injected RxErrorHandler.
 * Because of that, the factory must fill the framework fields before tattooCategory is called.
 * onDestroy runs the base teardown first and then drops those fields.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import android.app.Activity;

import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.TattooTemplateCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.util.LanguageManager;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.ITattooHomeModel;
import contract.TattooHomeView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the tattoo home: loads the template categories shown as chips.
 */
public class TattooHomePresenter extends BasePresenter<ITattooHomeModel, TattooHomeView> {
    /**
     * Set by the factory after construction, not by the constructor; the subscriber in
     * tattooCategory reports failures to it, so it must be non-null by the time that request is
     * made.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TattooHomePresenter(ITattooHomeModel model, TattooHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the tattoo template categories in the current language and hands them to the home.
     */
    public void tattooCategory(Activity activity) {
        // The request bean only gets the language id, so the category list follows whatever
        // language LanguageManager holds at the moment of the call.
        BusinessCooperationBean bean = new BusinessCooperationBean();
        bean.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.getTattooCategoryList(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TattooTemplateCategoryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TattooTemplateCategoryEntity> list) {
                        // The list arrives asynchronously; if the activity is gone or finishing by
                        // then, the result is dropped rather than pushed to a view that is being
                        // torn down.
                        if (activity != null && !activity.isFinishing()) {
                            mRootView.showItems(list);
                        }
                    }
                });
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
