/*
 * Dagger factory that builds A4DocumentPrintPresenter from six providers. The model and view go to
 * the constructor, and the error handler, application, image loader and app manager are then set
 * through the members injector. Each get() asks every provider again and returns a new presenter.
 * newInstance only calls the constructor, so a presenter made that way keeps its four injected
 * fields null.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;

import contract.PrintModel;
import contract.A4DocumentPrintView;

public final class A4DocumentPrintPresenter_Factory implements Factory<A4DocumentPrintPresenter> {
    private final Provider<PrintModel> modelProvider;

    private final Provider<A4DocumentPrintView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public A4DocumentPrintPresenter_Factory(
            Provider<PrintModel> modelProvider,
            Provider<A4DocumentPrintView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public A4DocumentPrintPresenter get() {
        // Construction comes before injection, so the four fields are still null while the
        // presenter's constructor and BasePresenter's constructor run.
        A4DocumentPrintPresenter result =
                new A4DocumentPrintPresenter(modelProvider.get(), rootViewProvider.get());
        A4DocumentPrintPresenter_MembersInjector.injectMErrorHandler(
                result, mErrorHandlerProvider.get());
        A4DocumentPrintPresenter_MembersInjector.injectMApplication(
                result, mApplicationProvider.get());
        A4DocumentPrintPresenter_MembersInjector.injectMImageLoader(
                result, mImageLoaderProvider.get());
        A4DocumentPrintPresenter_MembersInjector.injectMAppManager(
                result, mAppManagerProvider.get());
        return result;
    }

    /**
     * create only stores the providers; nothing is built until get() is called.
     */
    public static A4DocumentPrintPresenter_Factory create(
            Provider<PrintModel> modelProvider,
            Provider<A4DocumentPrintView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new A4DocumentPrintPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    public static A4DocumentPrintPresenter newInstance(
            PrintModel model, A4DocumentPrintView rootView) {
        return new A4DocumentPrintPresenter(model, rootView);
    }
}
