/*
 * Fills the four injectable fields of an already constructed WrongAnalysisPresenter from
 * providers. injectMembers reads each provider once and passes the values to the static inject
 * methods, which WrongAnalysisPresenter_Factory.get also calls directly. They assign
 * package-access fields, which works because this class shares the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class WrongAnalysisPresenter_MembersInjector implements MembersInjector<WrongAnalysisPresenter> {
    /**
     * Held as providers and queried anew on each injectMembers call rather than at construction.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public WrongAnalysisPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<WrongAnalysisPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Returns a new injector over the given providers on every call.
        return new WrongAnalysisPresenter_MembersInjector(
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(WrongAnalysisPresenter instance) {
        // Assignment order is error handler, application, image loader, app manager, the same as
        // in the factory's get.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    public static void injectMErrorHandler(
            WrongAnalysisPresenter instance, RxErrorHandler mErrorHandler) {
        // A direct field write with no null check; a null from the provider is stored as is.
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(WrongAnalysisPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(WrongAnalysisPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(WrongAnalysisPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
