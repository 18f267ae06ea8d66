/*
 * Dagger factory for BusinessLabelAlignPresenter with typed providers. get takes the model and
 * view for the constructor, then assigns the error handler, application, image loader and app
 * manager to the presenter's package-private fields. Nothing is cached between calls, and every
 * get asks all six providers again, so any reuse of their values depends on how the providers are
 * scoped.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.LabelAlignModel;
import contract.BusinessLabelAlignView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessLabelAlignPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class BusinessLabelAlignPresenter_Factory implements Factory<BusinessLabelAlignPresenter> {
    /**
     * Typed providers, so get reads values without casts.
     */
    private final Provider<LabelAlignModel> modelProvider;

    private final Provider<BusinessLabelAlignView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BusinessLabelAlignPresenter_Factory(Provider<LabelAlignModel> modelProvider, Provider<BusinessLabelAlignView> rootViewProvider,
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
    public BusinessLabelAlignPresenter get() {
        // Model and view are read before the other providers; if either provider throws, no
        // presenter is created.
        BusinessLabelAlignPresenter instance = new BusinessLabelAlignPresenter(modelProvider.get(), rootViewProvider.get());
        // The four fields are assigned directly, which works because the factory and the presenter
        // share a package.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static creator that stores the providers and asks none of them for a value.
     */
    public static BusinessLabelAlignPresenter_Factory create(Provider<LabelAlignModel> modelProvider, Provider<BusinessLabelAlignView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new BusinessLabelAlignPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
