/*
 * Dagger factory that keeps one provider per dependency and builds TattooHomePresenter on demand.
 * get() pulls the model and view to run the constructor, then fills the four package-private
 * framework fields by field injection. create is the static way to obtain a factory from the same
 * six providers. Because the fields are assigned only after the constructor returns, the presenter
 * cannot use them from its own constructor.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.ITattooHomeModel;
import contract.TattooHomeView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TattooHomePresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class TattooHomePresenter_Factory implements Factory<TattooHomePresenter> {
    /**
     * Providers are stored rather than their values, so every get() asks them again; whether that
     * yields a shared or a fresh object is decided by the provider, not here.
     */
    private final Provider<ITattooHomeModel> modelProvider;

    private final Provider<TattooHomeView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public TattooHomePresenter_Factory(Provider<ITattooHomeModel> modelProvider, Provider<TattooHomeView> rootViewProvider,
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
    public TattooHomePresenter get() {
        // The constructor takes only model and view; the other dependencies can only be assigned
        // once the instance exists, so they follow in the lines below.
        TattooHomePresenter instance = new TattooHomePresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Same result as calling the constructor directly; the arguments must be given in this exact
     * order, since four of them share no type check beyond their provider type.
     */
    public static TattooHomePresenter_Factory create(Provider<ITattooHomeModel> modelProvider, Provider<TattooHomeView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new TattooHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
