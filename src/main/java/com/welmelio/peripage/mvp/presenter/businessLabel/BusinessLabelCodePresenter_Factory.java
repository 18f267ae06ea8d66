package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import contract.BusinessLabelCodeModel;
import contract.ProgressView;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

public final class BusinessLabelCodePresenter_Factory implements Factory {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public BusinessLabelCodePresenter_Factory(a_2 model, a_2 rootViewProvider, a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        this.modelProvider = model;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    @Override
    public BusinessLabelCodePresenter get() {
        // Constructs first, because the injections below need the instance to exist.
        BusinessLabelCodePresenter businessLabelCodePresenter = newInstance((BusinessLabelCodeModel) this.modelProvider.get(), (ProgressView) this.rootViewProvider.get());
        // The four field injections run in the same order as in the members injector.
        BusinessLabelCodePresenter_MembersInjector.injectMErrorHandler(businessLabelCodePresenter, (RxErrorHandler) this.mErrorHandlerProvider.get());
        BusinessLabelCodePresenter_MembersInjector.injectMApplication(businessLabelCodePresenter, (Application) this.mApplicationProvider.get());
        BusinessLabelCodePresenter_MembersInjector.injectMImageLoader(businessLabelCodePresenter, (c_2) this.mImageLoaderProvider.get());
        BusinessLabelCodePresenter_MembersInjector.injectMAppManager(businessLabelCodePresenter, (d_2) this.mAppManagerProvider.get());
        // Returns a freshly built presenter on every call.
        return businessLabelCodePresenter;
    }

    /**
     * Only stores the six arguments; nothing is read from them here.
     */
    public static BusinessLabelCodePresenter_Factory create(a_2 model, a_2 rootViewProvider, a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        return new BusinessLabelCodePresenter_Factory(model, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Returns a presenter whose injected fields are still null.
     */
    public static BusinessLabelCodePresenter newInstance(BusinessLabelCodeModel model, ProgressView rootView) {
        return new BusinessLabelCodePresenter(model, rootView);
    }
}
