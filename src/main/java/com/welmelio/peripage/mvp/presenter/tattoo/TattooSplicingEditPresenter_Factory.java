/*
 * Dagger factory for TattooSplicingEditPresenter. It stores six providers, calls the constructor
 * with the model and the ActivityHost view, and then assigns the error handler, application, image
 * loader and app manager straight into the presenter's package-private fields. The presenter reads
 * mApplication for its toast texts, so get() is the only place in the code shown where it becomes
 * usable. The static create method wraps the constructor.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import tattoo.ITattooSplicingEditModel;
import contract.ActivityHost;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TattooSplicingEditPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class TattooSplicingEditPresenter_Factory implements Factory<TattooSplicingEditPresenter> {
    /**
     * The model provider is asked again on every get(), so two presenters share a model only if
     * the provider returns the same one.
     */
    private final Provider<ITattooSplicingEditModel> modelProvider;

    /**
     * The view is an ActivityHost; the presenter calls showLoading and hideLoading on it during
     * export.
     */
    private final Provider<ActivityHost> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public TattooSplicingEditPresenter_Factory(Provider<ITattooSplicingEditModel> modelProvider, Provider<ActivityHost> rootViewProvider,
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
    public TattooSplicingEditPresenter get() {
        // The construction order matters: the instance has to exist before its fields can be
        // assigned, and none of those fields is available during the constructor.
        TattooSplicingEditPresenter instance = new TattooSplicingEditPresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        // Without this assignment, canPrint and exportCanvas would have no application to read
        // their toast strings from.
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Takes the providers in the same order as the constructor and passes them straight through.
     */
    public static TattooSplicingEditPresenter_Factory create(Provider<ITattooSplicingEditModel> modelProvider, Provider<ActivityHost> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new TattooSplicingEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
