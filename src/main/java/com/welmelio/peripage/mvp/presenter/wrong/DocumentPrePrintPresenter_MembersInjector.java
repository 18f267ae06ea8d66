/*
 * Fills the injectable fields of a DocumentPrePrintPresenter with Dagger. The constructor keeps
 * one javax.inject Provider per dependency, and injectMembers asks each provider for a value and
 * passes it to the matching static setter. The static injectX methods write straight into
 * package-visible fields of the presenter, which ties this class to the presenter's package. The
 * fields stay null until injectMembers runs, so the presenter cannot use them inside its
 * constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class DocumentPrePrintPresenter_MembersInjector implements MembersInjector<DocumentPrePrintPresenter> {
    /**
     * Provider for the error handler. Like the other four providers below it, it is only read
     * inside injectMembers and never at construction.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<CommonPresenter> mCommonPresenterProvider;

    public DocumentPrePrintPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    /**
     * Static equivalent of the constructor. It does no caching, so each call returns a new
     * injector that holds the given providers.
     */
    public static MembersInjector<DocumentPrePrintPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        return new DocumentPrePrintPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    @Override
    public void injectMembers(DocumentPrePrintPresenter instance) {
        // Each provider's get() is called once per injectMembers call, in this fixed order: error
        // handler, application, image loader, app manager, common presenter. Calling injectMembers
        // again overwrites the fields with fresh provider results.
        DocumentPrePrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        DocumentPrePrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        DocumentPrePrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        DocumentPrePrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        DocumentPrePrintPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    }

    public static void injectMErrorHandler(DocumentPrePrintPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(DocumentPrePrintPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(DocumentPrePrintPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(DocumentPrePrintPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * Sets the CommonPresenter field. Of the injectors in this package, this is the only one that
     * sets this dependency.
     */
    public static void injectMCommonPresenter(DocumentPrePrintPresenter instance, CommonPresenter mCommonPresenter) {
        instance.mCommonPresenter = mCommonPresenter;
    }
}
