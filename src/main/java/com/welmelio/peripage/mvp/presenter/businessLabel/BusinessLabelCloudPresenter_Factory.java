package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import contract.BusinessLabelCloudModel;
import contract.BusinessLabelCloudView;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

public final class BusinessLabelCloudPresenter_Factory implements Factory {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public BusinessLabelCloudPresenter_Factory(a_2 model, a_2 rootViewProvider, a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        this.modelProvider = model;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    @Override
    public BusinessLabelCloudPresenter get() {
        // The presenter is built from the model and view first, because the field injections below
        // need an existing instance.
        BusinessLabelCloudPresenter businessLabelCloudPresenter = newInstance((BusinessLabelCloudModel) this.modelProvider.get(), (BusinessLabelCloudView) this.rootViewProvider.get());
        // Fields are set after construction, in the same order as the members injector uses, so
        // both paths leave the presenter with the same state.
        BusinessLabelCloudPresenter_MembersInjector.injectMErrorHandler(businessLabelCloudPresenter, (RxErrorHandler) this.mErrorHandlerProvider.get());
        BusinessLabelCloudPresenter_MembersInjector.injectMApplication(businessLabelCloudPresenter, (Application) this.mApplicationProvider.get());
        BusinessLabelCloudPresenter_MembersInjector.injectMImageLoader(businessLabelCloudPresenter, (c_2) this.mImageLoaderProvider.get());
        BusinessLabelCloudPresenter_MembersInjector.injectMAppManager(businessLabelCloudPresenter, (d_2) this.mAppManagerProvider.get());
        // Each call to get builds and returns a new presenter.
        return businessLabelCloudPresenter;
    }

    /**
     * Static entry point that only stores the six arguments; nothing is fetched from them until
     * get runs.
     */
    public static BusinessLabelCloudPresenter_Factory create(a_2 model, a_2 rootViewProvider, a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        return new BusinessLabelCloudPresenter_Factory(model, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Builds the presenter with no field injection, so its four injected fields stay null until
     * they are set separately.
     */
    public static BusinessLabelCloudPresenter newInstance(BusinessLabelCloudModel model, BusinessLabelCloudView rootView) {
        return new BusinessLabelCloudPresenter(model, rootView);
    }
}
