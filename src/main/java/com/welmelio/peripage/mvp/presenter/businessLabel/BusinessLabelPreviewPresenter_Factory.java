/*
 * Turns six providers into a ready BusinessLabelPreviewPresenter for Dagger. The model and view go
 * through the constructor. The error handler, Application, image loader and app manager are then
 * written straight into the presenter's package-private fields. That direct field access only
 * compiles because this factory sits in the presenter's package, so the two must move together.
 * The providers are stored once and queried again on every get().
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.LabelPreviewModel;
import contract.ResultView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessLabelPreviewPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class BusinessLabelPreviewPresenter_Factory implements Factory<BusinessLabelPreviewPresenter> {
    private final Provider<LabelPreviewModel> modelProvider;

    private final Provider<ResultView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BusinessLabelPreviewPresenter_Factory(Provider<LabelPreviewModel> modelProvider, Provider<ResultView> rootViewProvider,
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
    public BusinessLabelPreviewPresenter get() {
        // The presenter is constructed first, so its constructor sees the four framework fields as
        // null; only the assignments below fill them.
        BusinessLabelPreviewPresenter instance = new BusinessLabelPreviewPresenter(modelProvider.get(), rootViewProvider.get());
        // Each provider is asked once per get(). Whether it returns a shared object or a new one
        // depends on how that provider is bound, not on this factory.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static counterpart of the constructor, taking the same six providers in the same order.
     */
    public static BusinessLabelPreviewPresenter_Factory create(Provider<LabelPreviewModel> modelProvider, Provider<ResultView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new BusinessLabelPreviewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
