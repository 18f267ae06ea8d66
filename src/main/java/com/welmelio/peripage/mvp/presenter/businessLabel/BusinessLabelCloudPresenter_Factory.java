/*
 * Supplies BusinessLabelCloudPresenter instances through the Dagger Factory interface. get pulls
 * the model and view from their providers and builds the presenter with newInstance. It then fills
 * the presenter's four fields through the static setters of
 * BusinessLabelCloudPresenter_MembersInjector. The providers are raw types, so each value is cast
 * as it comes out, and a provider that returns the wrong type fails with ClassCastException only
 * when get runs. The constructor and create only store providers; nothing is resolved before get.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.welmelio.peripage.mvp.model.BusinessLabelCloudModel;
import contract.BusinessLabelCloudView;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class BusinessLabelCloudPresenter_Factory implements Factory {
    /**
     * Two providers feed the presenter constructor (model, view) and four feed field injection,
     * kept in constructor-argument order.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public BusinessLabelCloudPresenter_Factory(Provider model, Provider rootViewProvider, Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        this.modelProvider = model;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    @Override
    public BusinessLabelCloudPresenter get() {
        // Construction must come first because the fields can only be set on an existing object.
        // Every get call asks all six providers again and runs new again, so repeated calls yield
        // separate presenters.
        BusinessLabelCloudPresenter businessLabelCloudPresenter = newInstance((BusinessLabelCloudModel) this.modelProvider.get(), (BusinessLabelCloudView) this.rootViewProvider.get());
        BusinessLabelCloudPresenter_MembersInjector.injectMErrorHandler(businessLabelCloudPresenter, (RxErrorHandler) this.mErrorHandlerProvider.get());
        BusinessLabelCloudPresenter_MembersInjector.injectMApplication(businessLabelCloudPresenter, (Application) this.mApplicationProvider.get());
        BusinessLabelCloudPresenter_MembersInjector.injectMImageLoader(businessLabelCloudPresenter, (ImageLoader) this.mImageLoaderProvider.get());
        BusinessLabelCloudPresenter_MembersInjector.injectMAppManager(businessLabelCloudPresenter, (AppManager) this.mAppManagerProvider.get());
        return businessLabelCloudPresenter;
    }

    public static BusinessLabelCloudPresenter_Factory create(Provider model, Provider rootViewProvider, Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        return new BusinessLabelCloudPresenter_Factory(model, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Builds the presenter without field injection. Callers that use only this method get a
     * presenter whose four fields stay null.
     */
    public static BusinessLabelCloudPresenter newInstance(BusinessLabelCloudModel model, BusinessLabelCloudView rootView) {
        return new BusinessLabelCloudPresenter(model, rootView);
    }
}
