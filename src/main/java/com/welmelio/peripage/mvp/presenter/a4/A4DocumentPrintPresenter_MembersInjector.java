/*
 * Fills four dependency fields of an A4DocumentPrintPresenter with values taken from providers.
 * The providers are stored when the injector is built, either through the constructor or the
 * create factory. Each injectMembers call then asks every provider for a value and hands it to a
 * static setter, in this order: error handler, application, image loader, app manager. The static
 * setters can also be called on their own.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

public final class A4DocumentPrintPresenter_MembersInjector implements MembersInjector {
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    /**
     * The raw MembersInjector interface passes an Object. The cast throws ClassCastException if
     * the argument is not an A4DocumentPrintPresenter.
     */
    public void injectMembers(Object presenter) {
        injectMembers((A4DocumentPrintPresenter) presenter);
    }

    /**
     * get is called on each provider at injection time, not at construction. A provider whose
     * value is not of the expected type fails at its cast.
     */
    public void injectMembers(A4DocumentPrintPresenter presenter) {
        injectMErrorHandler(presenter, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(presenter, (Application) mApplicationProvider.get());
        injectMImageLoader(presenter, (ImageLoader) mImageLoaderProvider.get());
        injectMAppManager(presenter, (AppManager) mAppManagerProvider.get());
    }

    public A4DocumentPrintPresenter_MembersInjector(Provider errorHandlerProvider,
                                                    Provider applicationProvider,
                                                    Provider imageLoaderProvider,
                                                    Provider appManagerProvider) {
        mErrorHandlerProvider = errorHandlerProvider;
        mApplicationProvider = applicationProvider;
        mImageLoaderProvider = imageLoaderProvider;
        mAppManagerProvider = appManagerProvider;
    }

    /**
     * Works the same as the constructor, and the arguments keep the same order.
     */
    public static MembersInjector create(Provider errorHandlerProvider,
                                         Provider applicationProvider,
                                         Provider imageLoaderProvider,
                                         Provider appManagerProvider) {
        return new A4DocumentPrintPresenter_MembersInjector(errorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * The field is assigned directly, so it must be visible from this package. A null instance
     * throws NullPointerException.
     */
    public static void injectMAppManager(A4DocumentPrintPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectMApplication(A4DocumentPrintPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMErrorHandler(A4DocumentPrintPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectMImageLoader(A4DocumentPrintPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
