/*
 * Sets the four framework fields of an existing DocumentPresenter. The constructor stores one
 * Provider per field, and injectMembers fetches a value from each provider and passes it to the
 * matching static setter. DocumentPresenter_Factory also calls these static setters directly, so
 * both creation paths assign the fields the same way. The setters write package-visible fields, so
 * this class must stay in the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class DocumentPresenter_MembersInjector implements MembersInjector<DocumentPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public DocumentPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<DocumentPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new DocumentPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(DocumentPresenter instance) {
        // The providers are called in this order: error handler, application, image loader, app
        // manager. Each get() runs once per injectMembers call, and a repeated call overwrites the
        // earlier values.
        DocumentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        DocumentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        DocumentPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        DocumentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * There is no null check: whatever value is passed in, null included, is stored as is.
     */
    public static void injectMErrorHandler(DocumentPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(DocumentPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(DocumentPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(DocumentPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
