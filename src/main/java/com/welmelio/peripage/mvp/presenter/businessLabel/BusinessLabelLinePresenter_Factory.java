/*
 * Acts as the Dagger Factory for the line presenter. It holds six providers, and on every get() it
 * asks the model and view providers for the constructor arguments and the other four for the
 * framework fields. Nothing is cached, so whether presenters share a model, view or handler
 * depends solely on what the providers return. create is a static equivalent of the constructor.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.LabelLineModel;
import contract.BusinessLabelLineView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessLabelLinePresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class BusinessLabelLinePresenter_Factory implements Factory<BusinessLabelLinePresenter> {
    /**
     * Every provider is queried once per get(), in the order model, view, error handler,
     * application, image loader, app manager.
     */
    private final Provider<LabelLineModel> modelProvider;

    private final Provider<BusinessLabelLineView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public BusinessLabelLinePresenter_Factory(Provider<LabelLineModel> modelProvider, Provider<BusinessLabelLineView> rootViewProvider,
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
    public BusinessLabelLinePresenter get() {
        // The four fields are assigned after the constructor returns, so the presenter's own
        // constructor sees them as null.
        BusinessLabelLinePresenter instance = new BusinessLabelLinePresenter(modelProvider.get(), rootViewProvider.get());
        // Direct assignment needs the presenter fields to be visible from this package; making
        // them private would stop this from compiling.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    public static BusinessLabelLinePresenter_Factory create(Provider<LabelLineModel> modelProvider, Provider<BusinessLabelLineView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new BusinessLabelLinePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
