package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import contract.ConfigModel;
import contract.PrintProgressView;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

public final class BusinessLabelCreatedPresenter_Factory implements Factory {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public BusinessLabelCreatedPresenter_Factory(a_2 model, a_2 rootViewProvider, a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        this.modelProvider = model;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    @Override
    public BusinessLabelCreatedPresenter get() {
        // Built before injection so that the field setters have an instance to write to.
        BusinessLabelCreatedPresenter businessLabelCreatedPresenter = newInstance((ConfigModel) this.modelProvider.get(), (PrintProgressView) this.rootViewProvider.get());
        // The injection order matches the members injector, so both paths give the same presenter
        // state.
        BusinessLabelCreatedPresenter_MembersInjector.injectMErrorHandler(businessLabelCreatedPresenter, (RxErrorHandler) this.mErrorHandlerProvider.get());
        BusinessLabelCreatedPresenter_MembersInjector.injectMApplication(businessLabelCreatedPresenter, (Application) this.mApplicationProvider.get());
        BusinessLabelCreatedPresenter_MembersInjector.injectMImageLoader(businessLabelCreatedPresenter, (c_2) this.mImageLoaderProvider.get());
        BusinessLabelCreatedPresenter_MembersInjector.injectMAppManager(businessLabelCreatedPresenter, (d_2) this.mAppManagerProvider.get());
        // A new presenter is returned on every call.
        return businessLabelCreatedPresenter;
    }

    /**
     * Stores the arguments only; nothing is read from them until get is called.
     */
    public static BusinessLabelCreatedPresenter_Factory create(a_2 model, a_2 rootViewProvider, a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        return new BusinessLabelCreatedPresenter_Factory(model, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Returns a presenter with no injected fields set.
     */
    public static BusinessLabelCreatedPresenter newInstance(ConfigModel model, PrintProgressView rootView) {
        return new BusinessLabelCreatedPresenter(model, rootView);
    }
}
