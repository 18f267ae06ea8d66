/*
 * Builds BusinessLabelSearchPresenter objects for Dagger. The search model and list view reach the
 * presenter through its constructor. The remaining four dependencies are written into its
 * package-private fields afterwards, which is only possible because the factory and the presenter
 * share a package. The providers are captured once, and each get() draws from all six again.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.IBusinessLabelSearchModel;
import contract.ListUpdateView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessLabelSearchPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class BusinessLabelSearchPresenter_Factory implements Factory<BusinessLabelSearchPresenter> {
    private final Provider<IBusinessLabelSearchModel> modelProvider;

    private final Provider<ListUpdateView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BusinessLabelSearchPresenter_Factory(Provider<IBusinessLabelSearchModel> modelProvider, Provider<ListUpdateView> rootViewProvider,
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
    public BusinessLabelSearchPresenter get() {
        // The presenter exists before its framework fields are set, so the constructor must not
        // rely on any of them.
        BusinessLabelSearchPresenter instance = new BusinessLabelSearchPresenter(modelProvider.get(), rootViewProvider.get());
        // Each provider is read exactly once per get(); whether objects are shared between
        // presenters depends on each provider's binding.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static factory method matching the constructor argument for argument.
     */
    public static BusinessLabelSearchPresenter_Factory create(Provider<IBusinessLabelSearchModel> modelProvider, Provider<ListUpdateView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new BusinessLabelSearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
