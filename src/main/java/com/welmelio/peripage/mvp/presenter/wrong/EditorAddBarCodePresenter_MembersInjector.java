package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Sets the four injected fields on an EditorAddBarCodePresenter built elsewhere.
 */
public final class EditorAddBarCodePresenter_MembersInjector implements b_2 {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public EditorAddBarCodePresenter_MembersInjector(a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static b_2 create(a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider) {
        return new EditorAddBarCodePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Casts the untyped argument to EditorAddBarCodePresenter. Any other type throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditorAddBarCodePresenter) instance);
    }

    public void injectMembers(EditorAddBarCodePresenter instance) {
        // Same field order as the factory's get(), so both paths give the same result.
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) this.mAppManagerProvider.get());
    }

    public static void injectMErrorHandler(EditorAddBarCodePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditorAddBarCodePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditorAddBarCodePresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditorAddBarCodePresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
