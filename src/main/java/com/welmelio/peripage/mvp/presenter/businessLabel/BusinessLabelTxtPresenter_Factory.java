/*
 * Creates BusinessLabelTxtPresenter objects for Dagger. The text model and text menu view are
 * passed through the constructor. The error handler, Application, image loader and app manager are
 * then set on the presenter's package-private fields, so this factory cannot leave the presenter's
 * package. The providers are stored unchanged and consulted on every get().
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.TxtModel;
import contract.BusinessLabelTxtView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a BusinessLabelTxtPresenter from the model and view, then sets its four framework fields; each get() makes
 * a new instance.
 */
public final class BusinessLabelTxtPresenter_Factory implements Factory<BusinessLabelTxtPresenter> {
    private final Provider<TxtModel> modelProvider;

    private final Provider<BusinessLabelTxtView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BusinessLabelTxtPresenter_Factory(Provider<TxtModel> modelProvider, Provider<BusinessLabelTxtView> rootViewProvider,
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
    public BusinessLabelTxtPresenter get() {
        // Built before its framework fields are set, so the presenter's constructor can only use
        // the model and view.
        BusinessLabelTxtPresenter instance = new BusinessLabelTxtPresenter(modelProvider.get(), rootViewProvider.get());
        // Each provider answers once per get(); sharing between presenters follows from how each
        // provider is bound.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static equivalent of the constructor, accepting the six providers in the same order.
     */
    public static BusinessLabelTxtPresenter_Factory create(Provider<TxtModel> modelProvider, Provider<BusinessLabelTxtView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new BusinessLabelTxtPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
