/*
 * Sets BusinessLabelCreatedPresenter's four package-private fields from stored providers.
 * injectMembers reads each provider once per call, in the order error handler, application, image
 * loader, app manager, and passes each value to a static setter.
 * BusinessLabelCreatedPresenter_Factory calls the same setters right after constructing the
 * presenter. The Object overload casts first, so passing a different type throws
 * ClassCastException.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class BusinessLabelCreatedPresenter_MembersInjector implements MembersInjector {
    /**
     * These providers are raw types, which is why each value read from them is cast.
     */
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public BusinessLabelCreatedPresenter_MembersInjector(Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    public static MembersInjector create(Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        return new BusinessLabelCreatedPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Each invocation pulls new values, and a later call overwrites the fields that an earlier
     * call set.
     */
    public void injectMembers(BusinessLabelCreatedPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) this.mAppManagerProvider.get());
    }

    /**
     * This setter is static so that the factory can use it without an injector instance. Whatever
     * is passed, null included, is stored as it is.
     */
    public static void injectMErrorHandler(BusinessLabelCreatedPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(BusinessLabelCreatedPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(BusinessLabelCreatedPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(BusinessLabelCreatedPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * This overload bridges the raw MembersInjector interface to the typed overload above.
     */
    public void injectMembers(Object instance) {
        injectMembers((BusinessLabelCreatedPresenter) instance);
    }
}
