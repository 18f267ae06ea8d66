/*
 * Builds WrongAnalysisPresenter for dependency injection: get constructs it from the LanguageModel
 * and view providers, then sets its error handler, application, image loader and app manager
 * through the static methods of WrongAnalysisPresenter_MembersInjector.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.LanguageModel;
import contract.WrongAnalysisView;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class WrongAnalysisPresenter_Factory implements Factory<WrongAnalysisPresenter> {
    /**
     * Providers are stored unchanged; none is queried until get is called.
     */
    private final Provider<LanguageModel> modelProvider;

    private final Provider<WrongAnalysisView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public WrongAnalysisPresenter_Factory(
            Provider<LanguageModel> modelProvider,
            Provider<WrongAnalysisView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public WrongAnalysisPresenter get() {
        // The constructor runs before any field is set, then the four fields are assigned in a
        // fixed order; each get call asks every provider once and returns a new presenter.
        WrongAnalysisPresenter instance = new WrongAnalysisPresenter(modelProvider.get(), rootViewProvider.get());
        WrongAnalysisPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        WrongAnalysisPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        WrongAnalysisPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        WrongAnalysisPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the six providers in a new factory without creating a
     * presenter.
     */
    public static WrongAnalysisPresenter_Factory create(
            Provider<LanguageModel> modelProvider,
            Provider<WrongAnalysisView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new WrongAnalysisPresenter_Factory(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Constructs a presenter from the model and view only; its four injected fields remain unset
     * until WrongAnalysisPresenter_MembersInjector assigns them.
     */
    public static WrongAnalysisPresenter newInstance(LanguageModel model, WrongAnalysisView rootView) {
        return new WrongAnalysisPresenter(model, rootView);
    }
}
