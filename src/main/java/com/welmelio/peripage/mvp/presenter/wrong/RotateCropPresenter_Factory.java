/*
 * Builds RotateCropPresenter instances from raw, untyped providers, so the types are checked only
 * by the casts inside get(). Each get() constructs a new presenter from the model and view
 * providers and then sets the four package-private fields. create() passes its six providers
 * straight to the constructor in the same order.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import contract.IRotateCropModel;

import contract.CommonPresenterSwapView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RotateCropPresenter from its model and view, then sets the four framework fields.
 */
public final class RotateCropPresenter_Factory implements Factory<RotateCropPresenter> {
    /**
     * Raw Provider fields accept any provider at compile time. One that yields the wrong type
     * fails with a ClassCastException only when get() casts its value.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public RotateCropPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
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
    public RotateCropPresenter get() {
        // The model and view are cast to the contract types that the presenter's constructor
        // declares.
        RotateCropPresenter instance = new RotateCropPresenter(
                (IRotateCropModel) modelProvider.get(), (CommonPresenterSwapView) rootViewProvider.get());
        // Assigned after the constructor has returned, so these four fields are still null while
        // the presenter is being constructed.
        instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
        instance.mApplication = (Application) mApplicationProvider.get();
        instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
        instance.mAppManager = (AppManager) mAppManagerProvider.get();
        return instance;
    }

    /**
     * Every parameter is a raw Provider, so two arguments swapped by mistake still compile and
     * only fail at the next get().
     */
    public static RotateCropPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        return new RotateCropPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
