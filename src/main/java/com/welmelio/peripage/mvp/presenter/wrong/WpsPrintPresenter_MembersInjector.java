/*
 * Fills the four injectable fields of an already constructed WpsPrintPresenter from providers.
 * injectMembers reads each provider once and hands the values to the static inject methods, which
 * WpsPrintPresenter_Factory.get also calls directly. Those methods assign the presenter's
 * package-access fields, which works because this class is in the same package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class WpsPrintPresenter_MembersInjector implements MembersInjector<WpsPrintPresenter> {
    /**
     * Kept as providers and queried on every injectMembers call, so a second call asks each
     * provider again.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public WpsPrintPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<WpsPrintPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Returns a new injector wrapping the given providers each time it is called.
        return new WpsPrintPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(WpsPrintPresenter instance) {
        // Order is error handler, application, image loader, app manager, the same order the
        // factory's get uses.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * A plain field write with no null check; whatever the provider returned, null included, is
     * stored.
     */
    public static void injectMErrorHandler(WpsPrintPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(WpsPrintPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(WpsPrintPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(WpsPrintPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
