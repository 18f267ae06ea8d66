/*
 * Builds ConsumableDetailsPresenter instances from six providers. get() calls the two-argument
 * constructor with the model and view, then assigns the four framework fields through
 * ConsumableDetailsPresenter_MembersInjector's static setters. create wraps the providers, and
 * newInstance runs only the constructor.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IConsumableDetailsModel;
import contract.ConsumableDetailsView;

public final class ConsumableDetailsPresenter_Factory implements Factory {
    /**
     * The providers are raw types, so every value is cast in get(); a provider of the wrong type
     * fails with ClassCastException at that point, not at wiring time.
     */
    private final Provider modelProvider;

    private final Provider rootViewProvider;

    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;

    /**
     * The constructor only stores the providers; nothing is fetched until get() is called.
     */
    public ConsumableDetailsPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public ConsumableDetailsPresenter get() {
        // Each call to get() produces a new presenter and calls every provider again, so any
        // sharing of instances depends on the providers themselves.
        ConsumableDetailsPresenter result = newInstance((IConsumableDetailsModel)modelProvider.get(), (ConsumableDetailsView)rootViewProvider.get());
        // Fields are assigned only after the constructor returns, so the constructor must not use
        // mErrorHandler, mApplication, mImageLoader or mAppManager.
        ConsumableDetailsPresenter_MembersInjector.injectMErrorHandler(result, (RxErrorHandler)mErrorHandlerProvider.get());
        ConsumableDetailsPresenter_MembersInjector.injectMApplication(result, (Application)mApplicationProvider.get());
        ConsumableDetailsPresenter_MembersInjector.injectMImageLoader(result, (ImageLoader)mImageLoaderProvider.get());
        ConsumableDetailsPresenter_MembersInjector.injectMAppManager(result, (AppManager)mAppManagerProvider.get());
        return result;
    }

    public static ConsumableDetailsPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        return new ConsumableDetailsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * This skips field injection, so a presenter made here keeps all four framework fields null
     * until something injects them.
     */
    public static ConsumableDetailsPresenter newInstance(IConsumableDetailsModel model, ConsumableDetailsView rootView) {
        return new ConsumableDetailsPresenter(model, rootView);
    }
}
