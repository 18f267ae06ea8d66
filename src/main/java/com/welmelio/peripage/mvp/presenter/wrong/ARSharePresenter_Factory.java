/*
 * Creates an ARSharePresenter on each get call. The model and view providers feed the constructor,
 * and the error handler, application, image loader and app manager providers then fill its
 * package-private fields directly. The providers are raw, so every value is cast to its expected
 * type when get runs, and a provider that returns the wrong type fails there with a
 * ClassCastException. create is a static shortcut for the constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import contract.HistoryView;
import contract.IARShareModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ARSharePresenter from its model and view, then sets the four framework fields.
 */
public final class ARSharePresenter_Factory implements Factory<ARSharePresenter> {
    /**
     * These are stored as given, and no provider is called until get runs.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public ARSharePresenter_Factory(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public ARSharePresenter get() {
        // Each call asks every provider again, so whether two presenters share an object depends
        // on the providers. The fields stay null until the assignments below, so the presenter is
        // only complete once get returns.
        ARSharePresenter instance = new ARSharePresenter((IARShareModel) modelProvider.get(),
                (HistoryView) rootViewProvider.get());
        instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
        instance.mApplication = (Application) mApplicationProvider.get();
        instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
        instance.mAppManager = (AppManager) mAppManagerProvider.get();
        return instance;
    }

    public static ARSharePresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        return new ARSharePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
