/*
 * Assembles a BusinessLabelSavePresenter for Dagger from six providers. The template list model
 * and the save view are passed to the constructor. The four framework objects are then assigned to
 * the presenter's package-private fields one by one. Because of that field access, the factory has
 * to stay in the presenter's package. Provider references are fixed at construction, and every
 * get() asks each of them again.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.TemplateListModel;
import contract.BusinessLabelSaveView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessLabelSavePresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class BusinessLabelSavePresenter_Factory implements Factory<BusinessLabelSavePresenter> {
    private final Provider<TemplateListModel> modelProvider;

    private final Provider<BusinessLabelSaveView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BusinessLabelSavePresenter_Factory(Provider<TemplateListModel> modelProvider, Provider<BusinessLabelSaveView> rootViewProvider,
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
    public BusinessLabelSavePresenter get() {
        // Construction happens before the field assignments, so nothing inside the presenter's
        // constructor can use the error handler, Application, image loader or app manager.
        BusinessLabelSavePresenter instance = new BusinessLabelSavePresenter(modelProvider.get(), rootViewProvider.get());
        // One call per provider per get(). A provider bound as a singleton hands every presenter
        // the same object; any other binding may hand out a new one.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static way to build the factory, equivalent to calling the constructor with the same six
     * providers.
     */
    public static BusinessLabelSavePresenter_Factory create(Provider<TemplateListModel> modelProvider, Provider<BusinessLabelSaveView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new BusinessLabelSavePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
