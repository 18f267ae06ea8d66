/*
 * Injects the error handler, application, image loader and app manager into an existing
 * ScanQrPresenter. It keeps one Provider per dependency. injectMembers reads each one and routes
 * the value through a static setter. ScanQrPresenter_Factory calls those static setters directly
 * after construction, so the field assignment logic lives only here.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * The providers are final and set once, so the same injector can populate many presenters.
 */
public final class ScanQrPresenter_MembersInjector implements MembersInjector<ScanQrPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public ScanQrPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<ScanQrPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new ScanQrPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Reads each provider on every call. Assignment order is error handler, application, image
     * loader, app manager.
     */
    public void injectMembers(ScanQrPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler)this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application)this.mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader)this.mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager)this.mAppManagerProvider.get());
    }

    /**
     * A plain field write with no null check. A null from the provider is stored unchanged.
     */
    public static void injectMErrorHandler(ScanQrPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(ScanQrPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(ScanQrPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(ScanQrPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
