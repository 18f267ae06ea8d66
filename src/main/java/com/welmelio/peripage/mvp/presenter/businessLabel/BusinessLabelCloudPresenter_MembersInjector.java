/*
 * Assigns BusinessLabelCloudPresenter's four package-private fields from stored providers.
 * injectMembers reads each provider once per call, in the order error handler, application, image
 * loader, app manager, and passes each value to a static setter. The factory calls those same
 * setters directly after constructing the presenter. The Object overload casts and forwards, so
 * passing any other type throws ClassCastException.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class BusinessLabelCloudPresenter_MembersInjector implements MembersInjector {
    /**
     * These providers are raw types, which is why injectMembers casts every value it fetches.
     */
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public BusinessLabelCloudPresenter_MembersInjector(Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    public static MembersInjector create(Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        return new BusinessLabelCloudPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each call fetches new values from the providers, and injecting again overwrites whatever the
     * fields held before.
     */
    public void injectMembers(BusinessLabelCloudPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) this.mAppManagerProvider.get());
    }

    /**
     * This setter is static so that the factory can set fields without an injector instance. A
     * null argument is stored as it is.
     */
    public static void injectMErrorHandler(BusinessLabelCloudPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(BusinessLabelCloudPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(BusinessLabelCloudPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(BusinessLabelCloudPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * This overload bridges the raw MembersInjector interface to the typed overload above.
     */
    public void injectMembers(Object instance) {
        injectMembers((BusinessLabelCloudPresenter) instance);
    }
}
