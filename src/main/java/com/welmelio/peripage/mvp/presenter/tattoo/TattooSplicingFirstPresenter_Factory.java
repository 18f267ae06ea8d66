/*
 * Dagger factory for TattooSplicingFirstPresenter. get() builds the presenter from the model and
 * the TattooSplicingFirstView provider, then assigns the four framework fields by field injection.
 * The static create method returns a new factory over the same providers. The static size methods
 * of TattooSplicingFirstPresenter need none of this, since they run without any instance.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import tattoo.ITattooSplicingFirstModel;
import view.TattooSplicingFirstView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TattooSplicingFirstPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class TattooSplicingFirstPresenter_Factory implements Factory<TattooSplicingFirstPresenter> {
    /**
     * Every provider is kept as given and only asked for a value inside get(), so nothing is
     * resolved while the factory is being built.
     */
    private final Provider<ITattooSplicingFirstModel> modelProvider;

    private final Provider<TattooSplicingFirstView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public TattooSplicingFirstPresenter_Factory(Provider<ITattooSplicingFirstModel> modelProvider, Provider<TattooSplicingFirstView> rootViewProvider,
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
    public TattooSplicingFirstPresenter get() {
        // The model and view go through the constructor to the base class; the remaining fields
        // can only be assigned after the instance exists, in the lines that follow.
        TattooSplicingFirstPresenter instance = new TattooSplicingFirstPresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Argument order matches the constructor exactly; the providers are passed through unchanged.
     */
    public static TattooSplicingFirstPresenter_Factory create(Provider<ITattooSplicingFirstModel> modelProvider, Provider<TattooSplicingFirstView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new TattooSplicingFirstPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
