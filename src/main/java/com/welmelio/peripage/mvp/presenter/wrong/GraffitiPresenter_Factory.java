/*
 * Turns six providers into a GraffitiPresenter. get() constructs it from the IGraffitiModel and
 * GraffitiView, then reads the error handler, Application, image loader and app manager and
 * assigns each to the matching package-private field. The presenter clears those fields in its
 * onDestroy, so each get() gives a fresh, fully wired instance rather than reviving an old one.
 * create() is a static form of the constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import contract.GraffitiView;
import contract.IGraffitiModel;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds GraffitiPresenter with its model and view, then sets its four injected fields.
 */
public final class GraffitiPresenter_Factory implements Factory<GraffitiPresenter> {
    /**
     * Keeping providers defers every lookup to get(), so constructing this factory requests
     * nothing.
     */
    private final Provider<IGraffitiModel> modelProvider;
    private final Provider<GraffitiView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public GraffitiPresenter_Factory(Provider<IGraffitiModel> modelProvider, Provider<GraffitiView> rootViewProvider,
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
    public GraffitiPresenter get() {
        // Construction comes first and field assignment second; nothing reads the four fields
        // until this method returns.
        GraffitiPresenter instance = new GraffitiPresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        // No instance is cached; repeated calls yield separate presenters.
        return instance;
    }

    /**
     * Passes the six providers through unchanged, in constructor order.
     */
    public static GraffitiPresenter_Factory create(Provider<IGraffitiModel> modelProvider, Provider<GraffitiView> rootViewProvider,
                                                   Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
                                                   Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new GraffitiPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
