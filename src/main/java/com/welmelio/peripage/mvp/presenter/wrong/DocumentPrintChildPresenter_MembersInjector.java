/*
 * Dagger members injector for DocumentPrintChildPresenter. It keeps one Provider per framework
 * field, and in injectMembers it pulls a value from each provider and assigns it through the
 * static setters. The factory for the same presenter calls these setters directly, so both
 * creation paths set the fields the same way. The setters reach package-visible fields, which ties
 * this class to the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class DocumentPrintChildPresenter_MembersInjector implements MembersInjector<DocumentPrintChildPresenter> {
    /**
     * Providers are stored as given, with no null check. A null provider only fails once
     * injectMembers calls get() on it.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public DocumentPrintChildPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<DocumentPrintChildPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new DocumentPrintChildPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(DocumentPrintChildPresenter instance) {
        // Fields are set in a fixed order, error handler first and app manager last. Repeated
        // calls replace the earlier values with new provider results.
        DocumentPrintChildPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        DocumentPrintChildPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        DocumentPrintChildPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        DocumentPrintChildPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Plain field assignment: a null argument is not rejected and simply clears the field.
     */
    public static void injectMErrorHandler(DocumentPrintChildPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(DocumentPrintChildPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(DocumentPrintChildPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(DocumentPrintChildPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
