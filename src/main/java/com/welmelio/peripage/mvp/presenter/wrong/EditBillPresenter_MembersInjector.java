package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Fills the four injected fields of an existing EditBillPresenter from the providers it was given.
 * It does not construct the presenter.
 */
public final class EditBillPresenter_MembersInjector implements b_2 {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public EditBillPresenter_MembersInjector(a_2 mErrorHandlerProvider,
            a_2 mApplicationProvider,
            a_2 mImageLoaderProvider,
            a_2 mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static b_2 create(
            a_2 mErrorHandlerProvider,
            a_2 mApplicationProvider,
            a_2 mImageLoaderProvider,
            a_2 mAppManagerProvider) {
        return new EditBillPresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * This untyped entry point casts to EditBillPresenter. Passing any other object throws a
     * ClassCastException before any field is set.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditBillPresenter) instance);
    }

    public void injectMembers(EditBillPresenter instance) {
        // Each provider is read once per call, in the order error handler, application, image
        // loader, app manager, and the result is cast to the field's type. A provider bound to the
        // wrong type fails here with a ClassCastException.
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) mAppManagerProvider.get());
    }

    /**
     * These static setters write package-private fields directly, so the presenter must stay in
     * this package for them to compile.
     */
    public static void injectMErrorHandler(EditBillPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditBillPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditBillPresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditBillPresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
