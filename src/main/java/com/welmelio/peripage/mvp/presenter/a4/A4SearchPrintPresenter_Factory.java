/*
 * Produces a new A4SearchPrintPresenter on every get() from six raw Provider fields. Because the
 * providers are untyped, each value is cast to the expected type when it is read: the model and
 * view for the constructor, then the error handler, application, image loader and app manager for
 * the fields. A provider of the wrong type is still accepted by the constructor and by create(),
 * and it fails only when get() runs.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import contract.A4SearchPrintView;
import contract.IA4SearchPrintModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds A4SearchPrintPresenter from its model and view, then sets the four framework fields.
 */
public final class A4SearchPrintPresenter_Factory implements Factory<A4SearchPrintPresenter> {
    /**
     * Raw type: the compiler checks nothing about what these providers return.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public A4SearchPrintPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public A4SearchPrintPresenter get() {
        // Example: a view provider that returns an object that is not an A4SearchPrintView throws
        // ClassCastException here, before any field is set.
        A4SearchPrintPresenter instance = new A4SearchPrintPresenter((IA4SearchPrintModel) modelProvider.get(),
                (A4SearchPrintView) rootViewProvider.get());
        instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
        instance.mApplication = (Application) mApplicationProvider.get();
        instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
        instance.mAppManager = (AppManager) mAppManagerProvider.get();
        return instance;
    }

    /**
     * Accepts any providers and only stores them; type errors surface later, in get().
     */
    public static A4SearchPrintPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        return new A4SearchPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
