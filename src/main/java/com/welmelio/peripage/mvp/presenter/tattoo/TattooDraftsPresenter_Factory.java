/*
 * Provides TattooDraftsPresenter instances for Dagger. The six providers are stored once. Every
 * get() calls the model and view providers for the constructor, then pulls the error handler,
 * application, image loader and app manager into the presenter's fields. Nothing is cached here,
 * so whether a presenter or its dependencies are shared depends only on what the providers return.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.ITattooDraftsModel;
import contract.TattooDraftsView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TattooDraftsPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class TattooDraftsPresenter_Factory implements Factory<TattooDraftsPresenter> {
    /**
     * Supplies the first constructor argument; it is asked again on every get(), not once per
     * factory.
     */
    private final Provider<ITattooDraftsModel> modelProvider;

    private final Provider<TattooDraftsView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public TattooDraftsPresenter_Factory(Provider<ITattooDraftsModel> modelProvider, Provider<TattooDraftsView> rootViewProvider,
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
    public TattooDraftsPresenter get() {
        // The constructor runs first, so the four fields assigned below are not yet set by this
        // factory while it executes, and constructor code cannot rely on them.
        TattooDraftsPresenter instance = new TattooDraftsPresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static entry point that only wraps the given providers; none of them is called until get().
     */
    public static TattooDraftsPresenter_Factory create(Provider<ITattooDraftsModel> modelProvider, Provider<TattooDraftsView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new TattooDraftsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
