/*
 * Dagger members injector that sets the four shared dependencies of BusinessLabelMenuHomePresenter
 * after it has been constructed. injectMembers takes one value from each provider and passes it to
 * a static setter, and the factory calls these same setters. Direct field assignment works because
 * the presenter's fields are package-private and both classes share a package.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BusinessLabelMenuHomePresenter_MembersInjector implements MembersInjector<BusinessLabelMenuHomePresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<Application> mApplicationProvider;

    /**
     * Parameter order is error handler, application, image loader, app manager; create passes its
     * arguments through in that same order.
     */
    public BusinessLabelMenuHomePresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public void injectMembers(BusinessLabelMenuHomePresenter instance) {
        // Each call takes a fresh value from every provider and overwrites whatever the field
        // held, so calling injectMembers twice replaces the earlier values.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    public static MembersInjector<BusinessLabelMenuHomePresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BusinessLabelMenuHomePresenter_MembersInjector(
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Each setter assigns its field without any check, so a null from a provider is stored as it
     * is; onDestroy later clears all four fields again.
     */
    public static void injectMErrorHandler(
            BusinessLabelMenuHomePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(BusinessLabelMenuHomePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(BusinessLabelMenuHomePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(BusinessLabelMenuHomePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
