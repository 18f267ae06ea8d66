/*
 * Supplies Dagger with BusinessLabelScanPresenter instances. The scan model and scan view are
 * passed to the constructor. The error handler, Application, image loader and app manager are then
 * set directly on the presenter's package-private fields, a step that ties this factory to the
 * presenter's package. The six providers are kept as given and consulted anew on each get().
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.IBusinessLabelScanModel;
import contract.BusinessLabelScanView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessLabelScanPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class BusinessLabelScanPresenter_Factory implements Factory<BusinessLabelScanPresenter> {
    private final Provider<IBusinessLabelScanModel> modelProvider;

    private final Provider<BusinessLabelScanView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BusinessLabelScanPresenter_Factory(Provider<IBusinessLabelScanModel> modelProvider, Provider<BusinessLabelScanView> rootViewProvider,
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
    public BusinessLabelScanPresenter get() {
        // Constructor first, fields second. A presenter method called from the constructor would
        // still find mApplication null, including the one that vibrates.
        BusinessLabelScanPresenter instance = new BusinessLabelScanPresenter(modelProvider.get(), rootViewProvider.get());
        // Every get() queries each provider once; the scope of the binding decides whether
        // presenters share these objects.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static alternative to the constructor; the arguments keep the constructor's order.
     */
    public static BusinessLabelScanPresenter_Factory create(Provider<IBusinessLabelScanModel> modelProvider, Provider<BusinessLabelScanView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new BusinessLabelScanPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
