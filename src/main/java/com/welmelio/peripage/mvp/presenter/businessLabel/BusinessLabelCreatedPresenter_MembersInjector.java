package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Fills the injected fields of an already constructed presenter.
 */
public final class BusinessLabelCreatedPresenter_MembersInjector implements b_2 {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public BusinessLabelCreatedPresenter_MembersInjector(a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    public static b_2 create(a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        return new BusinessLabelCreatedPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Sets all four fields in a fixed order and overwrites any previous values.
     */
    public void injectMembers(BusinessLabelCreatedPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) this.mAppManagerProvider.get());
    }

    /**
     * Direct assignment, so the field has to stay package-visible.
     */
    public static void injectMErrorHandler(BusinessLabelCreatedPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(BusinessLabelCreatedPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(BusinessLabelCreatedPresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(BusinessLabelCreatedPresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * Untyped overload; any other argument type throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((BusinessLabelCreatedPresenter) instance);
    }
}
