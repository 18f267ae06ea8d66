package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Sets the four injected fields on an existing presenter; the constructor arguments are not
 * handled here.
 */
public final class BusinessLabelCodePresenter_MembersInjector implements b_2 {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public BusinessLabelCodePresenter_MembersInjector(a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    public static b_2 create(a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        return new BusinessLabelCodePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Sets all four fields in a fixed order, replacing any earlier values.
     */
    public void injectMembers(BusinessLabelCodePresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) this.mAppManagerProvider.get());
    }

    /**
     * Direct field write, which depends on the field being package-visible.
     */
    public static void injectMErrorHandler(BusinessLabelCodePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(BusinessLabelCodePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(BusinessLabelCodePresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(BusinessLabelCodePresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * Untyped overload; passing any other type throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((BusinessLabelCodePresenter) instance);
    }
}
