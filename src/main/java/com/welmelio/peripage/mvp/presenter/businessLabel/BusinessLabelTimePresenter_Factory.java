/*
 * Provides Dagger with BusinessLabelTimePresenter instances. The time model and time menu view go
 * to the constructor. The error handler, Application, image loader and app manager are assigned
 * afterwards through the presenter's package-private fields, which requires this factory to live
 * in the same package. The six providers are held as passed and read again on each get().
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.TimeModel;
import contract.BusinessLabelTimeView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessLabelTimePresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class BusinessLabelTimePresenter_Factory implements Factory<BusinessLabelTimePresenter> {
    private final Provider<TimeModel> modelProvider;

    private final Provider<BusinessLabelTimeView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BusinessLabelTimePresenter_Factory(Provider<TimeModel> modelProvider, Provider<BusinessLabelTimeView> rootViewProvider,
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
    public BusinessLabelTimePresenter get() {
        // The four framework fields are filled only after this constructor call returns, so they
        // are null inside it.
        BusinessLabelTimePresenter instance = new BusinessLabelTimePresenter(modelProvider.get(), rootViewProvider.get());
        // One provider call per field per get(); the provider's binding, not this code, decides
        // whether the object is shared.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static creator that forwards its six providers, in order, to the constructor.
     */
    public static BusinessLabelTimePresenter_Factory create(Provider<TimeModel> modelProvider, Provider<BusinessLabelTimeView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new BusinessLabelTimePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
