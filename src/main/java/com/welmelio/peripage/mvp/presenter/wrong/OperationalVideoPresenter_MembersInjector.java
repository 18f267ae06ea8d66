/*
 * Fills the four framework fields of an existing OperationalVideoPresenter from providers.
 * injectMembers reads each provider once and hands the value to a static setter that assigns one
 * package-access field. The factory calls the same setters, so construction and later injection
 * set the fields the same way. The Object overload casts its argument, so any object other than an
 * OperationalVideoPresenter fails with ClassCastException.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * This implements the raw MembersInjector, so injectMembers(Object) is the interface method.
 */
public final class OperationalVideoPresenter_MembersInjector implements MembersInjector {
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public OperationalVideoPresenter_MembersInjector(Provider mErrorHandlerProvider,
                                              Provider mApplicationProvider, Provider mImageLoaderProvider,
                                              Provider mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((OperationalVideoPresenter) instance);
    }

    /**
     * The order of the four assignments has no effect, since each setter touches only its own
     * field.
     */
    public void injectMembers(OperationalVideoPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    }

    /**
     * Returns the raw interface type. The arguments reach the constructor unchanged, so their
     * order must match.
     */
    public static MembersInjector create(Provider mErrorHandlerProvider,
                                                             Provider mApplicationProvider,
                                                             Provider mImageLoaderProvider,
                                                             Provider mAppManagerProvider) {
        return new OperationalVideoPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * This is a plain assignment, so a null from the provider is stored as is.
     */
    public static void injectMErrorHandler(OperationalVideoPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(OperationalVideoPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(OperationalVideoPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(OperationalVideoPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
