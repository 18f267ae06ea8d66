/*
 * Fills four framework fields of an existing ScanCheckPresenter: the error handler, application,
 * image loader and app manager. One Provider is kept per field. injectMembers reads each provider
 * and passes the value to a matching static setter. The static setters write the presenter's
 * package-visible fields directly, so other generated code in this package can call them without
 * an injector instance.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * Each provider is captured once at construction and read again on every injectMembers call, so
 * the injector itself stores no dependency values.
 */
public final class ScanCheckPresenter_MembersInjector implements MembersInjector<ScanCheckPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public ScanCheckPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<ScanCheckPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new ScanCheckPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Calls get() on every provider for each presenter, so whether instances are shared depends on
     * the providers. Fields are set in a fixed order: error handler, application, image loader,
     * app manager.
     */
    public void injectMembers(ScanCheckPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler)this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application)this.mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader)this.mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager)this.mAppManagerProvider.get());
    }

    /**
     * These setters do a plain field assignment with no null check, so a null from a provider is
     * stored as is.
     */
    public static void injectMErrorHandler(ScanCheckPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(ScanCheckPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(ScanCheckPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(ScanCheckPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
