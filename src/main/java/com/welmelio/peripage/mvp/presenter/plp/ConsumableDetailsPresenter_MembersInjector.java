/*
 * Fills the four framework fields of an existing ConsumableDetailsPresenter from providers.
 * injectMembers takes one value from each provider and passes it to a static setter. Those setters
 * write the presenter's package-private fields directly, which is why this class shares the
 * presenter's package. ConsumableDetailsPresenter_Factory calls the same setters.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class ConsumableDetailsPresenter_MembersInjector implements MembersInjector {
    /**
     * Each provider is consulted once per injectMembers call, so the injected objects can differ
     * between presenters if the providers return new instances.
     */
    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;

    public ConsumableDetailsPresenter_MembersInjector(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * create only stores the providers; no field is touched until injectMembers runs.
     */
    public static MembersInjector create(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        return new ConsumableDetailsPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not a ConsumableDetailsPresenter fails here with
        // ClassCastException.
        injectMembers((ConsumableDetailsPresenter) instance);
    }

    public void injectMembers(ConsumableDetailsPresenter instance) {
        // The order is error handler, application, image loader, app manager, the same order the
        // factory uses; no setter depends on another.
        injectMErrorHandler(instance, (RxErrorHandler)mErrorHandlerProvider.get());
        injectMApplication(instance, (Application)mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader)mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager)mAppManagerProvider.get());
    }

    public static void injectMErrorHandler(ConsumableDetailsPresenter instance, RxErrorHandler mErrorHandler) {
        // A plain assignment with no null check, so passing null clears the field just as
        // onDestroy does.
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(ConsumableDetailsPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(ConsumableDetailsPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(ConsumableDetailsPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
