/*
 * Acts as the Dagger Factory for the OCR result presenter. It holds six providers, and on every
 * get() it asks the model and view providers for the constructor arguments and the other four for
 * the framework fields. Nothing is cached, so whether presenters share a model, view or handler
 * depends solely on what the providers return. create is a static equivalent of the constructor.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.LabelOcrResultModel;
import contract.BusinessLabelOcrResultView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessLabelOcrResultPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class BusinessLabelOcrResultPresenter_Factory implements Factory<BusinessLabelOcrResultPresenter> {
    /**
     * Every provider is queried once per get(), in the order model, view, error handler,
     * application, image loader, app manager.
     */
    private final Provider<LabelOcrResultModel> modelProvider;

    private final Provider<BusinessLabelOcrResultView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Only stores the providers; none is called until get().
     */
    public BusinessLabelOcrResultPresenter_Factory(Provider<LabelOcrResultModel> modelProvider, Provider<BusinessLabelOcrResultView> rootViewProvider,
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
    public BusinessLabelOcrResultPresenter get() {
        // The four fields are assigned after the constructor returns, so the presenter's own
        // constructor sees them as null.
        BusinessLabelOcrResultPresenter instance = new BusinessLabelOcrResultPresenter(modelProvider.get(), rootViewProvider.get());
        // Direct assignment needs the presenter fields to be visible from this package; making
        // them private would stop this from compiling.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    public static BusinessLabelOcrResultPresenter_Factory create(Provider<LabelOcrResultModel> modelProvider, Provider<BusinessLabelOcrResultView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new BusinessLabelOcrResultPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
