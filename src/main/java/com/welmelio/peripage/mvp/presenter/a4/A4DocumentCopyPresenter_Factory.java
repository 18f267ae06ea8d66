/*
 * Gives Dagger a new A4DocumentCopyPresenter on each get(). Six providers are kept unresolved from
 * construction. get() calls the CopyModel and A4DocumentCopyView providers for the constructor,
 * then calls the error handler, application, image loader and app manager providers, in that
 * order, for the presenter's package-visible fields. Each provider is called once per get(), and
 * the factory keeps no presenter.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.A4DocumentCopyView;
import contract.CopyModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for A4DocumentCopyPresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class A4DocumentCopyPresenter_Factory implements Factory<A4DocumentCopyPresenter> {
    /**
     * Exact type arguments rather than wildcard bounds, so a provider declared for a CopyModel
     * subtype must be adapted to Provider<CopyModel> to fit here.
     */
    private final Provider<CopyModel> modelProvider;
    private final Provider<A4DocumentCopyView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public A4DocumentCopyPresenter_Factory(Provider<CopyModel> modelProvider, Provider<A4DocumentCopyView> rootViewProvider,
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
    public A4DocumentCopyPresenter get() {
        // uploadPicture and its callbacks read these fields, so all of them must be set before the
        // presenter is used; a throwing provider aborts get() and returns nothing.
        A4DocumentCopyPresenter instance = new A4DocumentCopyPresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Same as the constructor; the providers are stored, not called.
     */
    public static A4DocumentCopyPresenter_Factory create(Provider<CopyModel> modelProvider, Provider<A4DocumentCopyView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new A4DocumentCopyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
