/*
 * Builds a fresh A4PhotoRotatePresenter per get() from six stored providers. The
 * IA4PhotoRotateModel and A4PhotoRotateView providers feed the constructor, after which the error
 * handler, application, image loader and app manager providers fill the presenter's fields in that
 * order. Nothing is resolved when the factory itself is created, and nothing is cached between
 * calls.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.IA4PhotoRotateModel;
import contract.A4PhotoRotateView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for A4PhotoRotatePresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class A4PhotoRotatePresenter_Factory implements Factory<A4PhotoRotatePresenter> {
    /**
     * Exact type arguments: only a Provider<IA4PhotoRotateModel> fits here, not a provider
     * declared for an implementing class.
     */
    private final Provider<IA4PhotoRotateModel> modelProvider;
    private final Provider<A4PhotoRotateView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public A4PhotoRotatePresenter_Factory(Provider<IA4PhotoRotateModel> modelProvider, Provider<A4PhotoRotateView> rootViewProvider,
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
    public A4PhotoRotatePresenter get() {
        // The presenter's four fields cannot be private for these assignments to compile; each
        // stays null from the constructor until the line that sets it.
        A4PhotoRotatePresenter instance = new A4PhotoRotatePresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static equivalent of the constructor; it returns a new factory per call and resolves no
     * provider.
     */
    public static A4PhotoRotatePresenter_Factory create(Provider<IA4PhotoRotateModel> modelProvider, Provider<A4PhotoRotateView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new A4PhotoRotatePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
