package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Assigns the four injected fields of an existing OperationalVideoPresenter.
 */
public final class OperationalVideoPresenter_MembersInjector implements b_2 {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public OperationalVideoPresenter_MembersInjector(a_2 mErrorHandlerProvider,
                                              a_2 mApplicationProvider, a_2 mImageLoaderProvider,
                                              a_2 mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Passing any other type throws a ClassCastException.
        injectMembers((OperationalVideoPresenter) instance);
    }

    public void injectMembers(OperationalVideoPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) mAppManagerProvider.get());
    }

    /**
     * Provider order must match the field order: error handler, application, image loader, app
     * manager.
     */
    public static b_2 create(a_2 mErrorHandlerProvider,
                                                             a_2 mApplicationProvider,
                                                             a_2 mImageLoaderProvider,
                                                             a_2 mAppManagerProvider) {
        return new OperationalVideoPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }

    public static void injectMErrorHandler(OperationalVideoPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(OperationalVideoPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(OperationalVideoPresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(OperationalVideoPresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
