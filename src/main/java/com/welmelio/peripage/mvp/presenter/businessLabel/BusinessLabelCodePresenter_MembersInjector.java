/*
 * Fills BusinessLabelCodePresenter's four package-private fields from stored providers.
 * injectMembers reads each provider once per call, in the order error handler, application, image
 * loader, app manager, and hands each value to a static setter. BusinessLabelCodePresenter_Factory
 * reuses those setters after construction. The Object overload casts its argument, so any other
 * type throws ClassCastException.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class BusinessLabelCodePresenter_MembersInjector implements MembersInjector {
    /**
     * These providers are raw types, hence the casts when their values are read.
     */
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public BusinessLabelCodePresenter_MembersInjector(Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    public static MembersInjector create(Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        return new BusinessLabelCodePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Every call fetches new values from the providers, and a second call replaces the values that
     * the first call set.
     */
    public void injectMembers(BusinessLabelCodePresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) this.mAppManagerProvider.get());
    }

    /**
     * This setter is static so that the factory can call it without creating an injector. It
     * stores the argument unchanged, including null.
     */
    public static void injectMErrorHandler(BusinessLabelCodePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(BusinessLabelCodePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(BusinessLabelCodePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(BusinessLabelCodePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * This overload bridges the raw MembersInjector interface to the typed overload above.
     */
    public void injectMembers(Object instance) {
        injectMembers((BusinessLabelCodePresenter) instance);
    }
}
