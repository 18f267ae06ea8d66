/*
 * Dagger factory for FilterPresenter. get constructs the presenter with the model and view from
 * their providers, then sets the four remaining fields through FilterPresenter_MembersInjector's
 * static inject methods. Providers are kept as passed in and queried on every get call, so each
 * presenter receives whatever its provider returns at that moment.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.FilterModel;
import contract.FilterView;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
    private final Provider<FilterModel> modelProvider;
    private final Provider<FilterView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Only stores the providers; no dependency is created until get is called.
     */
    public FilterPresenter_Factory(Provider<FilterModel> modelProvider, Provider<FilterView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public FilterPresenter get() {
        // Construct first, then inject: the error handler, application, image loader and app
        // manager are assigned only after the constructor returns.
        FilterPresenter instance = new FilterPresenter(modelProvider.get(), rootViewProvider.get());
        FilterPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        FilterPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        FilterPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        FilterPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static creator with the same effect as the constructor.
     */
    public static FilterPresenter_Factory create(Provider<FilterModel> modelProvider, Provider<FilterView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new FilterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Runs only the constructor, so the four injected fields stay null until something injects
     * them.
     */
    public static FilterPresenter newInstance(FilterModel model, FilterView rootView) {
        return new FilterPresenter(model, rootView);
    }
}
