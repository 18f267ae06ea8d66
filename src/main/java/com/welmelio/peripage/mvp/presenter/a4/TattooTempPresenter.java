/*
 * Drives the tattoo template screen with three server calls built the same way: a request bean
 * carrying the current language id, the model's observable, RxUtils.applySchedulers bound to the
 * view, and an ErrorHandleSubscriber that passes the result to one view method. Categories come
 * first, then the templates of a chosen category id, then a use count that leads to the detail.
 * Errors go to the injected RxErrorHandler, so the factory must have set the fields before any of
 * these calls runs.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.TattooTempEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTemplateCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.mvp.model.entity.request.TattooTemplateBean;
import com.welmelio.peripage.mvp.model.entity.request.TattooTemplateWCountBean;
import com.welmelio.peripage.util.LanguageManager;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.TattooTemplateModel;
import contract.TattooTempView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the tattoo template screen: categories, templates and the use count of a pick.
 */
public class TattooTempPresenter extends BasePresenter<TattooTemplateModel, TattooTempView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TattooTempPresenter(TattooTemplateModel model, TattooTempView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the template categories; the screen flattens them into parents and children.
     */
    public void tattooCategory() {
        // The category request reuses BusinessCooperationBean and fills only its language id.
        BusinessCooperationBean bean = new BusinessCooperationBean();
        bean.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        // The list reaches the view unchanged; on an error only mErrorHandler hears of it, and
        // showTattooCategories is not called.
        mModel.submitTattooCooperation(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TattooTemplateCategoryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TattooTemplateCategoryEntity> list) {
                        mRootView.showTattooCategories(list);
                    }
                });
    }

    /**
     * Loads the templates of one category into the list.
     */
    public void tattooTemplate(int categoryId) {
        TattooTemplateBean bean = new TattooTemplateBean();
        // The category id is sent as given; the presenter does not check it against the loaded
        // categories.
        bean.setCate_id(categoryId);
        bean.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.loadTemplate(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<TattooTempEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<TattooTempEntity> list) {
                        mRootView.showTattooList(list);
                    }
                });
    }

    /**
     * Counts the use of a picked template on the server, then opens it. A failed count still
     * opens the template.
     */
    public void tattooTemplateWCount(TattooTempEntity entity) {
        TattooTemplateWCountBean bean = new TattooTemplateWCountBean();
        bean.setId(entity.getId());
        bean.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        // Timestamp in whole seconds by integer division: 12345 ms becomes 12.
        bean.setTimestamp(System.currentTimeMillis() / 1000);
        mModel.loadTemplateCount(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object result) {
                        // The response body is ignored; only its arrival matters.
                        mRootView.showTattooDetail(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to the error handler first; the detail
                        // then opens with the entity already held, so opening does not depend on
                        // the count succeeding.
                        super.onError(t);
                        mRootView.showTattooDetail(entity);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the four framework references once the base class has torn down.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
