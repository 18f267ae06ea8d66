/*
 * Dagger factory for TattooTempPresenter with typed providers. get asks the model and view
 * providers for the constructor arguments, then writes the error handler, application, image
 * loader and app manager straight into the presenter's package-private fields. Nothing is cached
 * between calls, and every get asks all six providers again, so any reuse of their values depends
 * on how the providers themselves are scoped.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.TattooTemplateModel;
import contract.TattooTempView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TattooTempPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class TattooTempPresenter_Factory implements Factory<TattooTempPresenter> {
    /**
     * Typed providers, so get needs no casts and a wrong type is caught when the factory is
     * compiled.
     */
    private final Provider<TattooTemplateModel> modelProvider;

    private final Provider<TattooTempView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public TattooTempPresenter_Factory(Provider<TattooTemplateModel> modelProvider, Provider<TattooTempView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public TattooTempPresenter get() {
        // The constructor comes first: the base presenter receives the model and view here, and
        // the field writes below need the instance.
        TattooTempPresenter instance = new TattooTempPresenter(modelProvider.get(), rootViewProvider.get());
        // These four must be set before any request runs, since every subscriber the presenter
        // builds is handed mErrorHandler.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Only wraps the providers; none of them is asked for a value until get.
     */
    public static TattooTempPresenter_Factory create(Provider<TattooTemplateModel> modelProvider, Provider<TattooTempView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new TattooTempPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
