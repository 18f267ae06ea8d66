/*
 * Each get() builds a new QrCodeToolPresenter. The model and view providers are read for the
 * constructor, and then the other four providers fill the presenter's fields. The providers are
 * typed exactly, so mismatched types are caught when the factory is compiled rather than at get(),
 * and create is a plain static route to the constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import contract.QrCodeToolView;
import contract.IQrCodeToolModel;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds QrCodeToolPresenter with its model and view, then sets its four injected fields.
 */
public final class QrCodeToolPresenter_Factory implements Factory<QrCodeToolPresenter> {
    /**
     * Exact type argument, so a provider declared for a model subtype does not fit without
     * widening.
     */
    private final Provider<IQrCodeToolModel> modelProvider;
    private final Provider<QrCodeToolView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Only stores the providers; each one is first read inside get().
     */
    public QrCodeToolPresenter_Factory(Provider<IQrCodeToolModel> modelProvider, Provider<QrCodeToolView> rootViewProvider,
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
    public QrCodeToolPresenter get() {
        // The constructor finishes before the four fields are set, so it must not rely on them.
        QrCodeToolPresenter instance = new QrCodeToolPresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        // Every call returns a fresh presenter; nothing is cached here.
        return instance;
    }

    /**
     * Takes the same six providers in the same order as the constructor.
     */
    public static QrCodeToolPresenter_Factory create(Provider<IQrCodeToolModel> modelProvider, Provider<QrCodeToolView> rootViewProvider,
                                                     Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
                                                     Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new QrCodeToolPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
