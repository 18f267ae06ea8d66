/*
 * Builds WpsPrintPresenter for dependency injection: get constructs it from the model and view
 * providers, then sets its error handler, application, image loader and app manager through the
 * static methods of WpsPrintPresenter_MembersInjector.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.IWpsPrintModel;
import contract.WpsPrintView;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class WpsPrintPresenter_Factory implements Factory<WpsPrintPresenter> {
    /**
     * The providers are only stored here and are queried on each get call, never at construction.
     */
    private final Provider<IWpsPrintModel> modelProvider;

    private final Provider<WpsPrintView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public WpsPrintPresenter_Factory(
            Provider<IWpsPrintModel> modelProvider,
            Provider<WpsPrintView> rootViewProvider,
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
    public WpsPrintPresenter get() {
        // Constructor arguments are taken first, then the four fields are assigned in a fixed
        // order; a new presenter is built on every call and returned only after all four are set.
        WpsPrintPresenter instance = new WpsPrintPresenter(modelProvider.get(), rootViewProvider.get());
        WpsPrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        WpsPrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        WpsPrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        WpsPrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that just wraps the six providers in a new factory; nothing is provided
     * until get runs.
     */
    public static WpsPrintPresenter_Factory create(
            Provider<IWpsPrintModel> modelProvider,
            Provider<WpsPrintView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new WpsPrintPresenter_Factory(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Builds a presenter from the model and view alone, so its four injected fields stay unset
     * until WpsPrintPresenter_MembersInjector fills them.
     */
    public static WpsPrintPresenter newInstance(IWpsPrintModel model, WpsPrintView rootView) {
        return new WpsPrintPresenter(model, rootView);
    }
}
