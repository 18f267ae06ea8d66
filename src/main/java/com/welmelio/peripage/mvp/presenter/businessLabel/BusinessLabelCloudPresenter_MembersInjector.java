package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Sets the four injected fields on a presenter that already exists; the model and view are left to
 * the constructor.
 */
public final class BusinessLabelCloudPresenter_MembersInjector implements b_2 {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public BusinessLabelCloudPresenter_MembersInjector(a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    public static b_2 create(a_2 errorHandlerProvider, a_2 applicationProvider, a_2 imageLoaderProvider, a_2 appManagerProvider) {
        return new BusinessLabelCloudPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Fills all four fields in a fixed order and overwrites any values already set.
     */
    public void injectMembers(BusinessLabelCloudPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) this.mAppManagerProvider.get());
    }

    /**
     * Writes the field directly, so the field must stay visible to this package.
     */
    public static void injectMErrorHandler(BusinessLabelCloudPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(BusinessLabelCloudPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(BusinessLabelCloudPresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(BusinessLabelCloudPresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * Untyped overload; a non-presenter argument fails the cast with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((BusinessLabelCloudPresenter) instance);
    }
}
