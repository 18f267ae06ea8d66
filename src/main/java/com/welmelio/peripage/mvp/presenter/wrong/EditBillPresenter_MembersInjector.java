/*
 * Fills the four framework fields of an already constructed EditBillPresenter from four providers,
 * following Dagger's MembersInjector contract. The constructor or create stores the providers.
 * injectMembers then reads each provider once per call and passes the value to the matching static
 * setter. Callers that already hold the values can use the static setters directly and skip the
 * providers.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * The providers are held untyped, so each value is cast when it is injected. A provider that
 * yields the wrong type fails there with ClassCastException, not when the injector is built.
 */
public final class EditBillPresenter_MembersInjector implements MembersInjector {
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditBillPresenter_MembersInjector(Provider mErrorHandlerProvider,
            Provider mApplicationProvider,
            Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector create(
            Provider mErrorHandlerProvider,
            Provider mApplicationProvider,
            Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        return new EditBillPresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * Bridge for the untyped MembersInjector interface; any object that is not an
     * EditBillPresenter throws ClassCastException here.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditBillPresenter) instance);
    }

    public void injectMembers(EditBillPresenter instance) {
        // The order is error handler, application, image loader, then app manager. Every call
        // fetches again from its provider, so whether instances are shared depends on how each
        // provider is bound.
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    }

    public static void injectMErrorHandler(EditBillPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditBillPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditBillPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditBillPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
